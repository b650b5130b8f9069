// Stand-in for Guava's shrunk listener entry (library insides).
package com.google.common.collect

class d0_2
