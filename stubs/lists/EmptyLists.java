// Stand-in for a Kotlin collections inside (EmptyList, shrunk): EMPTY is the shared empty list.
package lists;

import java.util.Collections;
import java.util.List;

public final class EmptyLists {
    public static final List EMPTY = Collections.emptyList();

    private EmptyLists() {
    }
}
