/*
 * Carries the factories, analytics and URLs that the common view module is configured with. The
 * constructor is private, so an instance comes only from Builder, which makes one ViewCommonsApp
 * at once and writes each setter's value straight into it; fields never set stay null. Only the
 * proxy factory and the Copernico URL can be read back.
 */
package com.allefen.view_commons;

import android.content.Context;

import com.allefen.core_commons.analytics.Analytics;
import com.allefen.core_copernico.ioc.CCServiceFactory;
import com.allefen.core_proxy.ioc.CPServiceFactory;
import com.allefen.core_sportmaniacs.ioc.CSServiceFactory;

public class ViewCommonsApp {

    private final Context context;
    private CCServiceFactory coreCopernicoFactory;
    private CSServiceFactory coreSportmaniacsFactory;
    private CPServiceFactory coreProxyFactory;
    private Analytics analyticsService;
    private String baseProfileUrl;
    private String copernicoUrl;

    private ViewCommonsApp(Context context) {
        this.context = context;
    }

    /**
     * AppTest reaches the proxy factory through here to check that a races group change arrives.
     */
    public CPServiceFactory getCoreProxyFactory() {
        return coreProxyFactory;
    }

    public String getCopernicoUrl() {
        return copernicoUrl;
    }

    public static class Builder {

        private final ViewCommonsApp app;

        public Builder(Context context) {
            app = new ViewCommonsApp(context);
        }

        public Builder coreCopernicoFactory(CCServiceFactory coreCopernicoFactory) {
            app.coreCopernicoFactory = coreCopernicoFactory;
            return this;
        }

        public Builder coreSportmaniacsFactory(CSServiceFactory coreSportmaniacsFactory) {
            app.coreSportmaniacsFactory = coreSportmaniacsFactory;
            return this;
        }

        public Builder coreProxyFactory(CPServiceFactory coreProxyFactory) {
            app.coreProxyFactory = coreProxyFactory;
            return this;
        }

        public Builder analyticsService(Analytics analyticsService) {
            app.analyticsService = analyticsService;
            return this;
        }

        public Builder baseProfileUrl(String baseProfileUrl) {
            app.baseProfileUrl = baseProfileUrl;
            return this;
        }

        public Builder copernicoUrl(String copernicoUrl) {
            app.copernicoUrl = copernicoUrl;
            return this;
        }

        /**
         * Returns the very object the setters wrote into, with no checks, so calling a setter
         * after build still changes the built app.
         */
        public ViewCommonsApp build() {
            return app;
        }
    }
}
