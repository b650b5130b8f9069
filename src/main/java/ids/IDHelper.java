package ids;

import android.net.Uri;

import java.util.List;

import pl.obsalix.rodo.ConsentType;
import pl.obsalix.rodo.Publisher;
import pl.obsalix.rodo.Segment;
import pl.obsalix.rodo.TaggedHolder;

/**
 * Builds the consent board's address: the board page of the consent service (reached through the
 * `news.backend` setting) for this install's id, the publisher and segment, the consents it lists,
 * the accent colour, and whether it turns every consent on.
 */
public final class IDHelper {
    /** The accent colour as six hex digits, without '#'. */
    public String color;

    public String buildUrl(TaggedHolder uniqueID, List<ConsentType> checkboxes, Publisher client, Segment config,
                           boolean everythingOn) {
        StringBuilder keys = new StringBuilder();
        for (ConsentType type : checkboxes) {
            if (keys.length() > 0) keys.append(',');
            keys.append(type.getKeyName());
        }
        return Uri.parse(System.getProperty("news.backend", "") + "rodo/board").buildUpon()
                .appendQueryParameter("id", uniqueID.getId())
                .appendQueryParameter("publisher", client.getSegmentValue())
                .appendQueryParameter("segment", config.getSegmentValue())
                .appendQueryParameter("consents", keys.toString())
                .appendQueryParameter("color", color)
                .appendQueryParameter("all", everythingOn ? "1" : "0")
                .build().toString();
    }
}
