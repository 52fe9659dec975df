/*
 * Drives the Alipay direct entry screens under Robolectric against the StandIn rule's server, with
 * one merchant logged in before each test. The enterprise and unit base-info forms pass a
 * BaseRequestBean, and the chosen category in "quality_cert", to their upload screens. The upload
 * screens pass the bean to the account screens, and submitting stores the entry on the server
 * under "zft:" plus the user id. form() builds the bean so each later screen can be opened alone,
 * one test reaches the entry-type screen through its ARouter path, and the last test seeds a
 * refused entry to check the status screen and the reopened form.
 */
package com.galmeto.dripopcircle.business.entering.zftrz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.StandIn;
import com.galmeto.dripopcircle.bean.BaseRequestBean;
import com.galmeto.dripopcircle.bean.WsEntryInfoBean;
import com.galmeto.dripopcircle.bean.WsEntryInfoSaveBean;
import com.galmeto.dripopcircle.business.entering.EntryScreens;
import com.galmeto.dripopcircle.business.entering.zftrz.enter.ZftEnterBankInfoActivity;
import com.galmeto.dripopcircle.business.entering.zftrz.enter.ZftEnterBaseInfoActivity;
import com.galmeto.dripopcircle.business.entering.zftrz.enter.ZftEnterUploadActivity;
import com.galmeto.dripopcircle.business.entering.zftrz.unit.ZftUnitBankInfoActivity;
import com.galmeto.dripopcircle.business.entering.zftrz.unit.ZftUnitBaseInfoActivity;
import com.galmeto.dripopcircle.business.entering.zftrz.unit.ZftUnitUploadActivity;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.standin.InfraEndpoints;
import com.galmeto.standin.ZftWsEntryEndpoints;
import com.google.gson.JsonObject;
import com.alibaba.android.arouter.launcher.ARouter;
import com.xiaopu.address.address.bean.DistrictBean;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Alipay direct entry: the enterprise and unit forms, their pictures and account, the audit status. */
@RunWith(RobolectricTestRunner.class)
public class ZftEntryTest {

    /**
     * JUnit builds a new test instance for each test, so every test starts with its own rule and
     * server state.
     */
    @Rule
    public StandIn standIn = new StandIn();
    /**
     * Drives the screens for the logged-in merchant; it is set before each test.
     */
    private EntryScreens merchant;

    @Before
    public void login() {
        // The login gives merchant.userId(), which keys the server's stored entries.
        merchant = new EntryScreens(standIn).login();
    }

    @Test
    public void enterpriseFormGoesOnToThePicturesWithWhatWasEntered() {
        // Entry type 3 marks the Alipay entries and comes back in request.entryType.
        ZftEnterBaseInfoActivity form = merchant.open(ZftEnterBaseInfoActivity.class, new Intent().putExtra("entry_type", 3));
        merchant.type(form, R.id.edit_company_name, "广州示例餐饮有限公司");
        // A short name made only of digits is refused on the first tap with its own toast.
        merchant.type(form, R.id.edit_company_simple_name, "12345");
        merchant.type(form, R.id.edit_yyzz_no, "91440101MA5CXXXX1X");
        merchant.type(form, R.id.edit_detail_addr, "中山五路1号");
        merchant.type(form, R.id.edit_corporate_name, "王五");
        merchant.type(form, R.id.edit_corporate_idcard, "11010519491231002X");
        merchant.type(form, R.id.edit_service_phone, "02088886666");
        merchant.type(form, R.id.edit_contract_name, "王五");
        merchant.type(form, R.id.edit_contract_phone, "13800000021");
        merchant.pickFrom(form, R.id.ll_comp_addr, "广东省", "广州市", "越秀区");
        // This three-level category path gives merchantMcc 10102, and its qualification list
        // travels on to the upload screen.
        merchant.pickFrom(form, R.id.ll_busi_category, "餐饮", "餐饮服务", "食品生产");

        merchant.tap(form, R.id.btn_next_step);
        assertEquals("企业简称不可全为数字，请修改！", ShadowToast.getTextOfLatestToast());
        merchant.type(form, R.id.edit_company_simple_name, "示例餐饮");
        // With the name fixed, a corporate ID number ending in 1 is refused and no screen is
        // started; the one ending in X passes.
        merchant.type(form, R.id.edit_corporate_idcard, "110105194912310021");
        merchant.tap(form, R.id.btn_next_step);
        assertEquals("法人身份证号信息有误！", ShadowToast.getTextOfLatestToast());
        assertNull(merchant.next());

        merchant.type(form, R.id.edit_corporate_idcard, "11010519491231002X");
        merchant.tap(form, R.id.btn_next_step);
        Intent pictures = merchant.next();
        assertEquals(ZftEnterUploadActivity.class.getName(), pictures.getComponent().getClassName());
        BaseRequestBean request = (BaseRequestBean) pictures.getSerializableExtra("request_bean");
        assertEquals("广州示例餐饮有限公司", request.merchantName);
        // businessDistrict holds the picked district's name, not a code.
        assertEquals("越秀区", request.businessDistrict);
        assertEquals("10102", request.merchantMcc);
        assertEquals(Integer.valueOf(3), request.entryType);
        DistrictBean category = pictures.getParcelableExtra("quality_cert");
        assertEquals(List.of("食品经营许可证"), category.getQualifications());
    }

