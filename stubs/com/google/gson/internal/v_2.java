// Stand-in for Gson's UnsafeAllocator as the shrinker renamed it: a holds the allocator, whose a(type)
// makes an instance through the type's no-argument constructor.
package com.google.gson.internal;

public class v_2 {
    public static final v_2 a = new v_2();

    public Object a(Class<?> type) throws Exception {
        java.lang.reflect.Constructor<?> constructor = type.getDeclaredConstructor();
        constructor.setAccessible(true);
        return constructor.newInstance();
    }
}
