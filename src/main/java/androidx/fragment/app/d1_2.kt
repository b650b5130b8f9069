package androidx.fragment.app

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

/**
 * The activity-result contracts the screens register (shrunk name), chosen by kind: 2 asks for a
 * runtime permission (String -> Boolean), 3 starts an activity for its result (Intent ->
 * ActivityResult), 4 starts an IntentSender such as a settings resolution or an update flow
 * (IntentSenderRequest -> ActivityResult). Each hands on to the library's contract.
 */
class d1_2(@JvmField val kind: Int) : ActivityResultContract<Any?, Any?>() {
    @Suppress("UNCHECKED_CAST")
    private val contract = when (kind) {
        2 -> ActivityResultContracts.RequestPermission()
        3 -> ActivityResultContracts.StartActivityForResult()
        else -> ActivityResultContracts.StartIntentSenderForResult()
    } as ActivityResultContract<Any?, Any?>

    override fun createIntent(context: Context, input: Any?): Intent = contract.createIntent(context, input)

    override fun parseResult(resultCode: Int, intent: Intent?): Any? = contract.parseResult(resultCode, intent)

    override fun getSynchronousResult(context: Context, input: Any?): SynchronousResult<Any?>? =
        contract.getSynchronousResult(context, input)
}