    @Test
    public void theEntryTypeScreenTheMainScreenOpensLeadsToEachForm() {
        // Navigates by the ARouter path the main screen uses; follow() then picks up the screen
        // that was started.
        ARouter.getInstance().build("/navigateTo/AlipaySelectEnterTypeActivity").navigation();
        ZftSelectEnterTypeActivity types = merchant.follow(ZftSelectEnterTypeActivity.class);
        // Both choices are tapped on the same type screen, and each opens its form with entry type
        // 3.
        merchant.tap(types, R.id.iv_enterprise_enter);
        assertEquals(3, merchant.follow(ZftEnterBaseInfoActivity.class).getIntent().getIntExtra("entry_type", 0));
        merchant.tap(types, R.id.iv_unit_enter);
        assertEquals(3, merchant.follow(ZftUnitBaseInfoActivity.class).getIntent().getIntExtra("entry_type", 0));
    }

    @Test
    public void unitFormGoesOnToThePictures() {
        ZftUnitBaseInfoActivity form = merchant.open(ZftUnitBaseInfoActivity.class, new Intent().putExtra("entry_type", 3));
        merchant.type(form, R.id.edit_company_name, "广州示例学校");
        merchant.type(form, R.id.edit_company_simple_name, "示例学校");
        merchant.type(form, R.id.edit_yyzh_no, "12440000MB2C00000X");
        merchant.type(form, R.id.edit_detail_addr, "中山五路2号");
        merchant.type(form, R.id.edit_contract_name, "赵六");
        merchant.type(form, R.id.edit_jjy_id_card, "11010519491231002X");
        merchant.type(form, R.id.edit_service_phone, "02088887777");
        // A ten-digit operator phone is refused; the eleven-digit one below passes.
        merchant.type(form, R.id.edit_contract_phone, "1380000002");
        merchant.pickFrom(form, R.id.ll_comp_addr, "广东省", "广州市", "越秀区");
        merchant.pickFrom(form, R.id.ll_busi_category, "零售", "百货", "便利店");
        merchant.tap(form, R.id.btn_next_step);
        assertEquals("请输入正确的经营者手机号", ShadowToast.getTextOfLatestToast());

        merchant.type(form, R.id.edit_contract_phone, "13800000022");
        merchant.tap(form, R.id.btn_next_step);
        Intent pictures = merchant.next();
        assertEquals(ZftUnitUploadActivity.class.getName(), pictures.getComponent().getClassName());
        BaseRequestBean request = (BaseRequestBean) pictures.getSerializableExtra("request_bean");
        // The unit form sends merchantType 07, mcc 20201 for its category and the operator's name
        // in legalName.
        assertEquals("07", request.merchantType);
        assertEquals("20201", request.merchantMcc);
        assertEquals("赵六", request.legalName);
    }

    /**
     * Builds the bean that the upload and account screens would get from a form: entry type 3, the
     * restaurant company and mcc 10102.
     */
    private static BaseRequestBean form(String merchantType) {
        BaseRequestBean request = BaseRequestBean.getInstance();
        request.entryType = 3;
        request.isThreeType = 1;
        request.merchantType = merchantType;
        request.merchantName = "广州示例餐饮有限公司";
        request.fullName = "广州示例餐饮有限公司";
        request.merchantMcc = "10102";
        return request;
    }

