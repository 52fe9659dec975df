/*
 * Robolectric tests of credit buy against the StandIn server's BillEndpoints. They cover picking a
 * package through pop-ups, the Huabei monthly-pay check, the order form with its two photo
 * uploads, and the code screen's freeze and payment steps. They also cover the record list's
 * paging and an online refund paid back by code. meal() adds both a package and one channel. The
 * form and query tests build their screens directly from a YYFDeliverBean passed as deliver_bean.
 * Between taps, server state is changed through yyfChecked, freeze, creditbuyResult and
 * refundPaid, and the screens are expected to show each change on their next query.
 */
package com.galmeto.dripopcircle.business.creditbuy;

import static com.galmeto.dripopcircle.business.PayTesting.holds;
import static com.galmeto.dripopcircle.business.PayTesting.itemText;
import static com.galmeto.dripopcircle.business.PayTesting.logIn;
import static com.galmeto.dripopcircle.business.PayTesting.nextScreen;
import static com.galmeto.dripopcircle.business.PayTesting.paidOrder;
import static com.galmeto.dripopcircle.business.PayTesting.pay;
import static com.galmeto.dripopcircle.business.PayTesting.store;
import static com.galmeto.dripopcircle.business.PayTesting.tap;
import static com.galmeto.dripopcircle.business.PayTesting.qrText;
import static com.galmeto.dripopcircle.business.PayTesting.text;
import static com.galmeto.dripopcircle.business.PayTesting.toast;
import static com.galmeto.dripopcircle.business.PayTesting.type;
import static com.galmeto.dripopcircle.business.LaxinTesting.pull;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.StandIn;
import com.galmeto.dripopcircle.bean.MealListBean;
import com.galmeto.dripopcircle.bean.YYFDeliverBean;
import com.galmeto.dripopcircle.business.bill.BillDetailActivity;
import com.galmeto.dripopcircle.business.bill.RefundDetailActivity;
import com.galmeto.standin.BillEndpoints;
import com.galmeto.standin.Reply;
import com.galmeto.standin.StandInServer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;

/** Credit buy: the package, the Huabei monthly-pay check, the order form and its code, the records. */
@RunWith(RobolectricTestRunner.class)
public class CreditBuyTest {

    @Rule
    public StandIn standIn = new StandIn();

    /**
     * Returns the server's BillEndpoints, which holds the packages, checks, orders and refunds
     * these tests read and change.
     */
    private BillEndpoints credit() {
        return standIn.server.endpoints(BillEndpoints.class);
    }

    /**
     * Adds one 12-term package with the given openType to the credit-buy meals, and one channel of
     * type 1 to channelsYsq. It returns the package JSON so it can be turned into beans.
     */
    private JsonObject meal(int openType) {
        JsonObject meal = new JsonObject();
        meal.addProperty("mealId", 31);
        meal.addProperty("motionName", "中国移动");
        meal.addProperty("mealType", "5G合约");
        meal.addProperty("mealName", "iPhone 128G 合约");
        meal.addProperty("periods", 12);
        meal.addProperty("mealMoneyText", "6000.00");
        meal.addProperty("terminallyMoneyText", "500.00");
        meal.addProperty("downMoneyText", "600.00");
        meal.addProperty("content", "每月送20G流量");
        meal.addProperty("openType", openType);
        credit().creditbuyMeals.add(meal);
        JsonObject channel = new JsonObject();
        channel.addProperty("type", 1);
        credit().channelsYsq.add(channel);
        return meal;
    }

    /**
     * The pop-up last picked from, so that pick waits for a new one.
     */
    private android.widget.PopupWindow picked;

    /** Picks the row at position in the next bottom pop-up the screen shows. */
    private void pick(int position) {
        // Waits for a showing pop-up other than the previous one.
        standIn.await(() -> {
            android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return popup != null && popup != picked && popup.isShowing();
        });
        picked = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView rows = picked.getContentView().findViewById(R.id.rv_select_stage_num);
        itemText(rows, position, R.id.tv_stage_num);
        rows.findViewHolderForAdapterPosition(position).itemView.performClick();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
    }

