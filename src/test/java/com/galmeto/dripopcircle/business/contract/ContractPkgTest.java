/*
 * Robolectric tests of the contract-package flows against the StandIn server's bill and start
 * endpoints. meal() puts one package for area 440000 in the meal list. The first test finds that
 * package through the province saved in SpHelper, and opens the order form only once no contracts
 * are unsigned. The second test fills that form, pays its code, and checks the fees and the bill.
 * The third goes through the "and" package screen, where the free fee per term caps the amount.
 * Each step builds the next activity from the intent the previous one started, with its bean in
 * the request_bean extra.
 */
package com.galmeto.dripopcircle.business.contract;

import static com.galmeto.dripopcircle.business.PayTesting.holds;
import static com.galmeto.dripopcircle.business.PayTesting.itemText;
import static com.galmeto.dripopcircle.business.PayTesting.logIn;
import static com.galmeto.dripopcircle.business.PayTesting.nextScreen;
import static com.galmeto.dripopcircle.business.PayTesting.open;
import static com.galmeto.dripopcircle.business.PayTesting.pay;
import static com.galmeto.dripopcircle.business.PayTesting.qrText;
import static com.galmeto.dripopcircle.business.PayTesting.tap;
import static com.galmeto.dripopcircle.business.PayTesting.text;
import static com.galmeto.dripopcircle.business.PayTesting.toast;
import static com.galmeto.dripopcircle.business.PayTesting.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.StandIn;
import com.galmeto.dripopcircle.bean.CalPayInfoBean;
import com.galmeto.dripopcircle.bean.CheckMealBean;
import com.galmeto.dripopcircle.bean.LocationBean;
import com.galmeto.dripopcircle.bean.PayCodeBean;
import com.galmeto.dripopcircle.business.andcontract.AndContractPkgActivity;
import com.galmeto.dripopcircle.business.andcontract.SelectAndContractActivity;
import com.galmeto.dripopcircle.business.bill.BillDetailActivity;
import com.galmeto.dripopcircle.ui.adapter.SelectPkgAdapter;
import com.galmeto.dripopcircle.utils.SpHelper;
import com.galmeto.standin.BillEndpoints;
import com.galmeto.standin.StartEndpoints;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


/** Contract packages: the province's packages, the order form and its code; the "and" packages. */
@RunWith(RobolectricTestRunner.class)
public class ContractPkgTest {

    @Rule
    public StandIn standIn = new StandIn();

    /**
     * Returns the server's BillEndpoints, where both package lists are kept.
     */
    private BillEndpoints packages() {
        return standIn.server.endpoints(BillEndpoints.class);
    }

    /**
     * Adds one 12-term package of 2400.00 for area 440000 to the server's meal list, and returns
     * it so a test can turn it into a bean.
     */
    private JsonObject meal() {
        JsonObject meal = new JsonObject();
        meal.addProperty("mealId", 51);
        meal.addProperty("areaCode", "440000");
        meal.addProperty("operator", "中国移动");
        meal.addProperty("motionName", "5G畅享");
        meal.addProperty("mealType", "129元档");
        meal.addProperty("mealName", "5G畅享129元 12期");
        meal.addProperty("periods", 12);
        meal.addProperty("originalMoney", "2400.00");
        meal.addProperty("mealMoneyText", "2400.00");
        meal.addProperty("periodsPriceText", "100.00");
        meal.addProperty("downPriceText", "500.00");
        meal.addProperty("content", "送2400元购机款");
        packages().meals.add(meal);
        return meal;
    }

