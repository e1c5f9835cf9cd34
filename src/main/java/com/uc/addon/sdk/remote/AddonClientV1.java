package com.uc.addon.sdk.remote;

import com.uc.addon.sdk.remote.protocol.IBrowserCallback;

public class AddonClientV1 extends AddonBaseClient implements AddonProtocolV1 {
    public AddonClientV1(IBrowserCallback browser) {
        super(browser);
    }
}
