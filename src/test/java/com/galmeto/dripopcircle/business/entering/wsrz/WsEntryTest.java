/*
 * Drives the merchant entry screens for the bank channel end to end under Robolectric, against the
 * server endpoints reached through the standIn rule. Each test starts from a logged-in
 * EntryScreens helper made in the @Before method. It opens a screen, fills it, and checks the next
 * Intent's request_bean or the entry the server kept under "wstl:" plus the user id. Tests share
 * no state: each builds its own BaseRequestBean with form(), or seeds an entry with submitted()
 * before setting an audit state and checking what WsCheckStatusActivity shows and opens. Helpers
 * at the end reach into the web screen's WebView to trigger its file chooser, answer the picture
 * library and read the loaded address.
 */
package com.galmeto.dripopcircle.business.entering.wsrz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.StandIn;
import com.galmeto.dripopcircle.bean.BaseRequestBean;
import com.galmeto.dripopcircle.business.entering.EntryScreens;
import com.galmeto.dripopcircle.business.entering.wsrz.enter.WsEnterBankInfoActivity;
import com.galmeto.dripopcircle.business.entering.wsrz.enter.WsEnterBaseInfoActivity;
import com.galmeto.dripopcircle.business.entering.wsrz.enter.WsEnterUploadActivity;
import com.galmeto.dripopcircle.business.entering.wsrz.unit.WsUnitBankInfoActivity;
import com.galmeto.dripopcircle.business.entering.wsrz.unit.WsUnitBaseInfoActivity;
import com.galmeto.dripopcircle.business.entering.wsrz.unit.WsUnitUploadActivity;
import com.galmeto.dripopcircle.business.x5Web.ActivityWebActivity;
import com.galmeto.dripopcircle.business.x5Web.X5WebView;
import com.galmeto.dripopcircle.utils.FileProviderUtils;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.widget.StepView;
import com.galmeto.standin.WxMybankEntryEndpoints;
import com.galmeto.standin.InfraEndpoints;
import com.google.gson.JsonObject;
import com.alibaba.android.arouter.launcher.ARouter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** MYbank entry: the type choice, the enterprise and unit forms, their pictures and account, the audit, account check and signing. */
@RunWith(RobolectricTestRunner.class)
public class WsEntryTest {

    /**
     * JUnit makes a new test instance for each test, so each test gets its own rule, and with it
     * the server whose endpoints the tests seed and read.
     */
    @Rule
    public StandIn standIn = new StandIn();
    /**
     * Logged-in helper that opens, types into, taps and follows screens; it is set anew before
     * every test.
     */
    private EntryScreens merchant;

    @Before
    public void login() {
        // login() hands back the helper itself, so merchant is usable only after this has run.
        merchant = new EntryScreens(standIn).login();
    }

