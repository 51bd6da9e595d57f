/*
 * Holds the parts of a converted push message, each set once in the constructor; title or body is
 * null when neither the payload nor the data supplies it.
 */
package com.allefen.view_commons.model;

import android.content.Intent;

/**
 * A push message as the modules see it. The intent is null when the message names no type.
 */
public class NotificationInfo {

    private final String type;
    private final Notification notification;
    private final Intent intent;

    public NotificationInfo(String type, Notification notification, Intent intent) {
        this.type = type;
        this.notification = notification;
        this.intent = intent;
    }

    public String getType() {
        return type;
    }

    public Notification getNotification() {
        return notification;
    }

    public Intent getIntent() {
        return intent;
    }

    /**
     * Keeps title and body as one value so that a module receives them together.
     */
    public static class Notification {

        private final String title;
        private final String body;

        public Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
