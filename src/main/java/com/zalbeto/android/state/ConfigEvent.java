package com.zalbeto.android.state;

import cluifyshaded.scala.Serializable;

import com.zalbeto.android.core.ZalbetoRemoteConfiguration;

/**
 * An event about the remote configuration, sent as an intent extra; ConfigLoaded is the one kind.
 */
public interface ConfigEvent extends Serializable {
    ZalbetoRemoteConfiguration conf();
}
