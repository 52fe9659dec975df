package com.galmeto.dripopcircle.route;

/**
 * 路由编码常量
 */

public class RouteConstants {

    /* host常量 */
    public static final String APP_HOST = "app";//路由到首页
    /**
     * Host constants are bare names with no scheme. The route fields below prepend SCHEME to them,
     * so changing a host here changes every route built on it.
     */
    public static final String LOGIN_HOST = "login";//路由到登录
    public static final String MESSAGE_HOST = "message";//路由到消息中心
    public static final String WEB_HOST = "web";//路由到web页面
    public static final String PASS_RESET_HOST = "passReset";//路由到密码重置
    public static final String PASS_LOGON_HOST = "passLogon";//路由到密码登录
    public static final String HOME_HOST = "home";//路由到首页
    public static final String GOODS_HOST = "goods";//路由到商品模块
    public static final String USER_HOST = "user";//路由到用户模块
    public static final String ORDER_HOST = "order";//路由到订单模块
    public static final String CARD_HOST = "card";//路由到淘购卡模块
    public static final String INSURANCE_HOST = "insurance";//路由到保险模块
    public static final String CHAT_HOST = "chat";//路由到私聊页面
    public static final String CUSTOMER_HOST = "customer";
    public static final String CONTRACTS_HOST = "contracts";
    public static final String GOODS_SPIKE_HOST = "goodsspike";


    //私聊页面及孤立的导购主页
    public static final String CHAT_GUIDE = RouteConstants.SCHEME + CHAT_HOST + "/guide";
    //消息中心
    public static final String ROUTE_MESSAGE = RouteConstants.SCHEME + MESSAGE_HOST;

    //公用的协议前缀
    public static final String SCHEME = "xfq2c://";
    //路由到登录
    public static final String ROUTE_LOGIN = SCHEME + LOGIN_HOST;
    //路由到密码重置
    public static final String ROUTE_PASS_RESET = SCHEME + PASS_RESET_HOST;
    //路由到首页
    public static final String ROUTE_HOME = SCHEME + HOME_HOST;
    //路由到商品分类列表
    public static final String ROUTE_GOODS_CLASSIFY = SCHEME + GOODS_HOST + "/classify";;

    //路由到商品列表
    public static final String GOODS_SEARCH = SCHEME + GOODS_HOST + "/search";
    //路由到商品详情页
    public static final String GOODS_DETAIL = SCHEME + GOODS_HOST + "/detail";
    public static final String GOODS_SPIKE_DETAIL = SCHEME + GOODS_SPIKE_HOST + "/detail";

    //路由到商品到货通知页面
    public static final String GOODS_ARRIVAL_NOTICE = SCHEME + GOODS_HOST + "/arrivalNotice";

    //路由到订单列表
    public static final String ORDER_SEARCH = SCHEME + ORDER_HOST + "/search";
    //路由到订单详情
    public static final String ORDER_DETAIL = SCHEME + ORDER_HOST + "/detail";
    //订单确认
    public static final String ORDER_CONFIRM = SCHEME + ORDER_HOST + "/confirm";
    // 【选择发票】路由
    public static final String ORDER_SET_INVOICE = SCHEME + ORDER_HOST + "/set_invoice";
    // 【选择配送方式】路由
    public static final String ORDER_SELECT_DELIVERY = SCHEME + ORDER_HOST + "/select_delivery";
    public static final String ORDER_SELECT_DELIVERY_NEW = SCHEME + ORDER_HOST + "/select_delivery_new";
    // 【订单创建完成】路由
    public static final String ORDER_CREATED = SCHEME + ORDER_HOST + "/created";
    // 订单完成路由
    public static final String ORDER_COMPLETE = SCHEME + ORDER_HOST + "/complete";
    // 【提交撤销申请】路由
    public static final String ORDER_CANCEL_SUBMIT = SCHEME + ORDER_HOST + "/cancel_submit";
    // 【填写撤销商品信息】路由
    public static final String ORDER_CANCEL_GOODS = SCHEME + ORDER_HOST + "/cancel_goods";
    // 【我的撤销申请】路由
    public static final String ORDER_CANCEL_LIST = SCHEME + ORDER_HOST + "/cancel_list";
    // 【撤销申请详情】路由
    public static final String ORDER_CANCEL_DETAIL = SCHEME + ORDER_HOST + "/cancel_detail";

    public static final String GOODS_SEARCH_BY_ID = SCHEME + GOODS_HOST + "/search?id=";

    // 进入导购页
    public static final String CUSTOMER_SELECT = SCHEME + CUSTOMER_HOST + "/selectCustomer";

    // 选择淘购卡
    public static final String CARD_SELECT = SCHEME + CARD_HOST + "/select_card";
    public static final String CARD_CENTER = SCHEME + CARD_HOST + "/center";
    //新增保险
    public static final String INSURANCE_CREATE = SCHEME + INSURANCE_HOST + "/create";
    //编辑保险
    public static final String INSURANCE_EDIT = SCHEME + INSURANCE_HOST + "/edit";
    public static final String CONTRACTS_CHOOSE = SCHEME + CONTRACTS_HOST + "/choose";
    public static final String CONTRACTS_CONFIRM = SCHEME + CONTRACTS_HOST + "/confirm";
    public static final String CONTRACTS_COMPLETE = SCHEME + CONTRACTS_HOST + "/complete";

    //路由到用户模块各页面
    public static final String USER_MAIN = SCHEME + USER_HOST + "/main";
    public static final String USER_ORDER_LIST = SCHEME + USER_HOST + "/order_list";
    public static final String USER_CART = SCHEME + USER_HOST + "/cart";
    public static final String USER_SYS_SETTING = SCHEME + USER_HOST + "/sys_setting";
    public static final String USER_ABOUT_US = SCHEME + USER_HOST + "/aboutus";
    public static final String USER_ADVICE = SCHEME + USER_HOST + "/advice";
    public static final String USER_SETTING = SCHEME + USER_HOST + "/setting";
    public static final String USER_SET_NICK_NAME = SCHEME + USER_HOST + "/setNickName";
    public static final String USER_SET_SEX = SCHEME + USER_HOST + "/setSex";
    public static final String USER_SET_BIRTHDAY = SCHEME + USER_HOST + "/setBirthday";
    public static final String USER_ADDR_MGR = SCHEME + USER_HOST + "/addrMgr";
    public static final String USER_ADDR_EDIT = SCHEME + USER_HOST + "/addrEdit";

    //路由到首页实体店
    public static final String HOME_PHYSICAL_STORE = SCHEME + HOME_HOST + "/physicalStore";

    //路由到web页面，url参数为要加载的地址
    public static final String WEB_URL_PREFIX = SCHEME + WEB_HOST + "?url=";
    //路由到本地页面，local_url参数为要加载的本地资源路径
    public static final String LOCAL_URL_PREFIX = SCHEME + "local_url" + "?local_url=";

    public static final String USER_ADDR_EDIT_LINK = SCHEME + USER_HOST + "/addrEdit";



    /* 路由参数名称定义 */
    public static final String PARAM_ID = "id";
    public static final String PARAM_TYPE = "type";
    /**
     * Matches the query key at the end of WEB_URL_PREFIX.
     */
    public static final String PARAM_URL = "url";
    /**
     * Matches both the host and the query key written into LOCAL_URL_PREFIX, which uses this
     * literal instead of a host constant.
     */
    public static final String PARAM_LOCAL_URL = "local_url";
}
