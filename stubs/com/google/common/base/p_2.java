// Stand-in for Guava's splitting iterator as the shrinker renamed it: yields the sequence whole.
package com.google.common.base;

import java.util.Collections;
import java.util.Iterator;

public class p_2 implements Iterator<Object> {
    private final Iterator<Object> parts;

    public p_2(c8.Splitter splitter, CharSequence sequence, d_2 matcher) {
        parts = Collections.<Object>singletonList(sequence.toString()).iterator();
    }

    @Override public boolean hasNext() { return parts.hasNext(); }

    @Override public Object next() { return parts.next(); }
}
