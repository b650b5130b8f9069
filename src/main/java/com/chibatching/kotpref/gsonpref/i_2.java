/*
 * Empty subclass of TypeReference over Object, with nothing of its own.
 */
package com.chibatching.kotpref.gsonpref;

import types.TypeReference;

public final class i_2 extends TypeReference<Object> {
}
