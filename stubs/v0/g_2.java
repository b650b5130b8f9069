// Stand-in for androidx.core's InputContentInfoCompat inside renamed by the shrinker (the content a
// keyboard commits): content and link URIs, description, permission request.
package v0;

import android.content.ClipDescription;
import android.net.Uri;

public class g_2 {
    public Uri contentUri;
    public ClipDescription description;
    public Uri linkUri;

    public void d() {}

    public Object o() { return null; }

    public ClipDescription getDescription() { return description; }

    public Uri b() { return contentUri; }

    public Uri f() { return linkUri; }
}
