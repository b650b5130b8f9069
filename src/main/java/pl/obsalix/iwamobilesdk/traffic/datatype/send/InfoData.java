/*
 * Builds the INFO message carrying time spent, the profiling consent flag and the consent string
 * as passed in, stamped in whole seconds; it accepts a page-view ID.
 */
package pl.obsalix.iwamobilesdk.traffic.datatype.send;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import messaging.MessageType;
import messaging.Traffic;

public class InfoData extends SharedData implements Traffic {

	@Expose @SerializedName("Msg_Type")
	private final String msgType;
	@Expose @SerializedName("Timestamp")
	private final long timestamp;
	@Expose @SerializedName("Time_Spent")
	private long timeSpent;
	@Expose @SerializedName("Prof_Agree")
	private boolean profilingAccepted;
	@Expose @SerializedName("Agree")
	private String agree;
	
	public InfoData(long timeSpent, boolean profilingAccepted, String agree) {
		msgType = MessageType.INFO.name();
		timestamp = System.currentTimeMillis()/1000;
		this.timeSpent = timeSpent;
		this.profilingAccepted = profilingAccepted;
		this.agree = agree;
		// Without this flag setPageViewId would drop the ID and PageView_ID would stay unset.
		pageViewIdAllowed = true;
	}

	@Override
	public final boolean requiresPageView() {
		return false;
	}
	
	@Override
	public final MessageType getType() {
		return MessageType.INFO;
	}
}
