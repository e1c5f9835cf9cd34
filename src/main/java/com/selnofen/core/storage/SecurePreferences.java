/*
 * Keeps booleans, numbers and strings in Android SharedPreferences as strings encrypted by a
 * StringCipher, and when encryptKeys is set the key is passed through the same cipher before every
 * put, get, contains and remove. Each put turns its value into text with String.valueOf and hands
 * it to putEncrypted, which commits synchronously. Each get checks for the mapped key, reads the
 * stored text, decrypts it and parses it, and falls back to the caller's default when the key is
 * absent. Lookups by an encrypted key only find an entry if the cipher returns the same output for
 * the same key on every call. All instances share a static table and seed, which the static
 * initializer fills before any method runs.
 */
package com.selnofen.core.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.selnofen.core.Exceptions.ExceptionLogger;
import com.selnofen.core.Exceptions.SecurePreferencesException;
import com.selnofen.core.log.Logger;
import com.selnofen.core.security.SecurityCipher;
import com.selnofen.core.security.StringCipher;

/**
 * Key-value store backed by Android SharedPreferences.<br>
 * <p>
 * Values are encrypted with a StringCipher before they are stored and decrypted when read;
 * keys are encrypted as well when encryptKeys is set.
 */
public class SecurePreferences implements KeyValueStore {

    /**
     * Preferences file that holds the encrypted entries; neither constructor checks it for null.
     */
    private final SharedPreferences preferences;
    /**
     * Encrypts values on write and decrypts them on read, and also encrypts keys when encryptKeys
     * is true.
     */
    private final StringCipher cipher;
    /**
     * Fixed at construction; if it differs between writes and reads, entries written under one key
     * form are not found under the other.
     */
    private final boolean encryptKeys;


    /**
     * Needs a non-null cipher and file name; if either is null, no preferences are opened and a
     * SecurePreferencesException is thrown instead.
     */
    public SecurePreferences(Context context, String preferencesFile, StringCipher tokenCipher, boolean encryptKeys) {
        if (tokenCipher != null && preferencesFile != null) {
            // MODE_PRIVATE keeps the file readable only by the calling app.
            this.preferences = context.getSharedPreferences(preferencesFile, Context.MODE_PRIVATE);
            cipher = tokenCipher;
            this.encryptKeys = encryptKeys;
        } else {
            // The exception message is built from the static table, with table entry 13 as the
            // seed.
            byte messageSeed = dataBytes[13];
            throw new SecurePreferencesException(decodeString((short) 433, messageSeed, (byte) (messageSeed | 0x36)));
        }
    }

    /**
     * Uses an already opened SharedPreferences and does no null checks, so a null argument only
     * fails when a method first uses it; the SecurityCipher is stored in the StringCipher field.
     */
    public SecurePreferences(SharedPreferences preferences, SecurityCipher tokenCipher, boolean encryptKeys) {
        this.preferences = preferences;
        cipher = tokenCipher;
        this.encryptKeys = encryptKeys;
    }

    /**
     * The key is taken as given, because callers have already mapped it; only the value is
     * encrypted here. commit() writes before it returns.
     */
    private void putEncrypted(String key, String value) throws SecurePreferencesException {
        final String encryptedValue = cipher.encrypt(value);

        preferences.edit().putString(key, encryptedValue).commit();
    }


    /**
     * For example, true is stored as the encryption of "true", and getBoolean turns it back with
     * Boolean.valueOf.
     */
    @Override
    public void putBoolean(final String key, final Boolean value) throws NullPointerException {
        decodeString((short) 506, dataBytes[4], dataBytes[77]);
        final boolean valueExists = value != null;
        if (valueExists) {
            putEncrypted((encryptKeys) ? cipher.encrypt(key) : key, String.valueOf(value));
        } else {
            // A null value writes nothing and throws; all five put methods build this message from
            // the same table arguments.
            throw new NullPointerException(decodeString((short) -dataBytes[10], dataBytes[19], (byte) (seedValue & 0x7e)));
        }
    }

