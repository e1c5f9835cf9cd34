package com.selnofen.core.security;

import java.security.KeyStore;

/**
 * Pinning material for a request manager: the base64 DER certificate its server must present, and
 * the key store whose certificates vouch for it.
 */
public interface SecurityConfig {
    String getCert();

    KeyStore getKeyStore();
}
