/*
 * Each constant carries a fixed title returned by toString, so printing or concatenating a
 * constant gives the title, while name and valueOf still use the constant name.
 */
package anda.travel.passenger.manager;

/**
 * The web pages opened in H5Activity; toString gives the page title.
 */
public enum H5Type {
    ACTIVITY_CENTER("活动中心"),
    BANKCARD_AGREEMENT("银行卡服务协议"),
    ABOUT_BANKCARD("关于银行卡"),
    REALNAME_AUTHENTICATION("实名认证"),
    PRICING_RULE("计价规则"),
    COMMON_PROBLEMS("常见问题"),
    SHARE_TRIP("分享行程"),
    TELL_FRIEND("推荐给好友"),
    FAMILYACOUNT_AGREEMENT("亲情账户协议"),
    ABOUT_FAMILYACOUNT("关于亲情账户"),
    LEGAL_PROVISIONS("法律条款"),
    INVOICE_RULE("开票说明");

    private final String title;

    H5Type(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return title;
    }
}
