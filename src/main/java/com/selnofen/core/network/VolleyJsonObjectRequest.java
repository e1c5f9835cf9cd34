/*
 * Parses a network response into a JSONObject and delivers it to a ResponseListener. The body may
 * first pass through ResponseDecoder, depending on one response header. parseNetworkResponse
 * returns a null success with no cache entry when there is no listener, when ignoreResponse is
 * set, or when the decoded body is empty. A not-modified response, an unsupported charset or bad
 * JSON all become a ParseError. Strings used as header keys and values are rebuilt at run time by
 * decodeString from a static byte table, which the static initializer fills.
 */
package com.selnofen.core.network;

import com.selnofen.core.Exceptions.ExceptionLogger;
import com.selnofen.core.log.Logger;
import com.selnofen.core.util.ResponseDecoder;
import com.selnofen.core.volley.Cache;
import com.selnofen.core.volley.NetworkResponse;
import com.selnofen.core.volley.ParseError;
import com.selnofen.core.volley.Response;
import com.selnofen.core.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

final class VolleyJsonObjectRequest extends BaseRequest<JSONObject> {

    private final ResponseListener<JSONObject> listener;
    private boolean ignoreResponse;

    VolleyJsonObjectRequest(int method, String url, String body,
						ResponseListener<JSONObject> listener, boolean ignoreResponse) {

		super(method, url, body, listener);
		// The result is discarded. The table is already loaded here, because class initialization
		// finishes before any constructor runs.
		decodeString(185, (short) 32, (byte) -encodedData[90]);
		this.listener = listener;
		this.ignoreResponse = ignoreResponse;
	}

    @Override
    protected final Response<JSONObject> parseNetworkResponse(
    		NetworkResponse response) {
		String charset = null;
		String json = null;

        try {
            decodeString(308, encodedData[107], 34);
            // Without a listener nothing would consume the result, so parsing is skipped.
            if (listener == null) {
                decodeString(337, encodedData[107], 28);
                return Response.success(null, null);
            }
            // When ignoreResponse is set, the request also ends as a null success before any parsing.
            // No cache entry is produced, so nothing is stored.
            if (ignoreResponse) {
                // obfuscation counters, they do not affect the result
                mode = (cursor + 65) % 128;
                decodeString(encodedData[84], encodedData[107], encodedData[216]);
                return Response.success(null, null);
            }
            // A not-modified response is reported as a ParseError carrying the response instead of
            // being served from the cache.
            if (response.notModified) {
                decodeString((short) (seed | 0x51), encodedData[107], encodedData[211]);
                return Response.error(new ParseError(response));
            }

            byte[] data = response.data;
            // Transform the body depending on a response header
            Map<String, String> headers = response.headers;
            byte keySeed = encodedData[84];
            // The same arguments give the same interned string, so the lookup key and the get key
            // match. A header value that matches neither expected string leaves the bytes
            // unchanged.
            if (headers.containsKey(decodeString(107, keySeed, (byte) (keySeed | 0x30)))) {
                String headerValue = headers.get(decodeString(107, keySeed, (byte) (keySeed | 0x30)));
                byte valueSeed = (byte) (seed & 0x7f);
                if (headerValue.equals(decodeString(211, valueSeed, (byte) (valueSeed | 0x18)))) {
                    cursor = (mode + 71) % 128;
                    data = ResponseDecoder.decode(data);
                    if (cursor % 2 == 0) {
                        mode = (cursor + 107) % 128;
                    }
                } else if (headerValue.equals(decodeString(302, (short) 33, encodedData[2]))) {
                    mode = (cursor + 29) % 128;
                    data = ResponseDecoder.decodeAlternative(data);
                }
            }

            // The charset comes from the response headers. An unsupported charset lands in the
            // UnsupportedEncodingException branch below. Without one, JSON is read as UTF-8.
            charset = HttpHeaderParser.parseCharset(response.headers, "UTF-8");
            json = new String(data, charset);
            // Only a truly empty string is a null success. Whitespace alone still reaches
            // JSONObject and fails as a JSONException.
            if (json.equals("")) {
                decodeString(308, encodedData[107], 34);
                return Response.success(null, null);
            }
            byte messageSeed = encodedData[107];
            decodeString(214, messageSeed, (byte) (messageSeed & 0xf0));
            // A cache entry is derived only when the parse succeeds; every other exit passes null
            // or an error.
            Cache.Entry cacheEntry = HttpHeaderParser.parseCacheHeaders(response);
            return Response.success(new JSONObject(json), cacheEntry);
        } catch (UnsupportedEncodingException e2) {
            ExceptionLogger.log(e2);
            decodeString(encodedData[1], encodedData[107], encodedData[84]);
            return Response.error(new ParseError(response));
        } catch (JSONException je) {
            ExceptionLogger.log(je);
            decodeString((short) (encodedData[107] + 1), encodedData[107], encodedData[36]);
            return Response.error(new ParseError(response));
        }

    }

