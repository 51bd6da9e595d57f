package com.allefen.view_commons.service;

import android.content.Context;
import android.content.Intent;

import com.allefen.view_commons.model.NotificationInfo;

/**
 * Takes the push messages of one module's type ("live", "rankings" or "selector") and hands them
 * to that module's screens as an app-internal broadcast.
 */
public class NotificationService {

    private final Context context;
    private final String type;

    public NotificationService(Context context, String type) {
        this.context = context;
        this.type = type;
    }

    public boolean manageNotification(NotificationInfo notificationInfo) {
        if (!type.equals(notificationInfo.getType())) return false;
        context.sendBroadcast(new Intent("com.allefen.view_" + type + ".NOTIFICATION")
                .setPackage(context.getPackageName())
                .putExtras(notificationInfo.getIntent()));
        return true;
    }
}
