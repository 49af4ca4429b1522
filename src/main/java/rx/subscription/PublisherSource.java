package rx.subscription;

import io.reactivex.rxjava3.core.h;

/**
 * Single-method source of an h, so a lambda can implement it.
 */
public interface PublisherSource {

	h createPublisher();

}
