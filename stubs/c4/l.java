// Stand-in for a Glide inside renamed by the shrinker: a frame handed back to the bitmap pool.
package c4;

import android.graphics.Bitmap;

public interface l {
    void h(Bitmap bitmap, w3.a_2 pool);
}
