/*
 * Holds the router paths of the app's screens as String constants, with no methods and no state.
 * Each path is "/navigateTo/" followed by a screen name ending in "Activity", so all of them share
 * the first segment and differ only in the second. The values are compile-time constants copied
 * into every class that reads them, so a changed path reaches a caller only once that caller is
 * compiled again. As plain strings they differ on any change of letter case, so
 * "/navigateTo/loginActivity" and "/navigateTo/LoginActivity" would be two different paths.
 */
package com.galmeto.dripopcircle.app;

/**
 * Router 跳转的路由。
 */
public class RoutePaths {
    /**
     * No path in this class ends in a slash or carries a query, so a screen's input has to travel
     * separately from the path, for example as extras under the keys in AppConstants.
     */
    public static final String MEMBER_INFO_ROUTE = "/navigateTo/MemberInfoActivity";
    public static final String BIND_INFO_ROUTE = "/navigateTo/BindInfoActivity";
    public static final String VIEW_DATA_RESULT_ROUTE = "/navigateTo/ViewDataResultActivity";

    public static final String COLLECTION_ACCOUNT_ROUTE = "/navigateTo/CollectionAccountActivity";

    /**
     * Screen names keep the case they are written in. SCAN_GOODS_CODE_ROUTE ends in
     * "scanGoodsCodeActivity" with a lower-case first letter, while CREDIT_CARD_CODE_ROUTE starts
     * upper-case, so a path typed by hand must copy the case exactly.
     */
    public static final String SCAN_GOODS_CODE_ROUTE = "/navigateTo/scanGoodsCodeActivity";
    public static final String CREDIT_CARD_CODE_ROUTE = "/navigateTo/CreditCardCodeActivity";
    /**
     * The own-data and all-data paths are separate screens, told apart only by the word "Own" or
     * "All" in the value.
     */
    public static final String HK_LX_OWN_DATA_ROUTE = "/navigateTo/HKlxOwnDataActivity";
    public static final String HK_LX_ALL_DATA_ROUTE = "/navigateTo/HKlxAllDataActivity";
    public static final String HK_WEB_ROUTE = "/navigateTo/HkWebActivity";


    public static final String DATA_FORM_ROUTE = "/navigateTo/DataFormActivity";
    public static final String DMF_RECEIPT_STATE_ROUTE = "/navigateTo/DMFReceiptStateActivity";
    public static final String DMF_RECEIPT_CODE_ROUTE = "/navigateTo/DMFReceiptCodeActivity";

    /**
     * CREDIT_BUY_ORDER_DETAIL_ROUTE, HK_ORDER_DETAIL_ROUTE and HK_ORDER_DETAIL_LIST_ROUTE are
     * different strings, and none is a prefix of another. Trimming or extending one of them never
     * yields another.
     */
    public static final String CREDIT_BUY_CODE_ROUTE = "/navigateTo/CreditBuyCodeActivity";
    public static final String CREDIT_BUY_ORDER_DETAIL_ROUTE = "/navigateTo/CreditBuyOrderDetailActivity";
    public static final String HK_ORDER_DETAIL_ROUTE = "/navigateTo/HKOrderDetailActivity";
    /**
     * This value differs from AppConstants.REFUND_DETAIL_PATH, which is "refund/detail" without
     * the leading slash, so the two cannot be swapped.
     */
    public static final String REFUND_DETAIL_ROUTE = "/navigateTo/refundDetailActivity";
    public static final String RED_BILL_DETAIL_ROUTE = "/navigateTo/RedBillDetailActivity";
    /**
     * The WS enter paths form a set of three: base info, upload and bank info. The WS unit, ZFT
     * enter, ZFT unit, WX and natural sets repeat that shape, and each member is its own string,
     * so a new step needs a constant of its own.
     */
    public static final String WS_ENTER_BASE_INFO_ROUTE = "/navigateTo/WSEnterBaseInfoActivity";
    public static final String WS_ENTER_UPLOAD_ROUTE = "/navigateTo/WSEnterUploadActivity";
    public static final String WS_ENTER_BANK_INFO_ROUTE = "/navigateTo/WSEnterBankInfoActivity";

