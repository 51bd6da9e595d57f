/*
 * Configures the live view module. A Builder fills a single ViewLiveApp with a races group, a
 * Copernico URL, factories and analytics, and can write or clear the module's autologin
 * credentials under the view_live preferences name. Each instance builds its own SharedComponents
 * around a NotificationService of type live, read through getSharedComponents.
 */
package com.allefen.view_live;

import android.content.Context;

import com.allefen.core_commons.analytics.Analytics;
import com.allefen.core_copernico.ioc.CCServiceFactory;
import com.allefen.core_sportmaniacs.ioc.CSServiceFactory;
import com.allefen.view_commons.Autologin;
import com.allefen.view_commons.ioc.SharedComponents;
import com.allefen.view_commons.service.NotificationService;

public class ViewLiveApp {

    private final Context context;
    private final SharedComponents sharedComponents;
    private String racesGroup;
    private String urlCopernico;
    private CCServiceFactory coreCopernicoFactory;
    private CSServiceFactory coreSportmaniacsFactory;
    private Analytics analyticsService;
    /**
     * Defaults to true until the Builder sets otherwise.
     */
    private boolean tabProfileVisible = true;

    private ViewLiveApp(Context context) {
        this.context = context;
        // Made in the private constructor, so it exists before any Builder setter runs and stays
        // the same object for the instance's life.
        sharedComponents = new SharedComponents(new NotificationService(context, "live"));
    }

    /**
     * Replaces only the races group; the Builder's racesGroup setter gives the first value.
     */
    public void updateRaceGroup(String racesGroup) {
        this.racesGroup = racesGroup;
    }

    public SharedComponents getSharedComponents() {
        return sharedComponents;
    }

    public String getRacesGroup() {
        return racesGroup;
    }

    public String getUrlCopernico() {
        return urlCopernico;
    }

    public static class Builder {

        private final ViewLiveApp app;

        public Builder(Context context) {
            app = new ViewLiveApp(context);
        }

        public Builder racesGroup(String racesGroup) {
            app.racesGroup = racesGroup;
            return this;
        }

        public Builder urlCopernico(String urlCopernico) {
            app.urlCopernico = urlCopernico;
            return this;
        }

        public Builder coreCopernicoFactory(CCServiceFactory coreCopernicoFactory) {
            app.coreCopernicoFactory = coreCopernicoFactory;
            return this;
        }

        public Builder coreSportmaniacsFactory(CSServiceFactory coreSportmaniacsFactory) {
            app.coreSportmaniacsFactory = coreSportmaniacsFactory;
            return this;
        }

        public Builder analyticsService(Analytics analyticsService) {
            app.analyticsService = analyticsService;
            return this;
        }

        /**
         * Writes to SharedPreferences at once through the app's Context, not at build, so a later
         * disableAutologin in the same chain undoes it.
         */
        public Builder enableAutologin(String login, String password) {
            Autologin.save(app.context, "view_live", login, password);
            return this;
        }

        public Builder disableAutologin() {
            // Uses the same preferences name as enableAutologin, so only this module's credentials
            // are cleared.
            Autologin.save(app.context, "view_live", null, null);
            return this;
        }

        public Builder tabProfileVisible(boolean tabProfileVisible) {
            app.tabProfileVisible = tabProfileVisible;
            return this;
        }

        public ViewLiveApp build() {
            return app;
        }
    }
}
