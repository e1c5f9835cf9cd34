package com.uc.addon.sdk.remote;

/**
 * Version 3 of the add-on's calls into the browser; no call is defined in this tree.
 */
public interface AddonProtocolV3 {
}
