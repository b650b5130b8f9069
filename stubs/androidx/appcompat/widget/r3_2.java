// Stand-in for appcompat's shrunk ViewUtils statics (library insides): whether the reflective
// computeFitSystemWindows lookup ran, and the method it found.
package androidx.appcompat.widget;

import java.lang.reflect.Method;

public final class r3_2 {
    public static boolean a;
    public static Method b;
}
