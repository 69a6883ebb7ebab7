/*
 * Picks the resultStatus and result entries out of the raw payment map and ignores every other
 * key.
 */
package com.ralmetec.js0201.Bean;

import java.util.Map;

// Reads the map that Alipay's PayTask.payV2 returns; resultStatus "9000" means paid.
public class PayResult {

    private String resultStatus;
    private String result;

    /**
     * A null map leaves both fields null, so getResultStatus then returns null instead of
     * throwing.
     */
    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        for (String key : rawResult.keySet()) {
            if ("resultStatus".equals(key)) {
                resultStatus = rawResult.get(key);
            } else if ("result".equals(key)) {
                result = rawResult.get(key);
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
