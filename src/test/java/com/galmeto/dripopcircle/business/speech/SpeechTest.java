/*
 * Checks the spoken announcement of a received payment and the media volume afterwards. A payment
 * result is passed to the receipt-state screen, and the texts recorded by the speech synthesizer
 * are compared with the expected sentence. The music volume is set to 3 beforehand and must read 3
 * again after speaking, even when two messages overlap. With the voice switch turned off in
 * preferences, the count of spoken texts must not grow.
 */
package com.galmeto.dripopcircle.business.speech;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.Context;
import android.os.Looper;

import com.baidu.tts.client.SpeechSynthesizer;
import com.galmeto.dripopcircle.app.App;
import com.galmeto.dripopcircle.app.AppConstants;
import com.galmeto.dripopcircle.bean.QueryPayResultBean;
import com.galmeto.dripopcircle.business.dmf.DMFReceiptStateActivity;
import com.galmeto.dripopcircle.utils.VolumeUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The voice broadcast of a received payment, and the media volume given back after it. */
@RunWith(RobolectricTestRunner.class)
public class SpeechTest {

    private static void receive(String money) {
        QueryPayResultBean result = new QueryPayResultBean();
        QueryPayResultBean.BodyBean body = new QueryPayResultBean.BodyBean();
        body.setPayMoneyText(money);
        result.setBody(body);
        // Building and setting up the screen with the result in the install_pay_result extra is
        // enough to trigger the announcement checked by the callers.
        Robolectric.buildActivity(DMFReceiptStateActivity.class, new Intent().putExtra("install_pay_result", result)).setup();
    }

    @Test
    public void aReceivedPaymentIsSpokenAndTheVolumeGivenBack() {
        VolumeUtils volume = VolumeUtils.getInstance(App.getContext());
        volume.setMusicVolume(3);
        receive("100.00");

        List<String> spoken = SpeechSynthesizer.getInstance().getSpokenTexts();
        // The last recorded text is compared, since earlier entries may remain from other speech.
        assertEquals("支付宝收款，100.00元", spoken.get(spoken.size() - 1));
        assertEquals(3, volume.getMusicVolume());
    }

    @Test
    public void aSecondMessageSpokenWhileTheFirstPlaysStillGivesTheVolumeBack() {
        VolumeUtils volume = VolumeUtils.getInstance(App.getContext());
        volume.setMusicVolume(3);
        // The second message starts before the first has finished; idling the main looper then
        // runs the queued callbacks that give the volume back.
        SpeechManager.getInstance().speak("支付宝收款，1.00元");
        SpeechManager.getInstance().speak("支付宝收款，2.00元");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, volume.getMusicVolume());
    }

    @Test
    public void nothingIsSpokenWithTheBroadcastSwitchedOff() {
        // Comparing with this starting count, rather than zero, keeps the check independent of
        // texts recorded earlier.
        int spoken = SpeechSynthesizer.getInstance().getSpokenTexts().size();
        // commit writes synchronously, so the switch is off before the screen reads it.
        App.getContext().getSharedPreferences(AppConstants.PPQZ_XML_FILE_NAME, Context.MODE_PRIVATE).edit().putBoolean(AppConstants.VOICE_SWITCH_KEY, false).commit();
        receive("8.00");
        assertEquals(spoken, SpeechSynthesizer.getInstance().getSpokenTexts().size());
    }
}
