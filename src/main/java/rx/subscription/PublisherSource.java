package rx.subscription;

import io.reactivex.rxjava3.core.Flowable;

/**
 * Single-method source of an Flowable, so a lambda can implement it.
 */
public interface PublisherSource {

	Flowable createPublisher();

}
