package com.uc.addon.sdk.remote;

/**
 * Marker for the messages the dispatcher hands to an AddonBase.
 */
public interface Message2 {
}
