/*
 * Exercises the enterprise, unit and natural-person entry forms through their base-info, upload
 * and bank-info screens, then the audit status screen. Each stage is opened directly with a
 * BaseRequestBean or other extras built in the test and filled through EntryScreens. It is judged
 * by the intent it starts next or by what ZftWsEntryEndpoints and StartEndpoints recorded.
 * fillAndGoOn, picturesGoOnToTheAccount and accountIsSubmittedWithTheCode hold the steps the three
 * forms share. They take as parameters the screen classes, row ids and expected texts that differ
 * between forms. The last test seeds a refused entry and follows it back into a prefilled form.
 */
package com.galmeto.dripopcircle.business.entering.pbrz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.StandIn;
import com.galmeto.dripopcircle.bean.BaseRequestBean;
import com.galmeto.dripopcircle.bean.WsEntryInfoBean;
import com.galmeto.dripopcircle.business.entering.EntryScreens;
import com.galmeto.dripopcircle.business.entering.pbrz.enter.PbEnterBankInfoActivity;
import com.galmeto.dripopcircle.business.entering.pbrz.enter.PbEnterBaseInfoActivity;
import com.galmeto.dripopcircle.business.entering.pbrz.enter.PbEnterUploadActivity;
import com.galmeto.dripopcircle.business.entering.pbrz.natural.PbNaturalBankInfoActivity;
import com.galmeto.dripopcircle.business.entering.pbrz.natural.PbNaturalBaseInfoActivity;
import com.galmeto.dripopcircle.business.entering.pbrz.natural.PbNaturalUploadActivity;
import com.galmeto.dripopcircle.business.entering.pbrz.unit.PbUnitBankInfoActivity;
import com.galmeto.dripopcircle.business.entering.pbrz.unit.PbUnitBaseInfoActivity;
import com.galmeto.dripopcircle.business.entering.pbrz.unit.PbUnitUploadActivity;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.widget.UploadIvView;
import com.galmeto.standin.ZftWsEntryEndpoints;
import com.galmeto.standin.InfraEndpoints;
import com.galmeto.standin.StartEndpoints;
import com.google.gson.JsonObject;
import com.xiaopu.address.address.bean.DistrictBean;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** Pubu entry: enterprise, unit and natural-person forms with the ID card, pictures, account and code, the audit status. */
@RunWith(RobolectricTestRunner.class)
public class PbEntryTest {

    @Rule
    public StandIn standIn = new StandIn();
    private EntryScreens merchant;