    public static final String SELECT_CONTRACT_PKG_ROUTE = "/navigateTo/selectContractPkgActivity";
    public static final String YAN_GAN_CODE_ROUTE = "/navigateTo/YanGanCodeActivity";
    public static final String WS_UNIT_BASE_INFO_ROUTE = "/navigateTo/WSUnitBaseInfoActivity";
    public static final String WS_UNIT_UPLOAD_ROUTE = "/navigateTo/WSUnitUploadActivity";
    public static final String WS_UNIT_BANK_INFO_ROUTE = "/navigateTo/WSUnitBankInfoActivity";
    public static final String WS_REPAIR_ROUTE = "/navigateTo/WsRepairActivity";
    public static final String CONTRACT_PKG_ROUTE = "/navigateTo/ContractPkgActivity";
    public static final String CONTRACT_PKG_CODE_ROUTE = "/navigateTo/ContractPkgCodeActivity";
    public static final String SCAN_CODE_ROUTE = "/navigateTo/ScanCodeActivity";
    /**
     * WS_SUBMIT_SUC_ROUTE, WX_SUBMIT_SUCCESS_ROUTE, ALIPAY_ENTER_SUBMIT_SUC_ROUTE and
     * PB_SUBMIT_SUCCESS_ROUTE are four distinct screens, one per set, not one shared result
     * screen.
     */
    public static final String WS_SUBMIT_SUC_ROUTE = "/navigateTo/WsSubmitSucActivity";
    public static final String WS_SELECT_ENTER_TYPE_ROUTE = "/navigateTo/WsSelectEnterTypeActivity";
    public static final String AND_RECEIPT_ROUTE = "/navigateTo/AndReceiptActivity";
    public static final String AND_RECEIPT_STATUS_ROUTE = "/navigateTo/AndReceiptStatusActivity";
    public static final String AND_CONTRACT_PKG_ROUTE = "/navigateTo/AndContractPkgActivity";
    public static final String SPREAD_ENTER_ROUTE = "/navigateTo/SpreadEnterActivity";
    public static final String HK_ORDER_DETAIL_LIST_ROUTE = "/navigateTo/HKOrderDetailListActivity";
    public static final String SPREAD_ENTER_COMPLETE_ROUTE = "/navigateTo/SpreadEnterCompleteActivity";

    public static final String FREE_INTEREST_BUY_ROUTE = "/navigateTo/FreeInterestBuyActivity";
    public static final String FREE_INTEREST_BUY_CODE_ROUTE = "/navigateTo/FreeInterestBuyCodeActivity";
    public static final String ZFT_ENTER_BASE_INFO_ROUTE = "/navigateTo/ZftEnterBaseInfoActivity";
    public static final String ZFT_ENTER_UPLOAD_ROUTE = "/navigateTo/ZftEnterUploadActivity";
    public static final String ZFT_ENTER_BANK_INFO_ROUTE = "/navigateTo/ZftEnterBankInfoActivity";

