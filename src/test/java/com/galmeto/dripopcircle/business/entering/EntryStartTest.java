/*
 * Walks the screens that start a merchant entry: binding to a store, scanning a cooperator's code,
 * choosing a business or entry type, the spread entry form and the invite code. Each test opens
 * one activity through EntryScreens and plays it against the WxMybankEntryEndpoints fetched in
 * @Before. Tests seed that server's managers or cooperators before a screen opens and read its
 * staffRequests or spreadEntries after submitting. Scanner tests feed ZBarView a string, then
 * follow the started intent and check its extras. The invite test decodes the rendered QR bitmap
 * with ZXing.
 */
package com.galmeto.dripopcircle.business.entering;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.galmeto.dripopcircle.business.PeopleTesting.dialogText;
import static com.galmeto.dripopcircle.business.PeopleTesting.pickInWindow;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.StandIn;
import com.galmeto.dripopcircle.bean.CooperInfoBean;
import com.galmeto.dripopcircle.business.entering.pbrz.unit.PbUnitBaseInfoActivity;
import com.galmeto.standin.WxMybankEntryEndpoints;
import com.galmeto.standin.ZftWsEntryEndpoints;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.lzy.okgo.OkGo;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Dispatcher;

/** The way into an entry: binding a store, a cooperator's code, the business and entry types, the spread entry, the invite code. */
@RunWith(RobolectricTestRunner.class)
public class EntryStartTest {

    @Rule
    public StandIn standIn = new StandIn();
    private EntryScreens merchant;
    private WxMybankEntryEndpoints server;

    @Before
    public void login() {
        // login() registers a user, starts its session and writes the user JSON into UserPrefs, so
        // it has to run before any screen opens.
        merchant = new EntryScreens(standIn).login();
        // Kept in a field so each test seeds and inspects the same endpoint instance.
        server = standIn.server.endpoints(WxMybankEntryEndpoints.class);
    }

