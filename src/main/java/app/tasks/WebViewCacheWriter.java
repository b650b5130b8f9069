/*
 * Writes each resolved value, cast to String, into Config.uA4WebViewCache on the thread that
 * delivers the callback.
 */
package app.tasks;

import com.gemius.sdk.Config;
import com.gemius.sdk.internal.utils.resolver.Resolver;

public final class WebViewCacheWriter implements Resolver.Callback {

    @Override
    public final void onResolved(Object consentStatus) {
        Config.uA4WebViewCache.write((String) consentStatus);
    }
}
