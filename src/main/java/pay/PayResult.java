package pay;

import java.util.Map;

/**
 * Alipay's payV2 answer: resultStatus "9000" paid, "8000"/"6004" pending, "4000" failed, "5000"
 * repeated, "6001" cancelled, "6002" network error.
 */
public class PayResult {
    private final String resultStatus;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult == null ? null : rawResult.get("resultStatus");
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
