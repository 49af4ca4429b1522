/*
 * A Predicate whose test depends on the kind given at construction. Kinds 0 to 2 call the delegate
 * as a SharedFunction and unbox its Boolean result. Any other kind treats the tested object as a
 * Class and asks whether the delegate is an instance of it.
 */
package com.dradanor.orunningplus.function.dialNewDesign;

import java.util.function.Predicate;

public final class DelegatingPredicate implements Predicate {
    public final int kind;
    public final Object delegate;

    public DelegatingPredicate(Object delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        switch (this.kind) {
            case 0:
                // The delegate must be a SharedFunction that returns a Boolean: any other type
                // fails the cast, and a null result throws on unboxing.
                return ((Boolean) ((androidx.work.impl.utils.SharedFunction) this.delegate).invoke(obj)).booleanValue();
            case 1:
                return ((Boolean) ((androidx.work.impl.utils.SharedFunction) this.delegate).invoke(obj)).booleanValue();
            case 2:
                return ((Boolean) ((androidx.work.impl.utils.SharedFunction) this.delegate).invoke(obj)).booleanValue();
            default:
                return ((Class) obj).isInstance(this.delegate);
        }
    }
}
