/*
 * Groups many small reactive and task callbacks into one class, and the int kind chosen at
 * construction decides what accept, run, test and the one-argument apply do. accept logs fetch,
 * cache, impression-store and rate-limiter outcomes, and run logs write successes. test filters
 * Booleans and trigger events, and the one-argument apply reads stores, expands lists into a
 * Flowable or keeps only displayable messages. The two-argument apply, create and then ignore kind
 * entirely.
 */
package app.inapp;

import dispatch.ComponentContainer;
import dispatch.EventHandler;

import remoteconfig.ConfigSnapshot;

import android.text.TextUtils;
import android.util.Log;

import ratelimit.RateLimitRule;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.common.util.concurrent.i0_2;
import com.google.firebase.abt.component.AbtRegistrar;

import async.AsyncSource;

import campaigns.CacheReader;
import campaigns.FetchResponse;
import campaigns.ImpressionReader;

import io.reactivex.internal.operators.completable.d_2;
import io.reactivex.internal.operators.maybe.e_2;

import java.util.List;
import java.util.Locale;

import messages.InAppMessage;

import rx.Flowable;
import rx.Maybe;

import trigger.TriggerEvent;

import functions.Converter;
import functions.Mapper;
import functions.Selector;
import functions.Splitter;
import functions.Transformer;

public final class InAppMessagingCallbacks implements EventHandler, AsyncSource, Transformer, Converter, Mapper, Selector, Splitter, SuccessContinuation {

    /**
     * Fixed at construction; each switch reads it, and any value a method does not list falls to
     * that method's default branch.
     */
    public final int kind;

    public InAppMessagingCallbacks(int kind) {
        this.kind = kind;
    }

    /**
     * Kinds 6 and 8 log errors through Log.e under the FIAM.Headless tag; all other kinds go
     * through i0_2 helpers. Unlisted kinds reach the default, which casts param to Throwable, so a
     * value of another type there throws ClassCastException.
     */
    @Override
    public void accept(Object param) {
        switch (kind) {
            case 6:
                Throwable writeError = (Throwable) param;
                Log.e("FIAM.Headless", "Impression store write failure");
                break;
            case 8:
                Throwable limiterError = (Throwable) param;
                Log.e("FIAM.Headless", "Rate limiter client write failure");
                break;
            case 13:
                String eventString = (String) param;
                i0_2.w("Event Triggered: " + eventString);
                break;
            case 15:
                Boolean rateLimited = (Boolean) param;
                i0_2.x("App foreground rate limited ? : " + rateLimited);
                break;
            case 18:
                FetchResponse fetchResponse = (FetchResponse) param;
                Locale localeUS = Locale.US;
                // With a response holding 3 messages this logs "Successfully fetched 3 messages
                // from backend".
                i0_2.x("Successfully fetched " + fetchResponse.getMessages().size() + " messages from backend");
                break;
            case 19:
                Throwable e = (Throwable) param;
                i0_2.y("Service fetch error: " + e.getMessage());
                break;
            case 21:
                Throwable throwable = (Throwable) param;
                i0_2.y("Cache write error: " + throwable.getMessage());
                break;
            case 23:
                Throwable readError = (Throwable) param;
                i0_2.y("Impression store read fail: " + readError.getMessage());
                break;
            case 25:
                FetchResponse cachedResponse = (FetchResponse) param;
                i0_2.w("Fetched from cache");
                break;
            case 26:
                Throwable cacheError = (Throwable) param;
                i0_2.y("Cache read error: " + cacheError.getMessage());
                break;
            default:
                Throwable storeError = (Throwable) param;
                i0_2.y("Impressions store read fail: " + storeError.getMessage());
        }
    }

    /**
     * Pairs an event name with its rate-limit rule into a TriggerEvent, whatever the kind.
     */
    @Override
    public Object apply(Object source1, Object source2) {
        String eventString = (String) source1;
        RateLimitRule rule = (RateLimitRule) source2;
        return new TriggerEvent(eventString, rule);
    }

    @Override
    public Object create(ComponentContainer param) {
        return AbtRegistrar.a(param);
    }

    /**
     * Kinds 7 and 9 report impression-store and rate-limiter writes; every other kind logs a cache
     * write.
     */
    @Override
    public void run() {
        switch (kind) {
            case 7:
                i0_2.w("Impression store write success");
                break;
            case 9:
                i0_2.w("Rate limiter client write success");
                break;
            default:
                i0_2.w("Wrote to cache");
        }
    }

    /**
     * Kind 16 and the default both invert the Boolean, so true gives false and only false values
     * pass; kind 17 returns early with its own check.
     */
    @Override
    public boolean test(Object param) {
        boolean ret = true;
        switch (kind) {
            case 16:
                Boolean flag = (Boolean) param;
                ret = !flag;
                break;
            case 17:
                TriggerEvent trigger = (TriggerEvent) param;
                // TextUtils.isEmpty treats null and the empty string alike, so an event with a
                // missing name or rule id is rejected.
                return !TextUtils.isEmpty(trigger.eventName) && !TextUtils.isEmpty(trigger.rule.id);
            default:
                Boolean defaultFlag = (Boolean) param;
                ret = !defaultFlag;
        }
        return ret;
    }

    /**
     * The config snapshot is not read; the result is a task already completed with null.
     */
    @Override
    public Task then(Object param) {
        ConfigSnapshot config = (ConfigSnapshot) param;
        return Tasks.forResult(null);
    }

    /**
     * Kinds 10 and 12 read everything from the cache or the impression reader. Kind 11 emits each
     * list element through a Flowable, and kind 22 swaps the error for a fixed value so it is not
     * passed on.
     */
    @Override
    public Object apply(Object source) {
        Object ret = null;
        switch (kind) {
            case 10:
                CacheReader cacheReader = (CacheReader) source;
                ret = cacheReader.read();
                break;
            case 11:
                List responses = (List) source;
                ret = Flowable.fromIterable(responses);
                break;
            case 12:
                ImpressionReader impressionReader = (ImpressionReader) source;
                ret = impressionReader.readAll();
                break;
            case 22:
                Throwable ignoredError = (Throwable) source;
                ret = d_2.c;
                break;
            default:
                InAppMessage message = (InAppMessage) source;
                // Only BANNER, IMAGE_ONLY, MODAL and CARD messages are wrapped with Maybe.c; any
                // other type is logged and replaced by e_2.c, which drops it.
                switch(message.getContent().getType()) {
                    case BANNER:
                    case IMAGE_ONLY:
                    case MODAL:
                    case CARD:
                        ret = Maybe.c(message);
                        break;
                    default:
                        i0_2.w("Filtering non-displayable message");
                        ret = e_2.c;
                }
        }
        return ret;
    }
}
