// Stand-in for the ad service's SDK: the ad service is not rebuilt here.
package com.google.ads;

/** A request for an ad. */
public class AdRequest {
	/** Why a request failed. */
	public enum ErrorCode {
		/**
		 * Only NETWORK_ERROR exists here, unlike the SDK's fuller set.
		 */
		NETWORK_ERROR
	}
}
