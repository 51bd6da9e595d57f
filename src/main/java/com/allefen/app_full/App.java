/*
 * Application class that builds the app's core service factories and the view modules built on
 * them, and exposes those modules to the rest of the app through getters. onCreate creates
 * AppHealth and the analytics service, then calls initViewAndCoreModules with no endpoints so the
 * BuildConfig defaults apply. initViewAndCoreModules builds every core factory first, then every
 * view module, because each view builder is handed the factory fields at build time. updateBaseUrl
 * repeats the whole build with new endpoints and replaces every module. The selector module
 * reports back through onUpdateAppUser and onRaceGroupUpdate, which expect the modules to be built
 * already.
 */
package com.allefen.app_full;

import android.content.Context;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.allefen.app_full.service.AnalyticsService;
import com.allefen.core_chipvirtual.ioc.CCVServiceFactory;
import com.allefen.core_commons.base.utils.StringUtils;
import com.allefen.core_copernico.ioc.CCServiceFactory;
import com.allefen.core_proxy.ioc.CPServiceFactory;
import com.allefen.core_sportmaniacs.ioc.CSServiceFactory;
import com.allefen.core_sportmaniacs.ioc.DefaultServiceFactory;
import com.allefen.core_virtual.ioc.CVServiceFactory;
import com.allefen.view_chipvirtual.ViewChipVirtualApp;
import com.allefen.view_commons.ViewCommonsApp;
import com.allefen.view_live.ViewLiveApp;
import com.allefen.view_rankings.ViewRankingsApp;
import com.allefen.view_selector.ViewSelectorApp;
import com.allefen.view_selector.ioc.scope.BaseUrlUpgradeable;
import com.allefen.view_virtual.ViewVirtualApp;

public class App extends MultiDexApplication implements BaseUrlUpgradeable, ViewSelectorApp.OnUpdateListener {

    /**
     * View modules, replaced as a set each time initViewAndCoreModules runs, so a reference taken
     * earlier keeps pointing at the old instance.
     */
    private ViewLiveApp viewLiveApp;
    private ViewRankingsApp viewRankingsApp;
    private ViewSelectorApp viewSelectorApp;
    private ViewVirtualApp viewVirtualApp;
    private ViewCommonsApp viewCommonsApp;
    private ViewChipVirtualApp viewChipVirtualApp;

    /**
     * Core factories stay null until initViewAndCoreModules runs; view builders read these fields,
     * so they must be assigned before any view module is built.
     */
    private CVServiceFactory coreVirtualServiceModule = null;
    private CCServiceFactory coreCopernicoFactory = null;
    private CSServiceFactory coreSportmaniacsFactory = null;
    private CCVServiceFactory coreChipVirtualServiceModule = null;
    private CPServiceFactory coreProxyFactory = null;

    private AnalyticsService analyticsService;
    private AppHealth appHealth;

    @Override
    public void onCreate() {
        super.onCreate();

        // AppHealth is created before the modules and is not rebuilt when the endpoints change.
        appHealth = new AppHealth(this);
        // Analytics must exist before the module build, because every builder calls a getter on
        // analyticsService and would fail with a null service.
        initAnalytics();

       initViewAndCoreModules(null, null, null, null);
    }

    /**
     * This method is for use in emulated process environments.
     * It will never be called on a production Android device.
     */
    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    private void initViewVirtualApp(String privacyUrl) {
        ViewVirtualApp.Builder viewVirtualAppBuilder = new ViewVirtualApp.Builder(this)
                .setCvServiceFactory(coreVirtualServiceModule)
                .setCoreCopernicoFactory(coreCopernicoFactory)
                .setCoreSMFactory(coreSportmaniacsFactory)
                .setCoreProxyFactory(coreProxyFactory)
                .setAnalyticsService(analyticsService.getVirtualAnalytics())
                .setPrivacyUrl(privacyUrl);

        // Autologin is turned on only when both the login and the password constants are
        // non-empty; one without the other leaves it off.
        if (!StringUtils.isEmpty(BuildConfig.COPERNICO_USER_LOGIN) && !StringUtils.isEmpty(BuildConfig.COPERNICO_USER_PASSWORD)) {
            viewVirtualAppBuilder.enableAutologin(BuildConfig.COPERNICO_USER_LOGIN, BuildConfig.COPERNICO_USER_PASSWORD);
        }
        viewVirtualApp = viewVirtualAppBuilder.build();
    }

