package pl.obsalix.news

import layout.u_2

import r1.a0_2

/**
 * Type 0 expects an a0_2. Every other type expects an ej.d_2.
 */
class MainActivityHandler : (Any?) -> Unit {

    @JvmField
    val type: Int
    @JvmField
    val activity: MainActivity

    constructor(activity: MainActivity, type: Int) {
        this.type = type
        this.activity = activity
    }

    override fun invoke(p1: Any?) {

        when (type) {
            0 -> {
                val navController = p1 as a0_2
                val currentNavController = activity.currentNavController
                val destinationListener = activity.destinationListener
                // The listener is removed from the previous controller before being added to the
                // new one, so it does not stay attached to the previous controller.
                if (currentNavController != null) {
                    val previousController = currentNavController.d()
                    if (previousController != null) {
                        previousController.b.o.remove(destinationListener)
                    }
                }

                val controllerImpl = navController.b
                controllerImpl.o.add(destinationListener)
                val backQueue = controllerImpl.f
                // With a non-empty back queue, the listener is called at once with the last entry.
                // An empty queue means no call until the next change.
                if (!backQueue.isEmpty()) {
                    val entry = backQueue.last()
                    destinationListener.a(
                        controllerImpl.a_3,
                        entry.e,
                        entry.w.a()
                    )
                }
            }
            else -> {
                val event = p1 as ej.d_2
                val it = event.a
                // A null event.a skips everything here, including refresh.
                if (it != null) {
                    activity.locationData = it
                    val disposable = activity.disposables
                    // disposables.d() runs before the new observer is added.
                    disposable.d()
                    if (activity.locationData != null) {
                        xi.b_2.b.a(activity, an.o_2(23), e_2(3))
                        val service = oj.f_2.b
                        val location = service.getLocation()
                        val mapper = androidx.privacysandbox.ads.adservices.java.internal.a_2(u_2(4), 28)
                        val single = io.reactivex.internal.operators.single.g_2(location, mapper, 1).g(fg.e_2.b)
                        val mainScheduler = vf.b_2.a()
                        val observer = io.reactivex.internal.observers.h_2(
                            oj.e_2(e_2(4), 14),
                            oj.e_2(e_2(5), 15)
                        )
                        try {
                            single.e(io.reactivex.internal.operators.single.j_2(observer, mainScheduler))
                        } catch (e: NullPointerException) {
                            throw e
                        } catch (e: Throwable) {
                            throw l8.d_2.e(e, "subscribeActual failed", e)
                        }
                        disposable.b(observer)
                    }
                    // Runs whenever event.a is non-null, whatever the subscription outcome.
                    activity.refresh(0)
                }
            }
        }
    }
}