    /**
     * For example, 1.5 is stored as the encryption of "1.5" and read back with Double.valueOf.
     */
    @Override
    public void putDouble(final String key, final Double value) throws NullPointerException {
        byte messageSeed = dataBytes[4];
        decodeString((short) 261, messageSeed, (byte) (messageSeed | 0xe));
        final boolean valueExists = value != null;
        if (valueExists) {
            putEncrypted((encryptKeys) ? cipher.encrypt(key) : key, String.valueOf(value));
        } else {
            throw new NullPointerException(decodeString((short) -dataBytes[10], dataBytes[19], (byte) (seedValue & 0x7e)));
        }
    }

    /**
     * For example, 42 is stored as the encryption of "42"; getInteger parses it with
     * Integer.valueOf.
     */
    @Override
    public void putInteger(final String key, final Integer value) throws NullPointerException {
        decodeString((short) 110, dataBytes[4], dataBytes[93]);
        final boolean valueExists = value != null;
        if (valueExists) {
            putEncrypted((encryptKeys) ? cipher.encrypt(key) : key, String.valueOf(value));
        } else {
            throw new NullPointerException(decodeString((short) -dataBytes[10], dataBytes[19], (byte) (seedValue & 0x7e)));
        }
    }

    /**
     * Stored as decimal text, so any long value round-trips through getLong unchanged.
     */
    @Override
    public void putLong(final String key, final Long value) throws NullPointerException {
        decodeString((short) 332, dataBytes[4], dataBytes[11]);
        final boolean valueExists = value != null;
        if (valueExists) {
            putEncrypted((encryptKeys) ? cipher.encrypt(key) : key, String.valueOf(value));
        } else {
            throw new NullPointerException(decodeString((short) -dataBytes[10], dataBytes[19], (byte) (seedValue & 0x7e)));
        }
    }

    /**
     * The text is encrypted as it is, with no conversion.
     */
    @Override
    public void putString(String key, String value) throws NullPointerException {
        decodeString((short) 396, dataBytes[4], (byte) (seedValue & 0x75));
        final boolean valueExists = value != null;
        if (valueExists) {
            putEncrypted((encryptKeys) ? cipher.encrypt(key) : key, value);
        } else {
            throw new NullPointerException(decodeString((short) -dataBytes[10], dataBytes[19], (byte) (seedValue & 0x7e)));
        }
    }

    @Override
    public boolean contains(final String key) {
        // The key is mapped as in the put methods, so callers always pass the plain key.
        return preferences.contains((encryptKeys) ? cipher.encrypt(key) : key);
    }

    /**
     * Returns defaultValue when the key is missing. Otherwise it decrypts and parses the stored
     * text, where any text other than "true" (case ignored) gives false.
     */
    @Override
    public Boolean getBoolean(final String key, Boolean defaultValue) throws SecurePreferencesException {
        decodeString((short) 298, dataBytes[4], dataBytes[77]);
        final boolean doesKeyExists = preferences.contains((encryptKeys) ? cipher.encrypt(key) : key);
        if (doesKeyExists) {
            // Updates a static counter shared with decodeString; the value returned does not
            // depend on it.
            sequenceIndex = (toggleIndex + 43) % 128;
            // The key exists at this point, so the stored string is returned rather than the
            // default.
            String encrypted = preferences.getString((encryptKeys) ? cipher.encrypt(key) : key, String.valueOf(defaultValue));
            try {
                String decryptString = cipher.decrypt(encrypted);
                defaultValue = Boolean.valueOf(decryptString);
            } catch (SecurePreferencesException e) {
                ExceptionLogger.log(e);
                byte messageSeed = (byte) (seedValue & 0x75);
                decodeString((short) (seedValue & 0x3d9), messageSeed, (byte) (messageSeed + 3));
                throw e;
            } catch (NullPointerException e) {
                ExceptionLogger.log(e);
                byte messageSeed = (byte) (seedValue & 0x75);
                decodeString((short) (seedValue & 0x3d9), messageSeed, (byte) (messageSeed + 3));
                throw e;
            } catch (Throwable e) {
                ExceptionLogger.log(e);
                byte messageSeed = (byte) (seedValue & 0x75);
                decodeString((short) (seedValue & 0x3d9), messageSeed, (byte) (messageSeed + 3));
            }
        }
        return defaultValue;
    }

