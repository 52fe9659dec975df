/*
 * Collects the server endpoint addresses the app uses into one object, each one built by appending
 * a fixed path to App.baseUrl. Every address is an instance field with an initializer, so the
 * joins run once per object, in declaration order, when the object is constructed. After that the
 * strings do not follow later changes to App.baseUrl. Callers reach an object through getInstance,
 * which returns the shared static instance when one is stored and otherwise builds a new one. So
 * the base address a caller sees depends on which object it gets and when that object was made.
 */
package com.galmeto.dripopcircle.app;

/**
 * There is no explicit constructor, so the implicit no-argument constructor runs every field
 * initializer below. All fields are public and non-final, so code can overwrite any URL after
 * construction, and every holder of that same object then sees the new value.
 */
public class ApiUrls {

    /**
     * Holds the shared object that getInstance returns. Nothing in this class assigns it, so it
     * stays null until other code stores an object. A stored object keeps whatever App.baseUrl
     * held at the moment that object was built.
     */
    public static ApiUrls instance;
    /**
     * Worked example: if App.baseUrl is "B" at construction, this becomes "B/index". Every path
     * here starts with a slash, so a base of "B/" would give "B//index". If App.baseUrl is null,
     * Java string concatenation gives "null/index" rather than throwing.
     */
    public String indexUrl = App.baseUrl + "/index";
    public String companyNoticeListUrl = App.baseUrl + "/notice/companyNoticeList";
    public String msgListUrl = App.baseUrl + "/msg/list";
    /**
     * Paths whose first segment is /open include this one, forgetPwdUrl, tokenLoginUrl,
     * checkUpdateUrl and others. They are spread through the list rather than kept together, so
     * search by the path text when looking for every endpoint under one segment.
     */
    public String openCodeUrl = App.baseUrl + "/open/code";
    public String forgetPwdUrl = App.baseUrl + "/open/forgetPwd";
    /**
     * The /tobUser endpoints start here and recur much further down, for example certInfoUrl,
     * saveAlipayInfoUrl and idCardOcrUrl.
     */
    public String roleChangeUrl = App.baseUrl + "/tobUser/roleChange";
    public String modifyPwdUrl = App.baseUrl + "/tobUser/modifyPwd";
    public String tobOperUrl = App.baseUrl + "/tobUser/tobOper";
    public String updateEmployeeInfoUrl = App.baseUrl + "/tobUser/updateEmployeeInfo";
    public String departmentPostListUrl = App.baseUrl + "/open/departmentPostList";
    /**
     * The /staging group is split across the file. This line and the next four are together, but
     * yanganCodeUrl, scanPayUrl, hbtieCodeUrl and payMealCodeUrl appear later under the same
     * segment.
     */
    public String stagingPeriodsUrl = App.baseUrl + "/staging/periods";
    public String stagingItemUrl = App.baseUrl + "/staging/stagingItem";
    /**
     * This is a separate path from stagingItemUrl, not a variant of it. With base "B" it resolves
     * to "B/staging/stagingItem2", and the server treats the two as different endpoints.
     */
    public String stagingItem2Url = App.baseUrl + "/staging/stagingItem2";
    public String payCodeUrl = App.baseUrl + "/staging/payCode";
    public String queryPayResultUrl = App.baseUrl + "/staging/queryPayResult";
    /**
     * The /order endpoints are also scattered. refundAuditListUrl, submitAndPayUrl,
     * orderListNewUrl and the weixin ones further down share this segment.
     */
    public String orderDetailUrl = App.baseUrl + "/order/orderDetail";
    public String orderRefundUrl = App.baseUrl + "/order/orderRefund";
    public String tokenLoginUrl = App.baseUrl + "/open/tokenLogin";
    public String checkUpdateUrl = App.baseUrl + "/open/checkUpdate";
    public String detailUrl = App.baseUrl + "/tobUser/detail";
    public String orderSyncUrl = App.baseUrl + "/order/orderSync";
    public String myDetailUrl = App.baseUrl + "/tobUser/myDetail";
    public String registerCheckUrl = App.baseUrl + "/open/registerCheck";
    public String managerDepartmentAndPostUrl = App.baseUrl + "/open/managerDepartmentAndPost";
    public String newUserListUrl = App.baseUrl + "/tobUser/newUserList";
    public String pendingUserListUrl = App.baseUrl + "/tobUser/pendingUserList";
    public String cancelOrderRefundUrl = App.baseUrl + "/order/cancelOrderRefund";
    public String refundAuditListUrl = App.baseUrl + "/order/refundAuditList";
    public String refundDetailUrl = App.baseUrl + "/order/refundDetail";
    public String refundAuditUrl = App.baseUrl + "/order/refundAudit";
    public String aboutOurUrl = App.baseUrl + "/tobUser/aboutOur";
    /**
     * The field name drops the "get" that the path contains ("/card/getCardSpreadInfo"). Many
     * later fields do the same, so the name cannot be used to rebuild the path. Copy the string
     * itself when adding or renaming endpoints.
     */
    public String cardSpreadInfoUrl = App.baseUrl + "/card/getCardSpreadInfo";
    public String mealListInfoUrl = App.baseUrl + "/meal/mealListInfo";
    public String mealChoseInfoUrl = App.baseUrl + "/meal/mealChoseInfo";
    public String checkMealUrl = App.baseUrl + "/meal/checkMeal";
    public String payMealCodeUrl = App.baseUrl + "/staging/payMealCode";
    public String dataReportUrl = App.baseUrl + "/order/dataReport";
    /**
     * The field name keeps only part of the path, so the /andPackage segment is visible only in
     * the string. The same holds for this line and the next two.
     */
    public String motionMealListUrl = App.baseUrl + "/andPackage/motionMealList";
    public String calMaxFreeFeeUrl = App.baseUrl + "/andPackage/calMaxFreeFee";
    public String calPayInfoUrl = App.baseUrl + "/andPackage/calPayInfo";
    public String getActInfoUrl = App.baseUrl + "/tblx/getActInfo";
    public String submitAndPayUrl = App.baseUrl + "/order/submitAndPay";
    public String lxActListUrl = App.baseUrl + "/tblx/lxActList";
    public String alipayLxActInfoUrl = App.baseUrl + "/tblx/alipayLxActInfo";
    public String redpacketListInfoUrl = App.baseUrl + "/redpacket/getListInfo";
    /**
     * Here the name and path differ more: the field is alipayAuthUrl but the request goes to
     * "/alipayLogin/getAuth". Search by path text, not field name, to find which field targets a
     * given server route.
     */
    public String alipayAuthUrl = App.baseUrl + "/alipayLogin/getAuth";
    public String changeBindUrl = App.baseUrl + "/redpacket/changeBind";
    public String receiveOperUrl = App.baseUrl + "/redpacket/receiveOper";
    public String redpacketDetailInfoUrl = App.baseUrl + "/redpacket/getDetailInfo";
    public String lxDataUrl = App.baseUrl + "/tblx/getLxData";
    public String queryCustActTakeUrl = App.baseUrl + "/activity/queryCustActTake";
    public String actShareInfoUrl = App.baseUrl + "/activity/getActShareInfo";
    public String actDetailUrl = App.baseUrl + "/activity/getActDetail";
    public String actListUrl = App.baseUrl + "/activity/getActList";
    public String hbconsumePayCodeUrl = App.baseUrl + "/tblx/getHbconsumePayCode";
    public String queryHbconsumeOrderUrl = App.baseUrl + "/tblx/queryHbconsumeOrder";
    public String departmentLxDataUrl = App.baseUrl + "/tblx/getDepartmentLxData";
    public String yanganCodeUrl = App.baseUrl + "/staging/getYanganCode";
    public String yanganMoneyUrl = App.baseUrl + "/staging/getYanganMoney";
    public String hbOrderListUrl = App.baseUrl + "/tblx/hbOrderList";
    public String departmentTbLxDataUrl = App.baseUrl + "/tblx/getDepartmentTbLxData";
    public String lxDataDetailUrl = App.baseUrl + "/tblx/getLxDataDetail";
    public String queryZfbPhoneUrl = App.baseUrl + "/tblx/queryZfbphone";
    public String hfLxInfoUrl = App.baseUrl + "/tblx/hfLxInfo";
    public String hfLxDataUrl = App.baseUrl + "/tblx/getHfLxData";
    public String hfLxDataAllUrl = App.baseUrl + "/tblx/getHfLxDataAll";
    public String certInfoUrl = App.baseUrl + "/tobUser/getCertInfo";
    public String hbUnclaimedNumUrl = App.baseUrl + "/redpacket/getHbUnclaimedNum";
    public String addCertInfoUrl = App.baseUrl + "/tobUser/addCertInfo";
    public String lxPageDataUrl = App.baseUrl + "/tblx/getLxPageData";
    public String teamTbLxDataUrl = App.baseUrl + "/tblx/getTeamTbLxData";
    public String teamLxDataUrl = App.baseUrl + "/tblx/getTeamLxData";
    /**
     * The /team endpoints are kept together on this line and the next three. The team data
     * readers, such as teamTbLxDataUrl and teamHfLxDataAllUrl, live under /tblx instead.
     */
    public String createTeamUrl = App.baseUrl + "/team/createTeam";
    public String teamInfoUrl = App.baseUrl + "/team/teamInfo";
    public String teamShareUrl = App.baseUrl + "/team/share";
    public String invitationRecordUrl = App.baseUrl + "/team/invitationRecord";
    public String hhrHfLxDataUrl = App.baseUrl + "/tblx/getHhrHfLxData";
    public String teamHfLxDataAllUrl = App.baseUrl + "/tblx/getTeamHfLxDataAll";
    public String scanPayUrl = App.baseUrl + "/staging/scanPay";
    public String myBankScanUrl = App.baseUrl + "/order/myBankScan";
    public String yybLxInfoUrl = App.baseUrl + "/tblx/yybLxInfo";
    public String ucLxActInfoUrl = App.baseUrl + "/tblx/getUclxactInfo";
    public String zfbLxUrl = App.baseUrl + "/tblx/getZfblxUrl";
    public String ucLxDataUrl = App.baseUrl + "/tblx/getUcLxData";
    public String ucLxDataAllUrl = App.baseUrl + "/tblx/getUcLxDataAll";
    public String yybLxDataOwnUrl = App.baseUrl + "/tblx/getYybLxDataOwn";
    public String yybLxDataStoreUrl = App.baseUrl + "/tblx/getYybLxDataStore";
    public String queryCertInfoUrl = App.baseUrl + "/tobUser/queryCertInfo";
    public String lxListUrl = App.baseUrl + "/tblx/getLxList";
    public String yeblxActInfoUrl = App.baseUrl + "/tblx/getYeblxactInfo";
    public String qtbDetailUrl = App.baseUrl + "/redpacket/qtbDetail";
    public String hbtieCodeUrl = App.baseUrl + "/staging/getHbtieCode";
    public String jdLxActInfoUrl = App.baseUrl + "/tblx/jdLxActInfo";
    public String jdLxDataOwnUrl = App.baseUrl + "/tblx/getJdLxDataOwn";
    public String jdLxDataStoreUrl = App.baseUrl + "/tblx/getJdLxDataStore";
    public String adListUrl = App.baseUrl + "/ad/getAdList";
    public String addJpInfoUrl = App.baseUrl + "/tblx/addJpInfo";
    public String jdjrLxActInfoUrl = App.baseUrl + "/tblx/jdjrLxActInfo";
    public String jdjrLxDataOwnUrl = App.baseUrl + "/tblx/getJdjrLxDataOwn";
    public String jdjrLxDataStoreUrl = App.baseUrl + "/tblx/getJdjrLxDataStore";
    public String giftQrCodeUrl = App.baseUrl + "/gift/getQrCode";
    public String hkListUrl = App.baseUrl + "/tblx/getHkList";
    public String hkDataUrl = App.baseUrl + "/tblx/getHkData";
    public String hkAllDataUrl = App.baseUrl + "/tblx/getHkAllData";
    public String hkOrderUrl = App.baseUrl + "/tblx/getHkOrder";
    public String hkOrderDetailUrl = App.baseUrl + "/tblx/getHkOrderDetail";
    public String hkDataListUrl = App.baseUrl + "/tblx/getHkDataList";
    /**
     * Most of the /entry endpoints sit from here to fzftShowCheckUrl. Later entries under the same
     * segment include companyProtocolUrl, the wx entry fields, zftEntryInfoSaveUrl,
     * queryBankNameUrl and wxBranchListUrl.
     */
    public String merchantInviteCodeUrl = App.baseUrl + "/entry/merchantInviteCode";
    public String checkMenuUrl = App.baseUrl + "/entry/checkMenu";
    public String storeAndPostByPhoneUrl = App.baseUrl + "/entry/getStoreAndPostByPhone";
    public String registerSalesSaveUrl = App.baseUrl + "/entry/registerSalesSave";
    public String cooperInfoUrl = App.baseUrl + "/entry/getCooperInfo";
    public String spreadCompanySaveUrl = App.baseUrl + "/entry/spreadCompanySave";
    public String entryUploadImageUrl = App.baseUrl + "/entry/entryUploadImage";
    public String wsProgressInfoUrl = App.baseUrl + "/entry/wsProgressInfo";
    public String wsEntryInfoUrl = App.baseUrl + "/entry/getWsEntryInfo";
    public String wsEntryInfoSaveUrl = App.baseUrl + "/entry/wsEntryInfoSave";
    /**
     * The field name is spelled differently from its path segment ("spreadCompanyVaildCode"). The
     * string is what goes over the wire, so keep the path exactly as written if the field is
     * renamed.
     */
    public String spreadCompanyValidCodeUrl = App.baseUrl + "/entry/spreadCompanyVaildCode";
    public String zftProgressInfoUrl = App.baseUrl + "/entry/zftProgressInfo";
    public String zftEntryInfoUrl = App.baseUrl + "/entry/getZftEntryInfo";
    public String creditCardListUrl = App.baseUrl + "/tblx/creditCardList";
    public String creditCardInfoUrl = App.baseUrl + "/tblx/creditCardInfo";
    public String creditCardOrderUrl = App.baseUrl + "/tblx/creditCardOrder";
    public String creditCardGroupOrderUrl = App.baseUrl + "/tblx/creditCardGroupOrder";
    public String addCreditCardOrderUrl = App.baseUrl + "/tblx/addCreditCardOrder";
    public String fzftShowCheckUrl = App.baseUrl + "/entry/fzftShowCheck";
    /**
     * This path has a single segment after the base, like indexUrl and merchantInfoUrl. With base
     * "B" it is just "B/dataMenu".
     */
    public String dataMenuUrl = App.baseUrl + "/dataMenu";
    public String userBillTotalUrl = App.baseUrl + "/order/userBillTotal";
    public String submitFtfpayOrderUrl = App.baseUrl + "/order/submitFtfpayOrder";
    public String orderListNewUrl = App.baseUrl + "/order/orderListNew";
    public String ftfpayScanUrl = App.baseUrl + "/order/ftfpayScan";
    public String saveAlipayInfoUrl = App.baseUrl + "/tobUser/saveAlipayInfo";
    public String saveAlipayCertInfoUrl = App.baseUrl + "/tobUser/saveAlipayCertInfo";
    public String redpacketRecordListUrl = App.baseUrl + "/redpacket/getRecordList";
    public String checkTaxShowUrl = App.baseUrl + "/redpacket/checkTaxShow";
    public String ysfInfoUrl = App.baseUrl + "/tblx/ysfInfo";
    public String ysfQrCodeUrl = App.baseUrl + "/tblx/ysfQrcode";
    public String ysfBindUrl = App.baseUrl + "/tblx/ysfBind";
    /**
     * The path segment here ("orderSumbit") is not spelled like the field name. prepaySubmitUrl's
     * path ("prepaySumbit") is the same. The string value decides the route, so match it exactly.
     */
    public String creditbuyOrderSubmitUrl = App.baseUrl + "/creditbuy/orderSumbit";
    public String creditbuyOrderQueryUrl = App.baseUrl + "/creditbuy/orderQuery";
    public String creditbuyOrderListUrl = App.baseUrl + "/creditbuy/orderList";
    public String mtInfoUrl = App.baseUrl + "/tblx/mtInfo";
    public String appInfoUrl = App.baseUrl + "/open/appInfo";
    public String creditbuyOrderInfoUrl = App.baseUrl + "/creditbuy/orderInfo";
    public String saveZfbPhoneUrl = App.baseUrl + "/tblx/saveZfbPhone";
    /**
     * The first segment here is /toblx, shared with businessInfoUrl, policyByIdUrl, the elemefanli
     * fields and several others. Fields using /tblx form a separate group, so a change to either
     * prefix has to be made field by field.
     */
    public String dynamicQrCodeUrl = App.baseUrl + "/toblx/getDynamicQrCode";
    public String jdWebLxActInfoUrl = App.baseUrl + "/tblx/jdWebLxActInfo";
    public String jdWebLxListUrl = App.baseUrl + "/tblx/getJdWebLxList";
    public String paymentAccountUrl = App.baseUrl + "/tobUser/getPaymentAccount";
    public String savePaymentAccountUrl = App.baseUrl + "/tobUser/savePaymentAccount";
    /**
     * This is another single-segment path. With base "B" it becomes "B/merchantInfo".
     */
    public String merchantInfoUrl = App.baseUrl + "/merchantInfo";
    public String companyProtocolUrl = App.baseUrl + "/entry/getCompanyProtocol";
    public String wxEntryInfoUrl = App.baseUrl + "/entry/getWxEntryInfo";
    public String wxProgressInfoUrl = App.baseUrl + "/entry/wxProgressInfo";
    public String wxEntryInfoSaveUrl = App.baseUrl + "/entry/wxEntryInfoSave";
    public String zftEntryInfoSaveUrl = App.baseUrl + "/entry/zftEntryInfoSave";
    public String weixinPayQrCodeUrl = App.baseUrl + "/order/weixinPayQrCode";
    public String weixinScanUrl = App.baseUrl + "/order/weixinScan";
    public String weixinPayQueryUrl = App.baseUrl + "/order/weixinPayQuery";
    /**
     * The /task endpoints are this line and the next one only.
     */
    public String taskListUrl = App.baseUrl + "/task/getTaskList";
    public String userTaskDataUrl = App.baseUrl + "/task/getUserTaskData";
    public String aqyLxActInfoUrl = App.baseUrl + "/tblx/getAqylxactInfo";
    public String etcLxActInfoUrl = App.baseUrl + "/tblx/getEtclxactInfo";
    public String contractCertifyUploadUrl = App.baseUrl + "/creditbuy/contractCertifyUpload";
    public String yebtyjLxInfoUrl = App.baseUrl + "/toblx/getYebtyjlxInfo";
    public String zsyhLxInfoUrl = App.baseUrl + "/toblx/getZsyhlxInfo";
    public String submitZsyhAreaUrl = App.baseUrl + "/toblx/submitZsyhArea";
    public String zfbHbLxInfoUrl = App.baseUrl + "/tblx/zfbHbLxInfo";
    public String creditbuyMealTypeUrl = App.baseUrl + "/creditbuy/getMealType";
    public String creditbuyMealInfoUrl = App.baseUrl + "/creditbuy/getMealInfo";
    public String businessInfoUrl = App.baseUrl + "/toblx/getBusinessInfo";
    public String noticeMsgListUrl = App.baseUrl + "/notice/getNoticeMsgList";
    public String updateNoticeUrl = App.baseUrl + "/notice/updateNotice";
    public String orderChannelTypeListUrl = App.baseUrl + "/order/getOrderChannelTypeList";
    public String saveZfbHbPhoneUrl = App.baseUrl + "/tblx/saveZfbHbPhone";
    public String benefitActListUrl = App.baseUrl + "/benefit/getActList";
    public String benefitActDetailUrl = App.baseUrl + "/benefit/getActDetail";
    public String businessH5InfoUrl = App.baseUrl + "/toblx/getBusinessH5Info";
    public String categoryUrl = App.baseUrl + "/open/category";
    public String queryBankNameUrl = App.baseUrl + "/entry/queryBankName";
    public String prepaySubmitUrl = App.baseUrl + "/creditbuy/prepaySumbit";
    public String prepayCheckUrl = App.baseUrl + "/creditbuy/prepayCheck";
    public String prepaySendCodeUrl = App.baseUrl + "/creditbuy/prepaySendCode";
    public String onlineRefundCodeInfoUrl = App.baseUrl + "/creditbuy/getOnlineRefundCodeInfo";
    public String onlineRefundCodeChangeUrl = App.baseUrl + "/creditbuy/onlineRefundCodeChange";
    public String saveBusinessPhoneUrl = App.baseUrl + "/toblx/saveBusinessPhone";
    public String zftAccountInfoUrl = App.baseUrl + "/tobUser/getZftAccountInfo";
    public String saveZftAccountInfoUrl = App.baseUrl + "/tobUser/saveZftAccountInfo";
    public String categoryWeixinUrl = App.baseUrl + "/open/categoryWeixin";
    public String elemefanliInfoUrl = App.baseUrl + "/toblx/getElemefanliInfo";
    public String elemefanliTbauthUrl = App.baseUrl + "/toblx/elemefanliTbauth";
    public String hkQrCodeUrl = App.baseUrl + "/tblx/getHkQrCode";
    /**
     * The three /clockin endpoints are kept together here. With base "B", clockinDkUrl resolves to
     * "B/clockin/dk".
     */
    public String clockinCurrInfoUrl = App.baseUrl + "/clockin/currInfo";
    public String clockinDkUrl = App.baseUrl + "/clockin/dk";
    public String clockinPageUrl = App.baseUrl + "/clockin/page";
    /**
     * The five /jdbtfq endpoints are grouped on this line and the four below. payQrCodeRefreshUrl
     * is its own route, separate from payQrCodeUrl.
     */
    public String jdbtfqStagingItemUrl = App.baseUrl + "/jdbtfq/stagingItem";
    public String jdbtfqPayQrCodeUrl = App.baseUrl + "/jdbtfq/payQrCode";
    public String jdbtfqBalanceUrl = App.baseUrl + "/jdbtfq/balance";
    public String jdbtfqPayQrCodeRefreshUrl = App.baseUrl + "/jdbtfq/payQrCodeRefresh";
    public String jdbtfqCompanyInfoUrl = App.baseUrl + "/jdbtfq/companyInfo";
    public String creditbuyOpenTypeUrl = App.baseUrl + "/creditbuy/getCreditbuyOpenType";
    public String hbyyfCheckQueryUrl = App.baseUrl + "/creditbuy/hbyyfCheckQuery";
    public String saveYbjhmInfoUrl = App.baseUrl + "/tblx/saveYbjhmInfo";
    /**
     * The /mybank endpoints start here. wxBranchListUrl, which sits between them, is an /entry
     * endpoint, so the block is not one contiguous group.
     */
    public String wstlPayOrderSubmitUrl = App.baseUrl + "/mybank/wstlPayOrderSubmit";
    public String wxBranchListUrl = App.baseUrl + "/entry/wxBranchList";
    public String wstlPayOrderQueryUrl = App.baseUrl + "/mybank/wstlPayOrderQuery";
    public String wstlPayOrderScanUrl = App.baseUrl + "/mybank/wstlPayOrderScan";
    public String wstlUploadImageUrl = App.baseUrl + "/mybank/wstlUploadImage";
    public String wstlProgressInfoUrl = App.baseUrl + "/mybank/wstlProgressInfo";
    public String wstlAccountInfoUrl = App.baseUrl + "/mybank/wstlGetAccountInfo";
    public String wstlAccountInfoSaveUrl = App.baseUrl + "/mybank/wstlAccountInfoSave";
    public String wstlKybMatchUrl = App.baseUrl + "/mybank/wstlKybMatch";
    public String wstlSignUrl = App.baseUrl + "/mybank/wstlGetSignUrl";
    /**
     * The four /contract endpoints are grouped on this line and the three below.
     * contractCertifyUploadUrl, further up, is under /creditbuy instead.
     */
    public String downloadContractPdfUrl = App.baseUrl + "/contract/downloadContractPdf";
    public String userContractListUrl = App.baseUrl + "/contract/userContractList";
    public String userPlatContractListUrl = App.baseUrl + "/contract/userPlatContractList";
    public String contractSignUrl = App.baseUrl + "/contract/sign";
    public String policyByIdUrl = App.baseUrl + "/toblx/getPolicyById";
    public String idCardOcrUrl = App.baseUrl + "/tobUser/idCardOcr";
    public String contentDataRecordSingleUrl = App.baseUrl + "/ad/contentDataRecordSingle";
    /**
     * This is the last initializer, so it is the final field assigned during construction. The
     * single and batch record paths are different routes under /ad, the same segment that
     * adListUrl uses.
     */
    public String contentDataRecordBatchUrl = App.baseUrl + "/ad/contentDataRecordBatch";



    // Returns the shared instance if one has been set, otherwise a fresh one (it is not cached here).
    public static ApiUrls getInstance() {
        // Reads the static field once into a local, so the null test and the returned value come
        // from the same read even if another thread changes instance in between.
        ApiUrls current = ApiUrls.instance;
        // A new object runs every field initializer again. So while instance is null, each call
        // re-reads App.baseUrl and returns URLs built from its current value, and each of those
        // calls returns a different object, so two results are never the same reference.
        return current == null ? new ApiUrls() : current;
    }
}