    @Test
    public void theProvincesPackagesLeadToTheOrderFormUnlessAgreementsAreUnsigned() throws Exception {
        JsonObject me = logIn(standIn);
        meal();
        LocationBean guangdong = new LocationBean();
        guangdong.setProvinceName("广东省");
        guangdong.setProvinceCode("440000");
        // Saves Guangdong as the location. Its code 440000 is the package's areaCode, and the
        // package is expected to be listed under it.
        SpHelper.setLocation("location_bean", guangdong);

        SelectContractPkgActivity select = open(standIn, "/navigateTo/selectContractPkgActivity", SelectContractPkgActivity.class);
        RecyclerView operators = select.findViewById(R.id.recycleView);
        // Waits for exactly one operator group, the operator of the single meal.
        standIn.await(() -> ((SelectPkgAdapter) operators.getAdapter()).getData().size() == 1);
        assertEquals("中国移动", itemText(operators, 0, R.id.tv_title));
        // Each operator row holds its own nested list of products.
        RecyclerView products = operators.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_operator);
        assertEquals("5G畅享", itemText(products, 0, R.id.item_tv_operator));
        products.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Tapping a product shows the package panel once its query has answered.
        standIn.await(() -> select.findViewById(R.id.ll_pkg).getVisibility() == View.VISIBLE);
        RecyclerView details = select.findViewById(R.id.rt_rv);
        assertEquals("5G畅享129元 12期", itemText(details, 0, R.id.tv_pkg_name));

