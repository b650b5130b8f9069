/*
 * Adapts either a regex match or an existing list to BaseList, choosing behaviour on each call by
 * the kind field. For a match, size and elements come from the Matcher, so group 0, the whole
 * match, comes first. For a list, get reads each index from the end, and kind 1 hands this view
 * itself to IndexedListIterator rather than using BaseList's iterators.
 */
package app.text;

import app.collections.BaseList;
import app.collections.IndexedListIterator;
import app.collections.ListUtils2;
import app.dispatch2.RegexMatch;
import app.strings.JoinUtils;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.regex.Matcher;

import ranges.IntRange;

/**
 * Kind 0 lists the groups of a regex match; kind 1 is a reversed read-only view of a list.
 */
public final class MatchGroupList extends BaseList {
    public final int kind;
    public final Object source;

    public MatchGroupList(Object source, int i) {
        super(0);
        this.kind = i;
        this.source = source;
    }

    @Override
    public final Object get(int index) {
        switch (this.kind) {
            case 0: {
                // A group that took no part in the match yields null, returned as "" so the list
                // holds only strings; for example, (a)|(b) matching "b" gives "" for group 1.
                String group = ((Matcher) ((RegexMatch) this.source).matcher).group(index);
                return group == null ? "" : group;
            }
            default: {
                List list = (List) this.source;
                // Any index below 0 or past the last index of this view is rejected, with the
                // valid range built into the exception message.
                if (index < 0 || index > ListUtils2.lastIndex(this)) {
                    throw new IndexOutOfBoundsException(JoinUtils.builderOf(index, "Element index ", " must be in range [")
                            .append(new IntRange(0, ListUtils2.lastIndex(this), 1)).append("].").toString());
                }
                // With three elements, get(0) returns source element 2 and get(2) returns element
                // 0.
                return list.get(ListUtils2.lastIndex(this) - index);
            }
        }
    }

    @Override
    public final int getSize() {
        switch (this.kind) {
            case 0:
                // Plus one because groupCount leaves out group 0.
                return ((Matcher) ((RegexMatch) this.source).matcher).groupCount() + 1;
            default:
                return ((List) this.source).size();
        }
    }

    @Override
    public boolean contains(final Object element) {
        int i = this.kind;

        Object obj;

        if (i != 0) {

            obj = super.contains(element);

        } else {

            // Every element of a match list is a String, so other types are rejected without a
            // search.
            if (!(element instanceof String)) {
                return false;
            }

            obj = super.contains((String) element);
        }

        return (boolean) obj;
    }

    @Override
    public int indexOf(final Object element) {

        int i = this.kind;
        Object obj;
        if (i != 0) {
            obj = super.indexOf(element);
        } else {
            if (!(element instanceof String)) {
                return -1;
            }
            obj = super.indexOf((String) element);
        }

        return (int) obj;
    }

    @Override
    public int lastIndexOf(final Object element) {
        int i = this.kind;

        Object obj;

        if (i != 0) {

            obj = super.lastIndexOf(element);

        } else {

            if (!(element instanceof String))
                return -1;

            obj = super.lastIndexOf((String) element);

        }

        return ((int) (obj));

    }

    @Override
    public ListIterator listIterator() {
        final int i = this.kind;
        return i == 1 ? new IndexedListIterator(this, 0) : super.listIterator();
    }

    @Override
    public ListIterator listIterator(int i) {
        int i2 = this.kind;
        ListIterator listIterator;
        if (i2 == 1) {
            listIterator = new IndexedListIterator(this, i);
        } else {
            listIterator = super.listIterator(i);
        }
        return listIterator;
    }

    @Override
    public Iterator iterator() {
        int i = this.kind;
        return i == 1 ? new IndexedListIterator(this, 0) : super.iterator();
    }
}
