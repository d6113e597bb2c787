/*
 * The bank's reply: a status code, a message and the body.
 */
package kd.ebg.aqap.banks.lib.dc.services.utils;

import com.alibaba.fastjson.JSONObject;

/**
 * 银行响应
 */
public class Response {

    public static final String SUCCESS_CODE = "0000";

    private final JSONObject message;

    public Response(JSONObject message) {
        this.message = message;
    }

    public JSONObject getBody() {
        return message.getJSONObject("body");
    }

    /**
     * Throws with the bank's code and message unless the code is the success code.
     */
    public void checkStatus() {
        String code = message.getString("code");
        if (!SUCCESS_CODE.equals(code)) {
            throw new RuntimeException(code + " " + message.getString("message"));
        }
    }
}
