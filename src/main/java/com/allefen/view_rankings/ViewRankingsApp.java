/*
 * Configures the rankings view module: a Builder fills one ViewRankingsApp with a Sportmaniacs
 * URL, two factories and analytics, and can write or clear autologin credentials under the
 * view_rankings preferences name. Its SharedComponents wrap a NotificationService of type
 * rankings, created with the instance. Only the URL and the shared components can be read back.
 */
package com.allefen.view_rankings;

import android.content.Context;

import com.allefen.core_commons.analytics.Analytics;
import com.allefen.core_copernico.ioc.CCServiceFactory;
import com.allefen.core_sportmaniacs.ioc.CSServiceFactory;
import com.allefen.view_commons.Autologin;
import com.allefen.view_commons.ioc.SharedComponents;
import com.allefen.view_commons.service.NotificationService;

public class ViewRankingsApp {

    private final Context context;
    private final SharedComponents sharedComponents;
    private String urlSportmaniacs;
    private Analytics analyticsService;
    private CSServiceFactory coreSportmaniacsFactory;
    private CCServiceFactory coreCopernicoFactory;

    private ViewRankingsApp(Context context) {
        this.context = context;
        // Type rankings means this module takes only push messages whose type is exactly rankings,
        // and it sends them with the action com.allefen.view_rankings.NOTIFICATION.
        sharedComponents = new SharedComponents(new NotificationService(context, "rankings"));
    }

    public SharedComponents getSharedComponents() {
        return sharedComponents;
    }

    public String getUrlSportmaniacs() {
        return urlSportmaniacs;
    }

    public static class Builder {

        private final ViewRankingsApp app;

        public Builder(Context context) {
            app = new ViewRankingsApp(context);
        }

        public Builder urlSportmaniacs(String urlSportmaniacs) {
            app.urlSportmaniacs = urlSportmaniacs;
            return this;
        }

        public Builder analyticsService(Analytics analyticsService) {
            app.analyticsService = analyticsService;
            return this;
        }

        public Builder coreSportmaniacsFactory(CSServiceFactory coreSportmaniacsFactory) {
            app.coreSportmaniacsFactory = coreSportmaniacsFactory;
            return this;
        }

        public Builder coreCopernicoFactory(CCServiceFactory coreCopernicoFactory) {
            app.coreCopernicoFactory = coreCopernicoFactory;
            return this;
        }

        /**
         * Saves to SharedPreferences immediately, before build, under a name distinct from the
         * other modules'.
         */
        public Builder enableAutologin(String login, String password) {
            Autologin.save(app.context, "view_rankings", login, password);
            return this;
        }

        public Builder disableAutologin() {
            Autologin.save(app.context, "view_rankings", null, null);
            return this;
        }

        /**
         * Returns the instance the setters changed; the Builder keeps its reference to it.
         */
        public ViewRankingsApp build() {
            return app;
        }
    }
}