	@Override
	final void onResponse(JSONObject response) {
		if (listener != null) {

			// Throwable is caught, so anything the listener throws, Errors included, is logged
			// instead of escaping delivery.
			try {

				listener.onFinished(response);
			} catch (Throwable throwable) {
				ExceptionLogger.log(throwable);
			}
		}
	}



	/**
	 * This initializer runs in textual order before the static block below, so that block must
	 * stay after these declarations or the table would be reset to null.
	 */
	private static byte[] encodedData = null;
    private static int seed;
    private static int cursor;
    private static int mode;

    /**
     * Builds a string of 64 - key characters: the first is start + 67, and each later one
     * subtracts the next table byte, read from offset + 4 onward. For example, with key 62 the
     * length is 2: the first value is start + 67, and the second is that minus table[offset + 4].
     * A key of 64 or more gives an array of length zero or less, which throws.
     */
    private static String decodeString(int offset, short start, int key) {
        byte[] table = encodedData;
        int length = 64 - key;
        byte[] temp = new byte[length];
        int value = start + 67;
        int index = offset + 4;
        int i1 = 0;
        while (true) {
            int next = i1 + 1;
            temp[i1] = (byte) value;
            if (next == length) {
                // With hibyte 0, each char is the unsigned low byte of the running value, so
                // values outside the byte range wrap.
                return new String(temp, 0).intern();
            }
            byte delta = table[index];
            cursor = (mode + 75) % 128;
            index++;
            value -= delta;
            i1 = next;
        }
    }

    private static void initEncodedData() {
        encodedData = new byte[]{119, 122, 57, -73, 15, -17, -1, 14, 23, -23, -15, -3, 8, -3, 7, 25, -19, -14, 3, 1, 1, -5, 14,
                61, -1, 9, -13, 13, -83, 11, -7, -6, 9, 8, 68, -73, 2, -7, -1, -3, 13, 69, -82, 13, -14, 3, 1, 1, -5,
                14, 15, -17, -1, 14, 23, -23, -15, -3, 8, -3, 7, 25, -19, -14, 3, 1, 1, -5, 14, 61, -1, 9, -13, 13, -80,
                15, -17, -1, 10, -5, 7, 71, -69, -13, 0, 3, -3, 68, 14, -35, -37, 7, -17, -1, 14, -15, 84, -5, -78, 71,
                12, -83, -1, 2, 9, -5, 7, 45, 26, -5, -78, -44, 1, -6, 15, -9, -6, 71, -24, -41, 11, -12, 11, -5, -5, 7,
                15, -17, -1, 14, 23, -23, -15, -3, 8, -3, 7, 25, -19, -14, 3, 1, 1, -5, 14, 61, -1, 9, -13, 13, -80, 15,
                -17, -1, 10, -5, 7, 71, -69, -13, 0, 3, -3, 74, -77, 7, -5, -2, 5, 0, 1, -3, -2, 15, 1, 68, -69, -9, 11,
                -12, 11, -5, -5, 7, 45, 26, -5, -78, 74, -15, 13, 4, -19, 15, 69, -42, -41, 4, 1, 78, -82, 13, -12, -4,
                16, -14, -1, 70, 14, -85, 3, 6, 50, 21, -78, -19, 17, -7, 15, -17, -1, 14, 23, -23, -15, -3, 8, -3, 7,
                25, -19, -14, 3, 1, 1, -5, 14, 61, -1, 9, -13, 13, -74, -9, 4, 1, 52, 21, -78, 15, -17, -1, 14, 23, -23,
                -15, -3, 8, -3, 7, 25, -19, -14, 3, 1, 1, -5, 14, 61, -1, 9, -13, 13, -73, -11, 77, -76, 83, -19, 3, -4,
                20, -82, 13, -14, 3, 1, 1, -5, 14, 69, -13, -17, 30, -82, 13, -15, -1, 3, 4, 78, -69, -13, 0, 3, -3, -1,
                -1, -6, 11, -19, 15, 15, -17, -1, 14, 23, -23, -15, -3, 8, -3, 7, 25, -19, -14, 3, 1, 1, -5, 14, 61, -1,
                9, -13, 13, -83, -1, 19, -17, -2, 15, -17, -1, 14, 23, -23, -15, -3, 8, -3, 7, 25, -19, -14, 3, 1, 1,
                -5, 14, 61, -1, 9, -13, 13, -78, -1, 79, -67, 2, -11, 0, 10, 1, -2, -8};
        // seed is read in parseNetworkResponse but never changed after this assignment.
        seed = 164;
    }

    static {
        initEncodedData();
        cursor = 0;
        mode = 1;
        new Logger();
    }


}
