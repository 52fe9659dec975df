/*
 * Drives the WeChat pay entry screens end to end under Robolectric against the server held by the
 * StandIn rule, with one merchant logged in before each test. The tests follow the screens' order.
 * A base-info form hands a BaseRequestBean in the "request_bean" extra to an upload screen, which
 * hands it on to an account screen. Submitting the account screen makes the server store the entry
 * under "wx:" plus the user id. The form() helper builds that bean directly so each later stage
 * can be opened alone, and submitted() plants an entry on the server so the status screen can be
 * tested without going through the forms.
 */
package com.galmeto.dripopcircle.business.entering.wxrz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.StandIn;
import com.galmeto.dripopcircle.bean.BaseRequestBean;
import com.galmeto.dripopcircle.business.entering.EntryScreens;
import com.galmeto.dripopcircle.business.entering.wxrz.enter.WxEnterBankInfoActivity;
import com.galmeto.dripopcircle.business.entering.wxrz.enter.WxEnterBaseInfoActivity;
import com.galmeto.dripopcircle.business.entering.wxrz.enter.WxEnterUploadActivity;
import com.galmeto.dripopcircle.business.entering.wxrz.natural.WxNaturalBankInfoActivity;
import com.galmeto.dripopcircle.business.entering.wxrz.natural.WxNaturalBaseInfoActivity;
import com.galmeto.dripopcircle.business.entering.wxrz.natural.WxNaturalUploadActivity;
import com.galmeto.dripopcircle.business.entering.wxrz.unit.WxUnitBankInfoActivity;
import com.galmeto.dripopcircle.business.entering.wxrz.unit.WxUnitBaseInfoActivity;
import com.galmeto.dripopcircle.business.entering.wxrz.unit.WxUnitUploadActivity;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.standin.WxMybankEntryEndpoints;
import com.galmeto.standin.InfraEndpoints;
import com.google.gson.JsonObject;
import com.xiaopu.address.address.bean.DistrictBean;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** WeChat pay entry: the enterprise, unit and natural-person forms, their pictures and account, the audit status. */
@RunWith(RobolectricTestRunner.class)
public class WxEntryTest {

    /**
     * JUnit creates the test class anew for each test method, so every test gets its own rule and
     * server state, which the tests seed and read through endpoints().
     */
    @Rule
    public StandIn standIn = new StandIn();
    /**
     * Drives typing, taps, pickers and navigation for the logged-in merchant; it is set in login()
     * before each test.
     */
    private EntryScreens merchant;

    @Before
    public void login() {
        // Logging in first gives merchant.userId(), which keys the entries the server stores and
        // the ones the tests plant.
        merchant = new EntryScreens(standIn).login();
    }

    /** The address and the category every form picks, and the contact fields they share. */
    private void fillCommon(Activity form) {
        merchant.type(form, R.id.edit_detail_addr, "中山五路1号");
        merchant.type(form, R.id.edit_contract_name, "王五");
        merchant.type(form, R.id.edit_contract_phone, "13800000021");
        merchant.type(form, R.id.edit_service_phone, "02088886666");
        merchant.type(form, R.id.edit_contract_email, "shop@example.com");
        // Picking this province, city and district is what nextStep later sees as district code
        // 440104, and this category path as mcc 754, for all three forms alike.
        merchant.pickFrom(form, R.id.ll_comp_addr, "广东省", "广州市", "越秀区");
        merchant.pickFrom(form, R.id.ll_busi_category, "餐饮", "食品生产/加工");
    }

    /**
     * Taps next and checks that the form started the given screen. It then checks the fields every
     * form fills the same way: entry type 4 from the opening intent, and the district code and mcc
     * from the pickers in fillCommon. It returns the carried bean for the form-specific checks.
     */
    private BaseRequestBean nextStep(Activity form, Class<? extends Activity> screen) {
        merchant.tap(form, R.id.btn_next_step);
        // next() is the intent the form started; the tests assert it is null after a refusal, when
        // validation kept the form open.
        Intent next = merchant.next();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        BaseRequestBean request = (BaseRequestBean) next.getSerializableExtra("request_bean");
        assertEquals(Integer.valueOf(4), request.entryType);
        assertEquals("440104", request.districtCode);
        assertEquals("754", request.mcc);
        return request;
    }

