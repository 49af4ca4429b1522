/*
 * Wraps a list as a no-argument Kotlin function whose invoke returns that same list reference.
 */
package app.collect;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class ListSupplier implements Function0 {
    public final int kind;
    public final ArrayList items;

    public ListSupplier(int i, ArrayList arrayList) {
        super();
        this.kind = i;
        this.items = arrayList;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Every branch returns items, so kind never changes the result; any unlisted kind falls to
        // default.
        switch (this.kind) {
            case 0:
                return this.items;

            case 1:
                return this.items;

            default:
                return this.items;
        }
    }
}
