/*
 * Splits the raw string at semicolons outside braces and keeps the values of resultStatus and
 * result. Both stay empty for null, empty or malformed input.
 */
package util.alipay;

import android.text.TextUtils;

/**
 * 支付宝支付结果，解析 PayTask.pay 返回的 "resultStatus={9000};memo={...};result={...}"。
 * memo 不用。只在花括号之外的分号处切分，所以 result 里的 JSON 或分号不会把它拆开；缺的项为 ""。
 */
public class PayResult {

    private String resultStatus = "";
    private String result = "";

    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        int depth = 0;
        int start = 0;
        for (int i = 0; i <= rawResult.length(); i++) {
            // A ';' assumed past the end flushes the last item, so an input with no trailing
            // semicolon still gets its final part read.
            char c = i < rawResult.length() ? rawResult.charAt(i) : ';';
            if (c == '{') {
                depth++;
            } else if (c == '}') {
                depth--;
            } else if (c == ';' && depth <= 0) {
                put(rawResult.substring(start, i));
                start = i + 1;
            }
        }
    }

    private void put(String item) {
        int eq = item.indexOf("={");
        if (eq < 0 || !item.endsWith("}")) {
            return;
        }
        String key = item.substring(0, eq).trim();
        // Drops the "={" and the final '}': "resultStatus={9000}" gives key resultStatus and value
        // 9000.
        String value = item.substring(eq + 2, item.length() - 1);
        if (key.equals("resultStatus")) {
            resultStatus = value;
        } else if (key.equals("result")) {
            result = value;
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