    @Test
    public void theEntryTypeScreenTheCashierOpensLeadsToEachForm() {
        // The screen is opened through ARouter's path with entry_type 2, and both forms must
        // receive that same value.
        ARouter.getInstance().build("/navigateTo/WsSelectEnterTypeActivity").withInt("entry_type", 2).navigation();
        WsSelectEnterTypeActivity types = merchant.follow(WsSelectEnterTypeActivity.class);
        // Both taps use the same types screen, so it must stay usable after the first form opens;
        // a 0 from getIntExtra would mean the extra was not passed on.
        merchant.tap(types, R.id.iv_enterprise_enter);
        assertEquals(2, merchant.follow(WsEnterBaseInfoActivity.class).getIntent().getIntExtra("entry_type", 0));
        merchant.tap(types, R.id.iv_unit_enter);
        assertEquals(2, merchant.follow(WsUnitBaseInfoActivity.class).getIntent().getIntExtra("entry_type", 0));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void theEntryTypeScreensStepBarHoldsItsFourSteps() {
        ARouter.getInstance().build("/navigateTo/WsSelectEnterTypeActivity").withInt("entry_type", 2).navigation();
        StepView steps = merchant.follow(WsSelectEnterTypeActivity.class).findViewById(R.id.steps_indicator);
        // One circle centre per step, so four steps give four positions, each expected inside the
        // bar's width.
        List<Float> centres = steps.getCircleCenterPointPositionList();
        assertEquals(4, centres.size());
        // measured within the screen, and wide enough to show its last step
        assertTrue(steps.getWidth() <= ((View) steps.getParent()).getWidth());
        assertTrue(centres.get(0) > 0 && centres.get(3) < steps.getWidth());
    }

    /**
     * Fills the fields that the enterprise and unit forms share: dates are typed straight into the
     * time views, and two three-level pickers are used. nextStep then expects the picked district
     * 越秀区 and mcc "10101" for the category picked here.
     */
    private void fillCommon(Activity form) {
        merchant.type(form, R.id.edit_company_name, "杭州示例科技有限公司");
        merchant.type(form, R.id.edit_company_simple_name, "示例科技");
        merchant.type(form, R.id.edit_detail_addr, "中山五路1号");
        merchant.type(form, R.id.edit_contract_name, "王五");
        merchant.type(form, R.id.edit_contract_phone, "13800000021");
        merchant.type(form, R.id.edit_service_phone, "02088886666");
        merchant.type(form, R.id.tv_buss_begin_time, "2020-01-01");
        merchant.type(form, R.id.tv_buss_end_time, "2040-01-01");
        merchant.type(form, R.id.tv_cert_begin_time, "2019-01-01");
        merchant.type(form, R.id.tv_cert_end_time, "2039-01-01");
        merchant.pickFrom(form, R.id.ll_comp_addr, "广东省", "广州市", "越秀区");
        merchant.pickFrom(form, R.id.ll_busi_category, "餐饮", "餐饮服务", "快餐");
    }

    /**
     * Taps next and checks that the started Intent goes to screen and carries a BaseRequestBean
     * with the values fillCommon set. merchant.next() is the next started Intent, and it is null
     * when a refused tap started nothing.
     */
    private BaseRequestBean nextStep(Activity form, Class<? extends Activity> screen) {
        merchant.tap(form, R.id.btn_next_step);
        Intent next = merchant.next();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        BaseRequestBean request = (BaseRequestBean) next.getSerializableExtra("request_bean");
        assertEquals(Integer.valueOf(2), request.entryType);
        assertEquals("10101", request.mcc);
        assertEquals("越秀区", request.districtName);
        return request;
    }

    @Test
    public void enterpriseFormWithItsOrganisationCodeGoesOnToThePictures() {
        WsEnterBaseInfoActivity form = merchant.open(WsEnterBaseInfoActivity.class, new Intent().putExtra("entry_type", 2));
        fillCommon(form);
        merchant.type(form, R.id.edit_yyzz_no, "91330100MA2XXXXX1X");
        merchant.type(form, R.id.edit_corporate_name, "王五");
        merchant.type(form, R.id.edit_corporate_idcard, "11010519491231002X");
        // Only seven digits, so the next tap is refused with the phone toast until eleven digits
        // are typed.
        merchant.type(form, R.id.edit_fr_phone, "1380000");
        // Choosing the non-three-in-one licence type shows the organisation code row, and the next
        // button stays disabled until that code is filled.
        merchant.tap(form, R.id.ll_buss_lic_type);
        // The type list is a PopupWindow, taken as the latest one the application shadow saw;
        // picking a type must close it.
        PopupWindow types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        types.getContentView().findViewById(R.id.stv_three_type_one).performClick();
        assertFalse(types.isShowing());
        assertEquals("非三证合一", ((TextView) form.findViewById(R.id.tv_buss_lic_type)).getText().toString());
        assertEquals(View.VISIBLE, form.findViewById(R.id.ll_zzjg).getVisibility());
        assertFalse(form.findViewById(R.id.btn_next_step).isEnabled());
        merchant.type(form, R.id.edit_zzjg_no, "MA2XXXXX1");
        merchant.tap(form, R.id.btn_next_step);
        assertEquals("请输入正确的法人代表手机号！", ShadowToast.getTextOfLatestToast());
        // A refused tap starts no screen, so there is no next Intent.
        assertNull(merchant.next());

        merchant.type(form, R.id.edit_fr_phone, "13800000022");
        BaseRequestBean request = nextStep(form, WsEnterUploadActivity.class);
        // isThreeType 2 follows the type picked above; the enterprise form sends merchantType
        // "03", and the unit form sends "02".
        assertEquals("03", request.merchantType);
        assertEquals(Integer.valueOf(2), request.isThreeType);
        assertEquals("MA2XXXXX1", request.certOrgCode);
        assertEquals("13800000022", request.principalMobile);
    }

    @Test
    public void unitFormGoesOnToThePictures() {
        WsUnitBaseInfoActivity form = merchant.open(WsUnitBaseInfoActivity.class, new Intent().putExtra("entry_type", 2));
        fillCommon(form);
        merchant.type(form, R.id.edit_yyzh_no, "12330000MB2C00000X");
        // The form's ID check refuses this number and accepts the one ending in X; only the last
        // character differs.
        merchant.type(form, R.id.edit_jjy_id_card, "110105194912310021");
        merchant.tap(form, R.id.btn_next_step);
        assertEquals("身份证号信息有误！", ShadowToast.getTextOfLatestToast());

        merchant.type(form, R.id.edit_jjy_id_card, "11010519491231002X");
        BaseRequestBean request = nextStep(form, WsUnitUploadActivity.class);
        assertEquals("02", request.merchantType);
        assertEquals("王五", request.principalPerson);
    }

    /**
     * Builds the request that the base-info forms would pass on, with only the fields later
     * screens and assertions read. The full name reappears in the success text and in the reopened
     * form.
     */
    private static BaseRequestBean form(String merchantType) {
        BaseRequestBean request = BaseRequestBean.getInstance();
        request.entryType = 2;
        request.isThreeType = 2;
        request.merchantType = merchantType;
        request.fullName = "杭州示例科技有限公司";
        request.mcc = "10101";
        return request;
    }

    /**
     * For each slot in turn, the next button must still be disabled; a picture is taken and the
     * test waits for the slot's view to hide, which marks the upload done. Only after the last
     * slot is the button enabled, and it leads to account with image URLs under the server's
     * /mybank/image/ path.
     */
    private BaseRequestBean picturesGoOnToTheAccount(Class<? extends Activity> screen, Class<? extends Activity> account, int... slots) throws Exception {
        Activity upload = merchant.open(screen, new Intent().putExtra("request_bean", form("03")));
        Button next = upload.findViewById(R.id.btn_next_step);
        for (int slot : slots) {
            assertFalse(next.isEnabled());
            merchant.takePicture(upload, upload.findViewById(slot), EntryScreens.photo("photo " + slot));
            // Uploading runs asynchronously, so the button is checked again only once the slot is
            // hidden.
            merchant.await(() -> upload.findViewById(slot).getVisibility() == View.GONE);
        }
        assertTrue(next.isEnabled());
        merchant.tap(next);
        Intent toAccount = merchant.next();
        assertEquals(account.getName(), toAccount.getComponent().getClassName());
        BaseRequestBean request = (BaseRequestBean) toAccount.getSerializableExtra("request_bean");
        assertTrue(request.certPhotoaUrl.startsWith(standIn.server.baseUrl() + "/mybank/image/"));
        assertTrue(request.handPhotoUrl.startsWith(standIn.server.baseUrl() + "/mybank/image/"));
        return request;
    }

    @Test
    public void enterprisePicturesWithTheOrganisationCodeGoOnToTheAccount() throws Exception {
        // The enterprise list has eight slots, against six for the unit form; the extra two are
        // the organisation code and the opening permit.
        BaseRequestBean request = picturesGoOnToTheAccount(WsEnterUploadActivity.class, WsEnterBankInfoActivity.class, R.id.tv_fr_up, R.id.tv_fr_down,
                R.id.tv_321, R.id.tv_zzjgdm, R.id.tv_open_permit, R.id.tv_md_title, R.id.tv_md_indoor, R.id.tv_hand);
        // These two URLs come only from the enterprise slots.
        assertTrue(request.prgPhotoUrl.startsWith(standIn.server.baseUrl()));
        assertTrue(request.industryLicensePhotoUrl.startsWith(standIn.server.baseUrl()));
    }

    @Test
    public void unitPicturesGoOnToTheAccount() throws Exception {
        picturesGoOnToTheAccount(WsUnitUploadActivity.class, WsUnitBankInfoActivity.class, R.id.tv_fr_up, R.id.tv_fr_down,
                R.id.tv_321, R.id.tv_md_title, R.id.tv_md_indoor, R.id.tv_hand);
    }

    /** The account form: city, bank (from the server's list), branch; refused until the contract is agreed to. */
    private JsonObject submitAccount(Class<? extends Activity> screen, String merchantType, int addr, int bank) {
        // The bank must be in the server's list before the screen loads it, because the search for
        // 招商 picks from that list.
        standIn.server.endpoints(InfraEndpoints.class).banks.add("招商银行");
        BaseRequestBean request = form(merchantType);
        request.certPhotoaUrl = standIn.server.baseUrl() + "/mybank/image/1.jpg";
        Activity account = merchant.open(screen, new Intent().putExtra("request_bean", request));
        merchant.pickFrom(account, addr, "浙江省", "杭州市");
        // addr and bank are passed in because the two account forms use different view ids for the
        // same pickers.
        merchant.tap(account, bank);
        merchant.search("招商");
        merchant.type(account, R.id.edit_open_bank_name, "招商银行杭州分行");
        merchant.type(account, R.id.edit_bank_no, "6214830200001234");
        // Only the enterprise account form has a bank-line field; findViewById gives null on the
        // unit form, so that field is skipped there.
        if (account.findViewById(R.id.edit_bank_lines) != null) {
            merchant.type(account, R.id.edit_bank_lines, "308331012345");
        }
        merchant.tap(account, R.id.btn_next_step);
        // With the agreement unchecked, the first tap is refused with a toast and nothing is sent.
        assertEquals("请勾选同意相关协议！", ShadowToast.getTextOfLatestToast());
        ((CheckBox) account.findViewById(R.id.check_agree_ws)).setChecked(true);
        merchant.tap(account, R.id.btn_next_step);
        WsSubmitSucActivity done = merchant.follow(WsSubmitSucActivity.class);
        // The company name in this text comes from form(); the rest is what the screen shows once
        // the server has taken the entry.
        assertEquals("杭州示例科技有限公司的入驻申请已提交\n网商银行审核结果将以短信通知13800000021\n",
                ((TextView) done.findViewById(R.id.tv_attention)).getText().toString());
        // The server keys entries by "wstl:" plus the user id, the same key that submitted()
        // seeds.
        JsonObject entry = standIn.server.endpoints(WxMybankEntryEndpoints.class).entries.get("wstl:" + merchant.userId());
        assertEquals("招商银行", entry.get("bankName").getAsString());
        // "330100" is the city code the server kept for 浙江省 and 杭州市, picked above.
        assertEquals("330100", entry.get("branchCityCode").getAsString());
        return entry;
    }

    @Test
    public void enterpriseAccountIsSubmittedAndTheServerKeepsTheEntry() {
        JsonObject entry = submitAccount(WsEnterBankInfoActivity.class, "03", R.id.ll_addr, R.id.ll_open_bank);
        // The bank-line number, typed only on the enterprise form, arrives as contactLine.
        assertEquals("308331012345", entry.get("contactLine").getAsString());
    }

    @Test
    public void unitAccountIsSubmittedAndTheServerKeepsTheEntry() {
        assertEquals("6214830200001234", submitAccount(WsUnitBankInfoActivity.class, "02", R.id.ll_select_addr, R.id.ll_select_bank).get("bankCardNo").getAsString());
    }

    /**
     * Seeds an entry as if it had been submitted: form("03") is turned into JSON with the app's
     * Gson and parsed back, and account id 92, a bank name and a card number are added. The id 92
     * reappears as account=92 in the sign and repair links and as wstl_account_id in the reopened
     * form.
     */
    private WxMybankEntryEndpoints submitted() {
        JsonObject entry = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(form("03")), JsonObject.class);
        entry.addProperty("wstlAccountId", 92);
        entry.addProperty("bankName", "招商银行");
        entry.addProperty("bankCardNo", "6214830200001234");
        WxMybankEntryEndpoints server = standIn.server.endpoints(WxMybankEntryEndpoints.class);
        server.entries.put("wstl:" + merchant.userId(), entry);
        return server;
    }

