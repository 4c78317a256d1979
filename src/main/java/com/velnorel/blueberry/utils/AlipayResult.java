/*
 * Pulls the digits inside resultStatus={...} out of a raw pay result and maps them to display text
 * through a fixed table.
 */
package com.velnorel.blueberry.utils;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the Alipay pay result "resultStatus={9000};result={...};memo={...}".
 * getResultStatus gives the text for the status code, e.g. 6001 gives "用户中途取消支付操作".
 */
public class AlipayResult {
    private static final Map<String, String> STATUS_TEXT = new HashMap<>();

    static {
        STATUS_TEXT.put("9000", "操作成功");
        STATUS_TEXT.put("8000", "正在处理中");
        STATUS_TEXT.put("4000", "系统异常");
        STATUS_TEXT.put("4001", "数据格式不正确");
        STATUS_TEXT.put("6001", "用户中途取消支付操作");
        STATUS_TEXT.put("6002", "网络连接出错");
    }

    private String resultStatus;

    public AlipayResult(String rawResult) {
        if (rawResult != null) {
            // Only the first match counts; a null input or a missing field leaves resultStatus
            // null.
            Matcher m = Pattern.compile("resultStatus=\\{(\\d*)\\}").matcher(rawResult);
            if (m.find()) {
                resultStatus = m.group(1);
            }
        }
    }

    public String getResultStatus() {
        String text = STATUS_TEXT.get(resultStatus);
        // A null, empty or unknown status falls back to the general failure text.
        return text != null ? text : "支付失败";
    }
}
