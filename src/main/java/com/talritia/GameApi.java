/*
 * Static bridge between the game and Android. PlayVideo shows the "rewardedVideo" placement on the
 * activity stored by AdsInitActivityCreateListenner, and the two success methods report results to
 * the Unity object "AndroidBridge" through UnitySendMessage. The billing and feature-view methods
 * have empty bodies.
 */
package com.talritia;

import android.util.Log;

import com.talrarel.activity.create.AdsInitActivityCreateListenner;
import com.unity3d.ads.UnityAds;
import com.unity3d.player.UnityPlayer;

public class GameApi {
    public static void PlayVideo()
    {
        // When the placement is not ready, nothing is shown and only its state is logged, so the
        // caller gets no reward callback.
        if(UnityAds.isReady("rewardedVideo"))
        {
            Log.d("GameApi","rewardedVideo ad is ready");
            UnityAds.show(AdsInitActivityCreateListenner.getHostActivity(),"rewardedVideo");

        } else {
            Log.d("GameApi","rewardedVideo ad not ready,state:" + UnityAds.getPlacementState("rewardedVideo"));
        }
    }
    public static void ShowFullScreen(){}
    public static void CreateBilling(){}
    public static void Billing(String goodsId){}
    public static void ShowFeatureView(){}
    public static void HideFeatureView(){}
    public static void onPurchaseSuccess(String itemName)
    {
        // The item name travels as the message argument.
        UnityPlayer.UnitySendMessage("AndroidBridge","PurchaseSuccess", itemName);
    }
    public static void onVideoRewardSuccess()
    {
        Log.d("GameApi","onVideoRewardSuccess");
        // The reward carries no data, so an empty message is sent.
        UnityPlayer.UnitySendMessage("AndroidBridge","VideoRewardSuccess","");
    }
}
