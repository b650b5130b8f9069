/*
 * Callback contract for a stream: subscription, each item, error and completion.
 */
package observers;

import org.reactivestreams.Subscription;

public interface Observer {
    void onSubscribe(Subscription subscription);
    void onComplete();
    void onError(Throwable throwable);
    void onNext(Object item);
}
