package app.tracking;

import app.log.Logger;

public final class SessionTimer {

	public int activeCount;
	public long lastPauseTime;
	public int lastResumeId;

	/** A new screen of this id: its first resume is no return from the background. */
	public final void onCreate(int id) {
		this.lastResumeId = id;
	}

	public final void pause(int id) {
		Logger.debug("pause: %s", id);
		// Clamped at zero so an extra pause cannot leave the count negative.
		int count = --this.activeCount;
		if (count <= 0) {
			this.activeCount = 0;
		}
		this.lastPauseTime = System.currentTimeMillis();
		this.lastResumeId = 0;
	}

	public final void resume(int id) {
		Logger.debug("resume: %s", id);
		this.activeCount++;
		// lastPauseTime starts at 0, so a resume before any pause never continues the page view.
		long pausedAt = this.lastPauseTime;
		boolean has_been_in_background = true;
		Logger.debug(new StringBuilder("wasInBackground,").append(" 0: ").append(pausedAt > 0).append(", 1: ").append(System.currentTimeMillis() - pausedAt).toString());
		// only a pause longer than 500 ms counts as a return from the background
		if (pausedAt <= 0 || System.currentTimeMillis() <= pausedAt + 500 || this.lastResumeId == id) {
			has_been_in_background = false;
		}
		if (has_been_in_background) {
			Logger.debug("resume - send: %s", id);
			IwaTracker tracker = IwaTracker.INSTANCE;

			tracker.continuePageView();
		}
	}
}
