// Stand-in for Gson's ObjectConstructor as the shrinker renamed it.
package com.google.gson.internal;

public interface n_2 {
    Object a();
}
