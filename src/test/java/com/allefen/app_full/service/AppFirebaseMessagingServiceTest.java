/*
 * Robolectric tests of AppFirebaseMessagingService: push messages whose type matches live,
 * rankings or selector become in-app broadcasts, other typed messages are posted as notifications
 * that open SplashActivity, messages without a type show nothing, and a new token is kept. Two
 * static helpers build messages and read the posted notification, and StartApp reuses them.
 */
package com.allefen.app_full.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.allefen.app_full.R;
import com.allefen.app_full.view.SplashActivity;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppFirebaseMessagingServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Created through Robolectric so that the service's onCreate has run before the tests call it.
     */
    private final AppFirebaseMessagingService service = Robolectric.buildService(AppFirebaseMessagingService.class).create().get();

    /** A push message made of "key=value" pairs, as the push server hands it on. */
    public static RemoteMessage message(String... pairs) {
        Bundle bundle = new Bundle();
        for (String pair : pairs) {
            // Limit 2 keeps any later equals signs in the value: title=a=b gives the key title and
            // the value a=b.
            String[] keyValue = pair.split("=", 2);
            bundle.putString(keyValue[0], keyValue[1]);
        }
        // Keys starting gcm.n., together with gcm.n.e=1, make the message carry a notification
        // payload, as the test below relies on.
        return new RemoteMessage(bundle);
    }

    /** The notification that the service posted, or null. */
    public static Notification posted() {
        // Reads id 0 from Robolectric's shadow NotificationManager, giving null when nothing was
        // posted.
        return shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
    }

    @Test
    public void eachModuleTakesItsOwnTypeAsABroadcast() {
        String[] types = {"live", "rankings", "selector"};
        // Each message carries race=42 besides its type.
        for (String type : types) service.onMessageReceived(message("type=" + type, "race=42"));
        List<Intent> broadcasts = shadowOf(app).getBroadcastIntents();
        assertEquals(types.length, broadcasts.size());
        for (int i = 0; i < types.length; i++) {
            assertEquals("com.allefen.view_" + types[i] + ".NOTIFICATION", broadcasts.get(i).getAction());
            assertEquals(app.getPackageName(), broadcasts.get(i).getPackage());
            // The converter copies every data entry as an extra, so race survives.
            assertEquals("42", broadcasts.get(i).getStringExtra("race"));
        }
        // A message that its module took is not also posted.
        assertNull(posted());
    }

    @Test
    public void aTypeNoModuleTakesIsPostedAndOpensSplash() {
        // No module has the type news, so the service posts the message instead.
        service.onMessageReceived(message("type=news", "title=Race day", "body=Starts at nine", "race=42"));
        Notification notification = posted();
        assertEquals("Race day", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Starts at nine", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("AppFirebaseMessagingService", notification.getChannelId());
        assertEquals(R.drawable.ic_launcher_notif, notification.icon);
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());
        // The tap intent is flagged as coming from a push and keeps the data extras, such as race.
        assertTrue(tap.getBooleanExtra("splashActivity:extra_from_push", false));
        assertEquals("42", tap.getStringExtra("race"));

        // A notification payload's title and body come before the data's.
        service.onMessageReceived(message("type=news", "title=Data", "gcm.n.e=1", "gcm.n.title=Payload", "gcm.n.body=Text"));
        assertEquals("Payload", posted().extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Text", posted().extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void aMessageWithoutTypeOrWithoutDataShowsNothing() {
        service.onMessageReceived(message("title=Race day", "body=Starts at nine"));
        // The first message has data but no type; the second has only a payload and no data at
        // all.
        service.onMessageReceived(message("gcm.n.e=1", "gcm.n.title=Race day", "gcm.n.body=Starts at nine"));
        assertNull(posted());
        assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());
    }

    @Test
    public void onNewTokenKeepsTheToken() {
        service.onNewToken("token-1");
        // LAST_TOKEN is static, so the check reads it from the class.
        assertEquals("token-1", AppFirebaseMessagingService.LAST_TOKEN);
    }
}