    /**
     * Unlike the other getters, one Throwable handler covers every failure, so a bad ciphertext or
     * unparsable text returns defaultValue and nothing reaches the caller.
     */
    @Override
    public Double getDouble(final String key, Double defaultValue) {
        byte messageSeed = dataBytes[4];
        decodeString((short) 469, messageSeed, (byte) (messageSeed | 0xe));
        final boolean doesKeyExists = preferences.contains((encryptKeys) ? cipher.encrypt(key) : key);
        if (doesKeyExists) {
            String encrypted = preferences.getString((encryptKeys) ? cipher.encrypt(key) : key, String.valueOf(defaultValue));
            try {
                String decryptString = cipher.decrypt(encrypted);
                // For example, decrypted "2.5" gives 2.5, while "abc" throws
                // NumberFormatException, which the handler below catches.
                defaultValue = Double.valueOf(decryptString);
            } catch (Throwable e) {
                ExceptionLogger.log(e);
                decodeString((short) 189, (byte) 37, (byte) -dataBytes[92]);
            }
        }
        return defaultValue;
    }

    /**
     * Missing key returns defaultValue. Decrypted "42" gives 42, while "4.2" throws
     * NumberFormatException, which is logged and gives defaultValue.
     */
    @Override
    public Integer getInteger(final String key, Integer defaultValue) throws SecurePreferencesException {
        decodeString((short) (dataBytes[505] + 1), dataBytes[4], dataBytes[93]);
        final boolean doesKeyExists = preferences.contains((encryptKeys) ? cipher.encrypt(key) : key);
        if (doesKeyExists) {
            toggleIndex = (sequenceIndex + 47) % 128;
            String encrypted = preferences.getString((encryptKeys) ? cipher.encrypt(key) : key, String.valueOf(defaultValue));
            try {
                String decryptString = cipher.decrypt(encrypted);
                defaultValue = Integer.valueOf(decryptString);
            } catch (SecurePreferencesException e) {
                ExceptionLogger.log(e);
                decodeString((short) dataBytes[113], (byte) (seedValue & 0x75), dataBytes[26]);
                throw e;
            } catch (NullPointerException e) {
                ExceptionLogger.log(e);
                decodeString((short) dataBytes[113], (byte) (seedValue & 0x75), dataBytes[26]);
                throw e;
            } catch (Throwable e) {
                ExceptionLogger.log(e);
                decodeString((short) dataBytes[113], (byte) (seedValue & 0x75), dataBytes[26]);
            }
        }
        return defaultValue;
    }

    /**
     * Works like getInteger but parses with Long.valueOf, so values beyond the int range, such as
     * "5000000000", parse successfully.
     */
    @Override
    public Long getLong(final String key, Long defaultValue) throws SecurePreferencesException {
        decodeString((short) 366, dataBytes[4], dataBytes[11]);
        final boolean doesKeyExists = preferences.contains((encryptKeys) ? cipher.encrypt(key) : key);
        if (doesKeyExists) {
            sequenceIndex = (toggleIndex + 39) % 128;
            String encrypted = preferences.getString((encryptKeys) ? cipher.encrypt(key) : key, String.valueOf(defaultValue));
            try {
                String decryptString = cipher.decrypt(encrypted);
                defaultValue = Long.valueOf(decryptString);
            } catch (SecurePreferencesException e) {
                ExceptionLogger.log(e);
                decodeString((short) 420, (byte) (seedValue & 0x75), dataBytes[3]);
                throw e;
            } catch (NullPointerException e) {
                ExceptionLogger.log(e);
                decodeString((short) 420, (byte) (seedValue & 0x75), dataBytes[3]);
                throw e;
            } catch (Throwable e) {
                ExceptionLogger.log(e);
                decodeString((short) 420, (byte) (seedValue & 0x75), dataBytes[3]);
            }
        }
        return defaultValue;
    }

