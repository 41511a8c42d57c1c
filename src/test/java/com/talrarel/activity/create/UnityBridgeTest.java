/*
 * Checks the round trip from GameApi calls through the Unity Ads stub back to Unity messages,
 * which the UnityPlayer stub logs under the tag "Unity". The video tests pick the served
 * placements, start the activity, make the call, then drain the main looper so the stub's posted
 * callbacks run before the logs are read.
 */
package com.talrarel.activity.create;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.talritia.GameApi;
import com.test.unityad.MainActivity;
import com.unity3d.ads.UnityAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class UnityBridgeTest {

    /**
     * The property must be set before building, because the stub reads it on every call; clearing
     * the log afterwards keeps get(0) on this test's own lines.
     */
    private static MainActivity start(String placements) {
        System.setProperty("unityads.placements", placements);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLog.clear();
        return activity;
    }

    @Test
    public void playVideoShowsOnHostActivityAndRewardsUnityOnce() {
        MainActivity activity = start("rewardedVideo");
        GameApi.PlayVideo();
        shadowOf(Looper.getMainLooper()).idle();

        assertSame(activity, AdsInitActivityCreateListenner.getHostActivity());
        assertEquals("onUnityAdsStart:rewardedVideo", ShadowLog.getLogsForTag("ActivityCreateListenner").get(0).msg);
        // Exactly one Unity message means the reward is sent once, even though the stub fires both
        // start and finish.
        assertEquals(1, ShadowLog.getLogsForTag("Unity").size());
        assertEquals("AndroidBridge.VideoRewardSuccess()", ShadowLog.getLogsForTag("Unity").get(0).msg);
    }

    @Test
    public void playVideoNotReadyLogsStateAndSkippedOrErrorSendNothing() {
        // With only "video" served, the stub reports "rewardedVideo" as NOT_AVAILABLE.
        start("video");
        GameApi.PlayVideo();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("rewardedVideo ad not ready,state:NOT_AVAILABLE", ShadowLog.getLogsForTag("GameApi").get(0).msg);
        assertTrue(ShadowLog.getLogsForTag("ActivityCreateListenner").isEmpty());

        // Non-completed finish states are fed straight to the listener; neither should produce a
        // Unity message.
        AdsInitActivityCreateListenner.unityAdsListener.onUnityAdsFinish("rewardedVideo", UnityAds.FinishState.SKIPPED);
        AdsInitActivityCreateListenner.unityAdsListener.onUnityAdsFinish("rewardedVideo", UnityAds.FinishState.ERROR);
        assertTrue(ShadowLog.getLogsForTag("Unity").isEmpty());
    }

    @Test
    public void purchaseSuccessReachesUnity() {
        GameApi.onPurchaseSuccess("gems");
        assertEquals("AndroidBridge.PurchaseSuccess(gems)", ShadowLog.getLogsForTag("Unity").get(0).msg);
    }
}
