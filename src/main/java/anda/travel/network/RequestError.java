package anda.travel.network;

import java.io.IOException;

/**
 * A request the server answered with a failed return code; carries the code, message and data.
 */
public class RequestError extends IOException {
    /**
     * An IOException so an OkHttp interceptor can throw it. The message reads "code: msg".
     */
    private final int returnCode;
    private final String msg;
    private final String data;

    public RequestError(RequestBean bean) {
        super(bean.getReturnCode() + ": " + bean.getMsg());
        this.returnCode = bean.getReturnCode();
        this.msg = bean.getMsg();
        this.data = bean.getData();
    }

    public int getReturnCode() {
        return returnCode;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
