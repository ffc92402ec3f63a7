/*
 * Sits between the UI and the user's data. Login state lives in SpHelper through
 * RetrofitRequestTool, the signed-in passenger is cached by UserLocalSource, and every other
 * request is passed to UserRemoteSource and returned as an Observable. Login and profile fetches
 * write through to the local cache in doOnNext, so the cache changes only when the returned
 * Observable is subscribed to and emits. The refresh flag links setRefresh to the next
 * getPassenger and forces one network reload. Sign-out is split: logoutRemote, clearUser and
 * clearToken each clear one part, and none calls the others.
 */
package anda.travel.passenger.data.user;

import anda.travel.network.RequestBean;
import anda.travel.network.RequestParams;
import anda.travel.network.RetrofitRequestTool;
import anda.travel.network.RetrofitUtil;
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
import anda.travel.passenger.data.user.local.UserLocalSource;
import anda.travel.passenger.data.user.remote.UserRemoteSource;
import anda.travel.utils.SpHelper;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

/**
 * 用户数据仓库: login state, the cached passenger and every user request.
 */
@Singleton
public class UserRepository {

    private final UserLocalSource localSource;
    private final UserRemoteSource remoteSource;
    /**
     * Used with RetrofitRequestTool for the saved phone and the token check, and handed out as is
     * by getSP.
     */
    private final SpHelper sp;
    /**
     * Set after the profile changed, so the next getPassenger reloads it.
     */
    private boolean refresh;

    @Inject
    public UserRepository(UserLocalSource localSource, UserRemoteSource remoteSource, SpHelper sp) {
        this.localSource = localSource;
        this.remoteSource = remoteSource;
        this.sp = sp;
    }

    ////////////////登录状态////////////////////////////////////////////////////////////////

    public SpHelper getSP() {
        return sp;
    }

    /**
     * The phone signed in now; token and uuid are stored under it.
     */
    public String getPhone() {
        return RetrofitRequestTool.getPhone(sp);
    }

    public boolean isLoggedIn() {
        // Only the presence of a token is checked, with no expiry test or server call. A token the
        // server no longer accepts still reads as logged in until it is cleared.
        return !TextUtils.isEmpty(RetrofitRequestTool.getToken(sp));
    }

    /**
     * Ordering is only possible for a logged-in passenger.
     */
    public boolean hasPendingOrder() {
        return isLoggedIn();
    }

    public Observable<String> requestVerifyCode(String phone) {
        return remoteSource.requestVerifyCode(phone);
    }

    /**
     * UserLocalSource stores the value as a string under its own key; this class only writes it.
     */
    public void saveCoolingTime(long time) {
        localSource.saveCoolingTime(time);
    }

    /**
     * The context goes to UserRemoteSource for the package name. Credentials and the passenger are
     * saved in doOnNext, so only after the server answers with an entity and only while someone
     * subscribes; on an error nothing local changes.
     */
    public Observable<PassengerEntity> login(String phone, String code, Context context) {
        return remoteSource.login(phone, code, context).doOnNext(this::saveLogin);
    }

    private void saveLogin(PassengerEntity entity) {
        // The current phone is written first, then the token and uuid keyed by the entity's
        // mobile, and last the passenger cache. All four writes finish before the subscriber
        // receives the entity.
        RetrofitRequestTool.savePhone(sp, entity.getMobile());
        RetrofitRequestTool.saveToken(entity.getMobile(), entity.getToken());
        RetrofitRequestTool.saveUuid(entity.getMobile(), entity.getUuid());
        localSource.savePassenger(entity);
    }

    /**
     * Sends the logout request only. The cached passenger and the stored phone, token and uuid
     * stay until clearUser and clearToken are called.
     */
    public Observable<String> logoutRemote() {
        return remoteSource.logout();
    }

    public void clearUser() {
        // Clears both the in-memory and the stored passenger, because
        // UserLocalSource.savePassenger treats null as removal. The login state kept through
        // RetrofitRequestTool is untouched.
        localSource.savePassenger(null);
    }

