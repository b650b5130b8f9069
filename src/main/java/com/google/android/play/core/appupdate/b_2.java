package com.google.android.play.core.appupdate;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.viewbinding.ViewBindings;

import app.log.Logger;

/**
 * The shrinker's merge of small library helpers the app calls: a binding's child lookup, a view's
 * navigation controller, and the error report.
 */
public final class b_2 {
    private b_2() {
    }

    /** The child of a binding's root with the given id, or null. */
    public static <T extends View> T e(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    /** The navigation controller that holds the view. */
    public static NavController f(View view) {
        return Navigation.findNavController(view);
    }

    /** Reports an error that the caller recovers from; flags tell which arguments were left out. */
    public static void h(int flags, Object message, Throwable throwable) {
        if (message == null) {
            Logger.e(throwable);
        } else {
            Logger.error(throwable, message.toString());
        }
    }
}
