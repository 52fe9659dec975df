/*
 * Walks the Hong Kong card screens over products and orders seeded into laxin(standIn) before each
 * test. products logs in as the owner and adds two products, one per operator, with only the
 * second having a guide URL; the tests then add orders through order and read each list back as
 * row strings through rows. Orders are dated with the field today, so day rows and store figures
 * count them as of the day the test runs. The order test goes from screen to screen, building each
 * next activity from the intent the previous one started.
 */
package com.galmeto.dripopcircle.business.hklaxin;

import static com.galmeto.dripopcircle.business.LaxinTesting.laxin;
import static com.galmeto.dripopcircle.business.LaxinTesting.rows;
import static com.galmeto.dripopcircle.business.LaxinTesting.staff;
import static com.galmeto.dripopcircle.business.PayTesting.logIn;
import static com.galmeto.dripopcircle.business.PayTesting.nextScreen;
import static com.galmeto.dripopcircle.business.PayTesting.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.StandIn;
import com.galmeto.dripopcircle.bean.HKTCListBean;
import com.galmeto.dripopcircle.business.x5Web.X5WebView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

/** Hong Kong cards: the products of each operator and their guide, the orders by day down to one order, the store's figures. */
@RunWith(RobolectricTestRunner.class)
public class HkLaxinTest {

    @Rule
    public StandIn standIn = new StandIn();

    /**
     * The logged-in owner's account JSON; its userId goes on the orders made in the owner's name.
     */
    private JsonObject owner;
    /**
     * LocalDate.toString gives the ISO year-month-day form, which the day row's text is matched
     * against.
     */
    private final String today = LocalDate.now().toString();

    @Before
    public void products() throws Exception {
        owner = logIn(standIn);
        // Product 1 has an empty course URL; product 2's guide points at a path on the rule's
        // server so the loaded URL can be compared exactly.
        product(1, "移动大王卡", 1, "");
        product(2, "联通王卡", 2, standIn.server.baseUrl() + "/hk/guide");
    }

    @Test
    public void eachOperatorShowsItsProductsAndAGuideOpensItsPage() {
        HKTCListActivity list = Robolectric.buildActivity(HKTCListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycleView);
        // Until the server answers, the list's one row is its empty view.
        standIn.await(() -> rows(rows).size() == 1 && !"暂无数据".equals(rows(rows).get(0)));
        assertTrue(rows(rows).get(0), rows(rows).get(0).startsWith("移动大王卡"));

        // Picking the second operator's tab reloads the list, whose first row must then be product
        // 2.
        list.findViewById(R.id.rb_lt).performClick();
        standIn.await(() -> rows(rows).get(0).startsWith("联通王卡"));
        rows.getChildAt(0).findViewById(R.id.btn_card_guide).performClick();
        HKCardGuideActivity guide = Robolectric.buildActivity(HKCardGuideActivity.class, nextScreen(standIn, list)).setup().get();
        // The guide screen puts its X5WebView as the frame layout's first child; the underlying
        // WebView records the last URL it loaded.
        X5WebView page = (X5WebView) ((FrameLayout) guide.findViewById(R.id.frame_layout)).getChildAt(0);
        assertEquals(standIn.server.baseUrl() + "/hk/guide", shadowOf((WebView) page.getView()).getLastLoadedUrl());
    }

