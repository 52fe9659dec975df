/*
 * Follows the smoke-detector package from its price screen to a paid receipt. The next-step button
 * starts the instalment code screen with a `PayCodeBean.BodyBean`. The same bean, opened on the
 * package's own code screen by route, must draw its pay code, and once the order is paid the
 * screen's result polling leads to the receipt status screen with the paid amount.
 */
package com.galmeto.dripopcircle.business.yangan;

import static com.galmeto.dripopcircle.business.PayTesting.logIn;
import static com.galmeto.dripopcircle.business.PayTesting.nextScreen;
import static com.galmeto.dripopcircle.business.PayTesting.pay;
import static com.galmeto.dripopcircle.business.PayTesting.qrText;
import static com.galmeto.dripopcircle.business.PayTesting.tap;
import static com.galmeto.dripopcircle.business.PayTesting.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ImageView;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.StandIn;
import com.galmeto.dripopcircle.bean.PayCodeBean;
import com.galmeto.dripopcircle.bean.QueryPayResultBean;
import com.galmeto.dripopcircle.business.cashier.InstallmentCodeActivity;
import com.galmeto.dripopcircle.business.cashier.ReceiptStatusActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The smoke-detector package: its price, its instalment code, paid by the customer. */
@RunWith(RobolectricTestRunner.class)
public class YanGanTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void thePackagesCodeIsShownAndPaid() throws Exception {
        logIn(standIn);
        YanGanActivity screen = Robolectric.buildActivity(YanGanActivity.class).setup().get();
        // The price shows only after the server answers, so it is awaited before the button is
        // tapped.
        standIn.await(() -> "¥1188.00".equals(text(screen, R.id.tv_price)));
        tap(screen, R.id.tv_next_step);
        Intent next = nextScreen(standIn);
        // The first step goes to the shared instalment screen and passes the code bean as
        // `request_bean`, here with 12 instalments.
        assertEquals(InstallmentCodeActivity.class.getName(), next.getComponent().getClassName());
        PayCodeBean.BodyBean code = (PayCodeBean.BodyBean) next.getSerializableExtra("request_bean");
        assertEquals(12, code.getStagingNum());

        // The package's own code screen is opened by route with the same bean and a title.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/navigateTo/YanGanCodeActivity")
                .withSerializable("request_bean", code).withString("title", "烟感套餐").navigation();
        YanGanCodeActivity codeScreen = Robolectric.buildActivity(YanGanCodeActivity.class, nextScreen(standIn)).setup().get();
        // The QR text must equal the bean's `payCode`.
        assertEquals(code.getPayCode(), qrText((ImageView) codeScreen.findViewById(R.id.iv_stage_code)));
        // `pay` marks the order as paid for the named customer, so the screen's next result query
        // finds it paid.
        pay(standIn).pay(code.getOrderId(), "张顾客");
        standIn.await(() -> standIn.server.answered("/order/orderSync") > 0);  // the screen asks every 2 s after 5 s
        // The order sync answer leads the screen to start the receipt status screen.
        Intent paid = nextScreen(standIn);
        assertEquals(ReceiptStatusActivity.class.getName(), paid.getComponent().getClassName());
        // The result bean carries the paid amount in two-decimal text.
        assertEquals("1188.00", ((QueryPayResultBean) paid.getSerializableExtra("install_pay_result")).getBody().getPayMoneyText());
    }
}
