/*
 * Runs startup by building SplashActivity and prints the modules that AppTest.built lists. If a
 * push is given, it delivers the push to AppFirebaseMessagingService and prints the posted
 * notification's title and text.
 */
package com.allefen.app_full;

import android.app.Notification;

import com.allefen.app_full.service.AppFirebaseMessagingService;
import com.allefen.app_full.service.AppFirebaseMessagingServiceTest;
import com.allefen.app_full.view.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/**
 * The start, with Robolectric as the host and a push given as -Dpush=key=value,... (see README).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        System.out.println("App built: " + Arrays.toString(AppTest.built((App) RuntimeEnvironment.getApplication())));
        String push = System.getProperty("push");
        // Without the push property, the run ends after printing the modules.
        if (push == null) return;
        // The push is split on every comma, so a value cannot hold one; a pair without an equals
        // sign makes message throw.
        Robolectric.buildService(AppFirebaseMessagingService.class).create().get()
                .onMessageReceived(AppFirebaseMessagingServiceTest.message(push.split(",")));
        Notification notification = AppFirebaseMessagingServiceTest.posted();
        System.out.println(notification == null ? "No notification posted" : "Notification posted: "
                + notification.extras.getString(Notification.EXTRA_TITLE) + " / "
                + notification.extras.getString(Notification.EXTRA_TEXT));
    }
}
