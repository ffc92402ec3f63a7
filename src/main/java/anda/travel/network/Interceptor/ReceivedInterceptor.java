package anda.travel.network.Interceptor;

import anda.travel.network.RequestBean;
import anda.travel.network.RequestError;
import anda.travel.network.RetrofitRequestTool;
import anda.travel.utils.SpHelper;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Reads the server's answer envelope {"returnCode" (or "code"), "msg", "data"}. An answer with a
 * failed return code is thrown as a {@link RequestError}; any other answer goes on unchanged.
 */
public class ReceivedInterceptor implements Interceptor {

    public ReceivedInterceptor(SpHelper sp) {
        // Makes sp the store that RetrofitRequestTool's phone-only calls write to.
        RetrofitRequestTool.bind(sp);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        ResponseBody body = response.body();
        // HTTP errors and empty bodies pass through unread.
        if (!response.isSuccessful() || body == null) return response;
        // string() consumes the body, so it is rebuilt from text below for later readers.
        String text = body.string();
        RequestBean bean = RequestBean.parse(text);
        // RequestError is an IOException, so the call fails with it. Text that is not an envelope
        // passes through.
        if (bean != null && !bean.isSuccess()) throw new RequestError(bean);
        return response.newBuilder().body(ResponseBody.create(body.contentType(), text)).build();
    }
}
