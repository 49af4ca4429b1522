/*
 * Holds one DfuController reference, set once in the constructor and never changed.
 */
package com.dradanor.orunningplus.manager;

public final class DataHolder {
    public final DfuController data;

    public DataHolder(DfuController controller) {
        data = controller;
    }
}