    @Test
    public void theAccountIsCheckedByTheAmountTheBankSentThenSigned() {
        WxMybankEntryEndpoints server = submitted();
        // Channel audit waiting for the account check, with no message.
        server.audit("wstl", merchant.userId(), WxMybankEntryEndpoints.CHANNEL_AUDIT, WxMybankEntryEndpoints.CHECK_ACCOUNT, null);
        WsCheckStatusActivity status = merchant.open(WsCheckStatusActivity.class, new Intent());
        View verify = status.findViewById(R.id.ll_ws_verify);
        merchant.await(() -> verify.getVisibility() == View.VISIBLE);
        // 1234 is the last four digits of the card number 6214830200001234 seeded by submitted().
        assertEquals("网商银行已向尾号1234的银行卡打款，请填写收到的金额\n", ((TextView) status.findViewById(R.id.tv_attention)).getText().toString());
        merchant.tap(status, R.id.sb_submit_verify);
        assertEquals("请填写正确的收款金额", ShadowToast.getTextOfLatestToast());
        // A lone "." is refused like an empty field. The toast is reset first, so the assertion
        // sees a new toast rather than the one left from the empty attempt.
        merchant.type(status, R.id.edit_receive_money_amount, ".");
        ShadowToast.reset();
        merchant.tap(status, R.id.sb_submit_verify);
        assertEquals("请填写正确的收款金额", ShadowToast.getTextOfLatestToast());
        // This amount is well formed, but the server refuses it, so the failure text appears in
        // tv_verify_fail instead of a toast.
        merchant.type(status, R.id.edit_receive_money_amount, "1.00");
        merchant.tap(status, R.id.sb_submit_verify);
        TextView refused = status.findViewById(R.id.tv_verify_fail);
        merchant.await(() -> refused.getText().length() > 0);
        assertEquals("金额验证失败，请核对银行卡收到的金额", refused.getText().toString());

        // sentAmount reads the amount the server recorded for this user, so this check passes; the
        // verify row then hides and the sign button shows.
        merchant.type(status, R.id.edit_receive_money_amount, server.sentAmount(merchant.userId()));
        merchant.tap(status, R.id.sb_submit_verify);
        View sign = status.findViewById(R.id.sb_go_sign);
        merchant.await(() -> sign.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, verify.getVisibility());
        merchant.tap(sign);
        // Signing opens the web screen on the sign page for account 92.
        assertEquals(standIn.server.baseUrl() + "/mybank/sign?account=92", loadedPage(merchant.follow(ActivityWebActivity.class)));
    }

