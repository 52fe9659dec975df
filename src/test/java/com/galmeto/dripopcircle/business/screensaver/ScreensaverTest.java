/*
 * Walks the screen-damage plan from picking the phone to payment, refunds and IMEI changes,
 * against the screensaver endpoints' data. Setup logs in, grants the storage and phone-state
 * permissions, and seeds one brand with one model and one plan, sold at 199.00 and costing the
 * company 120. The phone and customer helpers fill the first two screens in order and leave the
 * app about to show the QR code screen, so tests continue by following the screen the app starts
 * next. Orders are found as the first key of the server's order map, looked up while only one
 * order exists.
 */
package com.galmeto.dripopcircle.business.screensaver;

import static com.galmeto.dripopcircle.business.MiscTesting.follow;
import static com.galmeto.dripopcircle.business.MiscTesting.openRoute;
import static com.galmeto.dripopcircle.business.MiscTesting.row;
import static com.galmeto.dripopcircle.business.PayTesting.holds;
import static com.galmeto.dripopcircle.business.PayTesting.logIn;
import static com.galmeto.dripopcircle.business.PayTesting.nextScreen;
import static com.galmeto.dripopcircle.business.PayTesting.qrText;
import static com.galmeto.dripopcircle.business.PayTesting.tap;
import static com.galmeto.dripopcircle.business.PayTesting.text;
import static com.galmeto.dripopcircle.business.PayTesting.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.StandIn;
import com.galmeto.standin.ScreensaverEndpoints;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;

import okhttp3.Dispatcher;

/** The screen-damage plan: an order from the phone to its payment, the company paying, refunds, IMEI changes. */
@RunWith(RobolectricTestRunner.class)
public class ScreensaverTest {

    @Rule
    public StandIn standIn = new StandIn();

    /**
     * The server's screensaver endpoints, holding the brands, orders, sent codes and company
     * balance that tests seed and read.
     */
    private ScreensaverEndpoints screen;

