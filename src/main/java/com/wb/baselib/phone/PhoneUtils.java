/*
 * Phone helpers that check a mobile number pattern, read a device identifier with fallbacks, and
 * convert dp to pixels.
 */
package com.wb.baselib.phone;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

public class PhoneUtils {

    public static PhoneUtils newInstance() {
        return new PhoneUtils();
    }

    /** Mainland-China mobile number: 1[3-9] and nine more digits. */
    public boolean isMobileNO(String s) {
        // matches() needs the whole string to match, so 13812345678 passes while a leading +86 or
        // any spaces fail.
        return s != null && s.matches("1[3-9]\\d{9}");
    }

    /** Device id; falls back to ANDROID_ID, then "". Never throws. */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public String getIMEI(Context ctx) {
        try {
            TelephonyManager tm = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
            // A null or empty id, or any throwable such as a missing permission, falls through to
            // ANDROID_ID.
            String id = tm == null ? null : tm.getDeviceId();
            if (!TextUtils.isEmpty(id)) {
                return id;
            }
        } catch (Throwable ignored) {
        }
        try {
            String id = Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
            return id == null ? "" : id;
        } catch (Throwable ignored) {
            return "";
        }
    }

    public int dip2px(Context ctx, float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel. For 3 dp at density 1.5, 4.5 +
        // 0.5 gives 5.
        return (int) (dp * ctx.getResources().getDisplayMetrics().density + 0.5f);
    }
}
