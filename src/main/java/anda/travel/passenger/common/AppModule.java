/*
 * Dagger module that supplies the application Context, one SpHelper built on it, and six Retrofit
 * API services. Every API service is created through RetrofitUtil.getService with the shared
 * SpHelper and a base URL read from ServerUrls. All bindings are @Singleton, so each is built at
 * most once per component.
 */
package anda.travel.passenger.common;

import anda.travel.network.RetrofitUtil;
import anda.travel.passenger.api.BusApi;
import anda.travel.passenger.api.CharterApi;
import anda.travel.passenger.api.FareApi;
import anda.travel.passenger.api.OrderApi;
import anda.travel.passenger.api.PassengerApi;
import anda.travel.passenger.api.PassengerApi2;
import anda.travel.passenger.api.ServerUrls;
import anda.travel.utils.SpHelper;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AppModule {
    /**
     * Held for the module's lifetime and returned unchanged by provideContext; Application passes
     * itself, so this is the application context.
     */
    private Context mContext;

    public AppModule(Context context) {
        mContext = context;
    }

    /**
     * Context 的提供
     */
    @Provides
    @Singleton
    public Context provideContext() {
        return mContext;
    }

    /**
     * Sp 的提供
     */
    @Provides
    @Singleton
    public SpHelper provideSP(Context context) {
        return new SpHelper(context);
    }

    /**
     * 普通地址的提供
     */
    @Provides
    @Singleton
    public PassengerApi provideCommonApi(SpHelper sp) {
        // Each API uses a different ServerUrls getter, so moving an endpoint between interfaces
        // can change the base URL its path is resolved against.
        return RetrofitUtil.getService(PassengerApi.class, ServerUrls.getPassUrl(), sp);
    }

    @Provides
    @Singleton
    public BusApi provideBusTransportApi(SpHelper sp) {
        return RetrofitUtil.getService(BusApi.class, ServerUrls.getPassBaseUrl(), sp);
    }

    @Provides
    @Singleton
    public CharterApi provideBusCharteredApi(SpHelper sp) {
        return RetrofitUtil.getService(CharterApi.class, ServerUrls.getPassRootUrl(), sp);
    }

    @Provides
    @Singleton
    public OrderApi provideOrderApi(SpHelper sp) {
        return RetrofitUtil.getService(OrderApi.class, ServerUrls.getTokenOrderUrl(), sp);
    }

    @Provides
    @Singleton
    public PassengerApi2 providePassengerApi(SpHelper sp) {
        return RetrofitUtil.getService(PassengerApi2.class, ServerUrls.getPassApiUrl(), sp);
    }

    @Provides
    @Singleton
    public FareApi provideCarSpecialApi(SpHelper sp) {
        return RetrofitUtil.getService(FareApi.class, ServerUrls.getOrderUrl(), sp);
    }
}
