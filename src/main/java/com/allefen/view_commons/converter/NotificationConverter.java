/*
 * Turns a Firebase RemoteMessage into a NotificationInfo made of a type, a title and body, and an
 * Intent of extras.
 */
package com.allefen.view_commons.converter;

import android.content.Intent;

import com.allefen.view_commons.model.NotificationInfo;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public final class NotificationConverter {

    /** Title and body come from the notification payload when there is one, else from the data. */
    public static NotificationInfo toNotificationInfo(RemoteMessage message) {
        Map<String, String> data = message.getData();
        RemoteMessage.Notification payload = message.getNotification();
        String type = data.get("type");
        // The intent stays null when the data has no type key; otherwise every data entry, type
        // included, is copied as a string extra.
        Intent intent = null;
        if (type != null) {
            intent = new Intent();
            for (Map.Entry<String, String> entry : data.entrySet()) {
                intent.putExtra(entry.getKey(), entry.getValue());
            }
        }
        // Example: data title Data with payload title Payload yields the title Payload.
        return new NotificationInfo(type, payload != null
                ? new NotificationInfo.Notification(payload.getTitle(), payload.getBody())
                : new NotificationInfo.Notification(data.get("title"), data.get("body")), intent);
    }
}
