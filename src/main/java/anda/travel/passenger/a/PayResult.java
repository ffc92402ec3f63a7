package anda.travel.passenger.a;

import java.util.Map;

/**
 * Result map of PayTask.payV2; only resultStatus is read.
 */
public class PayResult {
    private String resultStatus;

    /**
     * A null map leaves resultStatus null.
     */
    public PayResult(Map<String, String> rawResult) {
        if (rawResult != null) {
            resultStatus = rawResult.get("resultStatus");
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
