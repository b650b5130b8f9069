// Stand-in for a Guava AbstractFuture inside renamed by the shrinker, reached only from the
// abstract atomic helper ui.view.ViewUtils, which nothing implements.
package com.google.common.util.concurrent;

public class r {
}