    @Before
    public void login() {
        // Every test starts logged in; the user id from this login keys the saved entries as ws:
        // followed by the id.
        merchant = new EntryScreens(standIn).login();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Address, category, phones and the ID card every form asks for, then on to the pictures. */
    private BaseRequestBean fillAndGoOn(Activity form, String refusal, Class<? extends Activity> pictures) throws Exception {
        // Fills every field the three base-info forms share; address and category then come from
        // the server's list dialogs.
        merchant.type(form, R.id.edit_detail_addr, "中山五路1号");
        merchant.type(form, R.id.edit_service_phone, "02088886666");
        merchant.type(form, R.id.edit_finance_phone, "02088886667");
        merchant.type(form, R.id.edit_contract_name, "王五");
        merchant.type(form, R.id.edit_contract_phone, "13800000021");
        merchant.type(form, R.id.edit_contract_email, "shop@example.com");
        merchant.pickFrom(form, R.id.ll_comp_addr, "广东省", "广州市", "越秀区");
        // This three-level category pick is what leads to the mcc asserted below.
        merchant.pickFrom(form, R.id.ll_busi_category, "零售", "医药", "药店");
        File[] card = merchant.knownCard("王五", "11010519491231002X");
        // idCard photographs both sides, and the recognition seeded by knownCard fills name,
        // number and validity.
        merchant.idCard(form, card[0], card[1]);
        assertEquals("2040-01-01", text(form, R.id.tv_cert_end_time));
        // One digit short, so the next tap must be refused with the form's own toast text, passed
        // in as refusal.
        merchant.type(form, R.id.edit_contract_phone, "1380000002");
        merchant.tap(form, R.id.btn_next_step);
        assertEquals(refusal, ShadowToast.getTextOfLatestToast());

        // Restored to the full number, the same tap now moves on to the pictures screen.
        merchant.type(form, R.id.edit_contract_phone, "13800000021");
        merchant.tap(form, R.id.btn_next_step);
        Intent next = merchant.next();
        assertEquals(pictures.getName(), next.getComponent().getClassName());
        // The bean handed on carries what the form gathered: district, mcc, validity joined with a
        // comma, and a front photo URL on the server, which shows the photo was uploaded.
        BaseRequestBean request = (BaseRequestBean) next.getSerializableExtra("request_bean");
        assertEquals("越秀区", request.district);
        assertEquals("20101", request.mcc);
        assertEquals("2020-01-01,2040-01-01", request.certValidTime);
        assertTrue(request.certPhotoaUrl.startsWith(standIn.server.baseUrl()));
        return request;
    }

    @Test
    public void enterpriseFormReadsTheIdCardAndGoesOnToThePictures() throws Exception {
        PbEnterBaseInfoActivity form = merchant.open(PbEnterBaseInfoActivity.class, new Intent().putExtra("entry_type", 1));
        merchant.type(form, R.id.edit_company_name, "广州示例药房有限公司");
        merchant.type(form, R.id.edit_company_simple_name, "示例药房");
        merchant.type(form, R.id.edit_yyzz_no, "91440101MA5CXXXX1X");
        merchant.type(form, R.id.edit_fr_phone, "13800000023");
        merchant.tap(form, R.id.btn_next_step);
        // Before address, category and card are given, the next-step tap is refused with the
        // region toast.
        assertEquals("所选地区暂不支持入驻！", ShadowToast.getTextOfLatestToast());

        // a photo the recognition service can't read is refused with its reasons
        merchant.tap(form, R.id.iv_card_rm);
        // sb_set closes the card guide dialog, so the album can be chosen next.
        merchant.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.sb_set));
        merchant.pickFromAlbum(form, EntryScreens.photo("a cat"));
        // The reason view turns visible only once the service has answered, so it is awaited
        // before the texts are read.
        merchant.await(() -> form.findViewById(R.id.tv_rm_err_reason).getVisibility() == View.VISIBLE);
        assertEquals("错误", text(form, R.id.tv_rm_result));
        assertEquals("未识别到身份证人像面\n请对准身份证重新拍摄", text(form, R.id.tv_rm_err_reason));

