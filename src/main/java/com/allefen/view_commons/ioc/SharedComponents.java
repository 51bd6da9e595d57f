package com.allefen.view_commons.ioc;

import com.allefen.view_commons.service.NotificationService;

/**
 * What a view module hands out to the app.
 */
public class SharedComponents {

    private final NotificationService notificationService;

    public SharedComponents(NotificationService notificationService) {
        this.notificationService = notificationService;
    }

    public NotificationService getNotificationService() {
        return notificationService;
    }
}
