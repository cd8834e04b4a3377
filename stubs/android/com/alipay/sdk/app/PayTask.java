// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app): the Alipay cashier, which bills nobody.
// payV2 hands the signed order to `cashier` for a result status; the one here cancels ("6001"), always.
// Only test code may put a paying cashier there (one that, as Alipay would, notifies the app's server).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.Collections;
import java.util.Map;
import java.util.function.Function;

public class PayTask {
    /** Signed order string -> Alipay result status ("9000" paid, "6001" cancelled by the user). */
    public static Function<String, String> cashier = orderInfo -> "6001";

    public PayTask(Activity activity) {
    }

    /** Blocks like the SDK's, so it is called off the main thread; answers the map with "resultStatus". */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        return Collections.singletonMap("resultStatus", cashier.apply(orderInfo));
    }
}
