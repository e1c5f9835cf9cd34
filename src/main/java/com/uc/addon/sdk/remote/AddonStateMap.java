/*
 * Holds the case numbers for a switch over AddonState, indexed by each constant's ordinal:
 * CONNECTED 1, DISCONNECTED 2, STARTED 3. Any other constant keeps 0.
 */
package com.uc.addon.sdk.remote;

import com.uc.addon.sdk.remote.AddonService.AddonState;

class AddonStateMap {
    static final int[] $SwitchMap$com$uc$addon$sdk$remote$AddonService$AddonState = new int[AddonState.values().length];

    static {
        // Each entry is set in its own try, so a constant missing at run time (NoSuchFieldError)
        // skips only its own entry.
        try {
            $SwitchMap$com$uc$addon$sdk$remote$AddonService$AddonState[AddonState.CONNECTED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$uc$addon$sdk$remote$AddonService$AddonState[AddonState.DISCONNECTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$uc$addon$sdk$remote$AddonService$AddonState[AddonState.STARTED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