    public void clearToken() {
        // The phone is read before the last line clears it. Token and uuid are saved per phone, so
        // reversing the order would clear them under whatever getPhone returns once the phone is
        // gone, not under the signed-in one.
        String phone = getPhone();
        RetrofitRequestTool.saveToken(phone, null);
        RetrofitRequestTool.saveUuid(phone, null);
        RetrofitRequestTool.savePhone(sp, null);
    }

    ////////////////乘客信息////////////////////////////////////////////////////////////////

    /**
     * The cached passenger, or the server's when none is cached or a refresh was asked for.
     */
    public Observable<PassengerEntity> getPassenger() {
        // Example: with a passenger cached and refresh false, this returns the cached passenger
        // without a request. After setRefresh(true), or with nothing cached, it loads from the
        // server through refreshPassenger.
        PassengerEntity cached = localSource.getPassenger();
        if (cached != null && !refresh) return Observable.just(cached);
        return refreshPassenger();
    }

    public Observable<PassengerEntity> refreshPassenger() {
        // The flag is reset and the cache replaced only when the request emits. If it fails,
        // refresh stays true and the next getPassenger tries the server again. Calling this
        // directly also clears a pending refresh.
        return remoteSource.getUserInfo().doOnNext(entity -> {
            refresh = false;
            localSource.savePassenger(entity);
        });
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }

    public void setPassenger(PassengerEntity entity) {
        // Replaces the cache without a request and leaves the refresh flag as it is, so a pending
        // refresh still triggers on the next getPassenger.
        localSource.savePassenger(entity);
    }

    public Observable<String> queryPassenger(String passengerUuid) {
        return remoteSource.queryPassenger(passengerUuid);
    }

    public Observable<String> updatePassenger(HashMap<String, Object> map) {
        return remoteSource.updatePassenger(map);
    }

    public Observable<CertEntity> getCertInfo() {
        return remoteSource.getCertInfo();
    }

    public Observable<String> realNameCertify() {
        return remoteSource.realNameCertify();
    }

    /**
     * 上传实名认证: the name and ID card number with the photos of both sides of the card.
     */
    public Observable<String> uploadRealNameCert(String realName, String idcard, File front, File back) {
        // The two text fields go in a map and the photos go as named multipart parts built by
        // RetrofitUtil. UserRemoteSource passes all three to the API unchanged.
        HashMap<String, String> map = new HashMap<>();
        map.put("realName", realName);
        map.put("idcard", idcard);
        return remoteSource.uploadRealNameCert(map,
                RetrofitUtil.getRequestPart("idcardFrontPic", front),
                RetrofitUtil.getRequestPart("idcardReversePic", back));
    }

    public Observable<UpgradeEntity> getUpgradeInfo(String versionName) {
        return remoteSource.getUpgradeInfo(versionName);
    }

    ////////////////业务与计价////////////////////////////////////////////////////////////////

    public Observable<List<CityEntity>> getCities(String busiUuid) {
        return remoteSource.getCities(busiUuid);
    }

    public Observable<List<CarTypeEntity>> getCarTypes(String busiUuid) {
        return remoteSource.getCarTypes(busiUuid);
    }

    /**
     * Takes a form the caller has already filled. With the overload below, UserRemoteSource builds
     * the same form from addresses and plan values, and both end in the same valuation call.
     */
    public Observable<String> estimateFare(HashMap<String, Object> params) {
        return remoteSource.estimateFare(params);
    }

    public Observable<String> estimateFare(String busiUuid, double serviceFare, double planTrip, long planTime,
                                           long departTime, boolean reserved, AddressEntity origin, AddressEntity dest) {
        return remoteSource.estimateFare(busiUuid, serviceFare, planTrip, planTime, departTime, reserved, origin, dest);
    }

    ////////////////银行卡////////////////////////////////////////////////////////////////

    public Observable<List<BankCardEntity>> getBankCards() {
        return remoteSource.getBankCards();
    }

