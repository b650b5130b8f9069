/*
 * Builds the PAGE_VIEW message for one page shown in a visit, with visit timestamps, naming,
 * referrers, an optional object and optional coordinates. The transient fields keep the original
 * inputs so copyAsContinuation can rebuild the same page as a continuation with a fresh timestamp.
 * Only continuation messages accept a page-view ID.
 */
package pl.obsalix.iwamobilesdk.traffic.datatype.send;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import messaging.MessageType;
import messaging.Traffic;

import pl.obsalix.iwamobilesdk.traffic.ObjectType;

public class PageData extends SharedData implements Traffic {

	@Expose @SerializedName("Msg_Type")
	private final String msgType;
	@Expose @SerializedName("Timestamp")
	private final long timestamp;
	@Expose @SerializedName("App_Visit_Curr_Timestamp")
	private long currentVisitTimestamp;
	@Expose @SerializedName("App_Visit_First_Timestamp")
	private long firstVisitTimestamp;
	@Expose @SerializedName("Page_Name")
	private String pageName;
	@Expose @SerializedName("Title")
	private String title;
	@Expose @SerializedName("Referer")
	private String pageReferrer;
	@Expose @SerializedName("App_Visit_Referer")
	private String appVisitReferrer;
	@Expose @SerializedName("Object_Type")
	private String objectType;
	public final transient ObjectType pageObjectType;
	@Expose @SerializedName("Object_ID")
	private Integer objectId;
	@Expose @SerializedName("Continue")
	private Integer isContinue;
	@Expose @SerializedName("Longitude")
	private final Integer longitude;
	@Expose @SerializedName("Latitude")
	private final Integer latitude;
	@Expose @SerializedName("PageView")
	private boolean isPageView;
	public final transient Double longitudeDegrees;
	public final transient Double latitudeDegrees;

	
	public PageData(long firstVisitTimestamp, String pageName, String title, String pageReferrer, String appVisitReferrer, ObjectType pageObjectType, Integer objectId, boolean isContinue, Double longitudeDegrees, Double latitudeDegrees, boolean isPageView) {
		msgType = MessageType.PAGE_VIEW.name();
		timestamp = System.currentTimeMillis()/1000;
		// The current visit time equals this message's own creation time in seconds.
		currentVisitTimestamp = timestamp;
		this.firstVisitTimestamp = firstVisitTimestamp;
		this.pageName = pageName;
		this.title = title;
		this.pageReferrer = pageReferrer;
		this.appVisitReferrer = appVisitReferrer;
		this.pageObjectType = pageObjectType;
		// Object_ID is only kept when an object type is given; otherwise both Object_Type and
		// Object_ID stay null.
		if (pageObjectType!=null) {
			objectType = pageObjectType.name();
			this.objectId = objectId;
		}
		// Continue is 1 or null, never 0, and only a continuation may carry a page-view ID.
		this.isContinue = isContinue ? 1 : null;
		if(isContinue) pageViewIdAllowed = true;
		// The degree values are kept for copying; the int cast truncates toward zero, so
		// 21.0123456 gives 21012345, and null stays null.
		this.longitudeDegrees = longitudeDegrees;
		this.latitudeDegrees = latitudeDegrees;
		// coordinates are sent as micro-degrees
		longitude = longitudeDegrees==null ? null : (int) (longitudeDegrees * Math.pow(10, 6));
		latitude = latitudeDegrees==null ? null : (int) (latitudeDegrees * Math.pow(10, 6));
		this.isPageView = isPageView;
	}

	@Override
	public final boolean requiresPageView() {
		return true;
	}

	/**
	 * Returns a new message rather than changing this one, so Timestamp and
	 * App_Visit_Curr_Timestamp are taken anew, Continue becomes 1 and a page-view ID is accepted.
	 */
	public final PageData copyAsContinuation() {
		return new PageData(firstVisitTimestamp, pageName, title, pageReferrer, appVisitReferrer, pageObjectType, objectId, true, longitudeDegrees, latitudeDegrees, isPageView);
	}
	
	@Override
	public final MessageType getType() {
		return MessageType.PAGE_VIEW;
	}
}
