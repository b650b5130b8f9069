/*
 * Wraps a SharedPreferences.Editor and forwards removes, puts and clear to it unchanged. Before
 * delegating commit or apply, it calls a(). a() walks the keys of a map held in a SynchronizedLazy
 * built from d_2.c, skips keys whose value is null, and then clears the map.
 */
package com.chibatching.kotpref;

import android.content.SharedPreferences;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import app.util.collections.SynchronizedLazy;

public final class e_2 implements SharedPreferences.Editor {
    public final SynchronizedLazy a;
    public final SharedPreferences.Editor b;

    @Override
    public final SharedPreferences.Editor remove(String s) {
        // Returns the wrapped editor rather than this wrapper, so further chained calls go to it
        // directly and skip a() on commit or apply.
        return this.b.remove(s);
    }

    @Override
    public final SharedPreferences.Editor putStringSet(String s, Set set) {
        return this.b.putStringSet(s, set);
    }

    @Override
    public final SharedPreferences.Editor putString(String s, String s1) {
        return this.b.putString(s, s1);
    }

    @Override
    public final SharedPreferences.Editor putLong(String s, long l) {
        return this.b.putLong(s, l);
    }

    @Override
    public final SharedPreferences.Editor putInt(String s, int i) {
        return this.b.putInt(s, i);
    }

    @Override
    public final SharedPreferences.Editor putFloat(String s, float v) {
        return this.b.putFloat(s, v);
    }

    @Override
    public final SharedPreferences.Editor putBoolean(String s, boolean z) {
        return this.b.putBoolean(s, z);
    }

    @Override
    public final SharedPreferences.Editor clear() {
        return this.b.clear();
    }

    @Override
    public final boolean commit() {
        // a() runs first so the map is processed and emptied before the write is committed; the
        // wrapped editor's result is returned as is.
        this.a();
        return this.b.commit();
    }

    @Override
    public final void apply() {
        this.a();
        this.b.apply();
    }

    public final void a() {
        Map pending = (Map) this.a.getValue();
        Iterator keys = pending.keySet().iterator();

        while(true) {
            while(keys.hasNext()) {
                Object key = keys.next();
                Object value = ((Map) this.a.getValue()).get(key);
                if (value == null) {
                    continue;
                }

                throw new ClassCastException();
            }

            ((Map) this.a.getValue()).clear();
            return;
        }
    }

    public e_2(SharedPreferences.Editor editor) {
        this.b = editor;
        this.a = new SynchronizedLazy(d_2.c);
    }
}
