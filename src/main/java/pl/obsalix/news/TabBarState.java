/*
 * Immutable pair of an int visibility and a float translationY, compared by value so that equal
 * states are equal objects with equal hash codes.
 */
package pl.obsalix.news;

public final class TabBarState
{
    public final int visibility;

    public final float translationY;

    public TabBarState(int visibility, float translationY)
    {
        this.visibility = visibility;
        this.translationY = translationY;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TabBarState)) {
            return false;
        }
        TabBarState that = (TabBarState) other;
        if (visibility != that.visibility) {
            return false;
        }
        // Float.compare counts NaN as equal to NaN and keeps 0.0f apart from -0.0f, which matches
        // Float.hashCode, so equal objects always hash alike.
        return Float.compare(translationY, that.translationY) == 0;
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(visibility);
        return 31 * result + Float.hashCode(translationY);
    }

    @Override
    public String toString() {
        return "TabBarState(visibility=" + visibility + ", translationY=" + translationY + ")";
    }
}