    @Test
    public void anEntryToRepairOpensTheRepairPageWhichTakesAPictureFromTheAlbum() throws Exception {
        // Repair state, with the message the status screen must show.
        submitted().audit("wstl", merchant.userId(), WxMybankEntryEndpoints.CHANNEL_AUDIT, WxMybankEntryEndpoints.REPAIR, "请补充门店照片");
        WsCheckStatusActivity status = merchant.open(WsCheckStatusActivity.class, new Intent());
        View repair = status.findViewById(R.id.ll_repair);
        merchant.await(() -> repair.getVisibility() == View.VISIBLE);
        assertEquals("请补充门店照片", ((TextView) status.findViewById(R.id.tv_repair_fail)).getText().toString());
        merchant.tap(status, R.id.sb_repair);
        WsRepairActivity page = merchant.follow(WsRepairActivity.class);
        assertEquals(standIn.server.baseUrl() + "/mybank/repair?account=92", loadedPage(page));

        // the page's picture input: the sheet offers camera and album, the album's picture goes to the page
        List<Uri[]> handed = new ArrayList<>();
        ViewGroup sheet = chooseFile(page, handed);
        // The sheet's second child is the album entry; the first is the camera entry.
        assertEquals("相册", ((TextView) sheet.getChildAt(1)).getText().toString());
        merchant.tap(sheet.getChildAt(1));
        // Tapping the album starts the picture library, and returnPicture answers that Intent.
        Intent album = shadowOf(page).getNextStartedActivity();
        File photo = returnPicture(page, album, "store.jpg");
        // The chooser callback receives one array, whose first Uri is the FileProviderUtils Uri of
        // the returned file.
        assertEquals(FileProviderUtils.getUriForFile(page, photo), handed.get(0)[0]);
    }

