package com.selnofen.core.network;

/**
 * Holds a single request and returns that same instance on every call.
 */
final class RequestHolder<RP extends com.selnofen.core.volley.RetryPolicy> implements RequestProvider<RP> {

	private RP request;
	
	public RequestHolder(RP request) {
		this.request = request;
	}

	@Override
	public final RP getRequest() {

		return request;
	}
}
