package com.evbenex.robloxmakerskin21.ads;

import android.app.Activity;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

/**
 * Shows interstitial ads through Unity Ads. The listener hears onAdClosed once the ad is over,
 * and also when no ad could be shown, so the caller never waits on an ad.
 */
public class UnityHelp {
    private static final String PLACEMENT_ID = "Interstitial_Android";
    private static UnityHelp instance;

    public static UnityHelp getInstance() {
        if (instance == null) {
            instance = new UnityHelp();
        }
        return instance;
    }

    /**
     * The listener is called from inside the show callbacks, and each finished show calls it once.
     */
    public void showInterstitialAd(Activity activity, final AdInterstitialListener listener) {
        UnityAds.show(activity, PLACEMENT_ID, new IUnityAdsShowListener() {
            @Override
            public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
                // A failed show is reported as closed too, so the caller goes on as if the ad had
                // ended.
                listener.onAdClosed();
            }

            @Override
            public void onUnityAdsShowStart(String placementId) {

            }

            @Override
            public void onUnityAdsShowClick(String placementId) {

            }

            @Override
            public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                // The state is not looked at, so a skipped ad closes the same way a watched one
                // does.
                listener.onAdClosed();
            }
        });
    }

    public interface AdInterstitialListener {
        void onAdClosed();
    }
}