    @Test
    public void aStaffMemberBindsAStoreOfTheirManager() {
        // Only this manager's number is known, with one department (id 1) holding one post (id
        // 11); the request checked below must carry those ids.
        server.managers.put("13900000001", JsonParser.parseString("{'isYb':1,'departmentList':[{'departmentId':1,'departmentName':'越秀店',"
                + "'postList':[{'postId':11,'postName':'店员'}]}]}").getAsJsonObject());
        BindMerchantActivity bind = merchant.open(BindMerchantActivity.class, new Intent());
        merchant.tap(bind, R.id.ll_settled_store);
        // The first tap, with no manager phone typed, only brings up the prompt dialog.
        assertEquals("请填写店长手机号！", dialogText());
        merchant.type(bind, R.id.edit_manager_phone, "13900000002");
        merchant.tap(bind, R.id.ll_settled_store);
        // An unknown manager number gets an answer that arrives later, so it is awaited before the
        // dialog is closed through its confirm button.
        merchant.await(() -> "未查询到该店长的门店信息".equals(dialogText()));
        ShadowDialog.getLatestDialog().findViewById(R.id.sb_modify_enter).performClick();

        merchant.type(bind, R.id.edit_manager_phone, "13900000001");
        merchant.type(bind, R.id.edit_user_real_name, "李四");
        // The popup shown before the tap is remembered, so the wait passes only once a new
        // department popup has replaced it.
        PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        merchant.tap(bind, R.id.ll_settled_store);
        merchant.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != before);
        pickInWindow("越秀店");
        merchant.tap(bind, R.id.ll_select_position);
        pickInWindow("店员");
        merchant.tap(bind, R.id.ll_staff);
        // The staff-type popup may already exist, so the wait here is on it being shown rather
        // than on a new instance.
        merchant.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        pickInWindow("村医");
        assertTrue(bind.findViewById(R.id.btn_complete_register).isEnabled());
        int shown = ShadowDialog.getShownDialogs().size();
        merchant.tap(bind, R.id.btn_complete_register);
        // the answer's dialog, not the earlier one still up
        merchant.await(() -> !server.staffRequests.isEmpty() && ShadowDialog.getShownDialogs().size() > shown);
        JsonObject request = server.staffRequests.get(0);
        assertEquals(1, request.get("departmentId").getAsInt());
        assertEquals(11, request.get("postId").getAsInt());
        // departmentId 1 and postId 11 come from the seeded manager; staffType 2 is what the staff
        // popup pick sent.
        assertEquals(2, request.get("staffType").getAsInt());
        assertEquals("李四", request.get("realName").getAsString());
        ShadowDialog.getLatestDialog().findViewById(R.id.sb_modify_enter).performClick();
        // Confirming the answer's dialog finishes the binding screen.
        assertTrue(bind.isFinishing());
    }

    /**
     * Seeds two cooperators. The one under the empty key is used when no code is scanned. The one
     * under u-1001 is selected by a scanned uuid and allows the spread entry. Camera and storage
     * permissions are granted before the scanner opens.
     */
    private BindCooperationActivity scanner() {
        JsonObject standard = new JsonObject();
        standard.addProperty("cooperSellerName", "示例合作商");
        server.cooperators.put("", standard);
        JsonObject partner = new JsonObject();
        partner.addProperty("cooperSellerName", "广州合作商");
        partner.addProperty("cooperUserName", "赵六");
        partner.addProperty("isCanSettleSpread", 1);
        server.cooperators.put("u-1001", partner);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return merchant.open(BindCooperationActivity.class, new Intent());
    }

    @Test
    public void aCooperatorsCodeLeadsToItsBusinessTypesAndTheSpreadEntry() {
        BindCooperationActivity scan = scanner();
        // The uuid query value selects the seeded partner, which the extras checked below confirm.
        assertTrue(((ZBarView) scan.findViewById(R.id.zbarview)).scan("https://example.com/join?uuid=u-1001"));
        SelectBusinessTypeActivity types = merchant.follow(SelectBusinessTypeActivity.class);
        // The cooperator reaches the next screen as a serialized extra, holding the scanned uuid.
        CooperInfoBean cooper = (CooperInfoBean) types.getIntent().getSerializableExtra("cooper_info_bean");
        assertEquals("u-1001", cooper.getBody().getUuid());
        merchant.tap(types, R.id.iv_spread_buss);
        SpreadEnterActivity spread = merchant.follow(SpreadEnterActivity.class);
        // The spread screen shows the partner's seller and user names, so the bean was carried
        // along from the scan.
        assertEquals("广州合作商", ((TextView) spread.findViewById(R.id.tv_responsible_agency)).getText().toString());
        assertEquals("赵六", ((TextView) spread.findViewById(R.id.tv_principal)).getText().toString());
    }

    @Test
    public void aCodeOfNoMerchantClosesTheScanner() {
        BindCooperationActivity scan = scanner();
        ((ZBarView) scan.findViewById(R.id.zbarview)).scan("https://example.com/other");
        // Idling the main looper lets the scan result be handled before the dialog text is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请扫描正确的商户码！", dialogText());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        // Confirming the dialog finishes the scanner.
        assertTrue(scan.isFinishing());
    }

    @Test
    public void aCodeWithAnEmptyUuidIsRefusedAsWell() {
        BindCooperationActivity scan = scanner();
        ((ZBarView) scan.findViewById(R.id.zbarview)).scan("https://example.com/join?uuid=");
        shadowOf(Looper.getMainLooper()).idle();
        // An empty uuid gets the same dialog as a URL that has no uuid at all.
        assertEquals("请扫描正确的商户码！", dialogText());
    }

    @Test
    public void withoutACodeTheMerchantJoinsTheDefaultCooperatorAndPicksTheEntryType() {
        BindCooperationActivity scan = scanner();
        // answered once sent: wait until the app has taken the answer in as well
        Dispatcher calls = OkGo.getInstance().getOkHttpClient().dispatcher();
        merchant.await(() -> standIn.server.answered("/entry/getCooperInfo") > 0 && calls.runningCallsCount() == 0);
        // The main looper is then drained, so work the callback posted has run before the default
        // button is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        merchant.tap(scan, R.id.sb_default);
        // The confirm dialog names the default cooperator seeded under the empty key.
        assertTrue(dialogText().contains("“示例合作商”"));
        ShadowDialog.getLatestDialog().findViewById(R.id.sb_modify_enter).performClick();
        SelectEntryTypeActivity types = merchant.follow(SelectEntryTypeActivity.class);
        merchant.tap(types, R.id.iv_unit_enter);
        // The unit form is only checked through the intent that starts it; it is not opened.
        Intent unit = merchant.next();
        assertEquals(PbUnitBaseInfoActivity.class.getName(), unit.getComponent().getClassName());
        assertEquals(1, unit.getIntExtra("entry_type", 0));
        // The seeded default cooperator had no merchant type, so the 02 the unit form receives was
        // set on the bean along the way.
        assertEquals("02", ((CooperInfoBean) unit.getSerializableExtra("cooper_info_bean")).getBody().getMerchantType());
    }

    /** Shows the card example, then takes the card's photo, which the server reads. */
    private void photographCard(Activity screen, int card, File photo) throws InterruptedException {
        Thread.sleep(850); // the picture library opens at most once in 800 ms (of the wall clock)
        merchant.tap(screen, card);
        // sb_set closes the example dialog and starts the camera activity; idling the looper lets
        // that start be recorded.
        ShadowDialog.getLatestDialog().findViewById(R.id.sb_set).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent camera = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the camera did not open", camera);
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        media.setCompressPath(photo.getPath());
        List<LocalMedia> taken = new ArrayList<>();
        taken.add(media);
        // The photo comes back in the picture library's own result format, with path and compress
        // path both set to the file, so the screen reads the seeded photo.
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, PictureSelector.putIntentResult(taken));
    }

    @Test
    public void theSpreadEntryReadsTheOperatorsCardAndIsSubmittedWithTheTextedCode() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Only uuid and seller name are given; the entry sent at the end must still carry this
        // uuid.
        CooperInfoBean bean = new com.google.gson.Gson().fromJson("{'body':{'uuid':'u-1001','cooperSellerName':'广州合作商'}}", CooperInfoBean.class);
        SpreadEnterActivity form = merchant.open(SpreadEnterActivity.class, new Intent().putExtra("cooper_info_bean", bean));
        // knownCard seeds the recognition service with both photos' bytes, so reading them gives
        // this name, this number and a validity from 2020.01.01 to 2040.01.01.
        File[] card = merchant.knownCard("王五", "11010519491231002X");
        photographCard(form, R.id.iv_card_rm, card[0]);
        TextView name = form.findViewById(R.id.edit_operator_name);
        // The operator name is filled in only when the service answers, so it is awaited.
        merchant.await(() -> name.getText().length() > 0);
        assertEquals("王五", name.getText().toString());
        photographCard(form, R.id.iv_card_gh, card[1]);
        TextView certEnd = form.findViewById(R.id.tv_cert_end_time);
        // The back side fills the validity end, shown with dashes where the service used dots.
        merchant.await(() -> "2040-01-01".contentEquals(certEnd.getText()));

        merchant.type(form, R.id.edit_merchant_name, "示例小店");
        merchant.type(form, R.id.edit_detail_addr, "中山五路1号");
        // pickFrom keeps tapping the row until a new list dialog shows, then picks province, city
        // and district in turn.
        merchant.pickFrom(form, R.id.ll_comp_addr, "广东省", "广州市", "越秀区");
        merchant.tap(form, R.id.sb_submit);
        // Submitting with no operator phone is refused with a dialog.
        assertEquals("请输入经营者手机号！", dialogText());
        merchant.type(form, R.id.edit_operator_phone, "13800000031");
        merchant.tap(form, R.id.tv_get_dynamic_valid);
        ZftWsEntryEndpoints codes = standIn.server.endpoints(ZftWsEntryEndpoints.class);
        merchant.await(() -> codes.code("13800000031") != null);
        // Types a code sure to differ from the one issued: 111111 if the issued code is 000000,
        // otherwise 000000.
        merchant.type(form, R.id.edit_verification_code, "000000".equals(codes.code("13800000031")) ? "111111" : "000000");
        merchant.tap(form, R.id.sb_submit);
        // The wrong code still reaches the save endpoint once, and no spread entry is recorded.
        merchant.await(() -> standIn.server.answered("/entry/spreadCompanySave") == 1);
        assertTrue(server.spreadEntries.isEmpty());

        // The issued code is read back from the server, so the second submission is accepted.
        merchant.type(form, R.id.edit_verification_code, codes.code("13800000031"));
        merchant.tap(form, R.id.sb_submit);
        merchant.follow(SpreadEnterCompleteActivity.class);
        JsonObject entry = server.spreadEntries.get(0);
        assertEquals("示例小店", entry.get("merchantName").getAsString());
        assertEquals("u-1001", entry.get("uuid").getAsString());
        // Validity is sent as start and end joined by a comma, with the dots turned into dashes.
        assertEquals("2020-01-01,2040-01-01", entry.get("certValidTime").getAsString());
        assertEquals("440104", entry.get("districtCode").getAsString());
    }

    @Test
    public void theInviteCodeIsShownAsAQrCode() throws Exception {
        InviteMerchantEnterActivity invite = merchant.open(InviteMerchantEnterActivity.class, new Intent());
        ImageView code = invite.findViewById(R.id.iv_qrcode);
        // The code image appears after a request, so the wait is for it to be both visible and
        // holding a drawable.
        merchant.await(() -> code.getVisibility() == View.VISIBLE && code.getDrawable() != null);
        Bitmap bitmap = ((BitmapDrawable) code.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // ZXing reads the bitmap's pixels with PURE_BARCODE, which expects an image that holds
        // only the code.
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels))), Map.of(DecodeHintType.PURE_BARCODE, true)).getText();
        // Only the prefix is checked, the server's base URL and invite path; the code value after
        // it is left open.
        assertTrue(text.startsWith(standIn.server.baseUrl() + "/entry/invite?code="));
    }
}
