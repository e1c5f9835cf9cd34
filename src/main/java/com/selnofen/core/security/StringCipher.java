package com.selnofen.core.security;

import com.selnofen.core.Exceptions.SecurePreferencesException;

public interface StringCipher {
    /** Must give the same output for the same text, so encrypted keys can be looked up again. */
    String encrypt(String text);

    String decrypt(String encrypted) throws SecurePreferencesException;
}