    @Test
    public void enterpriseFormGoesOnToThePicturesWithWhatWasEntered() {
        // Entry type 4 is the value nextStep expects back in request.entryType.
        WxEnterBaseInfoActivity form = merchant.open(WxEnterBaseInfoActivity.class, new Intent().putExtra("entry_type", 4));
        merchant.type(form, R.id.edit_company_name, "广州示例餐饮有限公司");
        merchant.type(form, R.id.edit_company_simple_name, "示例餐饮");
        merchant.type(form, R.id.edit_yyzz_no, "91440101MA5CXXXX1X");
        merchant.type(form, R.id.edit_corporate_name, "王五");
        merchant.type(form, R.id.edit_corporate_idcard, "11010519491231002X");
        merchant.type(form, R.id.edit_contract_idcard, "110105194912310021");
        // The date fields are typed straight into their text views instead of being picked; the
        // end of the business period is given as the long-term text.
        merchant.type(form, R.id.tv_buss_begin_time, "2020-01-01");
        merchant.type(form, R.id.tv_buss_end_time, "长期");
        merchant.type(form, R.id.tv_cert_begin_time, "2019-01-01");
        merchant.type(form, R.id.tv_cert_end_time, "2039-01-01");
        fillCommon(form);
        // The licence type is preset to the three-in-one kind, which reaches the bean as
        // isThreeType 1.
        assertEquals("三证合一", ((TextView) form.findViewById(R.id.tv_buss_lic_type)).getText().toString());
        // The button is already enabled here, so the refusal below comes from validation on tap,
        // not from a disabled button.
        assertTrue(form.findViewById(R.id.btn_next_step).isEnabled());
        // A contact ID number ending in 1 is refused with a toast about the contact's ID, and no
        // screen is started; the corporate number ending in X is not refused.
        merchant.tap(form, R.id.btn_next_step);
        assertEquals("联系人身份证号信息有误！", ShadowToast.getTextOfLatestToast());
        assertNull(merchant.next());

        // Giving the contact the same X-ending number lets the form through to the upload screen.
        merchant.type(form, R.id.edit_contract_idcard, "11010519491231002X");
        BaseRequestBean request = nextStep(form, WxEnterUploadActivity.class);
        assertEquals("广州示例餐饮有限公司", request.fullName);
        assertEquals("03", request.merchantType);
        // businessTime joins the start and end of the business period with a comma. merchantType
        // 03 is what the enterprise form sends.
        assertEquals("2020-01-01,长期", request.businessTime);
        assertEquals(Integer.valueOf(1), request.isThreeType);
    }

    @Test
    public void unitFormGoesOnToThePictures() {
        WxUnitBaseInfoActivity form = merchant.open(WxUnitBaseInfoActivity.class, new Intent().putExtra("entry_type", 4));
        merchant.type(form, R.id.edit_company_name, "广州示例学校");
        merchant.type(form, R.id.edit_company_simple_name, "示例学校");
        merchant.type(form, R.id.edit_yyzh_no, "12440000MB2C00000X");
        merchant.type(form, R.id.edit_jjy_id_card, "11010519491231002X");
        merchant.type(form, R.id.tv_buss_begin_time, "2020-01-01");
        merchant.type(form, R.id.tv_buss_end_time, "2020-02-01");
        merchant.type(form, R.id.tv_cert_begin_time, "2019-01-01");
        merchant.type(form, R.id.tv_cert_end_time, "长期");
        fillCommon(form);
        // A four-digit service phone falls below the 5 to 15 digits the toast asks for, so it is
        // refused.
        merchant.type(form, R.id.edit_service_phone, "0208");
        merchant.tap(form, R.id.btn_next_step);
        assertEquals("请输入5-15位数字的真实商户客服电话", ShadowToast.getTextOfLatestToast());
        merchant.type(form, R.id.edit_service_phone, "02088886666");
        // With the phone fixed, the business period of 31 days is refused by the check that the
        // interval be over 60 days, and no screen is started.
        merchant.tap(form, R.id.btn_next_step);
        assertEquals("时间间隔应大于60天", ShadowToast.getTextOfLatestToast());
        assertNull(merchant.next());

        // An end ten years after the start passes the interval check.
        merchant.type(form, R.id.tv_buss_end_time, "2030-01-01");
        BaseRequestBean request = nextStep(form, WxUnitUploadActivity.class);
        // The unit form sends merchantType 02 and keeps the company name as fullName.
        assertEquals("02", request.merchantType);
        assertEquals("广州示例学校", request.fullName);
    }

