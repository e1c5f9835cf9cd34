package com.uc.addon.sdk.remote;

/**
 * Version 1 of the add-on's calls into the browser; no call is defined in this tree.
 */
public interface AddonProtocolV1 {
}
