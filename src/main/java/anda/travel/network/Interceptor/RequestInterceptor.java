/*
 * Signs each outgoing request: it collects the URL query and form body parameters, adds the app id
 * and the token of the signed-in user, and computes the sign from them with the app key. It then
 * sends the request on with these values as headers.
 */
package anda.travel.network.Interceptor;

import anda.travel.network.RetrofitRequestTool;
import anda.travel.utils.SpHelper;

import android.text.TextUtils;

import java.io.IOException;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the headers "appid", "token" (when signed in) and "sign" to each request. The sign is the
 * upper-case MD5 of the query and form parameters, appid and token sorted by name as
 * "name=value&amp;...", followed by "&amp;key=" and the app key. Empty values are left out.
 */
public class RequestInterceptor implements Interceptor {
    private final SpHelper mSp;

    public RequestInterceptor(SpHelper sp) {
        mSp = sp;
        RetrofitRequestTool.bind(sp);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // TreeMap keeps the names sorted, so the same parameters always produce the same sign
        // string whatever order they were sent in.
        Map<String, String> params = new TreeMap<>();
        HttpUrl url = request.url();
        for (String name : url.queryParameterNames()) {
            params.put(name, url.queryParameter(name));
        }
        if (request.body() instanceof FormBody) {
            FormBody form = (FormBody) request.body();
            for (int i = 0; i < form.size(); i++) {
                // A form field replaces a query parameter of the same name.
                params.put(form.name(i), form.value(i));
            }
        }
        String appid = RetrofitRequestTool.getAppid();
        String token = RetrofitRequestTool.getToken(mSp);
        // These keys are set even when null; sign leaves empty values out, and only the headers
        // below check for them.
        params.put("appid", appid);
        params.put("token", token);

        Request.Builder builder = request.newBuilder();
        if (!TextUtils.isEmpty(appid)) builder.header("appid", appid);
        if (!TextUtils.isEmpty(token)) builder.header("token", token);
        builder.header("sign", sign(params, RetrofitRequestTool.getKey()));
        return chain.proceed(builder.build());
    }

    /**
     * For {appid=a, b=2, c=""} and key k, the signed string is "appid=a&b=2&key=k".
     */
    static String sign(Map<String, String> sortedParams, String key) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : sortedParams.entrySet()) {
            if (TextUtils.isEmpty(e.getValue())) continue;
            sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        // A null key is signed as an empty string after "key=".
        sb.append("key=").append(key == null ? "" : key);
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(sb.toString().getBytes(Charset.forName("UTF-8")));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Each byte becomes two upper-case hex digits, so the sign is always 32
                // characters.
                hex.append(String.format("%02X", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform is required to provide MD5, so this is not expected to run.
            throw new IllegalStateException(e);
        }
    }
}
