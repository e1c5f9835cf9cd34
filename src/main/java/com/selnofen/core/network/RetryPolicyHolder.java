package com.selnofen.core.network;

/**
 * Holds a single retry policy and returns that same instance on every call.
 */
final class RetryPolicyHolder<RP extends com.selnofen.core.volley.RetryPolicy> implements RetryPolicyProvider<RP> {

	private RP retryPolicy;
	
	public RetryPolicyHolder(RP retryPolicy) {
		this.retryPolicy = retryPolicy;
	}

	@Override
	public final RP getRetryPolicy() {

		return retryPolicy;
	}
}
