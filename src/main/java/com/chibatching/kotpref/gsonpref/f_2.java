/*
 * Empty TypeReference specialization over Object that declares nothing further.
 */
package com.chibatching.kotpref.gsonpref;

import types.TypeReference;

public final class f_2 extends TypeReference<Object> {
}