    @Before
    public void seed() throws Exception {
        logIn(standIn);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_PHONE_STATE);
        screen = standIn.server.endpoints(ScreensaverEndpoints.class);
        JsonObject type = new JsonObject();
        type.addProperty("itemId", "T1");
        type.addProperty("itemName", "碎屏保障一年");
        type.addProperty("salesPrice", "199.00");
        type.addProperty("screenTypeId", 1);
        // Taken from the company balance when the company pays, as the drop from 500 to 380 shows.
        type.addProperty("companyCostPrice", 120);
        JsonObject model = new JsonObject();
        model.addProperty("itemName", "Mate 40");
        model.add("maintainTypeList", array(type));
        JsonObject brand = new JsonObject();
        brand.addProperty("itemId", "B1");
        brand.addProperty("itemName", "华为");
        brand.add("modelList", array(model));
        screen.brands.add(brand);
    }

    /**
     * Wraps one item in a JSON array, for the one-item lists of the seeded catalogue.
     */
    private static JsonArray array(JsonObject item) {
        JsonArray array = new JsonArray();
        array.add(item);
        return array;
    }

    /** Taps the row of the pop-up list the screen shows last. */
    private void pick(int position) {
        // The pop-up appears after the tap is handled, so it must exist and be showing before its
        // list is touched.
        standIn.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Every pick list here uses the same RecyclerView id, so this one helper serves brand,
        // model and plan alike.
        row(popup.findViewById(R.id.rv_select_stage_num), position).performClick();
    }

    /** The message of the dialog shown last (not the loading one). */
    private String dialogText() {
        standIn.await(() -> message() != null);
        return ((TextView) message().findViewById(R.id.tv_content)).getText().toString();
    }

    private Dialog message() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The loading dialog has no tv_content view, so requiring it skips that dialog and returns
        // only a message dialog that is showing.
        return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.tv_content) != null ? dialog : null;
    }

    /** The phone's brand, model and plan picked, its IMEI typed and its picture taken. */
    private ScreenSerPhoneInfoActivity phone(String imei) throws Exception {
        ScreenSerPhoneInfoActivity phone = openRoute(standIn, "/navigateTo/HandleScreenSerPhoneInfoActivity", ScreenSerPhoneInfoActivity.class);
        tap(phone, R.id.tv_next_step);
        // Next step with nothing picked must name the missing brand first.
        assertEquals("请选择手机品牌！", dialogText());
        message().dismiss();
        // The brand list arrives after the screen opens; tapping the brand row before it arrives
        // would show an empty pick list.
        standIn.await(() -> holds(phone, "brandList"));
        tap(phone, R.id.ll_phone_brand);
        // Brand, model and plan are picked in this order because each list comes from the pick
        // before: models from the brand's modelList, plans from the model's maintainTypeList.
        pick(0);
        tap(phone, R.id.ll_phone_model);
        pick(0);
        tap(phone, R.id.ll_maintain_type);
        pick(0);
        // The price field is filled from the plan's salesPrice.
        assertEquals("199.00", text(phone, R.id.edit_money_price));
        type(phone, R.id.edit_goods_imei, imei);
        tap(phone, R.id.tv_next_step);
        // Everything but the picture is given, so the only complaint left is the missing picture.
        assertEquals("请上传图片！", dialogText());
        message().dismiss();

        // the camera app writes its photo to the content address it is handed
        tap(phone, R.id.iv_imei_img);
        standIn.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.stv_take_photo) != null);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.stv_take_photo).performClick();
        Intent camera = nextScreen(standIn);
        // The photo address comes from the camera intent's output extra and must be a content
        // address.
        Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", photo.getScheme());
        try (OutputStream out = RuntimeEnvironment.getApplication().getContentResolver().openOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3});
        }
        // The result carries no data, so the screen must read the photo from the address it handed
        // out, where the three bytes were written.
        shadowOf(phone).receiveResult(camera, Activity.RESULT_OK, null);
        // The re-select label showing marks the picture as taken.
        standIn.await(() -> phone.findViewById(R.id.tv_re_select).getVisibility() == View.VISIBLE);
        tap(phone, R.id.tv_next_step);
        standIn.await(() -> message() != null);
        // The confirmation after next step must be accepted to go on to the customer screen.
        message().findViewById(R.id.btn_confirm).performClick();
        return phone;
    }

    /** The customer's details with the code texted to the phone, submitted. */
    private ScreenSerCusInfoActivity customer(boolean companyPays) {
        ScreenSerCusInfoActivity customer = follow(standIn, ScreenSerCusInfoActivity.class);
        type(customer, R.id.edit_screen_customer_name, "李雷");
        // The last digit 0 fails the ID check digit: the weighted sum of the first 17 digits is
        // 190, 190 mod 11 is 3, and remainder 3 needs a 9, which the corrected number below has.
        type(customer, R.id.edit_screen_IDCard_no, "110105199003071230");
        type(customer, R.id.edit_screen_phone_no, "13700000007");
        tap(customer, R.id.tv_get_check_code);
        // The code is read from the server after the app asked for it to be texted to the
        // customer.
        standIn.await(() -> screen.code("13700000007") != null);
        type(customer, R.id.edit_screen_check_code, screen.code("13700000007"));
        tap(customer, R.id.tv_submit);
        assertEquals("身份证号码有误，请检查！", dialogText());
        message().dismiss();
        type(customer, R.id.edit_screen_IDCard_no, "110105199003071239");
        // The company-pay option must be offered on this screen; tapping it makes the company pay
        // for the order.
        if (companyPays) {
            assertEquals(View.VISIBLE, customer.findViewById(R.id.ll_company_pay).getVisibility());
            tap(customer, R.id.stv_company_pay);
        }
        // Submitting with the corrected ID number moves on to the next screen, which callers
        // follow.
        tap(customer, R.id.tv_submit);
        return customer;
    }

    @Test
    public void anOrderIsPaidByTheCustomersCodeTakesEffectChangesItsImeiAndIsSurrendered() throws Exception {
        phone("490154203237518");
        customer(false);
        ScreensaverQrCodeActivity code = follow(standIn, ScreensaverQrCodeActivity.class);
        assertEquals("¥ 199.00", text(code, R.id.tv_price));
        // The one order the helpers placed.
        long orderId = screen.orders.keySet().iterator().next();
        assertEquals("https://pay.standin.screen/" + screen.orders.get(orderId).get("orderNo").getAsString(),
                qrText(code.findViewById(R.id.iv_pay_qrcode)));

        // The order is paid on the server side, and waiting for the status call lets the screen
        // find the payment through its own polling.
        screen.pay(orderId);
        standIn.await(() -> standIn.server.answered("/screen/payStatus") > 0);  // the screen asks every 2 s after 5 s
        ScreensaverPaySuccessActivity success = follow(standIn, ScreensaverPaySuccessActivity.class);
        assertEquals("用户已支付成功", text(success, R.id.tv_statue_text));
        tap(success, R.id.tv_view_order_detail);
        ScreensaverDetailActivity detail = follow(standIn, ScreensaverDetailActivity.class);
        standIn.await(() -> "（已生效）".equals(text(detail, R.id.tv_status)));
        // Once the order takes effect, it shows the IMEI typed on the first screen.
        assertEquals("IMEI：490154203237518", text(detail, R.id.tv_imei_info));

        tap(detail, R.id.tv_change_imei);
        ScreensaverChangeIMEIActivity change = follow(standIn, ScreensaverChangeIMEIActivity.class);
        // Typed before the customer phone loads; the wait that follows makes sure the code is sent
        // to that phone.
        type(change, R.id.edit_goods_imei, "352099001761481");
        standIn.await(() -> "13700000007".equals(text(change, R.id.tv_customer_phone)));
        tap(change, R.id.tv_get_check_code);
        standIn.await(() -> screen.code("13700000007") != null);
        type(change, R.id.edit_screen_check_code, screen.code("13700000007"));
        tap(change, R.id.tv_submit);
        standIn.await(() -> "IMEI：352099001761481".equals(text(detail, R.id.tv_imei_info)));
        RecyclerView changes = detail.findViewById(R.id.rv_refund_record);
        // The change leaves a record holding the previous IMEI.
        assertEquals("原IMEI：490154203237518", ((TextView) row(changes, 0).findViewById(R.id.tv_desc)).getText().toString());

        tap(detail, R.id.tv_refund);
        ScreensaverApplyRefundActivity surrender = follow(standIn, ScreensaverApplyRefundActivity.class);
        standIn.await(() -> "13700000007".equals(text(surrender, R.id.tv_customer_phone)));
        tap(surrender, R.id.tv_get_check_code);
        standIn.await(() -> screen.code("13700000007") != null);
        type(surrender, R.id.edit_screen_check_code, screen.code("13700000007"));
        tap(surrender, R.id.tv_submit);
        // Submitting without a reason must be refused by a toast.
        assertEquals("请输入退保原因！", com.galmeto.dripopcircle.business.PayTesting.toast(standIn));
        type(surrender, R.id.edit_refund_reason, "客户不需要了");
        tap(surrender, R.id.tv_submit);
        standIn.await(() -> changes.getAdapter().getItemCount() == 2);
        assertEquals("客户不需要了", ((TextView) row(changes, 1).findViewById(R.id.tv_desc)).getText().toString());
        // After the surrender, the refund button no longer takes taps.
        assertEquals(false, detail.findViewById(R.id.tv_refund).isClickable());
    }

    @Test
    public void theCodeAsksForThePaymentAgainWhenTheUserComesBack() throws Exception {
        phone("490154203237518");
        customer(false);
        ActivityController<ScreensaverQrCodeActivity> code = Robolectric.buildActivity(ScreensaverQrCodeActivity.class, nextScreen(standIn)).setup();
        code.pause().stop().restart().resume();  // the user leaves the page, e.g. for the customer's payment, and comes back
        // The payment is made only after the screen came back, which checks that polling still
        // runs after stop and restart.
        screen.pay(screen.orders.keySet().iterator().next());
        standIn.await(() -> standIn.server.answered("/screen/payStatus") > 0);
        assertEquals("用户已支付成功", text(follow(standIn, ScreensaverPaySuccessActivity.class), R.id.tv_statue_text));
    }

    @Test
    public void theCompanyPaysARefusedPhoneWhichIsRefundedAndListed() throws Exception {
        // Starting balance for the company payment: 500 minus the plan's cost of 120 leaves the
        // 380 checked below.
        screen.balance = 500;
        // The tests use this IMEI for an order the server refuses, so the paid order fails and can
        // be refunded.
        phone("490154203237519");
        customer(true);
        ScreensaverQrCodeActivity code = follow(standIn, ScreensaverQrCodeActivity.class);
        assertEquals(View.VISIBLE, code.findViewById(R.id.btn_confirm_company_pay).getVisibility());
        tap(code, R.id.btn_confirm_company_pay);
        ScreensaverPaySuccessActivity refused = follow(standIn, ScreensaverPaySuccessActivity.class);
        assertEquals("公司代付成功", text(refused, R.id.tv_statue_text));
        assertEquals(380, screen.balance);
        // The failure entry shows because the order was refused although it was paid.
        assertEquals(View.VISIBLE, refused.findViewById(R.id.ll_failure).getVisibility());

        tap(refused, R.id.ll_failure);
        ScreensaverDetailActivity detail = follow(standIn, ScreensaverDetailActivity.class);
        standIn.await(() -> "失败原因：IMEI校验未通过".equals(text(detail, R.id.tv_failure_reason)));
        tap(detail, R.id.tv_refund_now);
        standIn.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.stv_register) != null);
        // Confirms the refund in the dialog that the refund button opens.
        ShadowDialog.getLatestDialog().findViewById(R.id.stv_register).performClick();
        standIn.await(() -> "（已退款）".equals(text(detail, R.id.tv_status)));
        // After the refund, the first record is titled as refund information.
        assertEquals("退款信息：", ((TextView) row(detail.findViewById(R.id.rv_refund_record), 0).findViewById(R.id.tv_ll_title)).getText().toString());

        ScreensaverListActivity list = openRoute(standIn, "/navigateTo/ScreensaverListActivity", ScreensaverListActivity.class);
        RecyclerView rows = list.findViewById(R.id.rv_screensaver_list);
        standIn.await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        assertEquals("已退款", ((TextView) row(rows, 0).findViewById(R.id.tv_statues)).getText().toString());
        // The operator is shown as the logged-in user's name and phone.
        assertEquals("王店长 13900000001", ((TextView) row(rows, 0).findViewById(R.id.tv_operator)).getText().toString());
        tap(list, R.id.tv_right);
        // The right-hand button switches the list to the whole store's orders, which the title
        // reflects.
        assertEquals("全店碎屏服务", text(list, R.id.tv_title));
    }

    @Test
    public void aModelFoundBySearchStaysPickedAfterThePageCameToFrontAgain() throws Exception {
        ARouter.getInstance().build("/navigateTo/HandleScreenSerPhoneInfoActivity").navigation();
        // The page is built from the intent the route navigation started, so the test can drive
        // its lifecycle directly.
        ActivityController<ScreenSerPhoneInfoActivity> page = Robolectric.buildActivity(ScreenSerPhoneInfoActivity.class, nextScreen(standIn)).setup();
        page.pause().resume();  // e.g. the permission dialog closes
        ScreenSerPhoneInfoActivity phone = page.get();
        standIn.await(() -> holds(phone, "brandList"));
        tap(phone, R.id.ll_search_phone_model);
        // The search screen is started for a result; its intent is built into a real activity
        // below, and its result is handed back as if the screen had finished.
        Intent asked = shadowOf(phone).getNextStartedActivityForResult().intent;
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SearchPhoneModelActivity search = Robolectric.buildActivity(SearchPhoneModelActivity.class, asked).setup().get();
        type(search, R.id.edit_key, "mate");
        // The first search result for "mate" is the seeded model.
        row(search.findViewById(R.id.rv_phone_list), 0).performClick();
        shadowOf(phone).receiveResult(asked, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        assertTrue(holds(phone, "selectedModel"));  // the plan types offered are the found model's
    }

    @Test
    public void aRefusedOrderIsAppliedAgainWithAModelFoundBySearch() throws Exception {
        phone("490154203237519");
        customer(false);
        follow(standIn, ScreensaverQrCodeActivity.class);
        screen.pay(screen.orders.keySet().iterator().next());
        standIn.await(() -> standIn.server.answered("/screen/payStatus") > 0);
        ScreensaverPaySuccessActivity refused = follow(standIn, ScreensaverPaySuccessActivity.class);
        tap(refused, R.id.ll_failure);
        ScreensaverDetailActivity detail = follow(standIn, ScreensaverDetailActivity.class);
        // The refused order's status reads as failed.
        standIn.await(() -> "（办理失败）".equals(text(detail, R.id.tv_status)));

        tap(detail, R.id.tv_re_apply);
        // Apply again opens the phone page already filled from the failed order, including its
        // IMEI.
        ActivityController<ScreenSerPhoneInfoActivity> page = Robolectric.buildActivity(ScreenSerPhoneInfoActivity.class, nextScreen(standIn)).setup();
        ScreenSerPhoneInfoActivity phone = page.get();
        standIn.await(() -> "490154203237519".equals(text(phone, R.id.edit_goods_imei)));
        tap(phone, R.id.ll_search_phone_model);
        Intent asked = shadowOf(phone).getNextStartedActivityForResult().intent;
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SearchPhoneModelActivity search = org.robolectric.Robolectric.buildActivity(SearchPhoneModelActivity.class, asked).setup().get();
        type(search, R.id.edit_key, "mate");
        row(search.findViewById(R.id.rv_phone_list), 0).performClick();
        shadowOf(phone).receiveResult(asked, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        assertEquals("Mate 40", text(phone, R.id.tv_screen_model));
        tap(phone, R.id.ll_maintain_type);
        pick(0);
        assertEquals("199.00", text(phone, R.id.edit_money_price));
        type(phone, R.id.edit_goods_imei, "860000000000017");
        page.pause().resume();  // e.g. the scanner comes back
        Dispatcher calls = OkGo.getInstance().getOkHttpClient().dispatcher();
        // Waits until OkGo has no running or queued calls and the main looper is idle, so any
        // reload started by the resume has finished and would already have overwritten the typed
        // IMEI before it is read.
        standIn.await(() -> calls.runningCallsCount() + calls.queuedCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
        // The newly typed IMEI must survive the resume.
        assertEquals("860000000000017", text(phone, R.id.edit_goods_imei));
        tap(phone, R.id.tv_next_step);

        ScreenSerCusInfoActivity customer = follow(standIn, ScreenSerCusInfoActivity.class);
        // The customer's phone comes filled in from the failed order, so only a new code is
        // needed.
        standIn.await(() -> "13700000007".equals(text(customer, R.id.edit_screen_phone_no)));
        tap(customer, R.id.tv_get_check_code);
        standIn.await(() -> screen.code("13700000007") != null);
        type(customer, R.id.edit_screen_check_code, screen.code("13700000007"));
        tap(customer, R.id.tv_submit);
        ScreensaverDetailActivity taken = follow(standIn, ScreensaverDetailActivity.class);
        standIn.await(() -> "（已生效）".equals(text(taken, R.id.tv_status)));
        // The new order takes effect with the new IMEI.
        assertEquals("IMEI：860000000000017", text(taken, R.id.tv_imei_info));
    }
}