    @Test
    public void theRepairPageWaitsForThePhotoWhileTheCameraPermissionIsAsked() throws Exception {
        // Built directly with Robolectric rather than through merchant, so the test can pause and
        // resume it.
        ActivityController<WsRepairActivity> screen = Robolectric.buildActivity(WsRepairActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                WsRepairActivity.class).putExtra("linkUrl", standIn.server.baseUrl() + "/mybank/repair?account=92")).setup();
        WsRepairActivity page = screen.get();
        List<Uri[]> handed = new ArrayList<>();
        ViewGroup sheet = chooseFile(page, handed);
        assertEquals("拍照", ((TextView) sheet.getChildAt(0)).getText().toString());
        merchant.tap(sheet.getChildAt(0));
        screen.pause().resume(); // the camera permission dialog pauses and resumes the page
        // While the permission is asked, the callback gets no call at all, so the pause and resume
        // must not end the file request.
        assertTrue(handed.isEmpty());

        // The grant is recorded, then the result is delivered by hand to the RxPermissions
        // fragment; only then does the camera Intent start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ((android.app.Fragment) page.getFragmentManager().findFragmentByTag("RxPermissions")).onRequestPermissionsResult(1,
                new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent camera = shadowOf(page).getNextStartedActivity();
        File photo = returnPicture(page, camera, "shop.jpg");
        // A further pause and resume, as when coming back from the camera, must not hand the
        // picture over twice: exactly one array arrives.
        screen.pause().resume();
        assertEquals(1, handed.size());
        assertEquals(FileProviderUtils.getUriForFile(page, photo), handed.get(0)[0]);
    }

    @Test
    public void theRepairPageOpenedAgainLoadsTheNewLink() {
        ActivityController<WsRepairActivity> screen = Robolectric.buildActivity(WsRepairActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                WsRepairActivity.class).putExtra("linkUrl", standIn.server.baseUrl() + "/mybank/repair?account=92")).setup();
        // newIntent gives the running activity a second link, and the page must load account=93
        // instead of keeping 92.
        screen.newIntent(new Intent(RuntimeEnvironment.getApplication(), WsRepairActivity.class)
                .putExtra("linkUrl", standIn.server.baseUrl() + "/mybank/repair?account=93"));
        assertEquals(standIn.server.baseUrl() + "/mybank/repair?account=93", loadedPage(screen.get()));
    }

    /** The page asks for a file; returns the sheet of camera and album that opens. */
    private static ViewGroup chooseFile(WsRepairActivity page, List<Uri[]> handed) throws InterruptedException {
        // The frame's first child is the X5WebView, and getView() gives the Android WebView whose
        // shadow holds the chrome client.
        WebView web = (WebView) ((X5WebView) ((FrameLayout) page.findViewById(R.id.frame_layout)).getChildAt(0)).getView();
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, handed::add, null);
        Thread.sleep(850); // the picture library opens at most once in 800 ms
        return (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
    }

    /** The picture library, started by asked, answers with the picture name in the page's cache. */
    private static File returnPicture(Activity page, Intent asked, String name) {
        File photo = new File(page.getCacheDir(), name);
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        media.setCompressPath(photo.getPath());
        shadowOf(page).receiveResult(asked, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        return photo;
    }

    /** The address the web screen's page was loaded from. */
    private static String loadedPage(Activity screen) {
        // The address comes from the WebView shadow's last loaded URL, so only loadUrl calls are
        // seen.
        X5WebView web = (X5WebView) ((FrameLayout) screen.findViewById(R.id.frame_layout)).getChildAt(0);
        return shadowOf((WebView) web.getView()).getLastLoadedUrl();
    }

    @Test
    public void aRefusedEntryIsShownAndOpensAgainForModifying() {
        // A company audit refusal; its reason must show on the status screen and again in the
        // reopened form.
        submitted().audit("wstl", merchant.userId(), WxMybankEntryEndpoints.COMPANY_AUDIT, WxMybankEntryEndpoints.REFUSED, "营业执照不清晰");
        WsCheckStatusActivity status = merchant.open(WsCheckStatusActivity.class, new Intent());
        View modify = status.findViewById(R.id.sb_modify_data);
        merchant.await(() -> modify.getVisibility() == View.VISIBLE);
        assertEquals("营业执照不清晰", ((TextView) status.findViewById(R.id.tv_failure_reason)).getText().toString());
        WSModifyEntryTypeActivity types = merchant.tapUntilOpened(modify, WSModifyEntryTypeActivity.class);
        merchant.tap(types, R.id.iv_enterprise_enter);
        WsEnterBaseInfoActivity form = merchant.follow(WsEnterBaseInfoActivity.class);
        // The reopened form carries account id 92 from submitted(), so the changes go to the same
        // entry.
        assertEquals(92L, form.getIntent().getLongExtra("wstl_account_id", 0));
        assertEquals("杭州示例科技有限公司", ((TextView) form.findViewById(R.id.edit_company_name)).getText().toString());
        // The business category is filled in later than the name, so the test waits for 快餐 to
        // appear rather than asserting at once.
        merchant.await(() -> "快餐".contentEquals(((TextView) form.findViewById(R.id.tv_bus_category)).getText()));
        assertEquals("营业执照不清晰", ((TextView) form.findViewById(R.id.tv_refuse_reason)).getText().toString());
    }
}
