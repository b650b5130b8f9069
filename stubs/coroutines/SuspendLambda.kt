// Stand-in for Kotlin's SuspendLambda (internal to the standard library), as concurrent.i0_2.z
// tests for it.
package coroutines

import functions.Accessible

abstract class SuspendLambda : Accessible
