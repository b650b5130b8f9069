package com.google.android.gms.ads.internal.util.client;

import android.util.JsonWriter;
import java.io.IOException;
import java.util.Map;

/** Stand-in for Google Mobile Ads insides the shrinker renamed (reached only from androidx.room.s_2 roles that no app code builds): just the members used; no ads are served here. */
public final class zzl {
    public static final Object b = new Object();

    public static void a(JsonWriter writer, Map<?, ?> headers) throws IOException {
        writer.name("headers").beginObject();
        for (Map.Entry<?, ?> entry : headers.entrySet()) {
            writer.name(String.valueOf(entry.getKey())).value(String.valueOf(entry.getValue()));
        }
        writer.endObject();
    }
}
