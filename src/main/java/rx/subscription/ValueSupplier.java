package rx.subscription;

import io.reactivex.rxjava3.core.Observable;

/**
 * Single-method source of an Observable, so a lambda can implement it.
 */
public interface ValueSupplier {

	Observable getValue();

}