    /**
     * Returns the decrypted text directly, with no parsing step, so the only failures come from
     * decryption or a null result path.
     */
    @Override
    public String getString(final String key, String defaultValue) throws SecurePreferencesException {
        byte messageSeed = dataBytes[4];
        decodeString((short) 225, messageSeed, (byte) (messageSeed | 0xe));
        final boolean doesKeyExists = preferences.contains((encryptKeys) ? cipher.encrypt(key) : key);
        if (doesKeyExists) {
            sequenceIndex = (toggleIndex + 25) % 128;
            // The default passes through unchanged, because this method needs no String.valueOf
            // conversion.
            String encrypted = preferences.getString((encryptKeys) ? cipher.encrypt(key) : key, defaultValue);
            try {
                defaultValue = cipher.decrypt(encrypted);
            } catch (SecurePreferencesException e) {
                ExceptionLogger.log(e);
                decodeString((short) (seedValue & 0x3f3), (byte) (seedValue & 0x75), (byte) -dataBytes[92]);
                throw e;
            } catch (NullPointerException e) {
                ExceptionLogger.log(e);
                decodeString((short) (seedValue & 0x3f3), (byte) (seedValue & 0x75), (byte) -dataBytes[92]);
                throw e;
            } catch (Throwable e) {
                ExceptionLogger.log(e);
                decodeString((short) (seedValue & 0x3f3), (byte) (seedValue & 0x75), (byte) -dataBytes[92]);
            }
        }
        return defaultValue;
    }

    @Override
    public void remove(String key) {
        // Removing a key that is absent leaves the file unchanged; the key is mapped the same way
        // as in the put methods.
        preferences.edit().remove((encryptKeys) ? cipher.encrypt(key) : key).commit();
    }

    /**
     * Static counters that several methods and decodeString update; they are shared by every
     * instance of the class.
     */
    private static int toggleIndex = 1;
    private static int sequenceIndex = 0;
    /**
     * Set to 175 by initTable and masked with constants to form decode arguments; for example 175
     * & 0x75 is 37.
     */
    private static int seedValue;
    /**
     * Filled once by initTable in the static initializer, before any decodeString call.
     */
    private static byte[] dataBytes;

    // Builds a string from the static table: each next char adds the table byte plus one.
    private static String decodeString(short startIndex, byte seedByteIndex, short length) {
        // Output length is 68 - length, and the first byte is seedByteIndex + 66. Each later byte
        // adds table[readIndex] + 1 to the one before. Reading starts at table index 510 -
        // startIndex; for example, startIndex 506 starts at index 4.
        byte[] table = dataBytes;
        // If length is 68 or more, size is zero or negative and the method throws, so callers must
        // keep length below 68.
        int size = 68 - length;
        byte[] out = new byte[size];
        int lastIndex = size - 1;
        int readIndex = 509 - startIndex;
        int current = seedByteIndex + 66;
        int writeIndex = 0;
        while (true) {
            readIndex = readIndex + 1;
            out[writeIndex] = (byte) current;
            if (writeIndex != lastIndex) {
                writeIndex += 1;
                byte delta = table[readIndex];
                toggleIndex = (sequenceIndex + 57) % 128;
                current = current + delta + 1;
                sequenceIndex = (toggleIndex + 39) % 128;
            } else {
                // The hibyte-0 String constructor turns each byte into a char in the range 0–255.
                // intern() returns one shared instance for equal strings.
                return new String(out, 0).intern();
            }
        }
    }

    static {
        // Must run before any decodeString call; the JVM runs it when the class is first
        // initialized.
        initTable();
        new Logger();
    }

