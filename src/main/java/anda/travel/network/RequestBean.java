package anda.travel.network;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

/**
 * The server's answer envelope: return code, message and the data as JSON text.
 */
public class RequestBean {
    /** Return code of a request that succeeded. */
    public static final int SUCCESS = 200;

    private final int returnCode;
    private final String msg;
    private final String data;

    public RequestBean(int returnCode, String msg, String data) {
        this.returnCode = returnCode;
        this.msg = msg;
        this.data = data;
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

    public boolean isSuccess() {
        return returnCode == SUCCESS;
    }

    /**
     * The envelope {"returnCode" (or "code"), "msg", "data"} in text, or null if text is not one.
     */
    public static RequestBean parse(String text) {
        Object json;
        try {
            // Malformed text gives null instead of throwing.
            json = JSON.parse(text);
        } catch (JSONException e) {
            return null;
        }
        if (!(json instanceof JSONObject)) return null;
        JSONObject obj = (JSONObject) json;
        // "returnCode" wins when both keys are present.
        String codeKey = obj.containsKey("returnCode") ? "returnCode" : obj.containsKey("code") ? "code" : null;
        if (codeKey == null) return null;
        Object data = obj.get("data");
        // data is kept as text: a string stays as it is, and an object or array is written back as
        // JSON, e.g. {"data":{"a":1}} gives {"a":1}.
        String dataText = data == null ? null : data instanceof String ? (String) data : JSON.toJSONString(data);
        // A null code value reads as 0, which counts as a failure.
        return new RequestBean(obj.getIntValue(codeKey), obj.getString("msg"), dataText);
    }
}
