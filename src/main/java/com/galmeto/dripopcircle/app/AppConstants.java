/*
 * Gathers the app's shared values into one class of public static final fields, with no methods
 * and no state that changes. The values are storage and extra keys, broadcast actions, numeric and
 * string type codes, formats, size limits and the spoken receipt texts. The String, int and long
 * fields are compile-time constants, so the compiler copies each value into every class that reads
 * it, and a changed value only takes effect in classes compiled again. The Integer and Long fields
 * are boxed objects created when the class is initialised, in the order they are written, and many
 * are aliases of the same object.
 */
package com.galmeto.dripopcircle.app;

/**
 * 应用常量类，集中管理所有的常量
 */
public class AppConstants {

    /**
     * LOGIN_TABLE_NAME has no extension, while PPQZ_XML_FILE_NAME already ends in ".xml"; nothing
     * in this class joins either name to a folder, so each is used exactly as written.
     */
    public static final String LOGIN_TABLE_NAME = "login_tb";
    public static final String PPQZ_XML_FILE_NAME = "ppqz.xml";

    /**
     * Being a literal, this version name changes only when it is edited here, separately from any
     * version set elsewhere in the build.
     */
    public static final String APP_VERSION_NAME = "2.2.6";
    public static final String UMENG_CHANNEL_NAME = "umeng";
    public static final String UMENG_APP_ID_DEFAULT = "YOUR_UMENG_APP_KEY";
    public static final String UMENG_APP_SECRET = "YOUR_APP_SECRET";
    public static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";

    /**
     * TOKEN_KEY and TOKEN_KEY_ALT hold the same text, and equal string literals are interned to
     * one object, so the two are interchangeable and even compare equal with ==.
     */
    public static final String TOKEN_KEY = "token";
    public static final String TOKEN_KEY_ALT = "token";
    /**
     * The "?" form starts a query string and the "&" form adds to one that already has parameters:
     * "a/b" + TOKEN_PARAM_QUERY + t gives "a/b?token=t", and "a/b?x=1" + TOKEN_PARAM_AMP + t gives
     * "a/b?x=1&token=t". Neither form encodes the token, so the token must already be URL-safe.
     */
    public static final String TOKEN_PARAM_QUERY = "?token=";
    public static final String TOKEN_PARAM_AMP = "&token=";
    public static final String TB_TOKEN_KEY = "tbToken";

    public static final String TITLE_HEAD_COLOR_KEY = "title_head_color";
    public static final String LINK_URL_KEY = "linkUrl";

    /**
     * Each key is one exact, case-sensitive string, and a stored value is found again only under
     * the same text. Renaming the constant is harmless, but changing its text leaves any data
     * saved under the old text unreachable.
     */
    public static final String USER_INFO_KEY = "userInfo";
    public static final String LOGIN_USER_KEY = "LOGIN_USER";
    public static final String TRUE_NAME_KEY = "true_name";
    public static final String DATE_TIME_KEY = "date_time";
    public static final String CHANNEL_LIST_KEY = "channel_list";
    public static final String BILL_NOTICE_KEY = "bill_notice";
    public static final String ORDER_ID_KEY = "orderId";
    public static final String ORDER_TYPE_KEY = "order_type";
    public static final String GROUP_ID_KEY = "group_id";
    public static final String DELIVER_BEAN_KEY = "deliver_bean";
    public static final String REQUEST_BEAN_KEY = "request_bean";
    @Deprecated
    public static final String PRIVACY_POLICY_KEY = "privacy_policy";
    public static final String MONEY_KEY = "money";
    public static final String ADDRESS_CITY_KEY = "address_city";
    public static final String PBQZ_SCREEN_KEY = "pbqz_screen";
    public static final String POLICY_KEY = "policy";
    public static final String CHANGE_TYPE_KEY = "change_type";
    public static final String NOTIFICATION_SWITCH_KEY = "notification_switch";
    public static final String PHONE_MODEL_KEY = "phone_model";
    public static final String PHONE_NO_KEY = "phone_no";
    public static final String VOICE_SWITCH_KEY = "voice_switch";
    public static final String RED_AD_KEY = "red_ad";
    public static final String HOME_AD_KEY = "home_ad";
    public static final String IMG_LINK_KEY = "img_link";
    public static final String NEW_VERSION_KEY = "new_version";
    /**
     * These two keys are upper case, unlike most keys around them, so "longitude" in lower case
     * would name a different entry.
     */
    public static final String LONGITUDE_KEY = "LONGITUDE";
    public static final String LATITUDE_KEY = "LATITUDE";
    public static final String PRODUCT_ID_KEY = "product_id";
    public static final String TYPE_MODIFY_KEY = "type_modify";
    public static final String GOODS_CODE_KEY = "goods_code";
    public static final String BUSINESS_ID_KEY = "businessId";
    public static final String TITLE_KEY = "title";

