/*
 * Callback receiving the new horizontal and vertical scroll positions as ints.
 */
package app.scroll;

public interface ScrollListener
{
    void onScrolled(int newX, int newY);
}