    /** The shown dialog (a pop-up) that holds the view. */
    private android.app.Dialog dialogWith(int id) {
        // Polls until a dialog that is still showing contains the view, then returns the first
        // such dialog; dialogs already dismissed are passed over.
        standIn.await(() -> ShadowDialog.getShownDialogs().stream().anyMatch(dialog -> dialog.isShowing() && dialog.findViewById(id) != null));
        return ShadowDialog.getShownDialogs().stream().filter(dialog -> dialog.isShowing() && dialog.findViewById(id) != null).findFirst().get();
    }

    @Test
    public void aPackagePickedInThePopupsOpensThePreAuthorisationForm() throws Exception {
        logIn(standIn);
        meal(1);
        CreditBuyActivity buy = Robolectric.buildActivity(CreditBuyActivity.class).setup().get();
        // With no package picked, next step is refused with a toast.
        tap(buy, R.id.btn_next_step);
        assertEquals("请选择套餐信息", toast(standIn));
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        // Waits until the screen's mealTypeBean field is set, before opening the pop-ups.
        standIn.await(() -> holds(buy, "mealTypeBean"));
        tap(buy, R.id.ll_oper);
        // Two pop-ups: first the operator, then the package type, which then shows in
        // tv_package_type.
        pick(0);
        pick(0);
        assertEquals("5G合约", text(buy, R.id.tv_package_type));
        tap(buy, R.id.ll_pkg_name);
        // Waits for one getMealInfo answer, so the names pop-up has its rows.
        standIn.await(() -> standIn.server.answered("/creditbuy/getMealInfo") == 1);
        pick(0);
        assertEquals("12期", text(buy, R.id.tv_stage));
        tap(buy, R.id.btn_next_step);

        // A package with openType 1 leads to the pre-authorisation form, with resultType 2 in the
        // deliver bean.
        YYFDeliverBean deliver = (YYFDeliverBean) nextScreen(standIn, buy).getSerializableExtra("deliver_bean");
        assertEquals(Integer.valueOf(2), deliver.getResultType());
        assertEquals("iPhone 128G 合约", deliver.getSelectedMealNameBean().getMealName());
    }

