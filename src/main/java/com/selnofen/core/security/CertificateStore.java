package com.selnofen.core.security;

/**
 * SecurityConfig whose pinned certificate can be replaced by a newer one.
 */
public interface CertificateStore extends SecurityConfig {
    /** Keeps cert as the pinned certificate from now on. */
    void onUpdate(String cert);
}
