/*
 * Fetches the config JSON with OkHttp on a background thread and stores it through
 * UserManager.setUserInfo, which also persists it. The loading flag is guarded by this object's
 * lock and drops calls made while a request is in flight. The flag is cleared on failure and after
 * every response, whether or not the reply parsed.
 */
package anda.travel.passenger.util.user;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Loads the app config (H5 addresses, share and WeChat keys) into UserManager.
 */
public class LoginNavigator {

    private static LoginNavigator instance;
    private final OkHttpClient client = new OkHttpClient();
    private boolean loading;

    private LoginNavigator() {
    }

    public static synchronized LoginNavigator getInstance() {
        if (instance == null) instance = new LoginNavigator();
        return instance;
    }

    /**
     * One request at a time; the reply is either the config itself or wrapped in "data".
     */
    public synchronized void load(String configUrl) {
        // A call during an in-flight request returns at once without queuing, so its URL is never
        // fetched.
        if (loading) return;
        Request request;
        // Request.Builder.url throws IllegalArgumentException for a malformed URL. Returning
        // before loading is set keeps later calls possible.
        try {
            request = new Request.Builder().url(configUrl).get().build();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return;
        }
        loading = true;
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                done();
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        JSONObject json = JSON.parseObject(response.body().string());
                        JSONObject config = json.getJSONObject("data");
                        // Accepts both a bare config object and one wrapped as {"data": {...}}.
                        UserInfo info = (config != null ? config : json).toJavaObject(UserInfo.class);
                        UserManager.getInstance().setUserInfo(info);
                    }
                } catch (RuntimeException e) {
                    // Parse errors, such as a body that is not JSON, are only logged and leave the
                    // stored config as it was.
                    e.printStackTrace();
                } finally {
                    // Closing the response frees the connection. done runs in finally so one bad
                    // reply cannot block later loads.
                    response.close();
                    done();
                }
            }
        });
    }

    private synchronized void done() {
        loading = false;
    }
}
