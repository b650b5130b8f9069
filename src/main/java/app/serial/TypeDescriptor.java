/*
 * Describes a type made of size() elements reached by index, each with a name, a nested descriptor
 * and its own annotation list. indexOf maps a name back to a position. By default the type has no
 * annotations of its own and is neither nullable nor inline.
 */
package app.serial;

import java.util.List;

import lists.EmptyLists;
import spec.SpecBase;

public interface TypeDescriptor {
    default List getAnnotations() {
        return EmptyLists.EMPTY;
    }

    List getAnnotationsAt(int index);

    SpecBase getSpec();

    TypeDescriptor getDescriptorAt(int index);

    String getNameAt(int index);

    default boolean isNullable() {
        return false;
    }

    int size();

    default boolean isInline() {
        return false;
    }

    String getName();

    // Position of the element with the given name
    int indexOf(String name);
}
