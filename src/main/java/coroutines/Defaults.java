/*
 * Holds a shared default TaggedHolder and a static slot for another that can be reassigned.
 */
package coroutines;

import app.media.TaggedHolder;

public abstract class Defaults {
    public static final TaggedHolder defaultValue = new TaggedHolder(null, null, null, 5);
    public static TaggedHolder mutableValue;
}
