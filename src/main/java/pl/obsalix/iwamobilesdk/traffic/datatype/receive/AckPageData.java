package pl.obsalix.iwamobilesdk.traffic.datatype.receive;

import com.google.gson.annotations.SerializedName;

/**
 * The collector's acknowledgement of a page view: the page view id to stamp on later messages.
 */
public final class AckPageData {
    @SerializedName("PageView_ID")
    private String pageViewId;

    public String pageViewId() {
        return pageViewId;
    }
}
