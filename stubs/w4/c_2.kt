// Stand-in for a Facebook SDK codeless class the shrinker renamed (only its class literal is read,
// by DispatchTask kind 15).
package w4

class c_2