    @Test
    public void aSelfRunProductsOrdersGoFromDaysToTheCheckedOnesToOneOrder() {
        // Both orders are for product 1 by the owner; only order 11 has identity set.
        order(11, 1, owner, true, "陈顾客");
        order(12, 1, owner, false, "周顾客");
        HKTCOrderListActivity products = Robolectric.buildActivity(HKTCOrderListActivity.class).setup().get();
        RecyclerView productRows = products.findViewById(R.id.recycleView);
        // The product list is expected to show a single row here, which is tapped to open its
        // days.
        standIn.await(() -> rows(productRows).size() == 1);
        productRows.getChildAt(0).performClick();

        HKlxOwnDataActivity days = Robolectric.buildActivity(HKlxOwnDataActivity.class, nextScreen(standIn, products)).setup().get();
        RecyclerView dayRows = days.findViewById(R.id.rv_laxin_list);
        standIn.await(() -> rows(dayRows).size() == 2);
        // Today's row reads 2 1 0, matching two orders, one with identity set and none active; the
        // list holds two rows in all.
        assertEquals(today + " 最新 2 1 0", rows(dayRows).get(0));
        // Tapping the middle of the day row opens only the orders with identity set, so order 12
        // is left out and one row remains.
        dayRows.getChildAt(0).findViewById(R.id.ll_middle).performClick();

        HKOrderDetailListActivity checked = Robolectric.buildActivity(HKOrderDetailListActivity.class, nextScreen(standIn, days)).setup().get();
        RecyclerView orderRows = checked.findViewById(R.id.rv_company_notice_list);
        standIn.await(() -> rows(orderRows).toString().contains("陈顾客"));
        assertEquals(1, rows(orderRows).size());
        orderRows.getChildAt(0).performClick();

        HKOrderDetailActivity detail = Robolectric.buildActivity(HKOrderDetailActivity.class, nextScreen(standIn, checked)).setup().get();
        standIn.await(() -> text(detail, R.id.hk_customer_name).contains("陈顾客"));
        // order() builds the address from the id, so order 11 gives 香港九龙11号.
        assertTrue(text(detail, R.id.hk_address), text(detail, R.id.hk_address).contains("香港九龙11号"));
        // checked (notified) on the day, not yet active: no activation time
        assertEquals("", text(detail, R.id.hk_active_time));
    }

    @Test
    public void theStoreFiguresCountEachStaffMembersOrdersOfTheDay() {
        // The clerk joins the owner's store as staff with its own userId.
        JsonObject clerk = staff(standIn, owner, "13900000002", "张店员");
        order(21, 1, clerk, true, "陈顾客");
        order(22, 1, owner, false, "周顾客");
        // The first product added, id 1, becomes the bean the store screen reads from the
        // hktc_data_bean extra.
        HKTCListBean.BodyBean.DataBean product = new Gson().fromJson(laxin(standIn).products.get(0), HKTCListBean.BodyBean.DataBean.class);
        HklxAllDataActivity store = Robolectric.buildActivity(HklxAllDataActivity.class,
                new Intent().putExtra("hktc_data_bean", product)).setup().get();
        RecyclerView rows = store.findViewById(R.id.rv_laxin_list);
        // The total waits for 2, the two orders of the day; the effective count of 1 matches the
        // single order with identity set.
        standIn.await(() -> "2".equals(text(store, R.id.tv_first_buy)));
        assertEquals("1", text(store, R.id.tv_effective));
        // One row per staff member, a name and three counts: the owner's order has identity false
        // and the clerk's true, giving 1 0 0 and 1 1 0.
        assertEquals("[王店长 1 0 0, 张店员 1 1 0]", rows(rows).toString());
    }

    /**
     * Builds one product with supplier 1 and isUsed 1 fixed and appends it to the server's list in
     * call order, so position 0 is the first added.
     */
    private void product(long id, String name, int operator, String courseUrl) {
        JsonObject product = new JsonObject();
        product.addProperty("productId", id);
        product.addProperty("name", name);
        product.addProperty("operator", operator);
        product.addProperty("supplier", 1);
        product.addProperty("isUsed", 1);
        product.addProperty("courseUrl", courseUrl);
        laxin(standIn).products.add(product);
    }

    /**
     * Builds one order dated today with active always false; number, phone and address come from
     * the id, so id 21 gives order number HK21 and phone 138000021.
     */
    private void order(long id, long productId, JsonObject staff, boolean identity, String customer) {
        JsonObject order = new JsonObject();
        order.addProperty("orderId", id);
        order.addProperty("orderNo", "HK" + id);
        order.addProperty("productId", productId);
        order.add("userId", staff.get("userId"));
        order.addProperty("date", today);
        order.addProperty("customerName", customer);
        order.addProperty("customerPhone", "1380000" + id);
        order.addProperty("address", "香港九龙" + id + "号");
        order.addProperty("identity", identity);
        order.addProperty("active", false);
        laxin(standIn).hkOrders.add(order);
    }
}
