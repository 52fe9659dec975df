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

    public static AppConfig getInstance() {
        return new AppConfig();
    }
}
