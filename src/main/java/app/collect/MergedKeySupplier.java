/*
 * Computes, on each invoke, the union of one AppLogger map's key set with keys from a
 * LocationCallbackHolder, returned as a new set.
 */
package app.collect;

import kotlin.jvm.functions.Function0;

public final class MergedKeySupplier implements Function0 {
    public final int kind;
    public final AppLogger first;
    public final LocationCallbackHolder second;

    public MergedKeySupplier(AppLogger appLogger, LocationCallbackHolder holder, int i) {
        super();
        this.kind = i;
        this.first = appLogger;
        this.second = holder;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 0 uses the primary maps; every other kind falls to the secondary branch.
        switch (this.kind) {
            case 0:
                return kotlin.collections.SetsKt.plus(this.first.primary.keySet(), this.second.primaryKeys());

            default:
                return kotlin.collections.SetsKt.plus(this.first.secondary.keySet(), this.second.secondaryKeys());
        }
    }
}
