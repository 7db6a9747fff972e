/*
 * Stand-in for the native pay SDK behind com.mitanor.sdk.pay.PayManager (a billing service, not
 * rebuilt here). A pay is unpaid; only a test's own setPaid(true) makes it paid.
 */
package billing;

import android.app.Activity;
import android.util.Log;

public class AppPay {
    private static boolean paid = false;

    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    /**
     * @return whether the order was paid
     */
    public static boolean pay(Activity activity, String orderInfo) {
        Log.d("AppPay", "pay " + orderInfo + (paid ? ": paid" : ": unpaid"));
        return paid;
    }
}
