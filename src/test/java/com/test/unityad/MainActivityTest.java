/*
 * Presses MainActivity's buttons against the Unity Ads stub and reads the "adTest" log to see
 * which placements were shown. With "video" and "rewardedVideo" served, those buttons are expected
 * to show ads, while the banner button reports NOT_AVAILABLE.
 */
package com.test.unityad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.talrarel.tool.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Keeps only the message strings, so checks can use contains and ignore order and position.
     */
    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /**
     * Clearing first limits the log to this click; idling runs the callbacks the stub posted to
     * the main looper.
     */
    private static void click(MainActivity activity, int id) {
        ShadowLog.clear();
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startsListsReadyAdsAndShowsThemFromButtons() {
        System.setProperty("unityads.placements", "video,rewardedVideo");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        // The text follows the served order, and each placement is followed by an underscore.
        assertEquals("ads:video_rewardedVideo_",
                ((TextView) activity.findViewById(R.id.readyAdsText)).getText().toString());

        click(activity, R.id.videoBtn);
        assertTrue(logs("adTest").contains("onUnityAdsStart:video"));
        assertTrue(logs("adTest").contains("onUnityAdsFinish:video,finishState:COMPLETED"));

        // "Banner" is not served, so the stub gives NOT_AVAILABLE and no start is expected.
        click(activity, R.id.BannerBtn);
        assertTrue(logs("adTest").contains("Banner ad not ready,state:NOT_AVAILABLE"));
        assertFalse(logs("adTest").contains("onUnityAdsStart:Banner"));

        click(activity, R.id.rewardedVideoBtn);
        assertTrue(logs("adTest").contains("onUnityAdsStart:rewardedVideo"));
    }
}
