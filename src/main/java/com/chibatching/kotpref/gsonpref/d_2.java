/*
 * Another empty TypeReference over Object; it adds no fields or methods.
 */
package com.chibatching.kotpref.gsonpref;

import types.TypeReference;

public final class d_2 extends TypeReference<Object> {
}