    private void initViewChipVirtualApp() {
        viewChipVirtualApp = new ViewChipVirtualApp(this, coreChipVirtualServiceModule);
    }

    private void initCoreVirtual(String baseStorageApiUrl, String baseVirtualApi) {
        // Takes coreCopernicoFactory, so initCoreCopernico must run before this method or the
        // virtual factory receives null.
        coreVirtualServiceModule = new CVServiceFactory(
                this, baseStorageApiUrl, baseVirtualApi, coreCopernicoFactory, analyticsService.getCoreVirtualAnalytics());
    }

    private void initCoreChipVirtual() {
        coreChipVirtualServiceModule = new CCVServiceFactory(this);
    }

    private void initAnalytics() {
        analyticsService = new AnalyticsService(this);
    }

    private void initViewLiveApp(String baseUrl) {
        ViewLiveApp.Builder liveAppBuilder = new ViewLiveApp.Builder(this)
                .racesGroup(BuildConfig.RACES_GROUP)
                .urlCopernico(baseUrl)
                .coreCopernicoFactory(coreCopernicoFactory)
                .coreSportmaniacsFactory(coreSportmaniacsFactory)
                .analyticsService(analyticsService.getLiveAnalytics());

        if (!StringUtils.isEmpty(BuildConfig.COPERNICO_USER_LOGIN) && !StringUtils.isEmpty(BuildConfig.COPERNICO_USER_PASSWORD)) {
            liveAppBuilder.enableAutologin(BuildConfig.COPERNICO_USER_LOGIN, BuildConfig.COPERNICO_USER_PASSWORD);
            // With autologin on, the live module also hides its profile tab.
            liveAppBuilder.tabProfileVisible(false);
        }
        viewLiveApp = liveAppBuilder.build();
    }
    private void initViewRankingsApp(String baseUrl) {
        ViewRankingsApp.Builder viewRankingsAppBuilder = new ViewRankingsApp.Builder(this)
                .urlSportmaniacs(baseUrl)
                .analyticsService(analyticsService.getRankingAnalytics())
                .coreSportmaniacsFactory(coreSportmaniacsFactory)
                .coreCopernicoFactory(coreCopernicoFactory);

        if (!StringUtils.isEmpty(BuildConfig.COPERNICO_USER_LOGIN) && !StringUtils.isEmpty(BuildConfig.COPERNICO_USER_PASSWORD)) {
            viewRankingsAppBuilder.enableAutologin(BuildConfig.COPERNICO_USER_LOGIN, BuildConfig.COPERNICO_USER_PASSWORD);
        }

        viewRankingsApp = viewRankingsAppBuilder.build();
    }
    private void initViewSelectorApp() {
        // The App itself is passed twice, as context and as the update listener, so selector
        // changes come back to onUpdateAppUser and onRaceGroupUpdate.
        viewSelectorApp = new ViewSelectorApp.Builder(this, this)
                .coreCopernicoModule(coreCopernicoFactory)
                .coreSportmaniacsModule(coreSportmaniacsFactory)
                .coreProxyModule(coreProxyFactory)
                .analyticsService(analyticsService.getSelectorAnalytics())
                .virtualServiceModule(coreVirtualServiceModule)
                .build();
    }

    private void initViewCommonsApp(String baseUrl) {
        viewCommonsApp = new ViewCommonsApp.Builder(this)
                .coreCopernicoFactory(coreCopernicoFactory)
                .coreSportmaniacsFactory(coreSportmaniacsFactory)
                .coreProxyFactory(coreProxyFactory)
                .analyticsService(analyticsService.getCommonsAnalytics())
                .baseProfileUrl(BuildConfig.BASE_APP_PROFILE)
                .copernicoUrl(baseUrl)
                .build();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs the secondary dex files as soon as the base context is attached, so their
        // classes can load before onCreate runs.
        MultiDex.install(this);
    }

    /**
     * Returns null if called before onCreate has built the modules.
     */
    public ViewLiveApp getViewLiveApp() {
        return this.viewLiveApp;
    }

    public ViewRankingsApp getViewRankingsApp() {
        return this.viewRankingsApp;
    }

    public ViewSelectorApp getViewSelectorApp() {
        return viewSelectorApp;
    }