    @Test
    public void naturalPersonFormPicksItsDatesAndGoesOnToThePictures() {
        WxNaturalBaseInfoActivity form = merchant.open(WxNaturalBaseInfoActivity.class, new Intent().putExtra("entry_type", 4));
        merchant.type(form, R.id.edit_natural_jjz_id_card, "11010519491231002X");
        fillCommon(form);
        // Tapping a date field opens a picker, and tv_finish closes it. For the start date the
        // long-term box stays hidden.
        merchant.tap(form, R.id.tv_cert_begin_time);
        assertEquals(View.GONE, form.findViewById(R.id.cb_long).getVisibility());
        merchant.tap(form, R.id.tv_finish);
        // For the end date the long-term box can be checked, which makes the field read as
        // long-term instead of a date.
        merchant.tap(form, R.id.tv_cert_end_time);
        ((android.widget.CheckBox) form.findViewById(R.id.cb_long)).setChecked(true);
        merchant.tap(form, R.id.tv_finish);
        assertEquals("长期", ((TextView) form.findViewById(R.id.tv_cert_end_time)).getText().toString());
        // An email with nothing after the @ is refused with the email toast, even though every
        // other field is valid.
        merchant.type(form, R.id.edit_contract_email, "shop@");
        merchant.tap(form, R.id.btn_next_step);
        assertEquals("邮箱信息有误！", ShadowToast.getTextOfLatestToast());

        merchant.type(form, R.id.edit_contract_email, "shop@example.com");
        BaseRequestBean request = nextStep(form, WxNaturalUploadActivity.class);
        assertEquals("01", request.merchantType);
        // certValidTime also joins start and end with a comma, so a long-term end is its last
        // part.
        assertTrue(request.certValidTime.endsWith(",长期"));
    }

    /**
     * Builds the bean an upload or account screen would get from the earlier steps, so those
     * screens can be opened without the forms. merchantType is 01, 02 or 03, the values the
     * natural-person, unit and enterprise forms send.
     */
    private static BaseRequestBean form(String merchantType) {
        BaseRequestBean request = BaseRequestBean.getInstance();
        request.entryType = 4;
        request.isThreeType = 1;
        request.merchantType = merchantType;
        request.fullName = "广州示例餐饮有限公司";
        request.contactName = "王五";
        request.mcc = "754";
        return request;
    }

    /** Every picture the screen asks for, then the account screen with what the server answered. */
    private BaseRequestBean picturesGoOnToTheAccount(Activity upload, Class<? extends Activity> account, int... slots) throws Exception {
        // The button is checked before each picture, so the loop proves it enables only after the
        // last slot has one.
        Button next = upload.findViewById(R.id.btn_next_step);
        for (int slot : slots) {
            assertFalse(next.isEnabled());
            merchant.takePicture(upload, upload.findViewById(slot), EntryScreens.photo("photo " + slot));
            // A slot's view goes GONE once its picture is in place; this is awaited before the
            // next slot is checked.
            merchant.await(() -> upload.findViewById(slot).getVisibility() == View.GONE);
        }
        assertTrue(next.isEnabled());
        merchant.tap(next);
        Intent toAccount = merchant.next();
        assertEquals(account.getName(), toAccount.getComponent().getClassName());
        BaseRequestBean request = (BaseRequestBean) toAccount.getSerializableExtra("request_bean");
        // Both URLs begin with the server's base URL, which shows that the pictures were uploaded
        // there and that the returned addresses were put in the bean.
        assertTrue(request.certPhotoaUrl.startsWith(standIn.server.baseUrl()));
        assertTrue(request.shopEntrancePhotoUrl.startsWith(standIn.server.baseUrl()));
        return request;
    }

