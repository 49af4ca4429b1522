package com.dradanor.orunningplus.manager;

/**
 * Returns the shared VeepooManager held by instance$delegate, cast on every call.
 */
public final class VeepooManagerProvider {
    public static VeepooManager getInstance() {
        return (VeepooManager) VeepooManager.instance$delegate.getValue();
    }
}
