/*
 * Robolectric tests of the App the runner creates: that startup builds every module with
 * BuildConfig values, that updateBaseUrl replaces the modules, and that credential and races group
 * updates reach the modules.
 */
package com.allefen.app_full;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * The Application that Robolectric set up for this test, cast to App.
     */
    private final App app = (App) RuntimeEnvironment.getApplication();

    /**
     * Package-visible so that StartApp can print the same list; index 0 is AppHealth.
     */
    static Object[] built(App app) {
        return new Object[]{app.getAppHealth(), app.getCoreVirtualServiceModule(), app.getViewCommonsApp().getCoreProxyFactory(),
                app.getViewCommonsApp(), app.getViewLiveApp(), app.getViewRankingsApp(), app.getViewSelectorApp(),
                app.getViewVirtualApp(), app.getViewChipVirtualApp()};
    }

    @Test
    public void startBuildsEveryModuleFromBuildConfig() {
        for (Object module : built(app)) assertNotNull(module);
        // The live module's Copernico URL comes from BuildConfig.BASE_API.
        assertEquals(BuildConfig.BASE_API, app.getViewLiveApp().getUrlCopernico());
        assertEquals(BuildConfig.BASE_SPORTMANIACS, app.getViewRankingsApp().getUrlSportmaniacs());
        assertEquals(BuildConfig.RACES_GROUP, app.getViewLiveApp().getRacesGroup());
        // No privacy URL is set at startup.
        assertNull(app.getViewVirtualApp().getPrivacyUrl());
    }

    @Test
    public void updateBaseUrlRebuildsEverythingWithGivenOrDefaultEndpoints() {
        Object[] before = built(app);
        // The empty third endpoint gives BuildConfig.BASE_SPORTMANIACS below, and the fourth
        // becomes the virtual module's privacy URL.
        app.updateBaseUrl("https://api.test/", null, "", "https://events.test/");
        Object[] after = built(app);
        // Starts at 1, so AppHealth may stay the same object while every other module must be new.
        for (int i = 1; i < before.length; i++) assertNotSame(before[i], after[i]);
        assertEquals("https://api.test/", app.getViewLiveApp().getUrlCopernico());
        assertEquals("https://api.test/", app.getViewCommonsApp().getCopernicoUrl());
        assertEquals(BuildConfig.BASE_SPORTMANIACS, app.getViewRankingsApp().getUrlSportmaniacs());
        assertEquals("https://events.test/", app.getViewVirtualApp().getPrivacyUrl());
    }

    @Test
    public void onUpdateAppUserStoresOrRemovesTheCredentialsOfEachModule() {
        String[] modules = {"view_virtual", "view_live", "view_rankings"};
        app.onUpdateAppUser("runner", "secret");
        for (String module : modules) {
            SharedPreferences preferences = app.getSharedPreferences(module, Context.MODE_PRIVATE);
            assertEquals("runner", preferences.getString("login", null));
            assertEquals("secret", preferences.getString("password", null));
        }
        // An empty login, with a password still given, must remove both keys in all three modules.
        app.onUpdateAppUser("", "secret");
        for (String module : modules) {
            SharedPreferences preferences = app.getSharedPreferences(module, Context.MODE_PRIVATE);
            assertFalse(preferences.contains("login") || preferences.contains("password"));
        }
    }

    @Test
    public void onRaceGroupUpdateReachesTheLiveModuleAndTheProxy() {
        // One call must change both the live module and the proxy factory reachable from the
        // common module.
        app.onRaceGroupUpdate("other-group");
        assertEquals("other-group", app.getViewLiveApp().getRacesGroup());
        assertEquals("other-group", app.getViewCommonsApp().getCoreProxyFactory().getRacesGroup());
    }
}
