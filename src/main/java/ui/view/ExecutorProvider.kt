/*
 * Resolves one of four Executor instances from a container. A fixed index picks which zb class key
 * is paired with Executor in a t_2 lookup, and the result is wrapped with z_2.i.
 */
package ui.view

import app.dispatch.t_2
import app.dispatch.v_2
import ih.z_2
import java.util.concurrent.Executor

class ExecutorProvider(@JvmField val index: Int) : ac.f_2 {
    override fun e(container: v_2): Any {
        // Index 0 maps to zb.a_2, 1 to zb.c_2 and 2 to zb.b_2. Every other index, including
        // QUATERNARY's 3 and any negative or larger value, uses zb.d_2.
        return when (index) {
            0 -> z_2.i(
                container.f<Executor>(
                    t_2(
                        zb.a_2::class.java,
                        Executor::class.java
                    )
                )
            )

            1 -> z_2.i(
                container.f<Executor>(
                    t_2(
                        zb.c_2::class.java,
                        Executor::class.java
                    )
                )
            )

            2 -> z_2.i(
                container.f<Executor>(
                    t_2(
                        zb.b_2::class.java,
                        Executor::class.java
                    )
                )
            )

            else -> z_2.i(
                container.f<Executor>(
                    t_2(
                        zb.d_2::class.java,
                        Executor::class.java
                    )
                )
            )
        }
    }

    /**
     * These are shared instances for indices 0 to 3, and each repeats its lookup on every call to
     * e.
     */
    companion object {
        @JvmField
        val PRIMARY = ExecutorProvider(0)
        @JvmField
        val SECONDARY = ExecutorProvider(1)
        @JvmField
        val TERTIARY = ExecutorProvider(2)
        @JvmField
        val QUATERNARY = ExecutorProvider(3)
    }
}
