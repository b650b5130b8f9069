// Stand-in for a navigation library inside (start destination of a graph) under a shrunk name;
// reached only from app.callbacks2.ActionDispatcher kind 11, which no app code creates.
package com.bumptech.glide

import navigation.Destination
import navigation.Graph

class e_2(@JvmField val core: Destination) {
    companion object {
        @JvmStatic
        fun j(graph: Graph): e_2 = e_2(graph)
    }
}
