package pl.obsalix.iwamobilesdk.traffic.datatype.send;

import json.JsonFieldName;
import json.JsonIncluded;

import messaging.MessageType;
import messaging.Traffic;

import pl.obsalix.iwamobilesdk.traffic.StreamAction;
import pl.obsalix.iwamobilesdk.traffic.StreamType;

public class StreamData extends SharedData implements Traffic {

	@JsonIncluded @JsonFieldName("Msg_Type")
	private final String msgType;
	@JsonIncluded @JsonFieldName("Timestamp")
	private final long timestamp;
	@JsonIncluded @JsonFieldName("Type")
	private final String streamTypeString;
	@JsonIncluded @JsonFieldName("Action")
	private final String streamActionString;
	@JsonIncluded @JsonFieldName("Title")
	private String videoTitle;
	@JsonIncluded @JsonFieldName("Origin")
	private String videoOrigin;
	@JsonIncluded @JsonFieldName("Attachment_ID")
	private String videoAttachmentId;
	@JsonIncluded @JsonFieldName("Video_Nr")
	private final int videoNr;
	@JsonIncluded @JsonFieldName("Action_Nr")
	private final int videoActionNr;
	@JsonIncluded @JsonFieldName("Stream_Data")
	private String streamData;
	
	/**
	 * streamType and streamAction must be non-null; their toString() values are sent, not name().
	 */
	public StreamData(StreamType streamType, StreamAction streamAction, int videoNo, int actionNo, String videoTitle, String videoOrigin, String videoAttachId) {
		msgType = MessageType.STREAM.name();
		timestamp = System.currentTimeMillis()/1000;
		streamTypeString = streamType.toString();
		streamActionString = streamAction.toString();
		this.videoTitle = videoTitle;
		this.videoOrigin = videoOrigin;
		this.videoAttachmentId = videoAttachId;
		// Video_Nr and Action_Nr are passed through unchanged. Numbering is up to the caller.
		this.videoNr = videoNo;
		this.videoActionNr = actionNo;
		pageViewIdAllowed = true;
	}

	@Override
	public final boolean requiresPageView() {
		return false;
	}

	/**
	 * Optional; Stream_Data stays null unless set before sending.
	 */
	public final void setStreamData(String streamData) {
		this.streamData = streamData;
	}

	@Override
	public final MessageType getType() {
		return MessageType.STREAM;
	}
}
