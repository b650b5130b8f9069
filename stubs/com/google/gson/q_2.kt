// Stand-in for a Gson inside (shrunk name), reached only from ResultMapper kind 15 (ignored value).
package com.google.gson

open class q_2
