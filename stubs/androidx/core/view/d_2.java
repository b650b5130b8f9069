// Stand-in for androidx.core's ContentInfoCompat.BuilderCompat31Impl, renamed by the shrinker.
package androidx.core.view;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

public class d_2 implements e_2 {
    /**
     * Wraps ContentInfoCompat.Builder on every API level, unlike androidx.core's version, which
     * wraps the platform ContentInfo.Builder.
     */
    private final ContentInfoCompat.Builder builder;

    public d_2(ClipData clip, int source) { builder = new ContentInfoCompat.Builder(clip, source); }

    @Override public void b(Uri linkUri) { builder.setLinkUri(linkUri); }

    @Override public void setExtras(Bundle extras) { builder.setExtras(extras); }

    @Override public ContentInfoCompat build() { return builder.build(); }
}
