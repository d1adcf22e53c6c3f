/*
 * String constants for every server endpoint, built by concatenation when the class is first
 * loaded. BASE_HEAD_URL comes from a method call, so none of these fields is a compile-time
 * constant. Other classes read them at run time instead of having them copied in, and all of them
 * follow whatever bdl.server held at the moment Url was initialized. Setting the property later
 * changes nothing.
 */
package com.seltenor.bdl.config;

/**
 * Addresses of the app's server. The host comes from the system property "bdl.server" and
 * defaults to this machine; every endpoint is BASE_HEAD_URL + "api/" + its name in lower case, and
 * relative image paths that the server returns are prefixed with BASE_HEAD_URL.
 */
public final class Url {
    /**
     * The value must end in a slash, as the default does; without one the host and "api/" run
     * together, so that "...:8080" would give "...:8080api/login".
     */
    public static final String BASE_HEAD_URL = System.getProperty("bdl.server", "http://127.0.0.1:8080/");
    /**
     * Private, so the prefix can only be changed here; every endpoint below adds its name directly
     * after it with no further slash.
     */
    private static final String API = BASE_HEAD_URL + "api/";

    /**
     * Each path is the constant's own name in lower case with underscores kept, so MODIFY_PASSWORD
     * maps to "modify_password". The string, not the field name, is what the server sees, so
     * renaming a field never changes a request.
     */
    public static final String BANNERLIST = API + "bannerlist";
    public static final String GOODSLIST = API + "goodslist";
    public static final String WINNERFORHOME = API + "winnerforhome";
    public static final String NOTICLIST = API + "noticlist";
    public static final String TODAYREDBAG = API + "todayredbag";
    public static final String CATEGORYGOODS = API + "categorygoods";
    public static final String SEARCHGOODS = API + "searchgoods";
    public static final String LIMITLIST = API + "limitlist";
    public static final String NEWESTLOTTERY = API + "newestlottery";
    public static final String ACTIVESHOPLIST = API + "activeshoplist";
    public static final String ACTIVEGOODSLIST = API + "activegoodslist";
    public static final String NEWSLIST = API + "newslist";
    public static final String NEWSDETAIL = API + "newsdetail";
    public static final String GOODSITEM = API + "goodsitem";
    public static final String BUYRECORD = API + "buyrecord";
    public static final String GONUMBER = API + "gonumber";
    public static final String SHOWCODES = API + "showcodes";
    public static final String CALLDETAILS = API + "calldetails";
    public static final String IMAGEDETAIL = API + "imagedetail";
    public static final String SHOPDETAIL = API + "shopdetail";
    public static final String OLDPUBLISH = API + "oldpublish";
    public static final String OLDSHOW = API + "oldshow";
    public static final String GETSERVERTIME = API + "getservertime";
    public static final String CHECKINVITECODE = API + "checkinvitecode";
    public static final String ADDTOCART = API + "addtocart";
    public static final String CARTLIST = API + "cartlist";
    public static final String DELETECART = API + "deletecart";
    public static final String UPDATEBUYNUM = API + "updatebuynum";
    public static final String CONFIRMPAY = API + "confirmpay";
    public static final String BALANCEPAY = API + "balancepay";
    public static final String REDBAGALIPAY = API + "redbagalipay";
    public static final String ALIPAY = API + "alipay";
    public static final String WXPAY = API + "wxpay";
    public static final String CHECKBUY = API + "checkbuy";
    public static final String ADDANDOM = API + "addandom";
    public static final String SHOWLIST = API + "showlist";
    public static final String SHOWDETAIL = API + "showdetail";
    public static final String ZAN = API + "zan";
    public static final String COMMENT = API + "comment";
    public static final String COMMENTLIST = API + "commentlist";
    public static final String MYSHOWLIST = API + "myshowlist";
    public static final String ADD_SHOW = API + "add_show";
    public static final String LOGIN = API + "login";
    public static final String CHECKUSER = API + "checkuser";
    public static final String REGISTER = API + "register";
    public static final String INVITESTATUS = API + "invitestatus";
    public static final String FORGETPASSWORD = API + "forgetpassword";
    public static final String MODIFY_PASSWORD = API + "modify_password";
    public static final String UPDATE_AVATAR = API + "update_avatar";
    public static final String UPDATE_INFO = API + "update_info";
    public static final String GETBALANCE = API + "getbalance";
    public static final String MYLEVEL = API + "mylevel";
    public static final String ORDERLIST = API + "orderlist";
    public static final String WINLIST = API + "winlist";
    public static final String ADDRESS_LIST = API + "address_list";
    public static final String ADD_ADDRESS = API + "add_address";
    public static final String UPDATE_ADDRESS = API + "update_address";
    public static final String DELETE_ADDRESS = API + "delete_address";
    public static final String ADDPINION = API + "addpinion";
    public static final String CHECKUPDATE = API + "checkupdate";
    public static final String INVITECODE = API + "invitecode";
    public static final String TOACCMOUNT = API + "toaccmount";
    public static final String CASH = API + "cash";
    /**
     * Constant.SHARE_URL points at this value, so changing it also changes the page that shared
     * links open.
     */
    public static final String QRIMAGE = API + "qrimage";
    public static final String GETREDBAGTIME = API + "getredbagtime";
    public static final String CHECKSTATUS = API + "checkstatus";
    public static final String ISCANGRAB = API + "iscangrab";
    public static final String GRABREDBAG = API + "grabredbag";
    public static final String GETREDBAGBALANCE = API + "getredbagbalance";
    public static final String GETREDBAGLIST = API + "getredbaglist";

    /**
     * Private and empty: the class only holds static values and is never instantiated.
     */
    private Url() {
    }
}
