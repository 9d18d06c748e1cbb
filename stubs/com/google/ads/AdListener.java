// Stand-in for the ad service's SDK: the ad service is not rebuilt here.
package com.google.ads;

/** Told how an ad request went and what the user does with the ad. */
public interface AdListener {
	void onReceiveAd(Ad ad);

	void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode error);

	void onPresentScreen(Ad ad);

	void onDismissScreen(Ad ad);

	void onLeaveApplication(Ad ad);
}
