/*
 * Builds the END_PAGE_VIEW message with time spent and a scroll figure, stamped in whole seconds,
 * and accepts a page-view ID.
 */
package pl.obsalix.iwamobilesdk.traffic.datatype.send;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import messaging.MessageType;
import messaging.Traffic;

public class EndPageData extends SharedData implements Traffic {

	@Expose @SerializedName("Msg_Type")
	private final String msgType;	
	@Expose @SerializedName("Timestamp")
	private final long timestamp;
	@Expose @SerializedName("Time_Spent")
	private long timeSpent;
	@Expose @SerializedName("Scroll")
	private int 	scrollPercentage;
	
	public EndPageData(long timeSpent, float scrolledDistance, float pageSize, float screenSize, boolean isScrolledDistanceUnavailable) {
		msgType = MessageType.END_PAGE_VIEW.name();
		timestamp = System.currentTimeMillis()/1000;
		this.timeSpent = timeSpent;
		// Scroll is coded as -1 when the distance is unknown, -100 when the page fits on screen,
		// and otherwise as the percent of the scrollable part, truncated and not clamped; e.g. 500
		// scrolled on a 2000 page with a 1000 screen gives 500*100/1000 = 50.
		if (isScrolledDistanceUnavailable) scrollPercentage = -1;
		else {
			if (pageSize<=screenSize) scrollPercentage = -100;
			else scrollPercentage = (int) (scrolledDistance*100/(pageSize-screenSize));
		}
		pageViewIdAllowed = true;
	}
	
	@Override
	public final boolean requiresPageView() {
		return false;
	}

	@Override
	public final MessageType getType() {
		return MessageType.END_PAGE_VIEW;
	}
}
