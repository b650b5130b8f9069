/*
 * Base for messages that can carry a PageView_ID; subclasses enable it by setting
 * pageViewIdAllowed, and setPageViewId silently ignores the ID otherwise.
 */
package pl.obsalix.iwamobilesdk.traffic.datatype.send;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public abstract class SharedData {

	@Expose @SerializedName("PageView_ID")
	private String pageViewId;
	public transient boolean pageViewIdAllowed;
	
	public final void setPageViewId(String pageViewId) {
		if (pageViewIdAllowed) this.pageViewId = pageViewId;
	}
}