    /**
     * Autoboxing 1001L goes through Long.valueOf, which caches only -128 to 127. Another boxed
     * 1001 is therefore generally a different object, so compare these with equals or after
     * unboxing, not with ==.
     */
    public static final Long LONG_1001 = 1001L;
    public static final String LOCATION_BEAN_KEY = "location_bean";
    public static final Long LONG_2002 = 2002L;
    public static final String PROVINCE_BEAN_KEY = "province_bean";
    public static final Long LONG_2040 = 2040L;

    public static final String OPEN_LOGIN_BEAN_KEY = "open_login_bean";
    public static final String REGISTER_REQUEST_BEAN_KEY = "register_request_bean";
    public static final String WS_ENTRY_INFO_BEAN_KEY = "wsEntryInfoBean";
    public static final String ZFT_ENTRY_INFO_SAVE_BEAN_KEY = "zftEntryInfoSaveBean";
    public static final String WS_ENTRY_INFO_SAVE_BEAN_KEY = "wsEntryInfoSaveBean";
    public static final String OPEN_REGISTER_BEAN_KEY = "open_register_bean";
    public static final String WSTL_ACCOUNT_ID_KEY = "wstl_account_id";
    public static final String WX_ACCOUNT_ID_KEY = "wx_account_id";
    public static final String ZFT_ACCOUNT_ID_KEY = "zft_account_id";
    public static final String SOURCES_INFO_KEY = "sources_info";
    public static final String COOPER_INFO_BEAN_KEY = "cooper_info_bean";
    public static final String CONTRACT_VERSION_ID_KEY = "contract_version_id";
    public static final String SPLASH_CONTRACT_VERSION_ID_KEY = "splash_contract_version_id";
    public static final String CONTRACT_STAGE_REQUEST_BEAN_KEY = "contract_stage_request_bean";
    public static final String ZFBLX_FREE_FEE_CODE_KEY = "zfblx_free_fee_code";
    public static final String STRING_NUM_KEY = "string_num";
    public static final String ENTRY_TYPE_KEY = "entry_type";
    public static final String CLIENT_ID_KEY = "client_id";
    public static final String INSTALL_MONEY_KEY = "install_money";
    public static final String STAGE_BEAN_KEY = "stage_bean";


    /**
     * SD_PIC_DIR is "/sdcard" followed by the text of PUBU_PIC_DIR, which in turn is PUBU_DIR_PATH
     * plus "/pic/". The values are written out rather than built from each other, so editing one
     * leaves the others unchanged. The two pic paths end in a slash, so a file name can be
     * appended directly; PUBU_DIR_PATH does not, so a child name needs a separator first.
     */
    public static final String SD_PIC_DIR = "/sdcard/pubu/pic/";
    public static final String PUBU_DIR_PATH = "/pubu";
    public static final String PUBU_PIC_DIR = "/pubu/pic/";

    public static final String MENU_TYPE_KEY = "menu_type";


    public static final String SCREEN_PAY_CODE_KEY = "screen_pay_code";
    public static final String SCREEN_ORDER_DETAIL_KEY = "screen_order_detail";
    //	广播action
    public static final String RECEIVE_SUCCESS_ACTION = "receive_success";
    public static final String JDBTFQ_RECEIVE_SUCCESS_ACTION = "jdbtfq_receive_success";
    public static final String INSTALL_PAY_RESULT_ACTION = "install_pay_result";
    /**
     * These paths have no leading slash and no "/navigateTo/" segment, so they are different
     * strings from the routes in RoutePaths. For example, REFUND_DETAIL_PATH "refund/detail" never
     * equals RoutePaths.REFUND_DETAIL_ROUTE, and one cannot stand in for the other.
     */
    public static final String REFUND_DETAIL_PATH = "refund/detail";
    public static final String ANNOUNCEMENT_PATH = "web/announcement";
    public static final String ORDER_DETAIL_PATH = "order/detail";
    public static final String RED_ENVELOPE_LIST_PATH = "redenvelope/list";
    public static final String OPER_INFO_KEY = "operInfo";
    public static final String STAFF_DETAIL_BEAN_KEY = "STAFF_DETAIL_BEAN";
    public static final String STAFF_MANAGER_SUCCESS_ACTION = "staff_manager_success";

