/*
 * Stand-in for android-gif-drawable's GifImageView (pl.droidsonroids.gif), see GifDrawable: an
 * ImageView whose image resource becomes a GifDrawable. Only the members the app calls.
 */
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifImageView extends ImageView {
    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setImageResource(int resId) {
        setImageDrawable(new GifDrawable(getResources(), resId));
    }
}
