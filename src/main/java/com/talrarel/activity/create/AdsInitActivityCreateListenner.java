/*
 * Keeps the host Activity in a static field and starts the Unity Ads SDK with it, registering one
 * shared listener. GameApi.PlayVideo later reads that activity through getHostActivity to show the
 * rewarded placement, so onCreate or setHostActivity must run first. When an ad finishes with
 * COMPLETED, the listener calls GameApi.onVideoRewardSuccess, which passes the reward on to the
 * Unity player. Other finish states, readiness and errors are only logged.
 */
package com.talrarel.activity.create;

import android.app.Activity;
import android.util.Log;

import com.talritia.GameApi;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

public class AdsInitActivityCreateListenner {

    /**
     * Stays null until onCreate or setHostActivity runs; GameApi.PlayVideo passes whatever is
     * stored here to UnityAds.show.
     */
    static Activity  hostActivity;
    /**
     * Created once when the class loads and reused by every onCreate call.
     */
    static IUnityAdsListener unityAdsListener = new UnityAdsListener();
    private static String TAG = "ActivityCreateListenner";
    public static void  onCreate(Activity activity){
        Log.e(TAG, "onCreate:"+activity);
        hostActivity = activity;
        UnityAds.initialize(activity, "UNITY_GAME_ID", unityAdsListener);
    }

    public static Activity getHostActivity() {
        return hostActivity;
    }

    /**
     * Changes the activity later used for showing ads without initializing the SDK again.
     */
    public static void setHostActivity(Activity hostActivity) {
        AdsInitActivityCreateListenner.hostActivity = hostActivity;
    }

    private static class UnityAdsListener implements IUnityAdsListener {
        @Override
        public void onUnityAdsReady(String placementId) {
            Log.d(TAG,"onUnityAdsReady:"+placementId);
        }

        @Override
        public void onUnityAdsStart(String placementId) {
            Log.d(TAG,"onUnityAdsStart:"+placementId);
        }

        @Override
        public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
            Log.d(TAG,"onUnityAdsFinish:"+placementId+",finishState:"+finishState);
            // The placement id is not checked, so a COMPLETED finish from any placement grants the
            // reward.
            switch (finishState){
                case ERROR:
                    Log.d(TAG,"error on ads,s:"+placementId);
                    break;
                case SKIPPED:
                    Log.d(TAG,"skipped on ads");
                    break;
                case COMPLETED:
                    Log.d(TAG,"completed on ads");
                    // Only this branch reaches the game, through a message to the Unity player.
                    GameApi.onVideoRewardSuccess();
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String message) {
            Log.d(TAG,"onUnityAdsError:"+message+",onUnityAdsError:"+unityAdsError);
        }
    }

}