    @Test
    public void enterprisePicturesAndTheQualificationGoOnToTheAccount() throws Exception {
        // A category with zzStatus 1 and a remark; the upload screen shows the remark as the
        // qualification hint.
        DistrictBean category = GsonUtils.getGson().fromJson("{'id':'754','zzStatus':1,'remark':'请上传食品经营许可证'}", DistrictBean.class);
        Activity upload = merchant.open(WxEnterUploadActivity.class, new Intent().putExtra("request_bean", form("03")).putExtra("quality_cert", category));
        assertEquals("请上传食品经营许可证", ((TextView) upload.findViewById(R.id.tv_quality_desc)).getText().toString());
        RecyclerView qualities = upload.findViewById(R.id.rv_quality);
        // The RecyclerView is measured and laid out by hand so that its first child, the slot the
        // picture is taken on, exists; without layout, getChildAt(0) has nothing to return.
        qualities.measure(0, 0);
        qualities.layout(0, 0, 1000, 1000);
        merchant.takePicture(upload, qualities.getChildAt(0), EntryScreens.photo("licence for food"));
        // After the first picture the adapter holds two items; this is awaited before the other
        // slots are filled.
        merchant.await(() -> qualities.getAdapter().getItemCount() == 2);

        BaseRequestBean request = picturesGoOnToTheAccount(upload, WxEnterBankInfoActivity.class,
                R.id.tv_fr_up, R.id.tv_fr_down, R.id.tv_321, R.id.tv_md_title, R.id.tv_md_indoor);
        // The licence and the qualification pictures were uploaded to the server too.
        assertTrue(request.licensePhotoUrl.startsWith(standIn.server.baseUrl()));
        assertTrue(request.qualifications.startsWith(standIn.server.baseUrl()));
    }

    @Test
    public void unitPicturesGoOnToTheAccount() throws Exception {
        Activity upload = merchant.open(WxUnitUploadActivity.class, new Intent().putExtra("request_bean", form("02")));
        picturesGoOnToTheAccount(upload, WxUnitBankInfoActivity.class, R.id.tv_fr_up, R.id.tv_fr_down, R.id.tv_321, R.id.tv_md_title, R.id.tv_md_indoor);
    }

    @Test
    public void naturalPersonPicturesGoOnToTheAccountWithoutALicence() throws Exception {
        Activity upload = merchant.open(WxNaturalUploadActivity.class, new Intent().putExtra("request_bean", form("01")));
        // The natural-person screen has no tv_321 slot, and its bean reaches the account screen
        // with no licence photo.
        BaseRequestBean request = picturesGoOnToTheAccount(upload, WxNaturalBankInfoActivity.class,
                R.id.tv_fr_up, R.id.tv_fr_down, R.id.tv_md_title, R.id.tv_md_indoor);
        assertNull(request.licensePhotoUrl);
    }

