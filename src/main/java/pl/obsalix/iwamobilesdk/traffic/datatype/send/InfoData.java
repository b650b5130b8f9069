package pl.obsalix.iwamobilesdk.traffic.datatype.send;

import json.JsonFieldName;
import json.JsonIncluded;

import messaging.MessageType;
import messaging.Traffic;

/**
 * Unlike AliveData, this allows a page-view ID to be attached.
 */
public class InfoData extends SharedData implements Traffic {

	@JsonIncluded @JsonFieldName("Msg_Type")
	private final String msgType;
	@JsonIncluded @JsonFieldName("Timestamp")
	private final long timestamp;
	@JsonIncluded @JsonFieldName("Time_Spent")
	private long timeSpent;
	@JsonIncluded @JsonFieldName("Prof_Agree")
	private boolean profilingAccepted;
	@JsonIncluded @JsonFieldName("Agree")
	private String agree;
	
	public InfoData(long timeSpent, boolean profilingAccepted, String agree) {
		msgType = MessageType.INFO.name();
		timestamp = System.currentTimeMillis()/1000;
		// Time_Spent is passed through unchanged. Prof_Agree carries the flag and Agree the raw
		// string.
		this.timeSpent = timeSpent;
		this.profilingAccepted = profilingAccepted;
		this.agree = agree;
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