    public static final String H5_VERSION_KEY = "H5_VERSION";
    public static final String SCAN_TYPE_KEY = "scan_type";
    public static final String NEW_CASHIER_SHOW_KEY = "new_cashier_show";
    public static final String SCREEN_WIDTH_KEY = "screen_width";
    /**
     * The stored text is "screen_high", not "screen_height", so code that writes or reads the
     * height must go through this constant.
     */
    public static final String SCREEN_HEIGHT_KEY = "screen_high";
    public static final String HKTC_DATA_BEAN_KEY = "hktc_data_bean";
    public static final String HK_LOCATION_KEY = "hk_location";
    public static final String TIME_KEY = "time";
    /**
     * Parsed with android.net.Uri, this gives the scheme "galmeto" and the host "rewardpolicy",
     * with an empty path.
     */
    public static final String REWARD_POLICY_URI = "galmeto://rewardpolicy";
    /**
     * Appending it to a key forms a second key, so "bill_notice" + UNREAD_SUFFIX gives
     * "bill_notice_unread".
     */
    public static final String UNREAD_SUFFIX = "_unread";
    /**
     * The number 1001 appears in four types: this String, the int TB_TOKEN_RESULT_CODE, the
     * Integer INTEGER_1001 and the Long LONG_1001. A String never equals an Integer, so
     * "1001".equals(INTEGER_1001) is false, and a result code has to be compared in the type it
     * arrives in.
     */
    public static final String RESULT_CODE_1001 = "1001";

    /**
     * The entry-type codes are lower-case letters compared as exact strings, so "UCLX" would not
     * match UCLX_ENTRY_TYPE.
     */
    public static final String UCLX_ENTRY_TYPE = "uclx";
    public static final String TBLX_ENTRY_TYPE = "tblx";
    public static final String ZFBHFLX_ENTRY_TYPE = "zfbhflx";
    public static final String YYBLX_ENTRY_TYPE = "yyblx";
    public static final String YEBLX_ENTRY_TYPE = "yeblx";

    /**
     * Groups that start at 1 have no name for 0, so an int field that was never set, and so still
     * holds its default 0, matches none of their members.
     */
    public static final int CASHIER_TYPE_1 = 1;
    public static final int CASHIER_TYPE_2 = 2;
    public static final int CASHIER_TYPE_3 = 3;
    public static final int CASHIER_TYPE_4 = 4;

    public static final int SERVICE_TYPE_1 = 1;
    public static final int SERVICE_TYPE_2 = 2;
    public static final int SERVICE_TYPE_3 = 3;
    public static final int SERVICE_TYPE_4 = 4;

    public static final int SORT_TYPE_1 = 1;
    public static final int SORT_TYPE_2 = 2;
    public static final int SORT_TYPE_3 = 3;
    public static final int SORT_TYPE_4 = 4;

    /**
     * INDEX_START to INDEX_END is the half-open range 0 to 5, which covers ITEM_COUNT items. For
     * example, "abcdefg".substring(INDEX_START, INDEX_END) gives "abcde", five characters.
     */
    public static final int INDEX_START = 0;
    public static final int INDEX_END = 5;
    public static final int ITEM_COUNT = 5;
    public static final int ITEM_COUNT_MAX = 6;

    /**
     * There is no MENU_INDEX_2; the named indexes jump from 1 to 3.
     */
    public static final int MENU_INDEX_0 = 0;
    public static final int MENU_INDEX_1 = 1;
    public static final int MENU_INDEX_3 = 3;
    public static final int MENU_INDEX_4 = 4;
    public static final int MENU_INDEX_5 = 5;
    public static final int MENU_INDEX_6 = 6;
    public static final int MENU_INDEX_7 = 7;
    public static final int MENU_INDEX_8 = 8;
    public static final int MENU_INDEX_9 = 9;
    public static final int MENU_INDEX_10 = 10;

    public static final int COLUMN_COUNT_2 = 2;
    public static final int COLUMN_COUNT_3 = 3;

