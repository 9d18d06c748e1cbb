// Stand-in for the ad service's SDK: the ad service is not rebuilt here. It reaches no ad server, so
// every request fails.
package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The banner that a layout holds. */
public class AdView extends View implements Ad {
	private AdListener listener;

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	/** No ad server can be reached: the listener is told that the request failed. */
	public void loadAd(AdRequest request) {
		if (listener != null) {
			// The request is ignored, and the listener hears at once rather than after a network
			// round trip.
			listener.onFailedToReceiveAd(this, AdRequest.ErrorCode.NETWORK_ERROR);
		}
	}
}