    public Observable<BankCardEntity> queryBankCard(String cardNo) {
        return remoteSource.queryBankCard(cardNo);
    }

    public Observable<String> unbindBankCard(String uuid) {
        return remoteSource.unbindBankCard(uuid);
    }

    /**
     * UserRemoteSource.toMap converts the RequestParams taken by this and the calls below into a
     * string map before it reaches the API.
     */
    public Observable<String> sendCode(RequestParams params) {
        return remoteSource.sendCode(params);
    }

    public Observable<BankCardEntity> bindCard(RequestParams params) {
        return remoteSource.bindCard(params);
    }

    public Observable<String> sendBindCode(RequestParams params) {
        return remoteSource.sendBindCode(params);
    }

    public Observable<BankcardPayResult> verifyBindCode(RequestParams params) {
        return remoteSource.verifyBindCode(params);
    }

    public Observable<String> sendRechargeCode(RequestParams params) {
        return remoteSource.sendRechargeCode(params);
    }

    public Observable<BankcardPayResult> verifyRechargeCode(RequestParams params) {
        return remoteSource.verifyRechargeCode(params);
    }

    public Observable<BankcardRechargeResult> queryRechargeResult(String serialNumber) {
        return remoteSource.queryRechargeResult(serialNumber);
    }

    public long getLastSendTime() {
        // Backed by a string in UserLocalSource; 0 means nothing is stored or the stored value
        // failed to parse.
        return localSource.getLastSendTime();
    }

    public void setLastSendTime(long time) {
        localSource.setLastSendTime(time);
    }

    ////////////////支付与钱包////////////////////////////////////////////////////////////////

    public Observable<List<PayTypeEntity>> getPayTypes(int type) {
        return remoteSource.getPayTypes(type);
    }

    public Observable<List<CouponEntity>> getCoupons() {
        return remoteSource.getCoupons();
    }

    public Observable<String> payOrder(RequestParams params) {
        return remoteSource.payOrder(params);
    }

    public Observable<RequestBean> checkPayResult(String payUuid) {
        return remoteSource.checkPayResult(payUuid);
    }

    public Observable<List<CouponEntity>> redeemCoupon(String code) {
        return remoteSource.redeemCoupon(code);
    }

    public Observable<ArrayList<BalanceDetailEntity>> getBalanceDetails(int page) {
        return remoteSource.getBalanceDetails(page);
    }

    public Observable<ArrayList<HistoryInvoiceEntity>> getHistoryInvoices(int page) {
        return remoteSource.getHistoryInvoices(page);
    }

    public Observable<RequestBean> saveInvoice(SaveInvoiceParams params) {
        // UserRemoteSource flattens the params into a map through fastjson before sending.
        return remoteSource.saveInvoice(params);
    }

    ////////////////亲情账户////////////////////////////////////////////////////////////////

    public Observable<KinshipListEntity> getKinshipList() {
        return remoteSource.getKinshipList();
    }

    public Observable<KinshipEntity> bindKinship(String payerName, String beneficiaryName, String beneficiaryPhone) {
        return remoteSource.bindKinship(payerName, beneficiaryName, beneficiaryPhone);
    }

    public Observable<List<OrderEntity>> getPayerKinshipOrders(String uuid) {
        return remoteSource.getPayerKinshipOrders(uuid);
    }

    public Observable<List<OrderEntity>> getBeneficiaryKinshipOrders(String uuid) {
        return remoteSource.getBeneficiaryKinshipOrders(uuid);
    }

    public Observable<String> updateBeneficiaryName(String uuid, String name) {
        return remoteSource.updateBeneficiaryName(uuid, name);
    }

    public Observable<String> updatePayerName(String uuid, String name) {
        return remoteSource.updatePayerName(uuid, name);
    }

    public Observable<String> unbindBeneficiary(String uuid) {
        return remoteSource.unbindBeneficiary(uuid);
    }

    public Observable<String> unbindPayer(String uuid) {
        return remoteSource.unbindPayer(uuid);
    }
}