    /**
     * These codes are two-digit strings with a leading zero, so "1" does not equal LEVEL_CODE_01.
     * LEVEL_CODE_01, PAYMENT_TYPE_CODE_01, ENTRY_CODE_01 and STATUS_CODE_01 are all the text "01",
     * so only the field a value sits in tells which set it belongs to.
     */
    public static final String LEVEL_CODE_03 = "03";
    public static final String LEVEL_CODE_02 = "02";
    public static final String LEVEL_CODE_01 = "01";

    /**
     * The named payment codes skip 07 and 08 and jump from 09 to 99, so "07" matches none of them.
     */
    public static final String PAYMENT_TYPE_CODE_01 = "01";
    public static final String PAYMENT_TYPE_CODE_02 = "02";
    public static final String PAYMENT_TYPE_CODE_03 = "03";
    public static final String PAYMENT_TYPE_CODE_04 = "04";
    public static final String PAYMENT_TYPE_CODE_05 = "05";
    public static final String PAYMENT_TYPE_CODE_06 = "06";
    public static final String PAYMENT_TYPE_CODE_09 = "09";
    public static final String PAYMENT_TYPE_CODE_99 = "99";

    public static final String ENTRY_CODE_01 = "01";
    public static final String ENTRY_CODE_02 = "02";

    public static final String STATUS_CODE_01 = "01";
    public static final String STATUS_CODE_07 = "07";

    public static final String CREDIT_BUY_MODE_KEY = "credit_buy_mode";
    public static final String CREDIT_BUY_RECEIVE_SUCCESS_ACTION = "credit_buy_receive_success";

    // 语音播报文案
    public static final String CASHIER_RECEIPT_ONLINE_SHOP_TEXT = "收银台收款，网商，";
    public static final String ALIPAY_RECEIPT_TEXT = "支付宝收款，";
    public static final String CASHIER_RECEIPT_WECHAT_TEXT = "收银台收款，微信，";
    public static final String CASHIER_RECEIPT_ALIPAY_TEXT = "收银台收款，支付宝，";
    public static final String HUABEI_INSTALLMENT_RECEIPT_TEXT = "花呗（bei1）分期收款，";

    public static final int STAGE_CODE_1 = 1;
    public static final int STAGE_CODE_2 = 2;
    public static final int STAGE_CODE_3 = 3;
    public static final int STAGE_CODE_4 = 4;
    public static final int STAGE_CODE_5 = 5;
    public static final int STAGE_CODE_6 = 6;
    public static final int STAGE_CODE_7 = 7;

    public static final int STEP_1 = 1;
    public static final int STEP_2 = 2;
    public static final int STEP_3 = 3;
    public static final int STEP_4 = 4;
    public static final int STEP_5 = 5;

    public static final int CHANNEL_TYPE_1 = 1;
    public static final int CHANNEL_TYPE_2 = 2;
    public static final int CHANNEL_TYPE_3 = 3;
    public static final int CHANNEL_TYPE_4 = 4;
    public static final int CHANNEL_TYPE_5 = 5;
    public static final int CHANNEL_TYPE_6 = 6;
    public static final int CHANNEL_TYPE_7 = 7;
    public static final int CHANNEL_TYPE_8 = 8;
    public static final int CHANNEL_TYPE_9 = 9;
    public static final int CHANNEL_TYPE_10 = 10;
    public static final int CHANNEL_TYPE_11 = 11;

    /**
     * FLAG_YES/FLAG_NO, SWITCH_ON/SWITCH_OFF, STATE_ON/STATE_OFF and ENABLED/DISABLED all hold 1
     * and 0. They compare equal across groups, so the number alone cannot show which group it came
     * from.
     */
    public static final int FLAG_YES = 1;
    public static final int FLAG_NO = 0;
    public static final int SWITCH_OFF = 0;
    public static final int SWITCH_ON = 1;

    public static final int LIST_TYPE_1 = 1;
    public static final int LIST_TYPE_2 = 2;

    public static final int STAFF_STATUS_1 = 1;
    public static final int STAFF_STATUS_2 = 2;
    public static final int STAFF_STATUS_3 = 3;
    public static final int STAFF_STATUS_4 = 4;
    public static final int STAFF_STATUS_5 = 5;

    public static final int QUERY_TYPE_1 = 1;
    public static final int QUERY_TYPE_2 = 2;
    public static final int REFUND_TYPE_1 = 1;
    public static final int REFUND_TYPE_2 = 2;

