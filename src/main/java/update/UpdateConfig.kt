package update

import app.update.AppConfig

/** The remote config fetch result that starts an update check. */
typealias UpdateTrigger = Any?

/**
 * One in-app update check: the app config and the fetch that triggered it. An available update
 * waits flexibleStalenessDays before the flexible flow and immediateStalenessDays before the
 * immediate one (AppConfig's flexibleUpdateDaysValue and immediateUpdateDaysValue).
 */
data class UpdateConfig(val settings: AppConfig, val trigger: UpdateTrigger) {
    val flexibleStalenessDays: Long = 15
    val immediateStalenessDays: Long = 40
}
