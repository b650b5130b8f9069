package pl.obsalix.iwamobilesdk.traffic.datatype.send;

import json.JsonFieldName;
import json.JsonIncluded;

public abstract class SharedData {

	@JsonIncluded @JsonFieldName("PageView_ID")
	private String pageViewId;
	public transient boolean pageViewIdAllowed;
	
	/**
	 * Calls made before a subclass sets pageViewIdAllowed are dropped silently.
	 */
	public final void setPageViewId(String pageViewId) {
		if (pageViewIdAllowed) this.pageViewId = pageViewId;
	}
}
