/*
 * Splits a semicolon-separated pay result into its status and result values and drops any other
 * parts.
 */
package com.seltenor.bdl.utils.alipay;

/**
 * Splits the pay result string "resultStatus={...};result={...};memo={...}" into its parts.
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(String rawResult) {
        for (String item : rawResult.split(";")) {
            if (item.startsWith("resultStatus")) {
                resultStatus = getValue(item, "resultStatus");
            } else if (item.startsWith("result")) {
                result = getValue(item, "result");
            }
        }
    }

    private String getValue(String content, String key) {
        String prefix = key + "={";
        // Takes the text between key={ and the last closing brace, so result={abc} gives abc.
        return content.substring(content.indexOf(prefix) + prefix.length(), content.lastIndexOf("}"));
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
