/*
 * Holds three shared a_2 instances and a static, mutable Context field.
 */
package com.chibatching.kotpref;

import android.content.Context;

public final class a_2 {
    public static final a_2 a = new a_2();
    public static final a_2 b = new a_2();
    public static final a_2 d = new a_2();
    public static Context c;
}
