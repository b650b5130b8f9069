/*
 * Abstract base that takes its runtime class's simple name as b, points at the shared a_2.a, and
 * wraps a b_2 built over itself in a SynchronizedLazy.
 */
package com.chibatching.kotpref;

import java.util.LinkedHashMap;

import app.util.collections.SynchronizedLazy;

public abstract class c_2 {
    public final SynchronizedLazy c;
    public final String b;
    public final a_2 d;
    public final LinkedHashMap a;

    public String a() {
        return this.b;
    }

    public c_2() {
        this.d = a_2.a;
        this.a = new LinkedHashMap<>();
        this.b = this.getClass().getSimpleName();
        b_2 initializer = new b_2(this);
        this.c = new SynchronizedLazy(initializer);
    }
}