    /** The account form: its city, bank and branch (from the server's lists), then the entry is submitted. */
    private JsonObject submitAccount(Class<? extends Activity> screen, String merchantType, String holder, int addr, int bank) {
        // The bank and its one Guangzhou branch are seeded before the account screen opens, so the
        // lists the taps open hold them.
        InfraEndpoints infra = standIn.server.endpoints(InfraEndpoints.class);
        infra.banks.add("招商银行");
        JsonObject branch = new JsonObject();
        branch.addProperty("branchName", "招商银行广州分行");
        // The stored entry's contactLine comes from this value, as the enterprise test checks.
        branch.addProperty("contactLine", "308581002014");
        branch.addProperty("city", "广州市");
        infra.branches.add(branch);
        BaseRequestBean request = form(merchantType);
        // The bean carries a picture URL and a principal person, as the upload step would leave
        // it. The unit and natural-person screens show principalPerson as the account holder,
        // while the enterprise screen shows the company name.
        request.certPhotoaUrl = standIn.server.baseUrl() + "/entry/image/1.jpg";
        request.principalPerson = "王五";
        Activity account = merchant.open(screen, new Intent().putExtra("request_bean", request));
        assertEquals(holder, ((TextView) account.findViewById(R.id.tv_open_person)).getText().toString());
        // Asking for a branch before the account address is refused with a toast, so the address
        // has to be picked first.
        merchant.tap(account, R.id.ll_wx_branch);
        assertEquals("请先选择开户行地址", ShadowToast.getTextOfLatestToast());
        // Picking this province and city is what stores branchCityCode 440100 with the entry.
        merchant.pickFrom(account, addr, "广东省", "广州市");
        merchant.tap(account, bank);
        // The bank is chosen before the branch, each from the list that the preceding tap opened.
        merchant.search("招商");
        merchant.tap(account, R.id.ll_wx_branch);
        merchant.search("招商");
        merchant.type(account, R.id.edit_bank_no, "6214830200000000");
        merchant.tap(account, R.id.btn_next_step);
        // Submitting leads to the success screen, whose text names the company and the phone that
        // the audit result will be sent to.
        WxSubmitSuccessActivity done = merchant.follow(WxSubmitSuccessActivity.class);
        assertEquals("广州示例餐饮有限公司的入驻申请已提交\n微信支付审核结果将以短信通知13800000021\n",
                ((TextView) done.findViewById(R.id.tv_attention)).getText().toString());
        // The server keeps the entry under wx: plus the user id, with the branch fields taken from
        // the seeded branch.
        JsonObject entry = standIn.server.endpoints(WxMybankEntryEndpoints.class).entries.get("wx:" + merchant.userId());
        assertEquals("招商银行广州分行", entry.get("branchName").getAsString());
        assertEquals("440100", entry.get("branchCityCode").getAsString());
        return entry;
    }

    @Test
    public void enterpriseAccountIsSubmittedAndTheServerKeepsTheEntry() {
        // The enterprise screen uses ll_addr and ll_open_bank for its pickers, while the unit and
        // natural-person screens use ll_select_addr and ll_select_bank.
        JsonObject entry = submitAccount(WxEnterBankInfoActivity.class, "03", "广州示例餐饮有限公司", R.id.ll_addr, R.id.ll_open_bank);
        assertEquals("308581002014", entry.get("contactLine").getAsString());
    }

    @Test
    public void unitAccountIsSubmittedAndTheServerKeepsTheEntry() {
        assertEquals("02", submitAccount(WxUnitBankInfoActivity.class, "02", "王五", R.id.ll_select_addr, R.id.ll_select_bank).get("merchantType").getAsString());
    }

    @Test
    public void naturalPersonAccountIsSubmittedAndTheServerKeepsTheEntry() {
        assertEquals("6214830200000000", submitAccount(WxNaturalBankInfoActivity.class, "01", "王五", R.id.ll_select_addr, R.id.ll_select_bank).get("bankCardNo").getAsString());
    }

