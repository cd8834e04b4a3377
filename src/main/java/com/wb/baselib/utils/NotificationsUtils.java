/*
 * Reports whether the user allows this app's notifications, using the support library's
 * compatibility check.
 */
package com.wb.baselib.utils;

import android.content.Context;
import android.support.v4.app.NotificationManagerCompat;

public class NotificationsUtils {

    public static boolean isNotificationEnabled(Context ctx) {
        return NotificationManagerCompat.from(ctx).areNotificationsEnabled();
    }
}
