package rx.subscription;

import io.reactivex.rxjava3.core.r_2;

/**
 * Single-method source of an r_2, so a lambda can implement it.
 */
public interface ValueSupplier {

	r_2 getValue();

}
