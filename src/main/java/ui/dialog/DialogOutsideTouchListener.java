/*
 * Touch listener that ignores touches inside the dialog's content rectangle and forwards the rest
 * to Dialog.onTouchEvent. The content rectangle is the content view's bounds shifted by the insets
 * given at construction. Forwarded events are copied and rewritten so they read as outside the
 * dialog window: ACTION_OUTSIDE for a lift, or, below API 28, a down event placed beyond the touch
 * slop.
 */
package ui.dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class DialogOutsideTouchListener implements View.OnTouchListener {
    public final Dialog dialog;

    /**
     * Horizontal inset added to the content view's left edge when testing a touch.
     */
    public final int left;

    public final int top;

    /**
     * Scaled window touch slop for the dialog's context, used to place rewritten events just past
     * it.
     */
    public final int touchSlop;

    public DialogOutsideTouchListener(Dialog dialog, Rect contentInsets) {
        this.dialog = dialog;
        this.left = contentInsets.left;
        this.top = contentInsets.top;
        this.touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override
    public final boolean onTouch(View delegateView, MotionEvent event) {
        View containerView = delegateView.findViewById(android.R.id.content);
        // For example, left inset 16 with content left 0 and width 300 gives x 16 to 316. Top
        // inset 24 with top 0 and height 200 gives y 24 to 224. A touch at (100, 100) falls inside
        // and returns false.
        int viewLeft = this.left + containerView.getLeft();
        int viewRight = viewLeft + containerView.getWidth();
        int viewTop = this.top + containerView.getTop();
        int viewBottom = viewTop + containerView.getHeight();
        if (new RectF(viewLeft, viewTop, viewRight, viewBottom).contains(event.getX(), event.getY())) return false;
        // A copy is rewritten, so the original event passed to the listener is not changed.
        MotionEvent emptyEvent = MotionEvent.obtain(event);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            emptyEvent.setAction(MotionEvent.ACTION_OUTSIDE);
        }
        // Below API 28 the action is forced to ACTION_DOWN, replacing any ACTION_OUTSIDE set
        // above. The location moves to one pixel past the slop on both axes, e.g. slop 8 gives
        // (-9, -9).
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            emptyEvent.setAction(MotionEvent.ACTION_DOWN);
            emptyEvent.setLocation(-this.touchSlop - 1, -this.touchSlop - 1);
        }
        // performClick runs before the dialog handles the event, and the dialog's result is
        // returned as this listener's result.
        delegateView.performClick();
        return this.dialog.onTouchEvent(emptyEvent);
    }
}