    public static final int ORDER_TYPE_3 = 3;
    public static final int ORDER_TYPE_2 = 2;
    public static final int ORDER_TYPE_1 = 1;

    public static final int VERIFY_TYPE_1 = 1;
    public static final int VERIFY_TYPE_2 = 2;

    public static final int AUDIT_STATUS_1 = 1;
    public static final int AUDIT_STATUS_2 = 2;
    public static final int AUDIT_STATUS_3 = 3;
    public static final int AUDIT_STATUS_4 = 4;
    public static final int AUDIT_STATUS_5 = 5;

    public static final int ENTRY_STATUS_1 = 1;
    public static final int ENTRY_STATUS_2 = 2;
    public static final int ENTRY_STATUS_3 = 3;
    public static final int ENTRY_STATUS_4 = 4;
    public static final int ENTRY_STATUS_5 = 5;

    public static final int LOGIN_TYPE_0 = 0;
    public static final int LOGIN_TYPE_1 = 1;
    public static final int LOGIN_TYPE_2 = 2;

    public static final int SCAN_TYPE_1 = 1;
    public static final int SCAN_TYPE_2 = 2;
    public static final int SCAN_SOURCE_1 = 1;
    public static final int SCAN_SOURCE_2 = 2;

    public static final int PRODUCT_TYPE_1 = 1;
    public static final int PRODUCT_TYPE_2 = 2;

    public static final int STATE_ON = 1;
    public static final int STATE_OFF = 0;
    public static final int ENABLED = 1;
    public static final int DISABLED = 0;

    /**
     * Integer.valueOf returns a cached object for -128 to 127, so every alias below points at the
     * same object as INTEGER_ONE, INTEGER_TWO or INTEGER_THREE, and == between them holds. Because
     * these are objects rather than constant expressions, none of them can be a case label in a
     * switch.
     */
    public static final Integer INTEGER_ONE = Integer.valueOf(1);
    public static final Integer INTEGER_TWO = Integer.valueOf(2);
    /**
     * Each alias names a field declared above it. Static fields are set in textual order, and the
     * compiler rejects a simple-name reference to a field declared later, so an alias must stay
     * below its target. ALIAS_INTEGER_ONE_SIXTH, for example, resolves through the chain to
     * INTEGER_ONE, value 1.
     */
    public static final Integer ALIAS_INTEGER_ONE = INTEGER_ONE;
    public static final Integer ALIAS_INTEGER_TWO = INTEGER_TWO;
    public static final Integer INTEGER_THREE = Integer.valueOf(3);
    public static final Integer ALIAS_INTEGER_ONE_SECOND = ALIAS_INTEGER_ONE;
    public static final Integer ALIAS_INTEGER_ONE_THIRD = ALIAS_INTEGER_ONE_SECOND;
    public static final Integer ALIAS_INTEGER_TWO_SECOND = ALIAS_INTEGER_TWO;
    public static final Integer ALIAS_INTEGER_ONE_FOURTH = ALIAS_INTEGER_ONE_THIRD;
    public static final Integer ALIAS_INTEGER_TWO_THIRD = ALIAS_INTEGER_TWO_SECOND;
    public static final Integer ALIAS_INTEGER_ONE_FIFTH = ALIAS_INTEGER_ONE_FOURTH;
    public static final Integer ALIAS_INTEGER_TWO_FOURTH = ALIAS_INTEGER_TWO_THIRD;
    public static final Integer ALIAS_INTEGER_ONE_SIXTH = ALIAS_INTEGER_ONE_FIFTH;

    public static final String TASK_SHOW_KEY = "task_show";
    public static final String STRING_ONE = "1";
    /**
     * In these patterns "MM" is the month and "mm" would be minutes. "yyyy-MM" gives a four-digit
     * year, a dash and a zero-padded two-digit month.
     */
    public static final String DATE_FORMAT_MONTH = "yyyy-MM";
    public static final String DATE_FORMAT_DAY = "yyyy-MM-dd";
    /**
     * Passing the charset by name, as to String.getBytes(String), makes the call declare the
     * checked UnsupportedEncodingException, even though every Java platform supports UTF-8.
     */
    public static final String UTF8_CHARSET_NAME = "UTF-8";
    public static final String YUAN_SYMBOL = "¥";
    /**
     * The pattern is a 1 followed by exactly ten digits, eleven characters in all. With
     * String.matches the whole input must fit: "12345678901" matches, while "0123456789" and a
     * number with spaces do not.
     */
    public static final String PHONE_NUMBER_REGEX = "1[0-9]{10}";
    /**
     * All three separators are the same one-character text, so they split and join the same way.
     */
    public static final String COMMA_SEPARATOR = ",";
    public static final String COMMA_SEPARATOR_ALT = ",";
    public static final String COMMA_DELIMITER = ",";

