/*
 * Turns each user-side action into a PassengerApi call and builds the request form where one is
 * needed. Login adds device and package details to the location map from UserLocationParams, and
 * version checks add the app package. The fare estimate is assembled from addresses and plan
 * values, and invoices are converted from SaveInvoiceParams through fastjson. Bank card and
 * payment calls unwrap RequestParams into a string map, and most other methods forward their
 * arguments. Nothing is cached or retried here; each method returns the API's Observable as is.
 */
package anda.travel.passenger.data.user.remote;

import anda.travel.network.RequestBean;
import anda.travel.network.RequestParams;
import anda.travel.passenger.api.PassengerApi;
import anda.travel.passenger.api.PassengerApi2;
import anda.travel.passenger.data.entity.AddressEntity;
import anda.travel.passenger.data.entity.BalanceDetailEntity;
import anda.travel.passenger.data.entity.BankCardEntity;
import anda.travel.passenger.data.entity.BankcardPayResult;
import anda.travel.passenger.data.entity.BankcardRechargeResult;
import anda.travel.passenger.data.entity.CarTypeEntity;
import anda.travel.passenger.data.entity.CertEntity;
import anda.travel.passenger.data.entity.CityEntity;
import anda.travel.passenger.data.entity.CouponEntity;
import anda.travel.passenger.data.entity.HistoryInvoiceEntity;
import anda.travel.passenger.data.entity.KinshipEntity;
import anda.travel.passenger.data.entity.KinshipListEntity;
import anda.travel.passenger.data.entity.OrderEntity;
import anda.travel.passenger.data.entity.PassengerEntity;
import anda.travel.passenger.data.entity.PayTypeEntity;
import anda.travel.passenger.data.entity.UpgradeEntity;
import anda.travel.passenger.data.params.SaveInvoiceParams;
import anda.travel.passenger.data.params.UserLocationParams;
import anda.travel.passenger.manager.BusinessManager;

import android.content.Context;
import android.os.Build;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MultipartBody;

import rx.Observable;

/**
 * 远程用户数据: every user, wallet, bank card and kinship request.
 */
public class UserRemoteSource {

    private final PassengerApi api;
    private final PassengerApi2 api2;
    private final BusinessManager businessManager;
    /**
     * The injected context, used by getUpgradeInfo for the package name; login uses the context
     * passed to it instead.
     */
    private final Context context;
    /**
     * Supplies the base map for login, so the login form starts with whatever location values it
     * builds and then receives the fields added there.
     */
    private final UserLocationParams locationParams;

    @Inject
    public UserRemoteSource(PassengerApi api, PassengerApi2 api2, BusinessManager businessManager,
                            Context context, UserLocationParams locationParams) {
        this.api = api;
        this.api2 = api2;
        this.businessManager = businessManager;
        this.context = context;
        this.locationParams = locationParams;
    }

    public Observable<String> requestVerifyCode(String phone) {
        return api.sendVerificationCode(1, phone);
    }

    public Observable<PassengerEntity> login(String phone, String code, Context context) {
        // Entries put afterwards replace any location value with the same key, since this is a
        // plain HashMap.
        HashMap<String, Object> map = locationParams.getLocParamsBuilder();
        map.put("mobile", phone);
        map.put("identifyCode", code);
        map.put("deviceType", 1);
        map.put("deviceModel", Build.MODEL);
        map.put("osVersion", Build.VERSION.RELEASE);
        // Uses the context argument, not the injected field.
        map.put("appPackage", context.getPackageName());
        return api.login(map);
    }

    public Observable<String> logout() {
        return api.logout();
    }

    public Observable<PassengerEntity> getUserInfo() {
        return api.getUserInfo();
    }

    public Observable<String> updatePassenger(HashMap<String, Object> map) {
        return api.updateUserInfo(map);
    }

    public Observable<String> queryPassenger(String passengerUuid) {
        return api.getNickname(passengerUuid);
    }

    public Observable<CertEntity> getCertInfo() {
        return api.getCertInfo();
    }

    public Observable<String> realNameCertify() {
        return api.confirmRealNameCert();
    }

    public Observable<String> uploadRealNameCert(Map<String, String> map, MultipartBody.Part front,
                                                 MultipartBody.Part back) {
        return api.uploadRealNameCert(map, front, back);
    }

    public Observable<UpgradeEntity> getUpgradeInfo(String versionName) {
        // A fresh map on each call, carrying the version name, a fixed app type and this app's
        // package name from the injected context.
        HashMap<String, Object> map = new HashMap<>();
        map.put("version", versionName);
        map.put("appType", 1);
        map.put("appPackage", context.getPackageName());
        return api.checkVersion(map);
    }

    public Observable<List<CityEntity>> getCities(String busiUuid) {
        // Wrapped in a single-entry map for the form-based call, unlike getCarTypes, which passes
        // the id directly.
        HashMap<String, String> map = new HashMap<>();
        map.put("busiUuid", busiUuid);
        return api.getAuthCitiesByForm(map);
    }

    public Observable<List<CarTypeEntity>> getCarTypes(String busiUuid) {
        return api.getCarTypes(busiUuid);
    }

    public Observable<String> estimateFare(HashMap<String, Object> map) {
        // Sends a caller-built form to the same valuation call as the overload below, with no keys
        // added.
        return api.getValuationFareForm(map);
    }

