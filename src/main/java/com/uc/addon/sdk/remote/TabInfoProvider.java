/*
 * Contract for tab access: two blocking lookups that return TabProperties, a script send that can
 * register a CommandHandler, and an asynchronous value fetch.
 */
package com.uc.addon.sdk.remote;

import android.webkit.ValueCallback;

import com.uc.addon.sdk.remote.protocol.JSParam;
import com.uc.addon.sdk.remote.protocol.TabProperties;

public interface TabInfoProvider {
    TabProperties initKeys();

    TabProperties getTab(int index);

    void sendJsCall(int handle, JSParam param, CommandHandler commandHandler) throws ClassNotFoundException, IllegalAccessException, NoSuchFieldException;

    void fetchValue(ValueCallback valueCallback);
}