    /**
     * These aliases continue the chains begun above and so also hold the cached 1 and 2. They sit
     * after the earlier links, as textual initialisation order requires.
     */
    public static final Integer ALIAS_INTEGER_ONE_SEVENTH = ALIAS_INTEGER_ONE_SIXTH;
    public static final Integer ALIAS_INTEGER_TWO_FIFTH = ALIAS_INTEGER_TWO_FOURTH;
    public static final Integer ALIAS_INTEGER_TWO_SIXTH = ALIAS_INTEGER_TWO_FIFTH;
    public static final Integer ALIAS_INTEGER_ONE_EIGHTH = ALIAS_INTEGER_ONE_SEVENTH;
    public static final Integer ALIAS_INTEGER_ONE_NINTH = ALIAS_INTEGER_ONE_EIGHTH;
    public static final Integer ALIAS_INTEGER_TWO_SEVENTH = ALIAS_INTEGER_TWO_SIXTH;

    public static final String ASTERISK_MASK = "*";
    public static final String STRING_TWO = "2";
    public static final String STRING_THREE = "3";
    public static final String STRING_FOUR = "4";
    public static final String STRING_FIVE = "5";
    public static final String STRING_SIX = "6";
    public static final String STRING_ONE_ALT = "1";
    /**
     * INTEGER_1001 lies outside the Integer.valueOf cache. Unlike the small values here, another
     * boxed 1001 is generally a different object, so it needs equals.
     */
    public static final Integer INTEGER_TEN = Integer.valueOf(10);
    public static final Integer INTEGER_NINE = Integer.valueOf(9);
    public static final Integer INTEGER_EIGHT = Integer.valueOf(8);
    public static final Integer INTEGER_1001 = Integer.valueOf(1001);
    public static final Integer INTEGER_ZERO = Integer.valueOf(0);

    public static final String SIGN_KEY = "sign";
    public static final String PLATFORM_ANDROID = "ANDROID";

    /**
     * 640 * 40 is folded at compile time to 25600.
     */
    public static final int MAX_IMAGE_PIXELS = 640 * 40;
    public static final int IMAGE_COMPRESS_SIZE = 400;
    public static final int IMAGE_SIZE_400 = 400;
    public static final int IMAGE_SIZE_384 = 384;
    public static final int IMAGE_SIZE_288 = 288;
    /**
     * 2 * 1024 * 1024 is 2097152 bytes, and the 5MB limit below is 5242880; both fit easily in
     * int.
     */
    public static final int MAX_FILE_SIZE_2MB = 2 * 1024 * 1024; // 2MB文件大小限制
    public static final int MAX_FILE_SIZE_5MB = 5 * 1024 * 1024; // 5MB文件大小限制
    /**
     * 838860 bytes is written out rather than as a product, and it is below both limits above.
     */
    public static final int MAX_FILE_SIZE_838KB = 838860;
    public static final int PAGE_SIZE_LARGE = 5000;
    public static final int COUNT_THREE = 3;
    public static final int COUNT_SIX = 6;
    public static final int COUNT_TWELVE = 12;
    public static final int COUNT_TWENTY_FOUR = 24;
    /**
     * 3 * 24 * 60 * 60 * 1000 is 259200000, worked out in int arithmetic. The same formula stays
     * within int only up to 24 days (2073600000); 25 days would overflow to a negative number
     * unless one factor is made long.
     */
    public static final int THREE_DAYS_MILLIS = 3 * 24 * 60 * 60 * 1000;

    /**
     * TIMEOUT_MILLIS_SHORT is 2000. TIMEOUT_MILLIS_200 is a long formed from the int product 100 *
     * 2 and then widened to 200.
     */
    public static final int TIMEOUT_MILLIS_SHORT = 1000 * 2;
    public static final long TIMEOUT_MILLIS_200 = 100 * 2; // 200ms