    public static final String ZFT_UNIT_BANK_INFO_ROUTE = "/navigateTo/ZftUnitBankInfoActivity";
    public static final String ZFT_UNIT_BASE_INFO_ROUTE = "/navigateTo/ZftUnitBaseInfoActivity";
    public static final String ZFT_UNIT_UPLOAD_ROUTE = "/navigateTo/ZftUnitUploadActivity";
    public static final String INTRODUCE_ROUTE = "/navigateTo/introduceActivity";
    public static final String RATE_CHANNEL_ROUTE = "/navigateTo/RateChannelActivity";
    public static final String OPERATION_PROCEDURE_ROUTE = "/navigateTo/OperationProcedureActivity";
    public static final String YYB_LX_ALL_DATA_ROUTE = "/navigateTo/YYBLxAllDataActivity";
    public static final String SCAN_CODE_RECEIPT_ROUTE = "/navigateTo/ScanCodeReceiptActivity";
    /**
     * The login, register and main paths use a lower-case screen name, unlike most of the paths
     * around them.
     */
    public static final String LOGIN_ROUTE = "/navigateTo/loginActivity";
    public static final String REGISTER_ROUTE = "/navigateTo/registerActivity";
    public static final String REGISTER_INFO_ROUTE = "/navigateTo/registerInfoActivity";
    public static final String MAIN_ROUTE = "/navigateTo/mainActivity";
    /**
     * QTB_RED_ENVELOPE_DETAIL_ROUTE and RED_ENVELOPE_DETAIL_ROUTE are two distinct screens.
     * RED_ENVELOPE_LIST_ROUTE differs from AppConstants.RED_ENVELOPE_LIST_PATH,
     * "redenvelope/list", which has neither the slash nor the Activity name.
     */
    public static final String QTB_RED_ENVELOPE_DETAIL_ROUTE = "/navigateTo/QTBRedEnvelopeDetailActivity";
    public static final String RED_ENVELOPE_DETAIL_ROUTE = "/navigateTo/RedEnvelopeDetailActivity";
    public static final String RED_ENVELOPE_LIST_ROUTE = "/navigateTo/RedEnvelopeListActivity";
    /**
     * ANNOUNCEMENT_ROUTE is not the same string as AppConstants.ANNOUNCEMENT_PATH,
     * "web/announcement".
     */
    public static final String ANNOUNCEMENT_ROUTE = "/navigateTo/announcementActivity";
    public static final String MISSION_DATA_ROUTE = "/navigateTo/MissionDataActivity";
    public static final String YYF_QUERY_ROUTE = "/navigateTo/YYFQueryActivity";
    public static final String UC_LX_PERSONAL_DATA_ROUTE = "/navigateTo/UCLxPersonalDataActivity";
    public static final String YSF_LX_ROUTE = "/navigateTo/YsfLxActivity";
    public static final String YYB_LX_PERSONAL_DATA_ROUTE = "/navigateTo/YYBLxPersonalDataActivity";
    public static final String YSF_UPLOAD_PIC_ROUTE = "/navigateTo/YsfUploadPicActivity";
    public static final String JDBT_LX_ALL_DATA_ROUTE = "/navigateTo/JDBTLxAllDataActivity";
    public static final String FREE_INTEREST_SELECT_STAGE_ROUTE = "/navigateTo/FreeInterestSelectStageActivity";
    public static final String SELECT_DATE_ROUTE = "/navigateTo/SelectDateActivity";
    public static final String CITY_ROUTE = "/navigateTo/CityActivity";

    /**
     * The values mix case in ways the upper-case constant names hide: this one ends in
     * "JDbtCodeActivity", while JDBT_LX_ALL_DATA_ROUTE above uses "JDBTLx". Only the value shows
     * the case the path needs.
     */
    public static final String JDBT_CODE_ROUTE = "/navigateTo/JDbtCodeActivity";
    public static final String JDBTFQ_SUC_ROUTE = "/navigateTo/JDbtfqSucActivity";
    public static final String HIGH_RATE_ROUTE = "/navigateTo/HighRateActivity";
    /**
     * The staff paths start lower-case, and STAFF_VERIFY_LIST_ROUTE further down follows the same
     * style.
     */
    public static final String STAFF_INFO_ROUTE = "/navigateTo/staffInfoActivity";
    public static final String STAFF_MANAGE_ROUTE = "/navigateTo/staffManageActivity";
    public static final String STAFF_VERIFY_ROUTE = "/navigateTo/staffVerifyActivity";
    public static final String SELECT_ENTRY_TYPE_ROUTE = "/navigateTo/SelectEntryTypeActivity";
    public static final String PERSONAL_INFO_ROUTE = "/navigateTo/personalInfoActivity";
    public static final String FILL_PERSONAL_INFO_ROUTE = "/navigateTo/fillPersonalInfoActivity";
    public static final String BENEFIT_CENTER_ROUTE = "/navigateTo/BenefitCenterActivity";
    public static final String RECEIPT_CODE_ROUTE = "/navigateTo/receiptCodeActivity";
    public static final String RECEIPT_STATUS_ROUTE = "/navigateTo/receiptStatusActivity";
    public static final String NATURAL_BASE_INFO_ROUTE = "/navigateTo/NaturalBaseInfoActivity";
    public static final String TB_LAXIN_ROUTE = "/navigateTo/TbLaxinActivity";
    public static final String TB_LX_WEB_ROUTE = "/navigateTo/TbLxWebActivity";
    public static final String ZFB_RECEIPT_STATUS_ROUTE = "/navigateTo/ZfbReceiptStatusActivity";
    public static final String NATURAL_UPLOAD_CERT_ROUTE = "/navigateTo/NaturalUploadCertActivity";
    public static final String NATURAL_BANK_CARD_INFO_ROUTE = "/navigateTo/NaturalBankCardInfoActivity";
    public static final String UC_LX_ALL_DATA_ROUTE = "/navigateTo/UCLxAllDataActivity";
    public static final String HELP_ROUTE = "/navigateTo/helpActivity";
    public static final String INSTALL_SCAN_ROUTE = "/navigateTo/InstallScanActivity";

