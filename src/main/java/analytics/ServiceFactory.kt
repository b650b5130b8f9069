/*
 * Function object that builds a ServiceProvider for a given Context, with one shared instance in
 * the companion.
 */
package analytics

import android.content.Context

class ServiceFactory : (Context) -> ServiceProvider {
    override fun invoke(context: Context): ServiceProvider {
        return ServiceProvider(context)
    }

    companion object {
        @JvmField
        val instance = ServiceFactory()
    }
}