    /**
     * Plants an entry on the server as if the forms had been submitted. It is the bean as JSON,
     * with account id 91, waiting in the company audit step; the tests then move it on with
     * audit().
     */
    private void submitted(String merchantType) {
        JsonObject entry = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(form(merchantType)), JsonObject.class);
        entry.addProperty("accountId", 91);
        entry.addProperty("flowStep", WxMybankEntryEndpoints.COMPANY_AUDIT);
        standIn.server.endpoints(WxMybankEntryEndpoints.class).entries.put("wx:" + merchant.userId(), entry);
    }

    @Test
    public void theStatusShowsTheSignCodeOnceTheCompanyHasPassedTheEntry() {
        submitted("03");
        WxMybankEntryEndpoints server = standIn.server.endpoints(WxMybankEntryEndpoints.class);
        // Moving the entry into the channel audit step with status 0 is what brings up the signing
        // block.
        server.audit("wx", merchant.userId(), WxMybankEntryEndpoints.CHANNEL_AUDIT, 0, null);
        WxCheckStatusActivity status = merchant.open(WxCheckStatusActivity.class, new Intent());
        TextView signUrl = status.findViewById(R.id.tv_sign_url);
        // The sign URL fills in once the status request returns; it carries account 91 from
        // submitted().
        merchant.await(() -> signUrl.getText().length() > 0);
        assertEquals(standIn.server.baseUrl() + "/entry/wxSign?account=91", signUrl.getText().toString());
        assertEquals(View.VISIBLE, status.findViewById(R.id.ll_sign).getVisibility());
        // The QR code has been drawn, the modify button stays hidden and the attention text
        // reports that WeChat pay review is in progress.
        assertTrue(((ImageView) status.findViewById(R.id.iv_code)).getDrawable() != null);
        assertEquals(View.GONE, status.findViewById(R.id.sb_modify_data).getVisibility());
        assertEquals("微信支付审核中\n", ((TextView) status.findViewById(R.id.tv_attention)).getText().toString());
    }

    @Test
    public void theFailureReasonGoesOnceTheEntryIsNoLongerRefused() {
        submitted("03");
        WxMybankEntryEndpoints server = standIn.server.endpoints(WxMybankEntryEndpoints.class);
        server.audit("wx", merchant.userId(), WxMybankEntryEndpoints.COMPANY_AUDIT, WxMybankEntryEndpoints.REFUSED, "门头照不清晰");
        // The screen is built through an ActivityController so that the same instance can be
        // paused and resumed later.
        ActivityController<WxCheckStatusActivity> shown = Robolectric.buildActivity(WxCheckStatusActivity.class, new Intent()).setup();
        View reason = shown.get().findViewById(R.id.tv_failure_reason);
        merchant.await(() -> reason.getVisibility() == View.VISIBLE);
        // The entry moves past the refusal, and the screen is paused and resumed so that it loads
        // the status again. The sign block appears and the failure reason from the first load is
        // hidden.
        server.audit("wx", merchant.userId(), WxMybankEntryEndpoints.CHANNEL_AUDIT, 0, null);
        shown.pause().resume();
        View sign = shown.get().findViewById(R.id.ll_sign);
        merchant.await(() -> sign.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, reason.getVisibility());
    }

    @Test
    public void aRefusedEntryIsShownAndOpensAgainForModifying() {
        submitted("03");
        standIn.server.endpoints(WxMybankEntryEndpoints.class).audit("wx", merchant.userId(), WxMybankEntryEndpoints.COMPANY_AUDIT, WxMybankEntryEndpoints.REFUSED, "门头照不清晰");
        WxCheckStatusActivity status = merchant.open(WxCheckStatusActivity.class, new Intent());
        View modify = status.findViewById(R.id.sb_modify_data);
        // A refused entry shows the modify button and the reason given in audit().
        merchant.await(() -> modify.getVisibility() == View.VISIBLE);
        assertEquals("门头照不清晰", ((TextView) status.findViewById(R.id.tv_failure_reason)).getText().toString());
        WxModifyEntryTypeActivity types = merchant.tapUntilOpened(modify, WxModifyEntryTypeActivity.class);
        // Choosing enterprise on the modify screen opens the enterprise form again for the stored
        // entry.
        merchant.tap(types, R.id.iv_enterprise_enter);
        WxEnterBaseInfoActivity form = merchant.follow(WxEnterBaseInfoActivity.class);
        // The form gets account id 91 as a long extra and is filled from the stored entry,
        // including the category name and the refusal reason.
        assertEquals(91L, form.getIntent().getLongExtra("wx_account_id", 0));
        assertEquals("广州示例餐饮有限公司", ((TextView) form.findViewById(R.id.edit_company_name)).getText().toString());
        assertEquals("食品生产/加工", ((TextView) form.findViewById(R.id.tv_bus_category)).getText().toString());
        assertEquals("门头照不清晰", ((TextView) form.findViewById(R.id.tv_refuse_reason)).getText().toString());
    }
}
