/*
 * Holds one BleCommandManager in a final field so it can be passed around as a single object.
 */
package com.dradanor.orunningplus.manager;

public final class CommandManagerHolder {
    public final BleCommandManager value;

    public CommandManagerHolder(BleCommandManager value) {
        this.value = value;
    }
}