        // One unsigned contract for this user is enough for the package tap to be refused with the
        // contract_invalid toast.
        JsonArray unsigned = new JsonArray();
        unsigned.add(new JsonObject());
        standIn.server.endpoints(StartEndpoints.class).unsignedContracts.put(me.get("userId").getAsLong(), unsigned);
        details.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.contract_invalid), toast(standIn));

        // With the list cleared, the same tap opens the order form and passes the package as
        // request_bean, with mealId 51.
        standIn.server.endpoints(StartEndpoints.class).unsignedContracts.clear();
        details.findViewHolderForAdapterPosition(0).itemView.performClick();
        CheckMealBean.BodyBean.MealDtoBean mealDto = (CheckMealBean.BodyBean.MealDtoBean)
                nextScreen(standIn, select).getSerializableExtra("request_bean");
        assertEquals(Long.valueOf(51), mealDto.getMealId());
    }

    @Test
    public void theOrderFormChecksItsFieldsAndItsCodeIsPaidByTheCustomer() throws Exception {
        logIn(standIn);
        // The form is built from the meal JSON, turned by Gson into the request bean that the
        // select screen passes.
        CheckMealBean.BodyBean.MealDtoBean mealDto = new Gson().fromJson(meal(), CheckMealBean.BodyBean.MealDtoBean.class);
        ContractPkgActivity form = Robolectric.buildActivity(ContractPkgActivity.class,
                new Intent().putExtra("request_bean", mealDto)).setup().get();
        // A 3-digit phone number is refused before anything else is checked.
        type(form, R.id.edit_customer_phone, "138");
        tap(form, R.id.rl_qr_code);
        assertEquals("请输入正确的手机号码！", toast(standIn));
        type(form, R.id.edit_customer_phone, "13800002222");
        type(form, R.id.edit_goods_brand, "华为");
        type(form, R.id.edit_goods_model, "Mate 60");
        type(form, R.id.edit_goods_imei, "867530012345678");
        tap(form, R.id.rl_qr_code);

        // The form starts the code screen with the order's PayCodeBean body, and its orderId finds
        // the order on the server.
        PayCodeBean.BodyBean body = (PayCodeBean.BodyBean) nextScreen(standIn, form).getSerializableExtra("request_bean");
        JsonObject order = pay(standIn).orders.get(body.getOrderId());
        // The money is the package price of 2400.00, and the phone is the one typed.
        assertEquals("2400.00", order.get("money").getAsString());
        assertEquals("13800002222", order.get("custPhone").getAsString());
        ContractPkgCodeActivity code = Robolectric.buildActivity(ContractPkgCodeActivity.class,
                new Intent().putExtra("request_bean", body)).setup().get();
        assertEquals(order.get("qrcode").getAsString(), qrText(code.findViewById(R.id.iv_stage_code)));
        // the form asks for no merchant-borne fees: the customer pays them with each term
        assertEquals("每期216.20元，共12期", text(code, R.id.tv_stage_info));
        // ¥15.00 per term is 180.00 over 12 terms, or 7.5% of 2400.00. With the 0.6% service fee
        // of 14.40, the customer pays 2594.40, which is 216.20 a term.
        assertEquals("¥15.00X12期", text(code, R.id.tv_sxf));
        BillDetailActivity bill = Robolectric.buildActivity(BillDetailActivity.class, new Intent().putExtra("orderId", body.getOrderId())).setup().get();
        standIn.await(() -> bill.findViewById(R.id.activity_bill_detail).getVisibility() == View.VISIBLE);
        // The order-source row's third child holds its value text.
        assertEquals("套餐购机", ((TextView) ((ViewGroup) bill.findViewById(R.id.stv_order_source)).getChildAt(2)).getText().toString());
        pay(standIn).pay(body.getOrderId(), "赵顾客");
        // Once the order is paid, refreshing the code finishes the code screen.
        code.findViewById(R.id.tv_refresh_code).performClick();
        standIn.await(code::isFinishing);
    }

    @Test
    public void anAndPackageStagesAnAmountWithinItsInterestFreeLimit() throws Exception {
        logIn(standIn);
        // One "and" package with a free fee of 50 per term.
        JsonObject item = new JsonObject();
        item.addProperty("itemId", "P1");
        item.addProperty("itemName", "和包59元");
        item.addProperty("operator", "中国移动");
        item.addProperty("freeFeePerPeriod", "50");
        packages().andPackages.add(item);

        SelectAndContractActivity select = open(standIn, "/navigateTo/SelectAndContractActivity", SelectAndContractActivity.class);
        // Waits until the screen's motionMealBean field is set before tapping.
        standIn.await(() -> holds(select, "motionMealBean"));
        tap(select, R.id.ll_choose_operator);
        // The first pop-up picks the operator and the second the package; pickInPopup waits for
        // each new pop-up in turn.
        pickInPopup(0);
        pickInPopup(0);
        assertEquals("和包59元", text(select, R.id.tv_contract_name));
        RadioGroup stages = select.findViewById(R.id.rg_stage);
        // The second stage button gives an interest-free cap of 50 × 12 = 600.00; the order later
        // confirms the 12 terms.
        stages.getChildAt(1).performClick();
        standIn.await(() -> "600.00".equals(text(select, R.id.tv_max_interest_free_amount)));

        // 700 is above the 600.00 cap, so next step is refused with the illegal_price dialog.
        type(select, R.id.edit_hb_stage_num, "700");
        tap(select, R.id.btn_next_step);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.illegal_price), attention());

        // 600 is exactly the cap and is accepted. The calculation carries 50.00 as the deduct
        // money, which is one term's free fee.
        type(select, R.id.edit_hb_stage_num, "600");
        tap(select, R.id.btn_next_step);
        CalPayInfoBean info = (CalPayInfoBean) nextScreen(standIn, select).getSerializableExtra("request_bean");
        assertEquals("50.00", info.getBody().getDeductMoney());

        AndContractPkgActivity form = Robolectric.buildActivity(AndContractPkgActivity.class,
                new Intent().putExtra("request_bean", info)).setup().get();
        type(form, R.id.edit_customer_phone, "13800003333");
        type(form, R.id.edit_goods_brand, "OPPO");
        type(form, R.id.edit_goods_model, "Reno");
        // An 8-digit IMEI is accepted by this form.
        type(form, R.id.edit_goods_imei, "86753001");
        tap(form, R.id.btn_next_step);
        PayCodeBean.BodyBean body = (PayCodeBean.BodyBean) nextScreen(standIn, form).getSerializableExtra("request_bean");
        // The order has 12 terms and money of 600.00.
        assertEquals(12, body.getStagingNum());
        assertEquals("600.00", pay(standIn).orders.get(body.getOrderId()).get("money").getAsString());
    }

    /**
     * The pop-up last picked from, so that the next wait holds out for a different one.
     */
    private PopupWindow picked;

    /**
     * Waits for a showing pop-up that is not the previous one, then taps the row at position in
     * its stage list.
     */
    private void pickInPopup(int position) {
        standIn.await(() -> {
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return popup != null && popup != picked && popup.isShowing();
        });
        picked = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView rows = picked.getContentView().findViewById(R.id.rv_select_stage_num);
        itemText(rows, position, R.id.tv_stage_num);
        rows.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /**
     * Asserts that the latest dialog is showing and returns its content text; it is used for
     * refusals shown as a dialog rather than a toast.
     */
    private static String attention() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString();
    }
}
