package pl.obsalix.iwamobilesdk.traffic.datatype.send;

import json.JsonFieldName;
import json.JsonIncluded;

import messaging.MessageType;
import messaging.Traffic;

public class EventData extends SharedData implements Traffic {

	@JsonIncluded @JsonFieldName("Msg_Type")
	private final String msgType;
	@JsonIncluded @JsonFieldName("Timestamp")
	private final long timestamp;
	@JsonIncluded @JsonFieldName("ec0")
	private final String ec0;
	@JsonIncluded @JsonFieldName("ec1")
	private String ec1;
	@JsonIncluded  @JsonFieldName("ec2")
	private String ec2;
	@JsonIncluded @JsonFieldName("ec3")
	private String ec3;
	@JsonIncluded @JsonFieldName("ec4")
	private String ec4;
	@JsonIncluded @JsonFieldName("ec5")
	private String ec5;
	@JsonIncluded @JsonFieldName("Event_Data")
	private String eventData;
	
	
	/**
	 * Up to five extra categories fill ec1 to ec5 in order. Extras past five are dropped, and
	 * missing ones stay null. ec itself must not be null.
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
	 * Optional; Event_Data stays null unless this is called before sending.
	 */
	public final void setEventData(String eventData) {
		this.eventData = eventData;
	}

	@Override
	public final MessageType getType() {
		return MessageType.EVENT;
	}
}
