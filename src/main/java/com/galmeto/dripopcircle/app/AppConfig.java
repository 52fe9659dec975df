package com.galmeto.dripopcircle.app;

/**
 * Server endpoints under the names some screens use. It is ApiUrls (every address there is
 * App.baseUrl plus a path, built with the object) with the further names; a name for an address
 * that ApiUrls already holds gives the same address.
 */
public class AppConfig extends ApiUrls {

    public String aboutUsUrl = aboutOurUrl;
    public String managerDepartmentUrl = managerDepartmentAndPostUrl;
    public String pollPayResultUrl = orderSyncUrl;
    /** The grouped day-by-day bill pages of BillListActivity. */
    public String billListUrl = App.baseUrl + "/order/billList";
    public String actInfoUrl = getActInfoUrl;
    /** The personal info of a new account (FillPersonalInfoActivity), sent for the manager's review. */
    public String openRegisterUrl = App.baseUrl + "/open/register";
    /** Screen-damage plan (screensaver) orders: list, brands and models, order info, submits, codes, pay, refunds. */
    public String screensaverOrderListUrl = App.baseUrl + "/screen/orderList";
    public String screenPhoneDataUrl = App.baseUrl + "/screen/phoneData";
    public String screenOrderInfoUrl = App.baseUrl + "/screen/orderInfo";
    public String orderInfoUrl = screenOrderInfoUrl;
    public String screensaverOrderInfoUrl = screenOrderInfoUrl;
    public String uploadImageUrl = App.baseUrl + "/screen/uploadImage";
    public String submitScreenOrderUrl = App.baseUrl + "/screen/checkPhoneInfo";
    public String submitOrderUrl = App.baseUrl + "/screen/submitOrder";
    public String checkCodeUrl = App.baseUrl + "/screen/checkCode";
    public String screensaverCheckCodeUrl = checkCodeUrl;
    public String confirmCompanyPayUrl = App.baseUrl + "/screen/confirmCompanyPay";
    public String queryPayStatusUrl = App.baseUrl + "/screen/payStatus";
    public String screensaverChangeImeiUrl = App.baseUrl + "/screen/changeImei";
    public String screensaverApplyRefundUrl = App.baseUrl + "/screen/applyRefund";
    public String instantRefundUrl = App.baseUrl + "/screen/instantRefund";
    /** A screensaver order's detail (ScreensaverDetailActivity); ApiUrls' orderDetailUrl is a bill's. */
    public String orderDetailUrl = App.baseUrl + "/screen/orderDetail";

    public static AppConfig getInstance() {
        return new AppConfig();
    }
}
