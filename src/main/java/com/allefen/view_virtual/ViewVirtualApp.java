/*
 * Configures the virtual view module through a Builder whose setters start with set, unlike the
 * other modules. It keeps a CVServiceFactory, a CCServiceFactory, a CSServiceFactory, a
 * CPServiceFactory, the analytics and a privacy URL, and can save or clear autologin credentials
 * under the view_virtual preferences name. Only the privacy URL can be read back.
 */
package com.allefen.view_virtual;

import android.content.Context;

import com.allefen.core_commons.analytics.Analytics;
import com.allefen.core_copernico.ioc.CCServiceFactory;
import com.allefen.core_proxy.ioc.CPServiceFactory;
import com.allefen.core_sportmaniacs.ioc.CSServiceFactory;
import com.allefen.core_virtual.ioc.CVServiceFactory;
import com.allefen.view_commons.Autologin;

public class ViewVirtualApp {

    private final Context context;
    private CVServiceFactory cvServiceFactory;
    private CCServiceFactory coreCopernicoFactory;
    private CSServiceFactory coreSMFactory;
    private CPServiceFactory coreProxyFactory;
    private Analytics analyticsService;
    /**
     * Null unless setPrivacyUrl is called; AppTest expects null after start and the fourth
     * updateBaseUrl argument after an update.
     */
    private String privacyUrl;

    /**
     * There are no SharedComponents here, so this module hands out no NotificationService.
     */
    private ViewVirtualApp(Context context) {
        this.context = context;
    }

    public String getPrivacyUrl() {
        return privacyUrl;
    }

    public static class Builder {

        private final ViewVirtualApp app;

        public Builder(Context context) {
            app = new ViewVirtualApp(context);
        }

        public Builder setCvServiceFactory(CVServiceFactory cvServiceFactory) {
            app.cvServiceFactory = cvServiceFactory;
            return this;
        }

        public Builder setCoreCopernicoFactory(CCServiceFactory coreCopernicoFactory) {
            app.coreCopernicoFactory = coreCopernicoFactory;
            return this;
        }

        public Builder setCoreSMFactory(CSServiceFactory coreSMFactory) {
            app.coreSMFactory = coreSMFactory;
            return this;
        }

        public Builder setCoreProxyFactory(CPServiceFactory coreProxyFactory) {
            app.coreProxyFactory = coreProxyFactory;
            return this;
        }

        public Builder setAnalyticsService(Analytics analyticsService) {
            app.analyticsService = analyticsService;
            return this;
        }

        public Builder setPrivacyUrl(String privacyUrl) {
            app.privacyUrl = privacyUrl;
            return this;
        }

        /**
         * Writes to SharedPreferences at once, not at build; a disableAutologin later in the chain
         * removes the credentials again.
         */
        public Builder enableAutologin(String login, String password) {
            Autologin.save(app.context, "view_virtual", login, password);
            return this;
        }

        public Builder disableAutologin() {
            Autologin.save(app.context, "view_virtual", null, null);
            return this;
        }

        public ViewVirtualApp build() {
            return app;
        }
    }
}