    public static final String SYSTEM_SETTING_ROUTE = "/navigateTo/systemSettingActivity";
    public static final String VERSION_UPDATE_ROUTE = "/navigateTo/versionUpdateActivity";

    /**
     * Holds the same text as ACTIVITY_WEB_ROUTE below, so both names lead to one screen.
     */
    public static final String ACTIVITY_WEB_ROUTE_ALT = "/navigateTo/activityWebActivity";
    public static final String ATTENDANCE_PHOTO_ROUTE = "/navigateTo/AttendancePhotoActivity";
    public static final String BILL_LIST_ROUTE = "/navigateTo/billListActivity";
    public static final String BILL_DETAIL_ROUTE = "/navigateTo/billDetailActivity";
    public static final String BANK_CARD_INFO_ROUTE = "/navigateTo/BankCardInfoActivity";
    public static final String SERVICE_PROTOCOL_ROUTE = "/navigateTo/ServiceProtocolActivity";
    public static final String UNIT_BASE_INFO_ROUTE = "/navigateTo/UnitBaseInfoActivity";
    /**
     * The WX paths cover two sets, natural and unit, each with base info, upload and bank info.
     * WX_ENTER_BASE_INFO_ROUTE and WX_ENTER_BANK_INFO_ROUTE sit apart from the others in this
     * list.
     */
    public static final String WX_NATURAL_BASE_INFO_ROUTE = "/navigateTo/WxNaturalBaseInfoActivity";
    public static final String WX_UNIT_BASE_INFO_ROUTE = "/navigateTo/WxUnitBaseInfoActivity";
    public static final String WX_ENTER_UPLOAD_ROUTE = "/navigateTo/WxEnterUploadActivity";
    public static final String CHANGE_NAME_ROUTE = "/navigateTo/changeNameActivity";
    public static final String WX_ENTER_BASE_INFO_ROUTE = "/navigateTo/WxEnterBaseInfoActivity";
    public static final String WX_ENTER_BANK_INFO_ROUTE = "/navigateTo/WxEnterBankInfoActivity";
    public static final String CHANGE_PHONE_ROUTE = "/navigateTo/changePhoneActivity";
    public static final String WX_MODIFY_ENTRY_TYPE_ROUTE = "/navigateTo/WxModifyEntryTypeActivity";
    public static final String WX_SUBMIT_SUCCESS_ROUTE = "/navigateTo/WxSubmitSuccessActivity";
    public static final String ALIPAY_ENTER_SUBMIT_SUC_ROUTE = "/navigateTo/AlipayEnterSubmitSucActivity";
    public static final String WS_MODIFY_ENTRY_TYPE_ROUTE = "/navigateTo/WSModifyEntryTypeActivity";
    public static final String ALIPAY_SELECT_ENTER_TYPE_ROUTE = "/navigateTo/AlipaySelectEnterTypeActivity";
    public static final String WX_NATURAL_UPLOAD_INFO_ROUTE = "/navigateTo/WxNaturalUploadInfoActivity";
    public static final String WX_NATURAL_BANK_INFO_ROUTE = "/navigateTo/WxNaturalBankInfoActivity";
    public static final String WX_UNIT_UPLOAD_ROUTE = "/navigateTo/WxUnitUploadActivity";
    public static final String WX_UNIT_BANK_INFO_ROUTE = "/navigateTo/WxUnitBankInfoActivity";
    public static final String CREDIT_BUY_MODE_ROUTE = "/navigateTo/CreditBuyModeActivity";
    public static final String BROWSER_HEAD_ROUTE = "/navigateTo/BrowserHeadActivity";
    public static final String ALIPAY_MODIFY_ENTER_TYPE_ROUTE = "/navigateTo/AlipayModifyEnterTypeActivity";    //支付宝更改进件类型
    public static final String CASHIER_SCAN_ROUTE = "/navigateTo/CashierScanActivity";
    public static final String JDLX_PERSONAL_DATA_ROUTE = "/navigateTo/JDLXPersonalDataActivity";
    public static final String CHANGE_PASSWORD_ROUTE = "/navigateTo/changePasswordActivity";
    public static final String FORGET_PASSWORD_ROUTE = "/navigateTo/forgetPasswordActivity";
    public static final String SHARE_ROUTE = "/navigateTo/ShareActivity";
    public static final String REFUND_CODE_ROUTE = "/navigateTo/RefundCodeActivity";
    public static final String SHARE_WEB_ROUTE = "/navigateTo/ShareWebActivity";

