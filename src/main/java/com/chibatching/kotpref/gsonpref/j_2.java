/*
 * Member-less final TypeReference over Object, declaring no fields or methods.
 */
package com.chibatching.kotpref.gsonpref;

import types.TypeReference;

public final class j_2 extends TypeReference<Object> {
}
