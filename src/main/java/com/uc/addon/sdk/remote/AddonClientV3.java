package com.uc.addon.sdk.remote;

import com.uc.addon.sdk.remote.protocol.IBrowserCallback;

public class AddonClientV3 extends AddonBaseClient implements AddonProtocolV3 {
    public AddonClientV3(IBrowserCallback browser) {
        super(browser);
    }
}