    /** Every picture the screen asks for, and the one qualification of the category, then the account screen. */
    private BaseRequestBean picturesGoOnToTheAccount(Class<? extends Activity> screen, Class<? extends Activity> account) throws Exception {
        // A category with one qualification; the upload screen labels the tv_quality1 slot with
        // that qualification's name.
        DistrictBean category = GsonUtils.getGson().fromJson("{'id':'10102','qualifications':['食品经营许可证']}", DistrictBean.class);
        Activity upload = merchant.open(screen, new Intent().putExtra("request_bean", form("01")).putExtra("quality_cert", category));
        Button next = upload.findViewById(R.id.btn_next_step);
        assertEquals("上传食品经营许可证", ((TextView) upload.findViewById(R.id.tv_quality1)).getText().toString());
        // Six slots, the last one for the qualification; the button is checked before each
        // picture, so it enables only after all six.
        for (int slot : new int[]{R.id.tv_fr_up, R.id.tv_fr_down, R.id.tv_321, R.id.tv_md_title, R.id.tv_md_indoor, R.id.tv_quality1}) {
            assertFalse(next.isEnabled());
            merchant.takePicture(upload, upload.findViewById(slot), EntryScreens.photo("photo " + slot));
            // A slot's view goes GONE once its picture is in place, and this is awaited before
            // moving on.
            merchant.await(() -> upload.findViewById(slot).getVisibility() == View.GONE);
        }
        assertTrue(next.isEnabled());
        merchant.tap(next);
        Intent toAccount = merchant.next();
        assertEquals(account.getName(), toAccount.getComponent().getClassName());
        BaseRequestBean request = (BaseRequestBean) toAccount.getSerializableExtra("request_bean");
        // URLs beginning with the server's base URL show that the uploads reached it.
        assertTrue(request.legalCertFrontImageUrl.startsWith(standIn.server.baseUrl()));
        assertTrue(request.qualifications.startsWith(standIn.server.baseUrl()));
        return request;
    }

    @Test
    public void enterprisePicturesGoOnToTheAccount() throws Exception {
        BaseRequestBean request = picturesGoOnToTheAccount(ZftEnterUploadActivity.class, ZftEnterBankInfoActivity.class);
        assertTrue(request.certImageUrl.startsWith(standIn.server.baseUrl()));
    }

    @Test
    public void unitPicturesGoOnToTheAccountAndAnEmptyPictureIsRefused() throws Exception {
        picturesGoOnToTheAccount(ZftUnitUploadActivity.class, ZftUnitBankInfoActivity.class);
        // A second upload screen, opened without a category, answers an empty picture with a toast
        // asking for a picture to upload.
        Activity upload = merchant.open(ZftUnitUploadActivity.class, new Intent().putExtra("request_bean", form("07")));
        merchant.takePicture(upload, upload.findViewById(R.id.tv_fr_up), EntryScreens.photo(""));
        merchant.await(() -> "请选择要上传的图片".equals(ShadowToast.getTextOfLatestToast()));
    }

    private JsonObject submitAccount(Class<? extends Activity> screen, String merchantType) {
        Activity account = merchant.open(screen, new Intent().putExtra("request_bean", form(merchantType)));
        Button submit = account.findViewById(R.id.btn_next_step);
        // An Alipay account of a single space is refused as if nothing had been typed.
        merchant.type(account, R.id.edit_company_zfb, " ");
        merchant.tap(submit);
        merchant.await(() -> "请输入支付宝账号".equals(ShadowToast.getTextOfLatestToast()));
        merchant.type(account, R.id.edit_company_zfb, "shop@example.com");
        merchant.tap(submit);
        // The success screen names the company and says the Alipay review follows the company's
        // own approval.
        ZftSubmitSucActivity done = merchant.follow(ZftSubmitSucActivity.class);
        assertEquals("广州示例餐饮有限公司的入驻申请已提交\n示例公司审核通过后将提交支付宝审核\n",
                ((TextView) done.findViewById(R.id.tv_attention)).getText().toString());
        // The server keeps the entry under zft: plus the user id.
        return standIn.server.endpoints(ZftWsEntryEndpoints.class).entries.get("zft:" + merchant.userId());
    }

    @Test
    public void enterpriseAccountIsSubmittedAndTheServerKeepsTheEntry() {
        JsonObject entry = submitAccount(ZftEnterBankInfoActivity.class, "01");
        assertEquals("shop@example.com", entry.get("alipayLogonId").getAsString());
        assertEquals("01", entry.get("merchantType").getAsString());
    }