    public static final String CHAT_SENDER_PREFIX = "b";
    public static final String SUPER_RED_FREE_FEE_CODE_KEY = "super_red_free_fee_code";
    public static final String QUALITY_CERT_KEY = "quality_cert";
    public static final String UN_OPEN_MENU_KEY = "un_open_menu";
    public static final String DEPARTMENT_POST_LIST_BEAN_KEY = "department_post_list_bean";

    public static final int SECONDS_PER_MINUTE = 60;

    /*
     * Codes the screens send that the first commit names but does not hold. Event kinds: 1 an
     * exposure, 2 a click. Data kinds: 1 a home-page item, 2 a flagged banner, 3 a red-envelope
     * ad. Operators: 1 China Mobile, 2 China Unicom, 3 China Telecom. License kinds follow
     * isThreeType (1 three-in-one, 2 separate certificates, which carry an organisation code).
     */
    public static final Integer FLOAT_AD_EXPOSURE = INTEGER_ONE;
    /**
     * Each name here points at one of the cached INTEGER_ONE, INTEGER_TWO or INTEGER_THREE
     * objects. Names from different groups with the same number, such as AD_EVENT_CLICK and
     * FLAGGED_DATA_TYPE, are therefore equal and even identical.
     */
    public static final Integer AD_EVENT_SHOW = INTEGER_ONE;
    public static final Integer FLOAT_AD_CLICK = INTEGER_TWO;
    public static final Integer AD_EVENT_CLICK = INTEGER_TWO;
    public static final Integer CLICK_ITEM_TYPE = INTEGER_TWO;
    public static final Integer PAGE_HOME = INTEGER_ONE;
    public static final Integer DEFAULT_DATA_TYPE = INTEGER_ONE;
    public static final Integer FLAGGED_DATA_TYPE = INTEGER_TWO;
    public static final Integer DATA_TYPE_RED_ENVELOPE_AD = INTEGER_THREE;
    public static final Integer OPERATOR_MOBILE = INTEGER_ONE;
    /**
     * OPERATOR_YD and OPERATOR_LT are second names for OPERATOR_MOBILE and OPERATOR_UNICOM, and
     * each must stay below the field it copies.
     */
    public static final Integer OPERATOR_YD = OPERATOR_MOBILE;
    public static final Integer OPERATOR_UNICOM = INTEGER_TWO;
    public static final Integer OPERATOR_LT = OPERATOR_UNICOM;
    public static final Integer OPERATOR_TELECOM = INTEGER_THREE;
    /**
     * All four names here hold 2, so a check against any one of them accepts the same value.
     */
    public static final Integer THREE_TYPE_WITH_ORG_CODE = INTEGER_TWO;
    public static final Integer ORG_CODE_REQUIRED_TYPE = INTEGER_TWO;
    public static final Integer NON_THREE_IN_ONE = INTEGER_TWO;
    public static final Integer CERT_ORG_THREE_TYPE = INTEGER_TWO;
    /** Laxin lists and partner lists: 1 Alipay, 2 Taobao. */
    public static final Integer TYPE_ZFB_LAXIN = INTEGER_ONE;
    public static final Integer LAXIN_DATA_TYPE = INTEGER_TWO;
    public static final Integer TYPE_TBLX_PARTNER = INTEGER_TWO;
    public static final Integer ALIAS_INTEGER_K2 = INTEGER_ONE;
    /** The report a screen sends when the user takes a screenshot of a code. */
    public static final Integer SCREENSHOT_TYPE = INTEGER_TWO;
    public static final Integer SCREENSHOT_REQUEST_TYPE = SCREENSHOT_TYPE;
    public static final Integer ALIAS_INTEGER_V2 = SCREENSHOT_TYPE;
    public static final Integer USED_FLAG = INTEGER_ONE;
    public static final Integer ALIAS_INTEGER_V3 = INTEGER_THREE;
    public static final Integer ALIAS_INTEGER_V4 = Integer.valueOf(4);
    /** Entry kinds of an upload: 1 MYbank (ws), 2 Alipay direct pay (zft). */
    public static final int WS_ENTRY_TYPE = 1;
    public static final int UPLOAD_ENTRY_TYPE = WS_ENTRY_TYPE;
    public static final int ZFT_UNIT_ENTRY_TYPE = 2;
    /** Result of the Taobao login page, with the token under "tbToken". */
    public static final int TB_TOKEN_RESULT_CODE = 1001;
}
