/*
 * Final, member-less subclass of TypeReference with Object as its type argument.
 */
package com.chibatching.kotpref.gsonpref;

import types.TypeReference;

public final class e_2 extends TypeReference<Object> {
}
