/*
 * Serves as a Callable whose call() returns a value picked by kind: null for 0, false for 1, and
 * for 2 to 4 the VALUE field of the matching sentinel class.
 */
package app.util;

import java.util.concurrent.Callable;

import sentinels.FirstSentinel;
import sentinels.FourthSentinel;
import sentinels.SecondSentinel;
import sentinels.ThirdSentinel;

// Returns a fixed value chosen by kind.
public final class ConstantCallable implements Callable {
    public final int kind;

    public ConstantCallable(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object call() {
        switch (kind){
            case 0:
                return null;
            case 1:
                return false;
            case 2:
                return FirstSentinel.VALUE;
            case 3:
                return SecondSentinel.VALUE;
            case 4:
                return ThirdSentinel.VALUE;
        }
        // Any other kind, negative or above 4, gets FourthSentinel's value.
        return FourthSentinel.VALUE;
    }
}
