/*
 * Builds a space-separated "name/version" string from a set of LibraryVersion values when
 * constructed. It then appends the LibraryVersion entries currently held in a
 * ViewActionComponent's HashSet each time the combined string is requested. The constructor's set
 * is serialized once. The component's set is read on every call under a lock on that set.
 */
package library.version;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class VersionInfoStore {
    public final String versionString;

    public final ViewActionComponent component;

    public VersionInfoStore(Set set, ViewActionComponent component) {
        // Serialized once here, so later changes to the passed set are not reflected.
        this.versionString = serializeVersions(set);
        this.component = component;
    }

    /**
     * Every element must be a LibraryVersion or the cast throws. For example, {a 1.0, b 2.0} gives
     * "a/1.0 b/2.0" in the set's iteration order. An empty set gives an empty string.
     */
    public static String serializeVersions(Set set) {
        StringBuilder sb = new StringBuilder();
        Iterator it = set.iterator();
        while (it.hasNext()) {
            LibraryVersion libraryVersion = (LibraryVersion) it.next();
            sb.append(libraryVersion.libraryName);
            sb.append('/');
            sb.append(libraryVersion.version);
            // The space goes only between entries, so there is no trailing separator.
            if (it.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    public final String getCombinedVersion() {
        String str = this.versionString;
        ViewActionComponent viewActionComponent = this.component;
        Set unmodifiableSet;
        // Locks on the same HashSet object, so code that also synchronizes on it is kept out while
        // the view is taken.
        synchronized ((HashSet) viewActionComponent.data) {
            unmodifiableSet = Collections.unmodifiableSet((HashSet) viewActionComponent.data);
        }
        // With no extra versions, the stored string is returned unchanged, without a trailing
        // space.
        if (unmodifiableSet.isEmpty()) {
            return str;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        // Joins the two parts with one space, e.g. "a/1.0" and "c/3.0" give "a/1.0 c/3.0".
        sb.append(' ');
        synchronized ((HashSet) viewActionComponent.data) {
            unmodifiableSet = Collections.unmodifiableSet((HashSet) viewActionComponent.data);
        }
        sb.append(serializeVersions(unmodifiableSet));
        return sb.toString();
    }
}
