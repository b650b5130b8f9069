package r8;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for ExoPlayer's spherical surface view as the shrinker renamed it (reached only from
 * DispatchTask kind 4): its listeners, texture and surface.
 */
public class k {
    public final CopyOnWriteArrayList<Object> c = new CopyOnWriteArrayList<>();
    public SurfaceTexture v;
    public Surface w;
}
