/*
 * Logs an info-level warning on every hostname check, then returns OkHttp's standard verifier
 * result for the same hostname and session, so the decision matches the one used outside the dev
 * environment.
 */
package com.zalbeto.android.api;

import android.content.Context;

import com.zalbeto.android.core.Logger;

import cluifyshaded.okhttp3.internal.tls.OkHostnameVerifier;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

public class TestHostnameVerifier implements HostnameVerifier {

  private final Context context;

  public TestHostnameVerifier(Context context) {
    this.context = context;
  }

  @Override
  public boolean verify(String hostname, SSLSession session) {
    Logger.MODULE$.i("TestHostnameVerifier", "Using test hostname verifier for SSL. You should NOT use this in production env!",
      Logger.MODULE$.i$default$3(), Logger.MODULE$.i$default$4(), context);
    return OkHostnameVerifier.INSTANCE.verify(hostname, session);
  }
}