    /**
     * Builds the valuation form from the positional values the home panels pass.
     */
    public Observable<String> estimateFare(String busiUuid, double serviceFare, double planTrip, long planTime,
                                           long departTime, boolean reserved, AddressEntity origin, AddressEntity dest) {
        // Example: reserved false gives typeTime 1 and reserved true gives 2, and departTime is
        // sent either way. The area code comes from the origin only; the destination contributes
        // just its coordinates.
        HashMap<String, Object> map = new HashMap<>();
        map.put("busiUuid", busiUuid);
        // serviceFare, planTrip and planTime are boxed as they are, with no rounding or unit
        // change.
        map.put("serviceFare", serviceFare);
        map.put("planTrip", planTrip);
        map.put("planTime", planTime);
        map.put("departTime", departTime);
        map.put("adcode", origin.getAdCode());
        map.put("typeTime", reserved ? 2 : 1);
        map.put("originLng", origin.getLng());
        map.put("originLat", origin.getLat());
        map.put("destLng", dest.getLng());
        map.put("destLat", dest.getLat());
        return api.getValuationFareForm(map);
    }

    public Observable<List<BankCardEntity>> getBankCards() {
        return api.getBankCards();
    }

    public Observable<BankCardEntity> queryBankCard(String cardNo) {
        return api.queryBankCard(cardNo);
    }

    public Observable<String> unbindBankCard(String uuid) {
        return api.unbindBankCard(uuid);
    }

    public Observable<String> sendCode(RequestParams params) {
        // toMap unwraps each RequestParams call into its string map, so the keys and values the
        // caller put in RequestParams are what the API receives.
        return api.sendBankCardCode(toMap(params));
    }

    public Observable<BankCardEntity> bindCard(RequestParams params) {
        return api.bindBankCard(toMap(params));
    }

    public Observable<String> sendBindCode(RequestParams params) {
        return api.sendBankPayCode(toMap(params));
    }

    public Observable<BankcardPayResult> verifyBindCode(RequestParams params) {
        return api.bankCardPay(toMap(params));
    }

    public Observable<String> sendRechargeCode(RequestParams params) {
        return api.sendBankRechargeCode(toMap(params));
    }

    public Observable<BankcardPayResult> verifyRechargeCode(RequestParams params) {
        return api.bankCardRecharge(toMap(params));
    }

    public Observable<BankcardRechargeResult> queryRechargeResult(String serialNumber) {
        return api.getBankRechargeResult(serialNumber);
    }

    public Observable<List<PayTypeEntity>> getPayTypes(int type) {
        return api.getPayTypes(type);
    }

    public Observable<List<CouponEntity>> getCoupons() {
        return api.getUsableCoupons();
    }

    public Observable<String> payOrder(RequestParams params) {
        // Unwrapped the same way as the bank card calls; the payment outcome is read separately
        // through checkPayResult.
        return api.payOrder(toMap(params));
    }

    public Observable<RequestBean> checkPayResult(String payUuid) {
        return api.getPayResult(payUuid);
    }

    public Observable<List<CouponEntity>> redeemCoupon(String code) {
        return api.redeemCoupon(code);
    }

    public Observable<ArrayList<BalanceDetailEntity>> getBalanceDetails(int page) {
        return api.getBalanceDetails(page);
    }

    public Observable<ArrayList<HistoryInvoiceEntity>> getHistoryInvoices(int page) {
        return api.getHistoryInvoices(page);
    }

    public Observable<RequestBean> saveInvoice(SaveInvoiceParams params) {
        // Round-trips the bean through fastjson. toJSONString writes its properties by getter
        // name, parseObject reads them back as a JSONObject (a Map), and a HashMap copy of that is
        // sent. fastjson's default drops unset strings, and the int type arrives as an Integer.
        Map<String, Object> map = new HashMap<>(JSON.parseObject(JSON.toJSONString(params)));
        return api.saveInvoice(map);
    }

    public Observable<KinshipListEntity> getKinshipList() {
        return api.getKinshipList();
    }

    public Observable<KinshipEntity> bindKinship(String payerName, String beneficiaryName, String beneficiaryPhone) {
        return api.bindKinship(payerName, beneficiaryName, beneficiaryPhone);
    }

    public Observable<List<OrderEntity>> getPayerKinshipOrders(String uuid) {
        return api.getPayerKinshipOrders(uuid);
    }

    public Observable<List<OrderEntity>> getBeneficiaryKinshipOrders(String uuid) {
        return api.getBeneficiaryKinshipOrders(uuid);
    }

    public Observable<String> updateBeneficiaryName(String uuid, String name) {
        return api.updateBeneficiaryName(uuid, name);
    }

    public Observable<String> updatePayerName(String uuid, String name) {
        return api.updatePayerName(uuid, name);
    }

    public Observable<String> unbindBeneficiary(String uuid) {
        return api.unbindBeneficiary(uuid);
    }

    public Observable<String> unbindPayer(String uuid) {
        return api.unbindPayer(uuid);
    }

    private static Map<String, String> toMap(RequestParams params) {
        // Returns the map that RequestParams holds; no keys are added or renamed here.
        return params.getParams();
    }
}
