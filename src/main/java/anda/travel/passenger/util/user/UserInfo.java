/*
 * Plain bean that fastjson maps to and from JSON through its getters and setters. LoginNavigator
 * fills it from the server reply, and UserManager saves it to and reloads it from preferences.
 */
package anda.travel.passenger.util.user;

/**
 * The app config served at ServerUrls.getConfigUrl() (H5 pages, share and WeChat keys), plus the
 * logged-in user's ids that UserManager fills in.
 */
public class UserInfo {
    /**
     * Web page addresses from the config. Each is null when the reply lacks that key, since
     * nothing here sets a default.
     */
    private String shareUrl;
    private String rulesUrl;
    private String bankAgreementUrl;
    private String bankCardUrl;
    private String h5Url;
    private String h5Param;
    private String priceRuleUrl;
    private String healthUrl;
    private String agreementUrl;
    private String privacyUrl;
    private String privateProtocolUrl;
    private String userProtocolUrl;
    /**
     * realNameSwitch and showCert are kept as strings exactly as served; this class does not
     * interpret them.
     */
    private String realNameSwitch;
    private String showCert;
    /**
     * The WeChat app id and secret come with the config reply and are written with everything else
     * into preferences by UserManager.setUserInfo.
     */
    private String wxAppId;
    private String wxAppSecret;
    /**
     * token and uuid are overwritten from stored login data by UserManager.getUserInfo on every
     * read, so whatever the reply or the saved copy held here is replaced.
     */
    private String token;
    private String uuid;

    /**
     * There is one getter and one setter per field with no checks, so any value, including null,
     * passes through unchanged.
     */
    public String getShareUrl() { return shareUrl; }
    public void setShareUrl(String shareUrl) { this.shareUrl = shareUrl; }
    public String getRulesUrl() { return rulesUrl; }
    public void setRulesUrl(String rulesUrl) { this.rulesUrl = rulesUrl; }
    public String getBankAgreementUrl() { return bankAgreementUrl; }
    public void setBankAgreementUrl(String bankAgreementUrl) { this.bankAgreementUrl = bankAgreementUrl; }
    public String getBankCardUrl() { return bankCardUrl; }
    public void setBankCardUrl(String bankCardUrl) { this.bankCardUrl = bankCardUrl; }
    public String getH5Url() { return h5Url; }
    public void setH5Url(String h5Url) { this.h5Url = h5Url; }
    public String getH5Param() { return h5Param; }
    public void setH5Param(String h5Param) { this.h5Param = h5Param; }
    public String getPriceRuleUrl() { return priceRuleUrl; }
    public void setPriceRuleUrl(String priceRuleUrl) { this.priceRuleUrl = priceRuleUrl; }
    public String getHealthUrl() { return healthUrl; }
    public void setHealthUrl(String healthUrl) { this.healthUrl = healthUrl; }
    public String getAgreementUrl() { return agreementUrl; }
    public void setAgreementUrl(String agreementUrl) { this.agreementUrl = agreementUrl; }
    public String getPrivacyUrl() { return privacyUrl; }
    public void setPrivacyUrl(String privacyUrl) { this.privacyUrl = privacyUrl; }
    public String getPrivateProtocolUrl() { return privateProtocolUrl; }
    public void setPrivateProtocolUrl(String privateProtocolUrl) { this.privateProtocolUrl = privateProtocolUrl; }
    public String getUserProtocolUrl() { return userProtocolUrl; }
    public void setUserProtocolUrl(String userProtocolUrl) { this.userProtocolUrl = userProtocolUrl; }
    public String getRealNameSwitch() { return realNameSwitch; }
    public void setRealNameSwitch(String realNameSwitch) { this.realNameSwitch = realNameSwitch; }
    public String getShowCert() { return showCert; }
    public void setShowCert(String showCert) { this.showCert = showCert; }
    public String getWxAppId() { return wxAppId; }
    public void setWxAppId(String wxAppId) { this.wxAppId = wxAppId; }
    public String getWxAppSecret() { return wxAppSecret; }
    public void setWxAppSecret(String wxAppSecret) { this.wxAppSecret = wxAppSecret; }
    public String getToken() { return token; }
    public void setToken(String token) { this.token = token; }
    public String getUuid() { return uuid; }
    public void setUuid(String uuid) { this.uuid = uuid; }

}
