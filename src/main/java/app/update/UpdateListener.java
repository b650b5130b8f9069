/*
 * Callbacks for an AppConfig change and for start, resume and stop events.
 */
package app.update;

public interface UpdateListener {
    void onConfigChanged(AppConfig appConfig);

    void onResume();

    void onStart();

    void onStop();
}
