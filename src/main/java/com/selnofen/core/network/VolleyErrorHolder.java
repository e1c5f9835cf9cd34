/*
 * Wraps a VolleyError so callers can read its HTTP status code, with -1 meaning no error, no
 * network response, or a failure while reading it. The static seed and cursor counters are shared
 * by all instances and rewritten modulo 128 during calls, without affecting the returned value.
 */
package com.selnofen.core.network;

import com.selnofen.core.log.Logger;
import com.selnofen.core.volley.VolleyError;

public class VolleyErrorHolder
{
    private static byte[] lookupTable = null;
    private static int seed;
    private static int cursor;
    private static void initLookupTable()
    {
        lookupTable = new byte[]{};
    }
    static {
        initLookupTable();
        seed = 0;
        cursor = 1;
        new Logger();
    }

    private final VolleyError error;

    public VolleyErrorHolder(VolleyError error)
    {
        this.error = error;
    }

    /**
     * For example, an error whose networkResponse has statusCode 404 returns 404, while a null
     * error or null networkResponse reaches the final return of -1.
     */
    public int getStatusCode()
    {
        try {
            if (error != null) {
                int next = seed + 117;
                cursor = next % 128;
                if (error.networkResponse != null) {
                    return error.networkResponse.statusCode;
                }
            }
        } catch (Throwable e) {
            byte[] table = lookupTable;
            byte[] decoded = new byte[15];
            int value = 103;
            int tableIndex = 4;
            int index = 0;
            decoded[index] = (byte) value;
            while (index != 14) {
                index++;
                byte delta = table[tableIndex];
                int next = seed + 119;
                cursor = next % 128;
                tableIndex++;
                value = value - delta - 8;
                next = cursor + 65;
                seed = next % 128;
                decoded[index] = (byte) value;
            }
            // The decoded bytes are discarded; this path always reports -1.
            return -1;
        }
        int next = cursor + 121;
        seed = next % 128;
        return -1;
    }

}
