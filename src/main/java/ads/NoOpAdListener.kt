/*
 * Ad listener that ignores both load failures and successful loads.
 */
package ads

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class NoOpAdListener : AdListener() {
    override fun onAdFailedToLoad(p0: LoadAdError) {
    }

    override fun onAdLoaded() {
    }
}
