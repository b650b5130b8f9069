package com.google.android.exoplayer2;

import android.net.Uri;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for ExoPlayer's MediaItem.DrmConfiguration as the shrinker renamed it (reached only
 * from TaggedHolder's DRM branch): scheme, license uri and headers, flags, track types and key
 * set id.
 */
public final class w0_2 {
    public UUID c;
    public Uri e;
    public Headers r = new Headers();
    public boolean s;
    public boolean t;
    public boolean u;
    public List<Integer> v;
    public byte[] w;

    /** The license request headers (the shrinker's immutable map). */
    public static final class Headers {
        public final Map<String, String> values = new LinkedHashMap<>();

        public Entries getEntries() {
            return new Entries(values);
        }
    }

    /** The headers' entry set; j_4 is its iterator. */
    public static final class Entries {
        private final Map<String, String> values;

        Entries(Map<String, String> values) {
            this.values = values;
        }

        public Iterator<Map.Entry<String, String>> j_4() {
            return values.entrySet().iterator();
        }
    }
}
