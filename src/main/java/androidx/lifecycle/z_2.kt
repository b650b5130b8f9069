/*
 * Decides, for each observer class, whether lifecycle callbacks are dispatched reflectively (1) or
 * through generated adapter constructors (2), and remembers the answer. b first looks for a
 * generated adapter class, then scans declared methods for the h0_2 annotation, and finally
 * combines what the observer supertypes resolved to. The two maps are shared state: a_3 holds each
 * class's resolved type, and b holds the constructor list for every class resolved to 2. So a
 * lookup in b is valid only after b has returned 2 for that class, and no entry is ever removed.
 */
package androidx.lifecycle

import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

/** A cache for lifecycle observer data (observer callback types and their adapter constructors). */
object z_2 {
    /**
     * Resolved type per class; it is written before every return of b, including the early ones,
     * so each class is analysed at most once.
     */
    @JvmField
    val a_3: HashMap<Class<*>, Int> = HashMap()

    /**
     * An entry is written exactly when a class resolves to 2, which the !! lookups below depend
     * on.
     */
    @JvmField
    val b: HashMap<Class<*>, List<Any?>> = HashMap()

    /**
     * The three checked reflection failures are rethrown wrapped in an unchecked RuntimeException.
     */
    @JvmStatic
    fun a(constructor: Constructor<*>, observer: u_2) {
        try {
            constructor.newInstance(observer)!!
            // The created instance is never of the expected adapter type
            throw ClassCastException()
        } catch (e: IllegalAccessException) {
            throw RuntimeException(e)
        } catch (e: InstantiationException) {
            throw RuntimeException(e)
        } catch (e: InvocationTargetException) {
            throw RuntimeException(e)
        }
    }

    /**
     * Resolves how observers of the given class are called: 1 for reflective calls,
     * 2 when generated adapter constructors are used.
     *
     * @param c Observer class
     * @return callback type
     */
    @JvmStatic
    fun b(c: Class<*>): Int {
        val cached = a_3[c]
        if (cached != null) {
            return cached // already processed
        }
        val canonicalName = c.canonicalName
        // Starts as reflective; only a found adapter or collected supertype adapters raise it to
        // 2.
        var type = 1

        // No name, can't look for a generated adapter
        if (canonicalName != null) {
            var list: ArrayList<Any?>? = null

            // Look for a generated "<Name>_LifecycleAdapter" class in the observer's package
            val declaredConstructor: Constructor<*>? = try {
                val pkg = c.getPackage()
                // Example: Inner nested in Outer in package a.b has canonical name
                // a.b.Outer.Inner, which becomes Outer.Inner, then Outer_Inner_LifecycleAdapter,
                // and a.b.Outer_Inner_LifecycleAdapter is loaded.
                var adapterName: String = c.canonicalName
                val packageName: String = if (pkg != null) pkg.name else ""
                // In the default package the name is kept whole and loaded without a prefix.
                if (packageName.length != 0) {
                    adapterName = adapterName.substring(packageName.length + 1)
                }
                adapterName = adapterName.replace(".", "_") + "_LifecycleAdapter"
                // The adapter must declare a constructor taking the observer class; a missing
                // adapter class only means there is no adapter, but an adapter without that
                // constructor is an error.
                val constructor = Class.forName(
                    if (packageName.length != 0) packageName + "." + adapterName else adapterName
                ).getDeclaredConstructor(c)
                // Opened so that a non-public adapter constructor can still be invoked through a.
                if (!constructor.isAccessible) {
                    constructor.isAccessible = true
                }
                constructor
            } catch (e: ClassNotFoundException) {
                null
            } catch (e: NoSuchMethodException) {
                throw RuntimeException(e)
            }

            if (declaredConstructor == null) {
                // Check if the class itself declares annotated lifecycle methods
                val infoCache = d_2.c
                val hasLifecycleMethods = infoCache.b
                // Cached per class; this method itself stores only false there, after a scan finds
                // no annotated method.
                val cachedHasMethods = hasLifecycleMethods[c] as Boolean?
                var hasMethods = false
                if (cachedHasMethods == null) {
                    // Listing declared methods can fail with NoClassDefFoundError when a signature
                    // refers to a class missing at runtime, and it is rethrown with guidance.
                    val declaredMethods: Array<Method> = try {
                        c.declaredMethods
                    } catch (e: NoClassDefFoundError) {
                        throw IllegalArgumentException(
                            "The observer class has some methods that use newer APIs which are not available in the current OS version. Lifecycles cannot access even other methods so you should make sure that your observer classes only access framework classes that are available in your min API level OR use lifecycle:compiler annotation processor.",
                            e
                        )
                    }
                    for (method in declaredMethods) {
                        // One annotated method is enough: all declared methods are handed to
                        // infoCache.a and the scan stops.
                        if (method.getAnnotation(h0_2::class.java) != null) {
                            infoCache.a(c, declaredMethods)
                            hasMethods = true
                            break
                        }
                    }
                    if (!hasMethods) {
                        hasLifecycleMethods[c] = false
                    }
                } else {
                    hasMethods = cachedHasMethods
                }

                // A class with its own annotated methods keeps type 1 without looking at its
                // supertypes.
                if (!hasMethods) {
                    // Check if the supertype is reflective or collect its adapters
                    val superclass = c.superclass
                    if (superclass != null && u_2::class.java.isAssignableFrom(superclass)) {
                        // A single reflective observer supertype makes the whole class resolve to
                        // 1.
                        if (b(superclass) == 1) {
                            a_3[c] = type
                            return type
                        }
                        // b(superclass) returned 2, so its entry in b exists; it is copied so that
                        // the subclass list can grow on its own.
                        list = ArrayList(b[superclass]!!)
                    }

                    // Check if any interface is reflective or collect its adapters
                    for (intf in c.interfaces) {
                        // Interfaces that are not observer types are skipped.
                        if (intf == null || !u_2::class.java.isAssignableFrom(intf)) {
                            continue
                        }
                        if (b(intf) == 1) {
                            a_3[c] = type
                            return type
                        }
                        if (list == null) {
                            list = ArrayList()
                        }
                        list.addAll(b[intf]!!)
                    }

                    // Example: a class whose only observer supertypes are two interfaces, each
                    // resolved to 2 with one constructor, ends with a two-element list and type 2.
                    // With no observer supertypes the list stays null and the type stays 1.
                    if (list != null) {
                        b[c] = list
                        type = 2
                    }
                }
            } else {
                // A generated adapter replaces all other analysis, and its single constructor is
                // the whole list.
                b[c] = listOf(declaredConstructor)
                type = 2
            }
        }
        a_3[c] = type
        return type
    }
}
