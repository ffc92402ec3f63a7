/*
 * Keeps a per-adcode map of business lists, filled from RepositoryProxy on first request, and a
 * separate current list that save writes to SpHelper as JSON and init reads back. The map is never
 * persisted.
 */
package anda.travel.passenger.manager;

import anda.travel.passenger.data.entity.BusinessEntity;
import anda.travel.passenger.data.repository.RepositoryProxy;
import anda.travel.utils.SpHelper;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

/**
 * 业务管理: the businesses open in each city, cached by adcode, and the current city's list.
 */
@Singleton
public class BusinessManager {

    private static final String KEY_BUSINESSES = "CURRENT_BUSINESS_LIST";

    private final SpHelper sp;
    private final RepositoryProxy repository;
    /**
     * A null list from the repository is never stored, so that adcode is requested again on its
     * next call.
     */
    private final Map<String, List<BusinessEntity>> cache = new HashMap<>();
    private List<BusinessEntity> businesses = new ArrayList<>();

    @Inject
    public BusinessManager(SpHelper sp, RepositoryProxy repository) {
        this.sp = sp;
        this.repository = repository;
    }

    /**
     * Restores the list saved by the last run.
     */
    public void init() {
        String json = sp.getString(KEY_BUSINESSES);
        if (!TextUtils.isEmpty(json)) {
            List<BusinessEntity> saved = JSON.parseArray(json, BusinessEntity.class);
            if (saved != null) businesses = saved;
        }
    }

    public Observable<List<BusinessEntity>> getBusinesses(String adcode) {
        List<BusinessEntity> cached = cache.get(adcode);
        if (cached != null) return Observable.just(cached);
        // The map is checked when this method is called, so two calls made before the first reply
        // both reach the repository.
        return repository.loadBusinesses(adcode).doOnNext(list -> {
            if (list != null) cache.put(adcode, list);
        });
    }

    public List<BusinessEntity> getBusinesses() {
        return businesses;
    }

    public void setBusinesses(List<BusinessEntity> list) {
        // A null list becomes an empty one, so getBusinesses() never returns null.
        businesses = list == null ? new ArrayList<>() : list;
    }

    public void save(List<BusinessEntity> list) {
        setBusinesses(list);
        // The normalised field is serialised, so saving null stores an empty JSON array.
        sp.putString(KEY_BUSINESSES, JSON.toJSONString(businesses));
    }
}
