package pl.obsalix.iwamobilesdk.traffic.datatype.send;

import json.JsonFieldName;
import json.JsonIncluded;

import messaging.MessageType;
import messaging.Traffic;

/**
 * Sends only the type and timestamp. pageViewIdAllowed stays false, so setPageViewId never sets
 * PageView_ID here.
 */
public class AliveData extends SharedData implements Traffic {

	@JsonIncluded @JsonFieldName("Msg_Type")
	private final String msgType;
	@JsonIncluded @JsonFieldName("Timestamp")
	private final long timestamp;
	
	public AliveData() {
		msgType = MessageType.ALIVE.name();
		// Seconds, truncated: 1234567 ms becomes 1234.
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
