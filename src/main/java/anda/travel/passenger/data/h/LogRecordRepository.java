/*
 * Buffers log lines as one JSON string array under a single SpHelper key and uploads them in
 * batches. addLog appends a timestamped line, and uploadLogs sends a snapshot on an io thread.
 * After a successful upload, clearLogs drops only what was sent. The synchronized writes stop an
 * append and a removal from overwriting each other.
 */
package anda.travel.passenger.data.h;

import anda.travel.network.RetrofitRequestTool;
import anda.travel.passenger.api.PassengerApi2;
import anda.travel.utils.SpHelper;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.schedulers.Schedulers;

/**
 * 日志记录: keeps network-state log lines in SpHelper until they are uploaded.
 */
@Singleton
public class LogRecordRepository {

    private static final String KEY_LOGS = "LOG_RECORDS";

    @Inject
    public SpHelper spHelper;

    private final PassengerApi2 api;

    @Inject
    public LogRecordRepository(PassengerApi2 api) {
        this.api = api;
    }

    public synchronized void addLog(String log) {
        List<String> logs = readLogs();
        logs.add(System.currentTimeMillis() + " " + log);
        spHelper.putString(KEY_LOGS, JSON.toJSONString(logs));
    }

    /**
     * Sends the stored lines when a user is logged in; they are dropped once the server accepts them.
     */
    public void uploadLogs() {
        final List<String> logs = readLogs();
        if (logs.isEmpty() || TextUtils.isEmpty(RetrofitRequestTool.getToken(spHelper))) return;
        // logs.size() is the snapshot taken before the request, so lines appended while the upload
        // runs are kept.
        api.uploadLogs(JSON.toJSONString(logs))
                .subscribeOn(Schedulers.io())
                .subscribe(s -> clearLogs(logs.size()), Throwable::printStackTrace);
    }

    private synchronized void clearLogs(int count) {
        List<String> logs = readLogs();
        // With 5 stored and 3 sent, subList(3, 5) keeps the last 2. Math.min avoids an
        // out-of-range index if fewer entries remain.
        spHelper.putString(KEY_LOGS, JSON.toJSONString(logs.subList(Math.min(count, logs.size()), logs.size())));
    }

    private List<String> readLogs() {
        String json = spHelper.getString(KEY_LOGS);
        if (TextUtils.isEmpty(json)) return new ArrayList<>();
        return new ArrayList<>(JSON.parseArray(json, String.class));
    }
}