        // The enterprise refusal names the contact phone, while the unit and natural-person forms
        // below name the operator phone.
        BaseRequestBean request = fillAndGoOn(form, "请输入正确的联系人手机号", PbEnterUploadActivity.class);
        assertEquals("03", request.merchantType);
        assertEquals("王五", request.principalPerson);
        assertEquals("11010519491231002X", request.principalCertNo);
        // The enterprise form sends isThreeType 1 alongside merchant type 03.
        assertEquals(Integer.valueOf(1), request.isThreeType);
    }

    @Test
    public void unitFormGoesOnToThePictures() throws Exception {
        PbUnitBaseInfoActivity form = merchant.open(PbUnitBaseInfoActivity.class, new Intent().putExtra("entry_type", 1));
        merchant.type(form, R.id.edit_company_name, "广州示例医院");
        merchant.type(form, R.id.edit_company_simple_name, "示例医院");
        merchant.type(form, R.id.edit_yyzh_no, "12440000MB2C00000X");
        BaseRequestBean request = fillAndGoOn(form, "请输入正确的经营者手机号", PbUnitUploadActivity.class);
        assertEquals("02", request.merchantType);
        // On the unit form the card number read from the photo is also placed in the operator ID
        // field.
        assertEquals("11010519491231002X", text(form, R.id.edit_jjy_id_card));
    }

    @Test
    public void naturalPersonFormGoesOnToThePictures() throws Exception {
        PbNaturalBaseInfoActivity form = merchant.open(PbNaturalBaseInfoActivity.class, new Intent().putExtra("entry_type", 1));
        BaseRequestBean request = fillAndGoOn(form, "请输入正确的经营者手机号", PbNaturalUploadActivity.class);
        assertEquals("01", request.merchantType);
        // For a natural person, fullName is the name read from the card.
        assertEquals("王五", request.fullName);
        assertEquals("11010519491231002X", request.principalCertNo);
    }

    /**
     * Fills only the fields the upload and bank screens read in these tests: entry type,
     * three-type flag, merchant type, names, mcc and principal.
     */
    private static BaseRequestBean form(String merchantType) {
        BaseRequestBean request = BaseRequestBean.getInstance();
        request.entryType = 1;
        request.isThreeType = 1;
        request.merchantType = merchantType;
        request.fullName = "广州示例药房有限公司";
        request.contactName = "王五";
        request.mcc = "20101";
        request.principalPerson = "王五";
        return request;
    }

    private void picture(Activity screen, View slot) throws Exception {
        // Each slot's photo content includes the slot id, so no two pictures share bytes.
        merchant.takePicture(screen, slot, EntryScreens.photo("photo " + slot.getId()));
        // The slot's image turns visible once the picked picture has been taken in, which is
        // awaited before the next slot is tapped.
        merchant.await(() -> ((UploadIvView) slot).getImageView().getVisibility() == View.VISIBLE);
    }

    /** The fixed pictures, the one qualification the category asks for, the agreement if shown, then the account screen. */
    private BaseRequestBean picturesGoOnToTheAccount(Class<? extends Activity> screen, String merchantType, int indoor,
                                                     Class<? extends Activity> account) throws Exception {
        // A category listing one qualification makes the quality list show exactly one row.
        DistrictBean category = GsonUtils.getGson().fromJson("{'id':'20101','qualifications':['药品经营许可证']}", DistrictBean.class);
        Activity upload = merchant.open(screen, new Intent().putExtra("request_bean", form(merchantType)).putExtra("quality_cert", category));
        View next = upload.findViewById(R.id.btn_next_step);
        // Licence, shop front and the form's indoor slot; the indoor id differs between forms, so
        // the caller passes it in.
        for (int slot : new int[]{R.id.uv_321, R.id.uv_md_title, indoor}) {
            picture(upload, upload.findViewById(slot));
        }
        RecyclerView qualities = upload.findViewById(R.id.rv_quality);
        // The quality row is bound later, so its view holder is awaited before it is used.
        merchant.await(() -> qualities.findViewHolderForAdapterPosition(0) != null);
        assertEquals("*药品经营许可证", ((TextView) qualities.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_quality_title)).getText().toString());
        merchant.takePicture(upload, qualities.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.uv), EntryScreens.photo("licence"));
        // The holder is looked up again inside the wait, because the list may rebind and replace
        // it.
        merchant.await(() -> qualities.findViewHolderForAdapterPosition(0) != null && ((UploadIvView) qualities.findViewHolderForAdapterPosition(0)
                .itemView.findViewById(R.id.uv)).getImageView().getVisibility() == View.VISIBLE);
        // Only some upload layouts have the agreement row; where it is absent, the button must
        // already be enabled.
        if (upload.findViewById(R.id.ll_agreement) != null) {
            // the agreement the server lists must be ticked first
            merchant.await(() -> text(upload, R.id.tv_agreement).contains("商户入驻协议"));
            // Until the box is ticked, the next button stays disabled.
            assertFalse(next.isEnabled());
            merchant.tap(upload, R.id.cb_agree);
        }
        assertTrue(next.isEnabled());
        merchant.tap(next);
        Intent toAccount = merchant.next();
        assertEquals(account.getName(), toAccount.getComponent().getClassName());
        BaseRequestBean request = (BaseRequestBean) toAccount.getSerializableExtra("request_bean");
        // All three picture URLs must point at the server, so each picture was uploaded before the
        // account screen opened.
        assertTrue(request.shopPhotoUrl.startsWith(standIn.server.baseUrl()));
        assertTrue(request.licensePhotoUrl.startsWith(standIn.server.baseUrl()));
        assertTrue(request.qualifications.startsWith(standIn.server.baseUrl()));
        return request;
    }

    /**
     * Adds one contract to StartEndpoints, so upload screens that list agreements show it and
     * require the tick.
     */
    private void agreement() {
        JsonObject contract = new JsonObject();
        contract.addProperty("productId", "50");
        contract.addProperty("contractId", 5);
        contract.addProperty("contractName", "商户入驻协议");
        contract.addProperty("contentUrl", standIn.server.baseUrl() + "/contract/5");
        standIn.server.endpoints(StartEndpoints.class).contracts.add(contract);
    }

    @Test
    public void enterprisePicturesGoOnToTheAccount() throws Exception {
        BaseRequestBean request = picturesGoOnToTheAccount(PbEnterUploadActivity.class, "03", R.id.uv_md_in, PbEnterBankInfoActivity.class);
        // the three-in-one licence stands for the organisation code certificate too
        assertTrue(request.prgPhotoCode.startsWith("ORG"));
    }

    @Test
    public void unitPicturesAndTheAgreementGoOnToTheAccount() throws Exception {
        // Seeded before the upload screen opens, so the agreement row can list it.
        agreement();
        picturesGoOnToTheAccount(PbUnitUploadActivity.class, "02", R.id.uv_indoor, PbUnitBankInfoActivity.class);
    }

    @Test
    public void naturalPersonPicturesAndTheAgreementGoOnToTheAccount() throws Exception {
        agreement();
        picturesGoOnToTheAccount(PbNaturalUploadActivity.class, "01", R.id.uv_indoor, PbNaturalBankInfoActivity.class);
    }

    @Test
    public void aSavedEntryOpensThePicturesWithOrWithoutItsCategory() {
        // A saved entry with only a qualifications URL and a licence URL, as a modify intent
        // carries it.
        WsEntryInfoBean saved = GsonUtils.getGson().fromJson("{'status':200,'body':{'qualifications':'http://example.com/q1.png',"
                + "'licensePhotoUrl':'http://example.com/licence.png'}}", WsEntryInfoBean.class);
        // The enterprise upload screen only has to open with this saved entry without failing.
        merchant.open(PbEnterUploadActivity.class, new Intent().putExtra("request_bean", form("03")).putExtra("type_modify", saved));
        DistrictBean category = GsonUtils.getGson().fromJson("{'id':'20101','qualifications':['药品经营许可证','营业执照副本']}", DistrictBean.class);
        // Opened once without a category and once with a two-qualification one; both ways the
        // saved licence picture must show.
        for (Intent extras : new Intent[]{new Intent(), new Intent().putExtra("quality_cert", category)}) {
            Activity upload = merchant.open(PbNaturalUploadActivity.class, extras.putExtra("request_bean", form("01")).putExtra("type_modify", saved));
            assertEquals(View.VISIBLE, ((UploadIvView) upload.findViewById(R.id.uv_321)).getImageView().getVisibility());
        }
    }

    /** Card, bank, branch city and agreement, then the code sent to the merchant confirms the entry. */
    private JsonObject accountIsSubmittedWithTheCode(Class<? extends Activity> screen, String merchantType, int bankRow, int cityRow) throws Exception {
        // The bank list then holds one bank, which the search below finds.
        standIn.server.endpoints(InfraEndpoints.class).banks.add("招商银行");
        Activity account = merchant.open(screen, new Intent().putExtra("request_bean", form(merchantType)));
        merchant.type(account, R.id.edit_bank_no, "6225880000000000");
        merchant.type(account, R.id.edit_open_bank_name, "招商银行广州分行");
        merchant.type(account, R.id.edit_company_zfb, "shop@example.com");
        // The bank row id differs between forms, so the caller passes it; the search dialog it
        // opens is then given part of the bank name.
        merchant.tap(account, bankRow);
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.edit_temp)).setText("招商");
        RecyclerView banks = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        // The search result arrives later, so the first row's holder is awaited and then tapped.
        merchant.await(() -> banks.findViewHolderForAdapterPosition(0) != null);
        merchant.tap(banks.findViewHolderForAdapterPosition(0).itemView);
        assertEquals("招商银行", text(account, R.id.tv_open_bank_name));
        // Branch city picks only two levels, province and city.
        merchant.pickFrom(account, cityRow, "广东省", "广州市");
        merchant.tap(account, R.id.btn_next_step);
        // Without the agreement ticked, the next step is refused.
        assertEquals("请勾选同意相关协议！", ShadowToast.getTextOfLatestToast());

        merchant.tap(account, R.id.check_agree);
        merchant.tap(account, R.id.btn_next_step);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        merchant.tap(dialog.findViewById(R.id.tv_code));
        ZftWsEntryEndpoints server = standIn.server.endpoints(ZftWsEntryEndpoints.class);
        // The code goes to the logged-in merchant's number and is awaited on the server before
        // anything is typed.
        merchant.await(() -> server.code("13800000021") != null);
        ((TextView) dialog.findViewById(R.id.et_code)).setText("000000");
        merchant.tap(dialog.findViewById(R.id.btn_submit));
        // This first submission is expected to be refused as a wrong code.
        merchant.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        // The dialog captured earlier is used again below, so tapping next step again must show
        // that same dialog.
        merchant.tap(account, R.id.btn_next_step);
        Thread.sleep(1000); // the dialog takes one tap a second (of the wall clock)
        ((TextView) dialog.findViewById(R.id.et_code)).setText(server.code("13800000021"));
        merchant.tap(dialog.findViewById(R.id.btn_submit));
        PbSubmitSuccessActivity done = merchant.follow(PbSubmitSuccessActivity.class);
        assertTrue(text(done, R.id.tv_attention).startsWith("广州示例药房有限公司的入驻申请已提交"));
        // Saved entries are keyed by ws: plus the user id, the same key the refused-entry test
        // seeds.
        JsonObject entry = standIn.server.endpoints(ZftWsEntryEndpoints.class).entries.get("ws:" + merchant.userId());
        assertEquals("招商银行", entry.get("bankName").getAsString());
        assertEquals("广州市", entry.get("branchCity").getAsString());
        return entry;
    }

    @Test
    public void enterpriseAccountIsSubmittedWithTheCode() throws Exception {
        // The enterprise bank screen uses ll_open_bank and ll_addr; the other two forms use
        // ll_select_bank and ll_select_addr.
        assertEquals("03", accountIsSubmittedWithTheCode(PbEnterBankInfoActivity.class, "03", R.id.ll_open_bank, R.id.ll_addr)
                .get("merchantType").getAsString());
    }

    @Test
    public void unitAccountIsSubmittedWithTheCode() throws Exception {
        // For the unit form, bankCertName follows the principal person that form() set.
        assertEquals("王五", accountIsSubmittedWithTheCode(PbUnitBankInfoActivity.class, "02", R.id.ll_select_bank, R.id.ll_select_addr)
                .get("bankCertName").getAsString());
    }

    @Test
    public void naturalPersonAccountIsSubmittedWithTheCode() throws Exception {
        // For a natural person, the bank card number typed on the screen is sent as bankCardNo.
        assertEquals("6225880000000000", accountIsSubmittedWithTheCode(PbNaturalBankInfoActivity.class, "01", R.id.ll_select_bank, R.id.ll_select_addr)
                .get("bankCardNo").getAsString());
    }

    @Test
    public void aRefusedEntryIsShownAndOpensAgainForModifying() {
        // A saved entry with short name and address, so the modify form has fields to prefill.
        BaseRequestBean saved = form("03");
        saved.shortName = "示例药房";
        saved.province = "广东省";
        saved.city = "广州市";
        saved.district = "越秀区";
        ZftWsEntryEndpoints server = standIn.server.endpoints(ZftWsEntryEndpoints.class);
        // Round-tripped through Gson into a JsonObject, so the server stores it the way it stores
        // a submitted entry.
        server.entries.put("ws:" + merchant.userId(), GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(saved), JsonObject.class));
        // Marks the entry as refused at company audit, with the reason that the screens show.
        server.audit("ws", merchant.userId(), ZftWsEntryEndpoints.COMPANY_AUDIT, "门头照不清晰");

        PbCheckStatusActivity status = merchant.open(PbCheckStatusActivity.class, new Intent());
        View modify = status.findViewById(R.id.sb_modify_data);
        // The modify button appears only once the status has loaded.
        merchant.await(() -> modify.getVisibility() == View.VISIBLE);
        assertEquals("门头照不清晰", text(status, R.id.tv_failure_reason));
        assertEquals("审核未通过，请修改资料后重新提交\n", text(status, R.id.tv_attention));
        // tapUntilOpened taps up to 20 times, because the status screen refuses the tap with a
        // toast while it still loads what it hands on.
        PbModifyEntryTypeActivity types = merchant.tapUntilOpened(modify, PbModifyEntryTypeActivity.class);
        merchant.tap(types, R.id.iv_enterprise_enter);
        PbEnterBaseInfoActivity form = merchant.follow(PbEnterBaseInfoActivity.class);
        assertEquals("广州示例药房有限公司", text(form, R.id.edit_company_name));
        // Province, city and district are shown joined without separators.
        assertEquals("广东省广州市越秀区", text(form, R.id.tv_bus_rough_add));
        // Only the category's last level is shown, found from the saved mcc.
        assertEquals("药店", text(form, R.id.tv_bus_category));
        assertEquals("门头照不清晰", text(form, R.id.tv_refuse_reason));
    }
}
