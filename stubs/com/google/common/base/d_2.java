// Stand-in for Guava's CharMatcher as the shrinker renamed it, reached only from a merged callback.
package com.google.common.base;

public class d_2 {
}
