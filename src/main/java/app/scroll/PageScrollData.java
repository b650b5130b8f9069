/*
 * Immutable value holding a page's scroll offset, content height and screen height, with equality
 * and hashing over all three floats.
 */
package app.scroll;

public final class PageScrollData
{
    public final float scroll;
    public final float contentHeight;
    public final float screenHeight;

    public PageScrollData(float scroll, float contentHeight, float screenHeight)
    {
        this.scroll = scroll;
        this.contentHeight = contentHeight;
        this.screenHeight = screenHeight;
    }

    @Override
    public final boolean equals(Object other)
    {
        if (this == other)
        {
            return true;
        }
        if (!(other instanceof PageScrollData))
        {
            return false;
        }
        PageScrollData pageScroll2 = (PageScrollData) other;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==,
        // which keeps equals consistent with Float.hashCode.
        if (Float.compare(this.scroll, pageScroll2.scroll) != 0)
        {
            return false;
        }
        if (Float.compare(this.contentHeight, pageScroll2.contentHeight) != 0)
        {
            return false;
        }
        return Float.compare(this.screenHeight, pageScroll2.screenHeight) == 0;
    }

    @Override
    public final int hashCode()
    {
        // Combines the fields as (hash(scroll)*31 + hash(contentHeight))*31 + hash(screenHeight),
        // in the same order that equals checks them.
        return Float.hashCode(this.screenHeight) + ((Float.hashCode(this.contentHeight) + (Float.hashCode(this.scroll) * 31)) * 31);
    }

    @Override
    public final String toString()
    {
        String obj = "PageScrollData(scroll=" + this.scroll + ", contentHeight=" + this.contentHeight + ", screenHeight=" + this.screenHeight + ")";
        return obj;
    }
}
