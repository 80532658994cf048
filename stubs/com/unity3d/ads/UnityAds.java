// Stand-in for the Unity Ads SDK, which no registry here serves: it shows no ad and tells the
// listener at once that the show is over.
package com.unity3d.ads;

import android.app.Activity;

public class UnityAds {
    public enum UnityAdsShowError {}

    public enum UnityAdsShowCompletionState { COMPLETED }

    public static void show(Activity activity, String placementId, IUnityAdsShowListener listener) {
        // This shows nothing and completes at once, while the SDK shows an ad first.
        listener.onUnityAdsShowComplete(placementId, UnityAdsShowCompletionState.COMPLETED);
    }
}
