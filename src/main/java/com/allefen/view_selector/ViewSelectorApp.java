/*
 * Configures the selector view module, built through a Builder that also takes an OnUpdateListener
 * fixed for the instance's life. Setters store the Copernico, Sportmaniacs, proxy and virtual
 * factories and the analytics; unset ones stay null. Its shared components wrap a
 * NotificationService of type selector, and unlike the live, rankings and virtual modules it has
 * no autologin methods.
 */
package com.allefen.view_selector;

import android.content.Context;

import com.allefen.core_commons.analytics.Analytics;
import com.allefen.core_copernico.ioc.CCServiceFactory;
import com.allefen.core_proxy.ioc.CPServiceFactory;
import com.allefen.core_sportmaniacs.ioc.CSServiceFactory;
import com.allefen.core_virtual.ioc.CVServiceFactory;
import com.allefen.view_commons.ioc.SharedComponents;
import com.allefen.view_commons.service.NotificationService;

public class ViewSelectorApp {

    private final Context context;
    private final OnUpdateListener listener;
    private final SharedComponents appComponent;
    private CCServiceFactory coreCopernicoModule;
    private CSServiceFactory coreSportmaniacsModule;
    private CPServiceFactory coreProxyModule;
    private Analytics analyticsService;
    private CVServiceFactory virtualServiceModule;

    private ViewSelectorApp(Context context, OnUpdateListener listener) {
        this.context = context;
        this.listener = listener;
        // Created in the constructor, so getAppComponent returns the same object on every call.
        appComponent = new SharedComponents(new NotificationService(context, "selector"));
    }

    public SharedComponents getAppComponent() {
        return appComponent;
    }

    /**
     * Two callbacks to the host. AppTest calls methods of these names on App: new credentials are
     * saved for three modules, or removed when the login is empty, and a new races group reaches
     * the live module and the proxy factory.
     */
    public interface OnUpdateListener {

        void onUpdateAppUser(String login, String password);

        void onRaceGroupUpdate(String raceGroup);
    }

    public static class Builder {

        private final ViewSelectorApp app;

        public Builder(Context context, OnUpdateListener listener) {
            app = new ViewSelectorApp(context, listener);
        }

        public Builder coreCopernicoModule(CCServiceFactory coreCopernicoModule) {
            app.coreCopernicoModule = coreCopernicoModule;
            return this;
        }

        public Builder coreSportmaniacsModule(CSServiceFactory coreSportmaniacsModule) {
            app.coreSportmaniacsModule = coreSportmaniacsModule;
            return this;
        }

        public Builder coreProxyModule(CPServiceFactory coreProxyModule) {
            app.coreProxyModule = coreProxyModule;
            return this;
        }

        public Builder analyticsService(Analytics analyticsService) {
            app.analyticsService = analyticsService;
            return this;
        }

        public Builder virtualServiceModule(CVServiceFactory virtualServiceModule) {
            app.virtualServiceModule = virtualServiceModule;
            return this;
        }

        public ViewSelectorApp build() {
            return app;
        }
    }
}
