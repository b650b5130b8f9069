// Stand-in for Gson's ReflectionHelper (renamed by the shrinker): describes a constructor for messages.
package ee;

import java.lang.reflect.Constructor;

public final class ReflectionHelper {
    public static String constructorToString(Constructor<?> constructor) {
        return constructor.getDeclaringClass().getName() + "#" + constructor.getDeclaringClass().getSimpleName() + "()";
    }
}
