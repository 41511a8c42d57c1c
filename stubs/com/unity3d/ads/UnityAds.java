// Stand-in for the Unity Ads SDK, which is not rebuilt here. It serves the placements named in the
// system property "unityads.placements" (comma-separated) and calls listeners later on the main thread.
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class UnityAds {
    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    public enum UnityAdsError { SHOW_ERROR }

    public enum PlacementState { READY, NOT_AVAILABLE }

    private static final Set<IUnityAdsListener> listeners = new LinkedHashSet<>();

    private static List<String> served() {
        return Arrays.asList(System.getProperty("unityads.placements", "").split(","));
    }

    private static void later(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static void initialize(Activity activity, String gameId, final IUnityAdsListener listener) {
        listeners.add(listener);
        later(new Runnable() {
            @Override
            public void run() {
                for (String placementId : served()) {
                    if (!placementId.isEmpty()) {
                        listener.onUnityAdsReady(placementId);
                    }
                }
            }
        });
    }

    public static boolean isReady(String placementId) {
        return !listeners.isEmpty() && served().contains(placementId);
    }

    public static PlacementState getPlacementState(String placementId) {
        return isReady(placementId) ? PlacementState.READY : PlacementState.NOT_AVAILABLE;
    }

    public static void show(final Activity activity, final String placementId) {
        final boolean shown = activity != null && isReady(placementId);
        later(new Runnable() {
            @Override
            public void run() {
                for (IUnityAdsListener listener : listeners) {
                    if (shown) {
                        listener.onUnityAdsStart(placementId);
                        // This stub reports COMPLETED right after start, unlike the real SDK,
                        // which reports finish when the ad closes and may give SKIPPED.
                        listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
                    } else {
                        listener.onUnityAdsError(UnityAdsError.SHOW_ERROR, placementId + " can't be shown");
                        listener.onUnityAdsFinish(placementId, FinishState.ERROR);
                    }
                }
            }
        });
    }
}