    private static void initTable() {
        dataBytes = new byte[]{69, -122, -117, 43, 17, -3, 17, -4, -14, -2, -21, 33, -14, 0, -2, 12, -14, 8, -12, 1, 13, -70,
                65, 4, -2, -51, 44, -1, -4, -8, -5, 12, -71, 0, -10, 12, -14, 74, -7, 19, -64, 17, -3, 17, -4, -14, -2,
                -21, 33, -14, 0, -2, 12, -14, 8, -12, 1, 13, -70, 56, -3, 14, -49, 42, 5, -20, 9, -8, -62, 0, -10, 12,
                -14, 74, -7, 19, -64, 30, 2, -69, 72, 4, -6, 10, -12, -9, 10, -4, 16, -22, -3, 14, -41, 34, -2, -8, -64,
                0, -10, 12, -14, 50, 32, -3, -10, 4, -8, -72, 72, 9, -58, -27, 4, 77, 17, -3, 17, -4, -14, -2, -21, 33,
                -14, 0, -2, 12, -14, 8, -12, 1, 13, -70, 65, 4, -2, -77, 0, -10, 12, -14, 74, -7, 19, -64, 17, -3, 17,
                -4, -14, -2, -21, 33, -14, 0, -2, 12, -14, 8, -12, 1, 13, -70, 56, -3, 14, -41, 34, -2, -8, -64, 0, -10,
                12, -14, 74, -7, 19, -64, 17, -3, 17, -4, -14, -2, -21, 33, -14, 0, -2, 12, -14, 8, -12, 1, 13, -70, 65,
                4, -2, -41, 34, -2, -8, -64, 0, -10, 12, -14, 74, -7, 19, -64, 17, -3, 17, -4, -14, -2, -21, 33, -14, 0,
                -2, 12, -14, 8, -12, 1, 13, -70, 56, -3, 14, -51, 44, -1, -4, -8, -5, 12, -71, 0, -10, 12, -14, 74, -7,
                19, -64, 17, -3, 17, -4, -14, -2, -21, 33, -14, 0, -2, 12, -14, 8, -12, 1, 13, -70, 65, 4, -2, -49, 42,
                5, -20, 9, -8, -62, 0, -10, 12, -14, 74, -7, 19, -64, 17, -3, 17, -4, -14, -2, -21, 33, -14, 0, -2, 12,
                -14, 8, -12, 1, 13, -70, 56, -3, 14, -34, 32, -3, -10, 4, -8, -64, 0, -10, 12, -14, 74, -7, 19, -64, -3,
                14, -49, 42, 5, -20, 9, -8, -62, 0, -10, 12, -14, 50, 32, -3, -10, 4, -8, -72, 72, 9, -58, -27, 4, 77,
                -3, 14, -34, 32, -3, -10, 4, -8, -64, 0, -10, 12, -14, 50, 32, -3, -10, 4, -8, -72, 72, 9, -58, -27, 4,
                77, -3, 14, -51, 44, -1, -4, -8, -5, 12, -71, 0, -10, 12, -14, 50, 32, -3, -10, 4, -8, -72, 72, 9, -58,
                -27, 4, 77, 17, -3, 17, -4, -14, -2, -21, 33, -14, 0, -2, 12, -14, 8, -12, 1, 13, -70, 65, 4, -2, -44,
                36, 5, -77, 0, -10, 12, -14, 74, -7, 19, -64, -3, 14, -44, 36, 5, -77, 0, -10, 12, -14, 50, 32, -3, -10,
                4, -8, -72, 72, 9, -58, -27, 4, 77, 17, -3, 17, -4, -14, -2, -21, 33, -14, 0, -2, 12, -14, 8, -12, 1,
                13, -70, 56, -3, 14, -44, 36, 5, -77, 0, -10, 12, -14, 74, -7, 19, -64, 29, 12, -1, 0, 4, -85, 82, -19,
                20, -18, -70, 45, 38, -10, -1, -77, 53, 10, 10, 8, -17, 17, -3, 17, -4, -14, -2, -21, 33, -14, 0, -2,
                12, -14, 8, -12, 1, 13, -70, 52, 8, -8, -5, 16, -75, 0, -10, 12, -14, 81, -14, 7, 1, 6, -18, -70, 64,
                10, -1, -77, 85, -22, 10, 8, -17, 13, -84, 69, 11, -4, -3, -78, 83, -13, -4, -70, 76, -30, 33, -14, 0,
                -2, 12, -14, 8, -12, 1, 13};
        // The table must be assigned before seedValue is used, which this order ensures.
        seedValue = 175;
    }

}
