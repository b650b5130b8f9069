/*
 * Builds the ALIVE message, serializing only its type name and creation time; it leaves
 * pageViewIdAllowed false, so setPageViewId never attaches an ID.
 */
package pl.obsalix.iwamobilesdk.traffic.datatype.send;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import messaging.MessageType;
import messaging.Traffic;

public class AliveData extends SharedData implements Traffic {

	@Expose @SerializedName("Msg_Type")
	private final String msgType;
	@Expose @SerializedName("Timestamp")
	private final long timestamp;
	
	public AliveData() {
		msgType = MessageType.ALIVE.name();
		// Dividing milliseconds by 1000 truncates to whole seconds: 1500 ms becomes 1.
		timestamp = System.currentTimeMillis()/1000;
	}
	
	@Override
	public final boolean requiresPageView() {
		return false;
	}
	
	@Override
	public final MessageType getType() {
		return MessageType.ALIVE;
	}
}