    @Test
    public void theMonthlyPayCheckCodeLeadsOnOnceTheCustomerPassed() throws Exception {
        logIn(standIn);
        YYFDeliverBean deliver = new YYFDeliverBean();
        deliver.setSelectedMealNameBean(new Gson().fromJson(meal(2), MealListBean.class));
        deliver.setHbyyfCheckCodeId("YYF1");
        deliver.setHbyyfCheckUrl("https://qr.standin.pay/hbyyf/YYF1");
        deliver.setChannelListYyf(Collections.emptyList());
        // The server starts check YYF1 at state 1.
        credit().yyfChecks.put("YYF1", 1);
        YYFQueryActivity query = Robolectric.buildActivity(YYFQueryActivity.class,
                new Intent().putExtra("deliver_bean", deliver)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The query screen shows the check URL as its QR code.
        assertEquals("https://qr.standin.pay/hbyyf/YYF1", qrText(query.findViewById(R.id.iv_code)));

        // Moving YYF1 to state 3 makes the next query pass, and confirming the dialog carries
        // resultType 3 onward.
        credit().yyfChecked("YYF1", 3);
        tap(query, R.id.sb_query);
        dialogWith(R.id.sb_confirm).findViewById(R.id.sb_confirm).performClick();
        YYFDeliverBean next = (YYFDeliverBean) nextScreen(standIn, query).getSerializableExtra("deliver_bean");
        assertEquals(Integer.valueOf(3), next.getResultType());
    }

    @Test
    public void theFormRefusesWhatIsMissingThenItsOrderShowsItsCodeAndProgress() throws Exception {
        logIn(standIn);
        YYFDeliverBean deliver = new YYFDeliverBean();
        deliver.setSelectedMealNameBean(new Gson().fromJson(meal(1), MealListBean.class));
        deliver.setResultType(2);
        deliver.setChannelList(Collections.singletonList(new Gson().fromJson(credit().channelsYsq.get(0),
                com.galmeto.dripopcircle.bean.ChannelListBean.class)));
        CreditBuyModeActivity form = Robolectric.buildActivity(CreditBuyModeActivity.class,
                new Intent().putExtra("deliver_bean", deliver)).setup().get();
        // The form checks its fields in order: the name, then the phone, then the hand-held ID
        // photo, each refused with a toast.
        assertEquals("请输入顾客的真实姓名", submit(form));
        type(form, R.id.edit_customer_name, "张三");
        type(form, R.id.edit_customer_phone, "1380000");
        assertEquals("请输入正确的手机号码", submit(form));
        type(form, R.id.edit_customer_phone, "13800001111");
        type(form, R.id.edit_goods_brand, "Apple");
        type(form, R.id.edit_goods_model, "iPhone 15");
        type(form, R.id.edit_goods_imei, "356789012345678");
        assertEquals("请上传手持身份证照片！", submit(form));

        // The first upload takes the photo straight away; the ID upload asks first, through a
        // confirm dialog.
        tap(form, R.id.iv_sys_upload);
        photo(form);
        standIn.await(() -> holds(form, "sysImgUrl"));
        tap(form, R.id.iv_id_upload);
        dialogWith(R.id.sb_confirm).findViewById(R.id.sb_confirm).performClick();
        photo(form);
        // Both uploaded image URLs must be held before next step is accepted.
        standIn.await(() -> holds(form, "sysImgUrl") && holds(form, "idImgUrl"));
        tap(form, R.id.btn_next_step);

        CreditBuyCodeActivity code = Robolectric.buildActivity(CreditBuyCodeActivity.class, nextScreen(standIn, form)).setup().get();
        // The one order on the server carries the typed name.
        JsonObject order = pay(standIn).orders.values().iterator().next();
        assertEquals("张三", order.get("realname").getAsString());
        assertEquals("6000.00", text(code, R.id.tv_receive_money));
        assertEquals(order.get("qrcode").getAsString(), qrText(code.findViewById(R.id.iv_code)));
        long orderId = order.get("orderId").getAsLong();
        // Freezing the funds and querying fills the first step label; a creditbuyResult of 3 then
        // fills the second.
        credit().freeze(orderId);
        tap(code, R.id.tv_query_state);
        standIn.await(() -> "1、完成资金冻结".equals(text(code, R.id.tv_step1)));
        credit().creditbuyResult(orderId, 3, null);
        tap(code, R.id.tv_query_state);
        standIn.await(() -> "2、完成收款交易".equals(text(code, R.id.tv_step2)));
        // Finishes the code screen before the record list is built.
        code.finish();

        CreditBuyRecordActivity record = Robolectric.buildActivity(CreditBuyRecordActivity.class).setup().get();
        RecyclerView rows = record.findViewById(R.id.recycleView);
        // The record list shows the order as successful, and its detail screen says the same.
        standIn.await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        assertEquals("交易成功", itemText(rows, 0, R.id.tv_state_text));
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        CreditBuyOrderDetailActivity detail = Robolectric.buildActivity(CreditBuyOrderDetailActivity.class, nextScreen(standIn, record)).setup().get();
        standIn.await(() -> "交易成功".equals(text(detail, R.id.tv_status)));
    }

    @Test
    public void aLoadMoreTheServerRefusesEndsAndTheNextOneBringsThatPage() {
        JsonObject me = logIn(standIn);
        // Eleven paid credit-buy orders, one more than the first page of ten.
        for (long id = 1; id <= 11; id++) {
            JsonObject order = paidOrder(standIn, me, id, "100.00", 10);
            order.addProperty("creditbuyStatus", 3);
            order.addProperty("payChannel", 1);
        }
        CreditBuyRecordActivity record = Robolectric.buildActivity(CreditBuyRecordActivity.class).setup().get();
        RecyclerView rows = record.findViewById(R.id.recycleView);
        // The first load shows ten rows.
        standIn.await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 10);
        SmartRefreshLayout more = record.findViewById(R.id.refreshLayout);
        // Scrolls to the last of the ten rows and idles the looper before pulling for more.
        rows.scrollToPosition(9);
        shadowOf(Looper.getMainLooper()).idle();

        // Keeps the list handler, then answers the next list call with a 500 failure carrying the
        // message 系统繁忙.
        StandInServer.Handler list = standIn.server.handler("/creditbuy/orderList");
        standIn.server.on("/creditbuy/orderList", call -> Reply.fail(500, "系统繁忙"));
        pull(more, false);
        // The server's message becomes the toast, and loading ends rather than staying in
        // progress.
        assertEquals("系统繁忙", toast(standIn));
        assertFalse(more.isLoading());

        // With the handler back, the next pull fetches the page that failed, bringing the count to
        // eleven.
        standIn.server.on("/creditbuy/orderList", list);
        pull(more, false);
        standIn.await(() -> rows.getAdapter().getItemCount() == 11);
    }

