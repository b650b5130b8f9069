/*
 * A mutable set of text style values for Lottie text: font, justification, box geometry, size,
 * spacing, stroke and colors.
 */
package app.text2;

import android.graphics.PointF;
import com.airbnb.lottie.model.DocumentData.Justification;

public final class TextStyle {
    public String fontFamily;
    public String fontStyle;
    public Justification justification;
    public PointF boxPosition;
    public PointF boxSize;
    public float size;
    public float baselineShift;
    public float lineHeight;
    public int strokeColor;
    public int fillColor;
    public float strokeWidth;
    public boolean strokeOverFill;
    public int tracking;

    @Override
    public final int hashCode() {
        // The hash uses only font family, style, size, justification, tracking, line height and
        // fill color. A null font family, font style or justification throws NullPointerException.
        int result = fontFamily.hashCode();
        result = 31 * result + fontStyle.hashCode();
        // The float sum is truncated to an int: with result 10 and size 12.7, (int)(310 + 12.7)
        // gives 322.
        result = (int) (31 * result + size);
        result = 31 * result + justification.ordinal();
        result = 31 * result + tracking;
        // The int bits are sign-extended to a long, so the shift gives 0 for a positive float and
        // all ones for a negative one.
        long lineHeightBits = Float.floatToRawIntBits(lineHeight);
        result = 31 * result + (int) (lineHeightBits ^ (lineHeightBits >>> 32));
        result = 31 * result + fillColor;
        return result;
    }
}
