/*
 * An Embed that holds a list of videos and bases equality, hashing and its text form on that list
 * alone.
 */
package app.embed2;

import java.util.ArrayList;

public final class AlbumVideoEmbed extends Embed {

    public ArrayList videos;

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AlbumVideoEmbed)) return false;
        AlbumVideoEmbed that = (AlbumVideoEmbed) other;
        // videos has no initializer, so it must be set before equals or hashCode is called; a null
        // list makes both throw NullPointerException.
        return videos.equals(that.videos);
    }

    @Override
    public final int hashCode() {
        return videos.hashCode();
    }

    @Override
    public final String toString() {
        return "AlbumVideoEmbed(videos=" + videos + ')';
    }

}