    @Test
    public void anOnlineRefundOfACreditBuyOrderIsPaidBackByItsCode() throws Exception {
        JsonObject me = logIn(standIn);
        store(standIn, me, 1);
        // Order 41 is a paid credit-buy order of 6000.00.
        JsonObject order = paidOrder(standIn, me, 41, "6000.00", 10);
        order.addProperty("creditbuyStatus", 3);
        order.addProperty("payChannel", 1);
        BillDetailActivity detail = Robolectric.buildActivity(BillDetailActivity.class, new Intent().putExtra("orderId", 41L)).setup().get();
        standIn.await(() -> detail.findViewById(R.id.activity_bill_detail).getVisibility() == View.VISIBLE);
        // The bottom button opens the refund choice; choosing online and confirming records a
        // refund on the server.
        tap(detail, R.id.btn_bottom);
        dialogWith(R.id.rb_online).findViewById(R.id.rb_online).performClick();
        dialogWith(R.id.tv_confirm).findViewById(R.id.tv_confirm).performClick();
        standIn.await(() -> !credit().refunds.isEmpty());
        // The single refund's id is used for the audit screen and for the code URLs.
        long refundId = credit().refunds.keySet().iterator().next();

        RefundDetailActivity audit = Robolectric.buildActivity(RefundDetailActivity.class, new Intent().putExtra("orderId", refundId)).setup().get();
        standIn.await(() -> audit.findViewById(R.id.ll_button).getVisibility() == View.VISIBLE);
        // Passing the audit and confirming in its dialog opens the refund code screen.
        tap(audit, R.id.btn_pass);
        ShadowDialog.getLatestDialog().findViewById(R.id.stv_register).performClick();
        RefundCodeActivity code = Robolectric.buildActivity(RefundCodeActivity.class, nextScreen(standIn, audit)).setup().get();
        // The first code ends in /1; a refresh asks for a new code, which ends in /2.
        assertEquals("https://qr.standin.pay/refund/" + refundId + "/1", qrText(code.findViewById(R.id.iv_code)));
        tap(code, R.id.tv_refresh_code);
        String second = "https://qr.standin.pay/refund/" + refundId + "/2";
        // Polls until the image decodes to the second URL. qrOrNull turns a failed decode into
        // null, so the wait keeps polling.
        standIn.await(() -> second.equals(qrOrNull(code.findViewById(R.id.iv_code))));

        // Once the refund is paid, a refresh finishes the code screen.
        credit().refundPaid(refundId);
        tap(code, R.id.tv_refresh_code);
        standIn.await(code::isFinishing);
    }

    /**
     * Taps next step and returns the toast that follows, so each refusal needs only one assert.
     */
    private String submit(CreditBuyModeActivity form) {
        tap(form, R.id.btn_next_step);
        return toast(standIn);
    }

    /**
     * Returns the decoded QR text, or null when decoding throws.
     */
    private static String qrOrNull(android.widget.ImageView view) {
        try {
            return qrText(view);
        } catch (Exception e) {
            return null;
        }
    }

    /** The camera hands back its photo. The picture library opens its camera at most once in 800 ms of real time. */
    private static void photo(Activity form) throws Exception {
        // The pause is real time, not the shadow clock, because the library's 800 ms guard is
        // measured in real time.
        Thread.sleep(800);
        shadowOf(Looper.getMainLooper()).idle();
        // Takes the camera request that was started for a result. It also removes the same start
        // from the plain started-activity queue, so a later look at started screens does not find
        // the camera.
        Intent camera = shadowOf(form).getNextStartedActivityForResult().intent;
        shadowOf(form).getNextStartedActivity();
        // A three-byte temp file serves as the compressed photo path.
        File file = File.createTempFile("photo", ".jpg");
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setCompressPath(file.getPath());
        // Delivers RESULT_OK with the photo list in PictureSelector's result format, as the camera
        // screen would return it.
        shadowOf(form).receiveResult(camera, Activity.RESULT_OK, PictureSelector.putIntentResult(new java.util.ArrayList<>(Collections.singletonList(media))));
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
    }
}
