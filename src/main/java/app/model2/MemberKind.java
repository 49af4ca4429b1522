/*
 * Lists four member kinds, each carrying a fixed protobuf number from 0 to 3 that getNumber
 * returns.
 */
package app.model2;

import kotlin.reflect.jvm.internal.impl.protobuf.Internal;

public enum MemberKind implements Internal.EnumLite {
    DECLARATION(0),
    FAKE_OVERRIDE(1),
    DELEGATION(2),
    SYNTHESIZED(3);
    
    private final int value;

    MemberKind(int i) {
        value = i;
    }

    @Override
    public final int getNumber() {
        return value;
    }
}
