package com.google.common.primitives;

import java.util.Collection;

/** Guava's Ints as the shrinker renamed it: e is toArray, handed on to Guava. */
public final class b_2 {
    private b_2() {
    }

    public static int[] e(Collection<? extends Number> collection) {
        return Ints.toArray(collection);
    }
}
