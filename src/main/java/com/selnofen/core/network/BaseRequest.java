/*
 * Adapts the Volley request base so that each delivered response reaches the subclass through
 * onResponse, while errors reach the listener's onError wrapped in a VolleyErrorHolder. The body
 * string is turned into bytes once, at construction. Headers and content type fall back to the
 * superclass values while their fields are null. A finish listener, if one is set, sees each
 * network error before the superclass parses it.
 */
package com.selnofen.core.network;

import com.selnofen.core.async.FinishListener;
import com.selnofen.core.volley.AuthFailureError;
import com.selnofen.core.volley.Request;
import com.selnofen.core.volley.Response;
import com.selnofen.core.volley.VolleyError;

import java.util.Collections;
import java.util.Map;

/*
 * Base request that hands every delivered response to onResponse(T).
 */
abstract class BaseRequest<T> extends Request<T> {

	private String contentType;
	private final byte[] body;
	private Map<String, String> headers;

	private FinishListener<Exception> finishListener;

	BaseRequest(final int method, final String url, final String requestBody,

			final ResponseListener<T> listener) {

		// The error listener is built inline because super must be the first call; with a null
		// listener, errors are dropped.
		super(method, url, new Response.ErrorListener() {
			@Override
			public final void onErrorResponse(VolleyError error) {
				if (listener != null) {
					listener.onError(new VolleyErrorHolder(error));
				}
			}
		});
		if (requestBody != null) {
			// getBytes() with no argument encodes with the platform default charset.
			body = requestBody.getBytes();
		} else {
			body = null;
		}
	}

	@Override
	protected VolleyError parseNetworkError(VolleyError volleyError) {
		if(finishListener != null){
			// The listener gets the raw error before the superclass parses it.
			finishListener.onFinished(volleyError);
		}
		return super.parseNetworkError(volleyError);
	}

	@Override
	public Map<String, String> getHeaders() {

		if (headers != null) {

			return headers;
		} else {

			try {
				return super.getHeaders();
			} catch (AuthFailureError e) {

				// An AuthFailureError from the superclass becomes an empty header map instead of
				// propagating.
				return Collections.emptyMap();
			}
		}

	}

	@Override
	public String getBodyContentType() {

		return (contentType != null) ? contentType : super.getBodyContentType();
	}

	@Override
	protected final void deliverResponse(T response) {

		onResponse(response);
	}

	@Override
	public byte[] getBody() {

		return body;
	}

	protected final void setFinishListener(
			FinishListener<Exception> listener) {
		finishListener = listener;
	}

	abstract void onResponse(T response);
}
