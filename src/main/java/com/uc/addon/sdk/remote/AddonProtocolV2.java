package com.uc.addon.sdk.remote;

/**
 * Version 2 of the add-on's calls into the browser; no call is defined in this tree.
 */
public interface AddonProtocolV2 {
}
