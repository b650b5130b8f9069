// Stand-in for Guava's Strings.lenientFormat as the shrinker merged it into j0 (o): the Guava
// checks of i0_2 call j0.o, which hands on to the real Guava method.
package com.google.common.util.concurrent

import com.google.common.base.Strings

fun j0.o(template: String?, vararg args: Any?): String = Strings.lenientFormat(template, *args)