    @Test
    public void withNoEntryTypeTheBankCardShownIsSubmittedToo() {
        // The bank is seeded so that the bank list has one entry to pick.
        standIn.server.endpoints(InfraEndpoints.class).banks.add("招商银行");
        BaseRequestBean request = form("01");
        // With no entryType in the bean, the test fills in the bank-card part as well: address,
        // bank, branch name, card number, line and the agreement box. The server stores all of
        // them.
        request.entryType = null;
        Activity account = merchant.open(ZftEnterBankInfoActivity.class, new Intent().putExtra("request_bean", request));
        // Picking this province and city gives branchCityCode 330100.
        merchant.pickFrom(account, R.id.ll_addr, "浙江省", "杭州市");
        merchant.tap(account, R.id.ll_open_bank);
        merchant.search("招商");
        merchant.type(account, R.id.edit_open_bank_name, "招商银行杭州分行");
        merchant.type(account, R.id.edit_bank_no, "6214830200001234");
        merchant.type(account, R.id.edit_bank_lines, "308331012345");
        merchant.type(account, R.id.edit_company_zfb, "shop@example.com");
        ((CheckBox) account.findViewById(R.id.check_agree)).setChecked(true);
        merchant.tap(account, R.id.btn_next_step);
        merchant.follow(ZftSubmitSucActivity.class);
        JsonObject entry = standIn.server.endpoints(ZftWsEntryEndpoints.class).entries.get("zft:" + merchant.userId());
        assertEquals("6214830200001234", entry.get("bankCardNo").getAsString());
        // bankName comes from the bank picked from the seeded list, and branchName from the typed
        // text.
        assertEquals("招商银行", entry.get("bankName").getAsString());
        assertEquals("招商银行杭州分行", entry.get("branchName").getAsString());
        assertEquals("308331012345", entry.get("contactLine").getAsString());
        assertEquals("330100", entry.get("branchCityCode").getAsString());
    }

    @Test
    public void unitAccountIsSubmittedAndTheServerKeepsTheEntry() {
        assertEquals("07", submitAccount(ZftUnitBankInfoActivity.class, "07").get("merchantType").getAsString());
    }

    @Test
    public void aRefusedEntryIsShownAndOpensAgainForModifying() {
        // The entry is the bean as JSON with the Alipay account and account id 77 added. It is
        // then marked refused at the company audit step with a reason, through an audit() that
        // takes no status number.
        JsonObject entry = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(form("01")), JsonObject.class);
        entry.addProperty("alipayLogonId", "shop@example.com");
        entry.addProperty("zftAccountId", 77);
        ZftWsEntryEndpoints server = standIn.server.endpoints(ZftWsEntryEndpoints.class);
        server.entries.put("zft:" + merchant.userId(), entry);
        server.audit("zft", merchant.userId(), ZftWsEntryEndpoints.COMPANY_AUDIT, "营业执照不清晰");

        ZftCheckStatusActivity status = merchant.open(ZftCheckStatusActivity.class, new Intent());
        View modify = status.findViewById(R.id.sb_modify_data);
        // The modify button appears once the status request returns the refusal.
        merchant.await(() -> modify.getVisibility() == View.VISIBLE);
        assertEquals("营业执照不清晰", ((TextView) status.findViewById(R.id.tv_failure_reason)).getText().toString());
        ZftModifyEnterTypeActivity types = merchant.tapUntilOpened(modify, ZftModifyEnterTypeActivity.class);
        merchant.tap(types, R.id.iv_enterprise_enter);
        ZftEnterBaseInfoActivity form = merchant.follow(ZftEnterBaseInfoActivity.class);
        // The reopened form gets 77 as a long extra and is filled from the stored entry. The
        // category name is awaited because it fills in later than the company name.
        assertEquals(77L, form.getIntent().getLongExtra("zft_account_id", 0));
        assertEquals("广州示例餐饮有限公司", ((TextView) form.findViewById(R.id.edit_company_name)).getText().toString());
        merchant.await(() -> "食品生产".contentEquals(((TextView) form.findViewById(R.id.tv_bus_category)).getText()));
        assertEquals("营业执照不清晰", ((TextView) form.findViewById(R.id.tv_refuse_reason)).getText().toString());
    }
}
