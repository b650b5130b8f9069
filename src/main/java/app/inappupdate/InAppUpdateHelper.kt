/*
 * Drives the Play in-app update flow for MainActivity. The constructor registers a result launcher
 * whose callback, UpdateResultListener, reads updateType. Two SynchronizedLazy holders supply the
 * d_2 manager and the shared preferences through AppUpdateManagerProvider. startImmediateUpdate
 * falls back to startFlexibleUpdate when an immediate update is not allowed. The UpdateListener
 * callbacks register or unregister the state listener, refresh remote config and query the
 * manager.
 */
package app.inappupdate

import android.view.View

import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.play.core.appupdate.AppUpdateOptions

import app.analytics.AnalyticsLogger
import app.callbacks.CallbackDispatcher
import app.callbacks2.ActionDispatcher
import app.firebase.FirebaseCore
import app.log.Logger
import app.modules.SerialModules
import app.news.handlers.ActionClickListener
import com.google.android.material.snackbar.Snackbar
import app.remoteconfig.RemoteConfigRegistry
import pl.obsalix.news.R.string as Strings
import app.serialization2.DiscriminatorMode
import app.serialization2.JsonConfiguration
import app.serialization2.JsonDefaults
import app.serialization2.PrimitiveSerializer
import app.support.TaggedCallback
import app.update.AppConfig
import app.update.UpdateListener
import androidx.activity.result.ActivityResultLauncher
import app.util.collections.SynchronizedLazy

import java.util.Objects

import pl.obsalix.news.MainActivity

class InAppUpdateHelper(
    @JvmField val activity: MainActivity,
    @JvmField val view: View,
    @JvmField val analytics: AnalyticsLogger
) : UpdateListener {
    @JvmField
    val json: PrimitiveSerializer

    /**
     * Keeps the defaults' discriminator mode and module but sets all four boolean flags of
     * JsonConfiguration to true.
     */
    init {
        val defaults = JsonDefaults.DEFAULT
        val discriminatorMode = defaults.config.discriminatorMode
        val module = defaults.module
        val configuration = JsonConfiguration(true, true, true, true, discriminatorMode)
        val serializer = PrimitiveSerializer(configuration, module)
        if (module != SerialModules.DEFAULT) {
            val noneMode = DiscriminatorMode.NONE
        }
        json = serializer
    }

    /**
     * The same instance goes to registerListener and unregisterListener, so unregistering removes
     * exactly what was registered.
     */
    @JvmField
    val listener: UpdateStateListener = UpdateStateListener(this)

    /**
     * The activity gives the registration a key of its own, so each helper gets a distinct one.
     * Registering with a lifecycle owner must happen before the activity is started, so the
     * helper has to be built early.
     */
    @JvmField
    val activityResultLauncher: ActivityResultLauncher<IntentSenderRequest> =
        activity.registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult(),
            UpdateResultListener(this)
        )

    /**
     * Holds the provider with index 0; getAppUpdateManager casts its value to d_2, so every caller
     * shares the object this holder yields.
     */
    @JvmField
    val appUpdateManager = SynchronizedLazy(
        AppUpdateManagerProvider(
            this,
            0
        )
    )

    // 46 = immediate update, 47 = flexible update, -1 = none
    @JvmField
    var updateType = -1

    /**
     * Index 1 makes the same provider yield the activity's private shared preferences instead of
     * the manager.
     */
    @JvmField
    val sharedPreferences = SynchronizedLazy(
        AppUpdateManagerProvider(
            this,
            1
        )
    )

    /**
     * Returns 47 after passing the request to the manager's b call, or -1 when appUpdateInfo.a
     * gives null for flexible options (Play Core type 0). The listener is handed on to b, and its
     * onFailure resets updateType to -1.
     */
    fun startFlexibleUpdate(
        appUpdateInfo: com.google.android.play.core.appupdate.a_2,
        onFailureListener: UpdateResultListener
    ): Int {
        val logger = Logger.tree
        logger.info("Updates flexible by days")
        return if (appUpdateInfo.a(AppUpdateOptions.defaultOptions(0)) != null) {
            getAppUpdateManager()
            val options = AppUpdateOptions.defaultOptions(0)
            getAppUpdateManager().b(
                appUpdateInfo,
                onFailureListener,
                options
            )
            47
        } else {
            logger.info("Flexible update not allowed")
            -1
        }
    }

    /**
     * Checks immediate options (type 1) and returns 46 on success; otherwise the flexible path
     * decides, so the result is 46, 47 or -1. Example: info that allows only flexible updates
     * makes this return 47.
     */
    fun startImmediateUpdate(
        appUpdateInfo: com.google.android.play.core.appupdate.a_2,
        onFailureListener: UpdateResultListener
    ): Int {
        val logger = Logger.tree
        logger.info("Updates immediate by days")
        return if (appUpdateInfo.a(AppUpdateOptions.defaultOptions(1)) != null) {
            getAppUpdateManager()
            val options = AppUpdateOptions.defaultOptions(1)
            getAppUpdateManager().b(
                appUpdateInfo,
                onFailureListener,
                options
            )
            46
        } else {
            logger.info("Immediate update not allowed, try flexible")
            startFlexibleUpdate(appUpdateInfo, onFailureListener)
        }
    }

    /**
     * Locking on the manager keeps this from interleaving with the unregistration in onResume.
     */
    override fun onStart() {
        val appUpdateManager = getAppUpdateManager()
        synchronized(appUpdateManager) {
            Logger.tree.info("registerListener")
            Objects.requireNonNull(listener, "Registered Play Core listener should not be null.")
            appUpdateManager.registerListener(listener)
        }
    }

    /**
     * Wraps the config in ActionDispatcher with code 13 and passes it, with this helper and the
     * activity, to the q_2 listener that runs when the remote config fetch completes. Because the
     * listener is scoped to the activity, it is dropped if the activity stops first.
     */
    override fun onConfigChanged(config: AppConfig) {
        val action = ActionDispatcher(13, this, config)

        val remoteConfig = (FirebaseCore.getInstance().get(RemoteConfigRegistry::class.java) as RemoteConfigRegistry)
            .getConfig("firebase")
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener(activity, androidx.work.q_2(activity, this, action, 9))
    }

    override fun onResume() {
        val appUpdateManager = getAppUpdateManager()
        synchronized(appUpdateManager) {
            Logger.tree.info("unregisterListener")
            Objects.requireNonNull(listener, "Unregistered Play Core listener should not be null.")
            appUpdateManager.unregisterListener(listener)
        }
    }

    /**
     * Routes the success result of the manager's a() to CallbackDispatcher with code 23, wrapped
     * in TaggedCallback with tag 9; no failure listener is attached.
     */
    override fun onStop() {
        getAppUpdateManager().a().addOnSuccessListener(
            TaggedCallback(
                CallbackDispatcher(this, 23),
                9
            )
        )
    }

    /**
     * The cast relies on the index-0 provider, whose invoke returns a d_2.
     */
    fun getAppUpdateManager(): com.google.android.play.core.appupdate.d_2 =
        appUpdateManager.value as com.google.android.play.core.appupdate.d_2

    /**
     * Duration -2 is Snackbar.LENGTH_INDEFINITE, so the bar stays until it is dismissed or its
     * ActionClickListener action (code 17) is tapped.
     */
    fun showUpdateSnackBar() {
        val snackBar = Snackbar.make(
            view,
            view.resources.getText(Strings.inAppUpdateSnackBarTitle),
            -2
        )
        snackBar.setAction(snackBar.context.getText(Strings.inAppUpdateSnackBarButton), ActionClickListener(this, 17))
        snackBar.show()
    }

}
