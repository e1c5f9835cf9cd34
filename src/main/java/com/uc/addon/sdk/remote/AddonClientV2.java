package com.uc.addon.sdk.remote;

import com.uc.addon.sdk.remote.protocol.IBrowserCallback;

public class AddonClientV2 extends AddonBaseClient implements AddonProtocolV2 {
    public AddonClientV2(IBrowserCallback browser) {
        super(browser);
    }
}
