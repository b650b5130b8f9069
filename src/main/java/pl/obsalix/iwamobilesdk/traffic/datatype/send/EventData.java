/*
 * Builds the EVENT message from one required category and up to five optional ones, plus free-form
 * event data set after construction; it accepts a page-view ID.
 */
package pl.obsalix.iwamobilesdk.traffic.datatype.send;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import messaging.MessageType;
import messaging.Traffic;

public class EventData extends SharedData implements Traffic {

	@Expose @SerializedName("Msg_Type")
	private final String msgType;
	@Expose @SerializedName("Timestamp")
	private final long timestamp;
	@Expose @SerializedName("ec0")
	private final String ec0;
	@Expose @SerializedName("ec1")
	private String ec1;
	@Expose  @SerializedName("ec2")
	private String ec2;
	@Expose @SerializedName("ec3")
	private String ec3;
	@Expose @SerializedName("ec4")
	private String ec4;
	@Expose @SerializedName("ec5")
	private String ec5;
	@Expose @SerializedName("Event_Data")
	private String eventData;
	
	
	/**
	 * Varargs fill ec1 to ec5 in order: with two values only ec1 and ec2 are set and the rest stay
	 * null, and any value past the fifth is ignored.
	 */
	public EventData(String ec0, String... ec) {
		msgType = MessageType.EVENT.name();
		timestamp = System.currentTimeMillis()/1000;
		this.ec0 = ec0;
		final int PARAMS = ec.length;
		if (PARAMS>0) ec1 = ec[0];
		if (PARAMS>1) ec2 = ec[1];
		if (PARAMS>2) ec3 = ec[2];
		if (PARAMS>3) ec4 = ec[3];
		if (PARAMS>4) ec5 = ec[4];
		pageViewIdAllowed = true;
	}

	@Override
	public final boolean requiresPageView() {
		return false;
	}
	
	/**
	 * Set apart from the constructor, so it must be called before serialization for Event_Data to
	 * carry a value.
	 */
	public final void setEventData(String eventData) {
		this.eventData = eventData;
	}

	@Override
	public final MessageType getType() {
		return MessageType.EVENT;
	}
}
