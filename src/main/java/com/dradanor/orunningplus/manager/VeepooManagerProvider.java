package com.dradanor.orunningplus.manager;

/**
 * Returns the shared VeepooManager, which VeepooManager's lazy instance makes on first use.
 */
public final class VeepooManagerProvider {
    public static VeepooManager getInstance() {
        return VeepooManager.getInstance();
    }
}
