/*
 * Binds several unrelated layouts into one shape of a root plus four view slots named by line. The
 * inflate with only an inflater builds activity_main as variant 0. The three-argument inflate
 * builds web_news_view as variant 6, with only the first slot filled. bind checks a three-line
 * placeholder row as variant 2. Each slot is typed View, so callers must read variant and cast;
 * for example, in variant 0 imagePlug holds the bottom navigation rather than an image.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;

import pl.obsalix.news.R;
import pl.obsalix.news.floatingvideo.VideoFloatingView;
import pl.obsalix.news.view.component.bottomnavigation.ObsalixBottomNavigationView;

public final class ThreeLineBinding implements ViewBinding {

    // Tells which of the layouts sharing this binding was bound
    public final int variant;

    public final ViewGroup root;

    public final View firstLine;

    public final View imagePlug;

    public final View secondLine;

    public final View thirdLine;

    /**
     * General constructor; the caller supplies variant, and slots may be null for layouts that
     * lack them.
     */
    public ThreeLineBinding(ViewGroup root, View firstLine, View imagePlug, View secondLine,
                            View thirdLine, int variant) {
        this.variant = variant;
        this.root = root;
        this.firstLine = firstLine;
        this.imagePlug = imagePlug;
        this.secondLine = secondLine;
        this.thirdLine = thirdLine;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Fixes variant 0: imagePlug is the bottom navigation, firstLine the snackbar coordinator,
     * secondLine the floating video view and thirdLine the full-screen video container.
     */
    public ThreeLineBinding(CoordinatorLayout root, ObsalixBottomNavigationView imagePlug, CoordinatorLayout firstLine,
                            VideoFloatingView secondLine, FrameLayout thirdLine) {
        this.variant = 0;
        this.root = root;
        this.imagePlug = imagePlug;
        this.firstLine = firstLine;
        this.secondLine = secondLine;
        this.thirdLine = thirdLine;
    }

    /**
     * Inflates activity_main (variant 0).
     */
    public static ThreeLineBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, and the findViewById results are stored without a presence
        // check.
        View v = inflater.inflate(R.layout.activity_main, null, false);
        return new ThreeLineBinding((CoordinatorLayout) v, (ObsalixBottomNavigationView) v.findViewById(R.id.bottomNav),
                (CoordinatorLayout) v.findViewById(R.id.snackbarView), (VideoFloatingView) v.findViewById(R.id.videoFloatingView),
                (FrameLayout) v.findViewById(R.id.videoFullScreenContainer));
    }

    /**
     * Inflates web_news_view (variant 6): the web view is firstLine.
     */
    public static ThreeLineBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching; the parent only supplies layout parameters, and a non-null
        // parent is needed when attachToParent is true.
        View rootView = inflater.inflate(R.layout.web_news_view, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        View webView = com.google.android.play.core.appupdate.b_2.e(rootView, R.id.webView);
        if (webView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.webView)));
        }
        // Only firstLine is filled; imagePlug, secondLine and thirdLine stay null for variant 6.
        return new ThreeLineBinding((ViewGroup) rootView, webView, null, null, null, 6);
    }

    public static ThreeLineBinding bind(View rootView) {
        int id;
        {
            // Lookups run in a fixed order: firstLine, imagePlug, secondLine, space, spaceBottom,
            // spaceTop, thirdLine, wrapper. Each failing branch records its own id, so only the
            // first missing view is reported.
            View firstLine = com.google.android.play.core.appupdate.b_2.e(rootView, R.id.firstLine);
            if (firstLine != null) {
                View imagePlug = com.google.android.play.core.appupdate.b_2.e(rootView, R.id.imagePlug);
                if (imagePlug != null) {
                    View secondLine = com.google.android.play.core.appupdate.b_2.e(rootView, R.id.secondLine);
                    if (secondLine != null) {
                        // The three Space views and the wrapper are only checked for presence and
                        // are never stored in the binding.
                        if (((Space) com.google.android.play.core.appupdate.b_2.e(rootView, R.id.space)) != null) {
                            if (((Space) com.google.android.play.core.appupdate.b_2.e(rootView, R.id.spaceBottom)) != null) {
                                if (((Space) com.google.android.play.core.appupdate.b_2.e(rootView, R.id.spaceTop)) != null) {
                                    View thirdLine = com.google.android.play.core.appupdate.b_2.e(rootView, R.id.thirdLine);
                                    if (thirdLine != null) {
                                        if (((LinearLayout) com.google.android.play.core.appupdate.b_2.e(rootView, R.id.wrapper)) != null) {
                                            // The root must be a ConstraintLayout for this cast to
                                            // succeed.
                                            return new ThreeLineBinding((ConstraintLayout) rootView, firstLine, imagePlug, secondLine, thirdLine, 2);
                                        }
                                        id = R.id.wrapper;
                                    } else {
                                        id = R.id.thirdLine;
                                    }
                                } else {
                                    id = R.id.spaceTop;
                                }
                            } else {
                                id = R.id.spaceBottom;
                            }
                        } else {
                            id = R.id.space;
                        }
                    } else {
                        id = R.id.secondLine;
                    }
                } else {
                    id = R.id.imagePlug;
                }
            } else {
                id = R.id.firstLine;
            }
        }
        // Example: if firstLine, imagePlug and secondLine exist but space is missing, id is
        // R.id.space and the message names that resource; the later lookups never run.
        String missingId1 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }
}
