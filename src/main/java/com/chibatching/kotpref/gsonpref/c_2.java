/*
 * Empty final TypeReference subclass typed on Object, with no members of its own.
 */
package com.chibatching.kotpref.gsonpref;

import types.TypeReference;

public final class c_2 extends TypeReference<Object> {
}