    public ViewVirtualApp getViewVirtualApp() {
        return viewVirtualApp;
    }

    public ViewCommonsApp getViewCommonsApp() { return viewCommonsApp; }

    public ViewChipVirtualApp getViewChipVirtualApp() {
        return viewChipVirtualApp;
    }

    @Override
    public void updateBaseUrl(String endPointApi, String endPointSocket, String endPointSportmaniacs, String endPointSportEventos) {
        // Rebuilds every factory and view module; null or empty arguments fall back to the
        // BuildConfig defaults just as on startup.
        initViewAndCoreModules(endPointApi, endPointSocket, endPointSportmaniacs, endPointSportEventos);
    }

    public CVServiceFactory getCoreVirtualServiceModule(){return this.coreVirtualServiceModule;}


    private void initViewAndCoreModules(String endPointApi, String endPointSocket, String endPointSportmaniacs, String endPointSportEventos) {
        // Only the first three endpoints have a fallback; endPointSportEventos passes through
        // unchanged, null included, as the virtual module's privacy URL. For example
        // updateBaseUrl("", null, "x", null) uses BASE_API, BASE_SOCKET, "x" and a null privacy
        // URL.
        if (StringUtils.isEmpty(endPointApi)) endPointApi = BuildConfig.BASE_API;
        if (StringUtils.isEmpty(endPointSocket)) endPointSocket = BuildConfig.BASE_SOCKET;
        if (StringUtils.isEmpty(endPointSportmaniacs)) endPointSportmaniacs = BuildConfig.BASE_SPORTMANIACS;

        // Core Services
        initCoreCopernico(endPointApi, endPointSocket, BuildConfig.BASE_VIRTUAL_API);
        initCoreSportmaniacs(endPointApi, endPointSportmaniacs);
        initCoreProxy(BuildConfig.BASE_VIRTUAL_API, BuildConfig.RACES_GROUP);
        // Order matters: Copernico first, because this call reads its factory.
        initCoreVirtual(BuildConfig.BASE_STORAGE_API, BuildConfig.BASE_VIRTUAL_API);
        initCoreChipVirtual();

        // View Services
        initViewCommonsApp(endPointApi);
        initViewLiveApp(endPointApi);
        initViewRankingsApp(endPointSportmaniacs);
        // Built after the virtual core, whose factory it receives.
        initViewSelectorApp();
        initViewVirtualApp(endPointSportEventos);
        initViewChipVirtualApp();

    }

    private void initCoreProxy(String endPointCopernico, String racesGroup) {
        // The Copernico endpoint here is BASE_VIRTUAL_API, not the API endpoint chosen in
        // initViewAndCoreModules.
        coreProxyFactory = new CPServiceFactory(endPointCopernico, racesGroup);
    }

    private void initCoreSportmaniacs(String endPointApi, String endPointSportmaniacs) {
        coreSportmaniacsFactory = new DefaultServiceFactory(this, endPointApi, endPointSportmaniacs);
    }

    private void initCoreCopernico(String endPointApi, String endPointSocket, String endPointVirtual) {
        coreCopernicoFactory = new com.allefen.core_copernico.ioc.DefaultServiceFactory(this, endPointApi, endPointSocket, endPointVirtual,  BuildConfig.API_MULTIEVENT);
    }

    public AppHealth getAppHealth() {
        return appHealth;
    }

    @Override
    public void onUpdateAppUser(String login, String password) {
        // An empty or null login goes to the disable branch; otherwise the login and password go
        // to enableAutologin on new builders for the virtual, live and rankings modules.
        if (StringUtils.isEmpty(login)) {
            new ViewVirtualApp.Builder(this).disableAutologin();
            new ViewLiveApp.Builder(this).disableAutologin();
            new ViewRankingsApp.Builder(this).disableAutologin();
        } else {
            new ViewVirtualApp.Builder(this).enableAutologin(login, password);
            new ViewLiveApp.Builder(this).enableAutologin(login, password);
            new ViewRankingsApp.Builder(this).enableAutologin(login, password);
        }
    }

    @Override
    public void onRaceGroupUpdate( String raceGroup ) {
        // Both the live module and the proxy factory get the new race group. Either one being
        // null, before onCreate has built the modules, throws here.
        viewLiveApp.updateRaceGroup(raceGroup);
        coreProxyFactory.updateRaceGroup(raceGroup);
    }

}
