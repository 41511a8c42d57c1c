/*
 * Test screen for Unity Ads placements. onCreate initializes the SDK with this activity's listener
 * and then hands the activity to AdsInitActivityCreateListenner, which stores it for GameApi and
 * registers the shared listener. Three buttons each show one placement if it is ready and
 * otherwise log its state. This activity's listener appends each ready placement id to a text view
 * and only logs finish states; the reward call to GameApi lives in the shared listener.
 */
package com.test.unityad;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.talrarel.activity.create.AdsInitActivityCreateListenner;
import com.talritia.GameApi;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

public class MainActivity extends Activity {

    TextView readyAdsTextView;
    String TAG = "adTest";

    IUnityAdsListener unityAdsListener = new UnityAdsListener();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById lookups below, or they return null.
        setContentView(R.layout.activity_main);

        UnityAds.initialize(this,"UNITY_GAME_ID", unityAdsListener);
        // Stores this activity as the host so GameApi.PlayVideo can show ads on it.
        AdsInitActivityCreateListenner.onCreate(this);

        readyAdsTextView = findViewById(R.id.readyAdsText);

        Button videoBtn = findViewById(R.id.videoBtn);
        videoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              if(UnityAds.isReady("video"))
              {
                  UnityAds.show(MainActivity.this,"video");

              } else {
                  Log.d(TAG,"video ad not ready,state:" + UnityAds.getPlacementState("video"));
              }
                // Runs after the "video" attempt whatever its outcome, so one click can try both
                // "video" and "rewardedVideo".
                GameApi.PlayVideo();
            }
        });

        Button bannerBtn = findViewById(R.id.BannerBtn);
        bannerBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(UnityAds.isReady("Banner"))
                {
                    UnityAds.show(MainActivity.this,"Banner");

                } else {
                    Log.d(TAG,"Banner ad not ready,state:" + UnityAds.getPlacementState("Banner"));
                }
            }
        });

        Button rewardedVideoBtn = findViewById(R.id.rewardedVideoBtn);
        rewardedVideoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(UnityAds.isReady("rewardedVideo"))
                {
                    UnityAds.show(MainActivity.this,"rewardedVideo");

                } else {
                    Log.d(TAG,"rewardedVideo ad not ready,state:" + UnityAds.getPlacementState("rewardedVideo"));
                }
            }
        });
    }

    /**
     * Inner, not static, so that it can reach readyAdsTextView and TAG.
     */
    private class UnityAdsListener implements IUnityAdsListener {
        @Override
        public void onUnityAdsReady(String placementId) {
            Log.d(TAG,"onUnityAdsReady:"+placementId);
            // Builds a running list, e.g. text "video_" becomes "video_rewardedVideo_" when
            // rewardedVideo becomes ready.
            String readyText = String.valueOf(readyAdsTextView.getText());
            readyAdsTextView.setText(readyText+placementId+"_");
        }

        @Override
        public void onUnityAdsStart(String placementId) {
            Log.d(TAG,"onUnityAdsStart:"+placementId);
        }

        @Override
        public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
            Log.d(TAG,"onUnityAdsFinish:"+placementId+",finishState:"+finishState);
            // No branch here grants a reward; finishes are only logged.
            switch (finishState){
                case ERROR:
                    Log.d(TAG,"error on ads,s:"+placementId);
                    break;
                case SKIPPED:
                    Log.d(TAG,"skipped on ads");
                    break;
                case COMPLETED:
                    Log.d(TAG,"completed on ads");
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
