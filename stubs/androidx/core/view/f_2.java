// Stand-in for androidx.core's ContentInfoCompat.BuilderCompatImpl, renamed by the shrinker: b is
// the clip, c the source.
package androidx.core.view;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

public class f_2 implements e_2 {
    public ClipData b;
    public int c;
    private Uri linkUri;
    private Bundle extras;

    @Override public void b(Uri linkUri) { this.linkUri = linkUri; }

    @Override public void setExtras(Bundle extras) { this.extras = extras; }

    @Override public ContentInfoCompat build() {
        return new ContentInfoCompat.Builder(b, c).setLinkUri(linkUri).setExtras(extras).build();
    }
}