    public static final String RECEIPT_SETTING_ROUTE = "/navigateTo/ReceiptSettingActivity";
    public static final String CASHIER_ROUTE = "/navigateTo/cashierActivity";
    public static final String SEARCH_SHARE_ROUTE = "/navigateTo/SearchShareActivity";
    public static final String BIND_ALIPAY_ROUTE = "/navigateTo/BindAlipayActivity";
    public static final String STAFF_VERIFY_LIST_ROUTE = "/navigateTo/staffVerifyListActivity";
    public static final String MY_BANK_SELECT_BUSINESS_TYPE_ROUTE = "/navigateTo/MYBankSelectBusinessTypeActivity";

    public static final String ZFB_RECEIPT_ROUTE = "/navigateTo/ZfbReceiptActivity";
    public static final String ZFB_RECEIPT_CODE_ROUTE = "/navigateTo/ZfbReceiptCodeActivity";
    public static final String MESSAGE_CENTER_ROUTE = "/navigateTo/messageCenterActivity";
    public static final String HK_CARD_GUIDE_ROUTE = "/navigateTo/HKCardGuideActivity";
    public static final String YSF_LX_CODE_ROUTE = "/navigateTo/YsfLxCodeActivity";
    public static final String MTWM_LX_CODE_ROUTE = "/navigateTo/MtwmLxCodeActivity";
    public static final String UCLX_CODE_ROUTE = "/navigateTo/UCLxCodeActivity";
    public static final String REGISTRATION_CODE_ROUTE = "/navigateTo/RegistrationCodeActivity";
    public static final String FIRST_BUY_DETAIL_ROUTE = "/navigateTo/FirstBuyDetailActivity";
    public static final String FIRST_LOGIN_DETAIL_ROUTE = "/navigateTo/FirstLoginDetailActivity";
    public static final String VERIFY_CERT_ROUTE = "/navigateTo/VerifyCertActivity";

    /**
     * The installment paths start lower-case, unlike CREDIT_BUY_CODE_ROUTE and
     * FREE_INTEREST_BUY_CODE_ROUTE.
     */
    public static final String INSTALLMENT_ROUTE = "/navigateTo/installmentActivity";
    public static final String INSTALLMENT_CODE_ROUTE = "/navigateTo/installmentCodeActivity";
    public static final String UNIT_BANK_CARD_INFO_ROUTE = "/navigateTo/UnitBankCardInfoActivity";
    public static final String UNIT_ENTER_UPLOAD_CERT_ROUTE = "/navigateTo/UnitEnterUploadCertActivity";
    public static final String SELECT_AND_CONTRACT_ROUTE = "/navigateTo/SelectAndContractActivity";
    public static final String UPLOAD_CERT_ROUTE = "/navigateTo/UploadCertActivity";
    public static final String CARD_OWN_DETAIL_ROUTE = "/navigateTo/CardOwnDetailActivity";
    public static final String CARD_ALL_DETAIL_ROUTE = "/navigateTo/CardAllDetailActivity";
    public static final String BASE_INFO_ROUTE = "/navigateTo/BaseInfoActivity";
    public static final String SIGNED_SERVICE_PROTOCOL_ROUTE = "/navigateTo/SignedServiceProtocolActivity";
    public static final String PB_SUBMIT_SUCCESS_ROUTE = "/navigateTo/PbSubmitSuccessActivity";
    public static final String PB_MODIFY_ENTRY_TYPE_ROUTE = "/navigateTo/PbModifyEntryTypeActivity";
    /**
     * This literal is interned with ACTIVITY_WEB_ROUTE_ALT, so the two are the same object, and
     * changing one alone would split them into two destinations.
     */
    public static final String ACTIVITY_WEB_ROUTE = "/navigateTo/activityWebActivity";
    public static final String VIEW_DATA_ROUTE = "/navigateTo/ViewDataActivity";
    public static final String WEB_ROUTE = "/navigateTo/webActivity";
    /**
     * The constant name does not describe the screen. Its value,
     * "/navigateTo/RedEnvelopWebActivity", spelled exactly as shown, is what has to match.
     */
    public static final String CHECK_ACTIVITY_ROUTE = "/navigateTo/RedEnvelopWebActivity";
}
