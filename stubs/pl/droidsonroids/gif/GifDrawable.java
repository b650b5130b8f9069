/*
 * Stand-in for android-gif-drawable's GifDrawable (pl.droidsonroids.gif): the library decodes GIFs
 * in a native library built for Android only, which can't load on this host, so its AAR is not on
 * the class path. This plain stand-in shows the GIF's first frame (decoded by Android's
 * BitmapFactory) and keeps the animation's running state; it plays no further frames. Only the
 * members the app calls.
 */
package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;

public class GifDrawable extends BitmapDrawable implements Animatable {
    private boolean running = true;

    public GifDrawable(Resources res, int id) {
        super(res, BitmapFactory.decodeResource(res, id));
    }

    @Override
    public void start() {
        running = true;
        invalidateSelf();
    }

    @Override
    public void stop() {
        running = false;
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    /** Rewinds to the first frame, the only one this stand-in shows. */
    public void reset() {
        invalidateSelf();
    }
}
