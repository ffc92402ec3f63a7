/*
 * Holds one process-wide ConfigManager, created by the first getInstance call, which injects
 * SpHelper and starts loading the system config on the io scheduler. A reply goes through
 * setConfig into memory and into SpHelper as JSON. getConfig falls back to that saved JSON and
 * then to a new empty SysConfigEntity, so callers never receive null.
 */
package anda.travel.passenger.manager;

import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.data.entity.SysConfigEntity;
import anda.travel.utils.SpHelper;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import javax.inject.Inject;

import rx.schedulers.Schedulers;

/**
 * 系统配置: the server's system config, kept in SpHelper and refreshed once per run.
 */
public class ConfigManager {

    private static final String KEY_SYS_CONFIG = "SYS_CONFIG";
    private static ConfigManager instance;

    @Inject
    public SpHelper mSP;

    private SysConfigEntity config;

    private ConfigManager() {
        AppComponent component = Application.getAppComponent();
        if (component != null) {
            // Injection runs before the load is started, so mSP is normally already set when
            // setConfig stores the reply.
            component.inject(this);
            component.configRepository().loadSysConfig()
                    .subscribeOn(Schedulers.io())
                    .subscribe(this::setConfig, Throwable::printStackTrace);
        }
    }

    public static synchronized ConfigManager getInstance() {
        if (instance == null) instance = new ConfigManager();
        return instance;
    }

    public synchronized void setConfig(SysConfigEntity entity) {
        if (entity == null) return;
        config = entity;
        if (mSP != null) mSP.putString(KEY_SYS_CONFIG, JSON.toJSONString(entity));
    }

    /**
     * The last config received; an empty one until the first reply.
     */
    public synchronized SysConfigEntity getConfig() {
        if (config == null && mSP != null) {
            String json = mSP.getString(KEY_SYS_CONFIG);
            if (!TextUtils.isEmpty(json)) config = JSON.parseObject(json, SysConfigEntity.class);
        }
        return config != null ? config : new SysConfigEntity();
    }

}
