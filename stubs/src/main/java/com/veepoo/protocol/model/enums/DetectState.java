// Stand-in for the Veepoo watch SDK (com.veepoo.protocol, vendor, not served): the DetectState constants the app uses.
package com.veepoo.protocol.model.enums;

public enum DetectState {
    SUCCESS, PROGRESS, BUSY, FAILED, LOW_POWER;

    /** The state for a code the watch sends: 0 success, 1 in progress, 2 busy, 3 low power, else failed. */
    public static DetectState code2State(int code) {
        switch (code) { case 0: return SUCCESS; case 1: return PROGRESS; case 2: return BUSY; case 3: return LOW_POWER; default: return FAILED; }
    }
}
