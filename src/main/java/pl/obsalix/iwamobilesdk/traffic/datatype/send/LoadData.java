/*
 * Builds the LOAD message describing the app, the device and the user. The constructor records the
 * app fields and keeps the device and user objects as transient references, which Gson leaves out
 * of the JSON. applySetupParams must then be called to flatten them into the Device_Info and
 * User_Info strings; until then those fields stay null. Unlike the other send types it extends
 * SectionIdent rather than SharedData and reports that it requires a page view.
 */
package pl.obsalix.iwamobilesdk.traffic.datatype.send;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import messaging.MessageType;
import messaging.Traffic;

import setup.DeviceInfo;
import setup.SectionIdent;
import setup.UserDetails;

import java.util.LinkedHashMap;
import java.util.Map;

public class LoadData extends SectionIdent implements Traffic {
		
	@Expose @SerializedName("Msg_Type")
	private final String msgType;
	@Expose @SerializedName("Timestamp")
	private final long timestamp;
	@Expose @SerializedName("Ver_Lib")
	private final String libVersion;
	@Expose @SerializedName("App_ID")
	private final String appId;
	@Expose @SerializedName("App_Name")
	private final String appName;
	@Expose @SerializedName("App_Type")
	private final int appType;
	@Expose @SerializedName("App_Version")
	private final String appVersion;
	@Expose @SerializedName("App_List")
	private final String installedApps;
	@Expose @SerializedName("Device_Info")
	private String deviceInfo;
	public final transient DeviceInfo deviceDetails;
	@Expose @SerializedName("User_Info")
	private String userInfo;
	public final transient UserDetails userDetails;
	
	public LoadData(String appId, String appName, String appVersion, String installedApps, UserDetails userDetails, DeviceInfo deviceDetails) {
		msgType = MessageType.LOAD.name();
		// App_Type is always the number 3, labelled here as the Android code.
		final int ANDROID = 3;
		appType = ANDROID;
		timestamp = System.currentTimeMillis()/1000;
		libVersion = "1.3.19";
		this.appId = appId;
		this.appName = appName;
		this.appVersion = appVersion;
		this.installedApps = installedApps;
		this.deviceDetails = deviceDetails;
		this.userDetails = userDetails;
	}

	@Override
	public final boolean requiresPageView() {
		return true;
	}

	@Override
	public final void applySetupParams(SetupParams setupParams) {
		this.setupParams = setupParams;
		DeviceInfo deviceDetails = this.deviceDetails;
		deviceDetails.setupParams = setupParams;
		deviceInfo = "System_Language=" + deviceDetails.systemLanguage + 
				"&System_Name=" + deviceDetails.systemName + 
				"&System_Version=" + deviceDetails.systemVersion + 
				"&System_Producer=" + deviceDetails.systemProducer + 
				"&Device_Model=" + deviceDetails.deviceModel+
				"&Device_Display_Xdpi="+deviceDetails.displayXdpi+
				"&Device_Display_Ydpi="+deviceDetails.displayYdpi+
				"&Device_Display_Px_Width="+deviceDetails.displayPxWidth+
				"&Device_Display_Px_Height="+deviceDetails.displayPxHeight;
		UserDetails userDetails = this.userDetails;
		userDetails.setupParams = setupParams;
		StringBuilder params = new StringBuilder();
		// LinkedHashMap keeps insertion order, so IDFA always comes before Email_Sha1. Null values
		// are skipped and & goes only between present pairs: with IDFA abc and no account,
		// userInfo is IDFA=abc; with neither, it is empty.
		Map<String, String> map = new LinkedHashMap<>();
		map.put("IDFA=", userDetails.setupParams.getUserIDFA());
		map.put("Email_Sha1=", userDetails.setupParams.getAppAccount());
		for(Map.Entry<String, String> entry : map.entrySet()) {
			String value = entry.getValue(); 
			if (value!=null) {
				if (params.length()>0) params.append("&");
				params.append(entry.getKey()); 
				params.append(value);
			}
		}		
		userInfo = params.toString();
	}

	@Override
	public final MessageType getType() {
		return MessageType.LOAD;
	}
}
