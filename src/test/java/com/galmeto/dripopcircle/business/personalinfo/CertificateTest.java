package com.galmeto.dripopcircle.business.personalinfo;

import static com.galmeto.dripopcircle.business.PayTesting.text;
import static com.galmeto.dripopcircle.business.PayTesting.type;
import static com.galmeto.dripopcircle.business.PeopleTesting.dialogText;
import static com.galmeto.dripopcircle.business.PeopleTesting.tap;
import static com.galmeto.dripopcircle.business.PeopleTesting.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.TextView;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.StandIn;
import com.galmeto.dripopcircle.business.MiscTesting;
import com.galmeto.dripopcircle.business.PayTesting;
import com.galmeto.dripopcircle.business.PeopleTesting;
import com.galmeto.dripopcircle.business.entering.EntryScreens;
import com.galmeto.standin.ZftWsEntryEndpoints;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/**
 * The certificate: asked for, the ID card's two sides read, Alipay's face verification and the certificate
 * info after it; the collection account's payee saved (an empty name and a wrong ID number
 * refused) and Alipay unbound.
 */
@RunWith(RobolectricTestRunner.class)
public class CertificateTest {

    /**
     * Used both in what the card photos are read as and in the numbers the screens must show.
     */
    private static final String ID_NUMBER = "11010519491231002X";

    @Rule
    public StandIn standIn = new StandIn();

    private JsonObject account;

    @Before
    public void setUp() {
        account = PayTesting.logIn(standIn);
    }

    /** A photo of a card side that the recognition service reads. */
    private File side(String name) throws Exception {
        File photo = EntryScreens.photo(name);
        JsonObject reads = new JsonObject();
        reads.addProperty("certName", "王店长");
        reads.addProperty("certNo", ID_NUMBER);
        reads.addProperty("certOrg", "北京市公安局朝阳分局");
        reads.addProperty("certValidStart", "2020.01.01");
        reads.addProperty("certValidEnd", "2040.01.01");
        standIn.server.endpoints(ZftWsEntryEndpoints.class).idCard(Files.readAllBytes(photo.toPath()), reads);
        return photo;
    }

    @Test
    public void theIdCardIsReadAndAlipayVerifiesTheFace() throws Exception {
        ResolveInfo alipay = new ResolveInfo();
        alipay.activityInfo = new ActivityInfo();
        alipay.activityInfo.packageName = "com.eg.android.AlipayGphone";
        alipay.activityInfo.name = "AlipayEntry";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://")), alipay);
        NeedVerifyActivity need = PeopleTesting.open(NeedVerifyActivity.class, new Intent().putExtra("title", "请先完成实名认证"));
        assertEquals("请先完成实名认证", text(need, R.id.tv_name));
        tap(need, R.id.tv_go);
        VerifyCertActivity verify = MiscTesting.follow(standIn, VerifyCertActivity.class);
        EntryScreens screens = new EntryScreens(standIn);
        tap(verify, R.id.iv_head);
        // Tapping the photo area opens a dialog; its sb_set option leads to the album pick that
        // EntryScreens answers with the photo.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.sb_set));
        screens.pickFromAlbum(verify, side("front"));
        standIn.await(() -> ID_NUMBER.equals(text(verify, R.id.tv_id_no)));
        tap(verify, R.id.iv_emblem);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.sb_set));
        screens.pickFromAlbum(verify, side("back"));
        // The shown range is certValidStart and certValidEnd joined by "-".
        standIn.await(() -> "2020.01.01-2040.01.01".equals(text(verify, R.id.tv_valid)));
        tap(verify, R.id.btn_submit);

        Intent toAlipay = PayTesting.nextScreen(standIn);
        assertTrue(toAlipay.getDataString().startsWith("alipays://platformapi/startapp?appId=20000067&url="));
        // Submitting sets isTrueName to 2; after the return link is handled it is 1.
        assertEquals(2, account.get("isTrueName").getAsInt());
        // Alipay returns to the app's galmeto://verify link when the face is verified
        Robolectric.buildActivity(VerifyActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("galmeto://verify"))).setup();
        CertInfoActivity info = MiscTesting.follow(standIn, CertInfoActivity.class);
        assertTrue(ShadowToast.showedToast("实名成功！"));
        standIn.await(() -> ID_NUMBER.equals(text(info, R.id.tv_idcard_no)));
        assertEquals("王店长", text(info, R.id.tv_real_name));
        assertEquals(1, account.get("isTrueName").getAsInt());
        // The screen that asked for verification is finished by the end of the flow.
        assertTrue(need.isFinishing());
    }

    @Test
    public void thePayeeIsSavedAndAlipayUnbound() throws Exception {
        // Seeds a stored payee and a bound Alipay account so the screen opens filled in.
        account.addProperty("certName", "王店长");
        account.addProperty("certNo", ID_NUMBER);
        account.addProperty("bindStatus", 1);
        account.addProperty("zfbName", "支付宝用户5678");
        CollectionAccountActivity screen = MiscTesting.openRoute(standIn, "/navigateTo/CollectionAccountActivity", CollectionAccountActivity.class);
        // The Alipay name is read from the third TextView inside stv_alipay.
        TextView alipay = (TextView) views(screen.findViewById(R.id.stv_alipay), TextView.class).get(2);
        standIn.await(() -> "支付宝用户5678".contentEquals(alipay.getText()));
        assertEquals("王店长", text(screen, R.id.edit_real_name));

        // An empty name is refused before the ID number is looked at.
        type(screen, R.id.edit_real_name, "");
        tap(screen, R.id.tv_right);
        assertEquals("请输入收款人姓名", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.edit_real_name, "王小明");
        type(screen, R.id.edit_identity_number, "110105194912310021");
        tap(screen, R.id.tv_right);
        // The first number is refused as wrong and the second accepted; the test relies on the
        // screen's own check telling them apart.
        assertEquals("身份证号有误，请重新输入", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.edit_identity_number, "110105200001010016");
        tap(screen, R.id.tv_right);
        // Saving goes through a confirmation dialog; the new name and number reach the account
        // after btn_confirm.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        standIn.await(() -> "保存成功！".equals(dialogText()));
        assertEquals("王小明", account.get("certName").getAsString());
        assertEquals("110105200001010016", account.get("certNo").getAsString());

        tap(screen, R.id.stv_alipay);
        // Unbinding is offered in a popup window opened from stv_alipay; afterwards the row reads
        // "未授权" and bindStatus is 0.
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.stv_unbind));
        standIn.await(() -> "未授权".contentEquals(alipay.getText()));
        assertEquals(0, account.get("bindStatus").getAsInt());
    }
}
