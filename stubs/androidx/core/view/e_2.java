// Stand-in for androidx.core's ContentInfoCompat.BuilderCompat, renamed by the shrinker: builds the
// content a keyboard commits, handing on to ContentInfoCompat.Builder.
package androidx.core.view;

import android.os.Bundle;
import android.net.Uri;

public interface e_2 {
    void b(Uri linkUri);

    void setExtras(Bundle extras);

    ContentInfoCompat build();
}
