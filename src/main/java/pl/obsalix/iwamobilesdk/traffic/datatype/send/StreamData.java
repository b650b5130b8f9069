/*
 * Builds the STREAM message for a media action: stream type and action are stored as their
 * toString text, together with title, origin, attachment ID and the video and action counters.
 * Extra stream data can be set afterwards, and the message accepts a page-view ID.
 */
package pl.obsalix.iwamobilesdk.traffic.datatype.send;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import messaging.MessageType;
import messaging.Traffic;

import pl.obsalix.iwamobilesdk.traffic.StreamAction;
import pl.obsalix.iwamobilesdk.traffic.StreamType;

public class StreamData extends SharedData implements Traffic {

	@Expose @SerializedName("Msg_Type")
	private final String msgType;
	@Expose @SerializedName("Timestamp")
	private final long timestamp;
	@Expose @SerializedName("Type")
	private final String streamTypeString;
	@Expose @SerializedName("Action")
	private final String streamActionString;
	@Expose @SerializedName("Title")
	private String videoTitle;
	@Expose @SerializedName("Origin")
	private String videoOrigin;
	@Expose @SerializedName("Attachment_ID")
	private String videoAttachmentId;
	@Expose @SerializedName("Video_Nr")
	private final int videoNr;
	@Expose @SerializedName("Action_Nr")
	private final int videoActionNr;
	@Expose @SerializedName("Stream_Data")
	private String streamData;
	
	public StreamData(StreamType streamType, StreamAction streamAction, int videoNo, int actionNo, String videoTitle, String videoOrigin, String videoAttachId) {
		msgType = MessageType.STREAM.name();
		timestamp = System.currentTimeMillis()/1000;
		// streamType and streamAction must be non-null, since toString is called on both here.
		streamTypeString = streamType.toString();
		streamActionString = streamAction.toString();
		this.videoTitle = videoTitle;
		this.videoOrigin = videoOrigin;
		this.videoAttachmentId = videoAttachId;
		// Video_Nr and Action_Nr are plain ints fixed at construction, so unlike the string fields
		// they can never be null.
		this.videoNr = videoNo;
		this.videoActionNr = actionNo;
		pageViewIdAllowed = true;
	}

	@Override
	public final boolean requiresPageView() {
		return false;
	}

	/**
	 * Affects only serialization done after this call.
	 */
	public final void setStreamData(String streamData) {
		this.streamData = streamData;
	}

	@Override
	public final MessageType getType() {
		return MessageType.STREAM;
	}
}
