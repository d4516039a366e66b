/*
 * Reads the two entries it needs from a payment's raw result map once, in the constructor, and
 * keeps them in final fields. A null map or a missing key leaves the matching field null rather
 * than throwing.
 */
package com.dalsalor.guardian.mvp.model.entity;

import java.util.Map;

/** The result map of an Alipay payment: resultStatus ("9000" = paid) and result. */
public class PayResult {

    private final String resultStatus;
    private final String result;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult == null ? null : rawResult.get("resultStatus");
        result = rawResult == null ? null : rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
