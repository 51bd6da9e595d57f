/*
 * Owns one Analytics per module name, each created once with the service and handed out through
 * its own getter.
 */
package com.allefen.app_full.service;

import com.allefen.app_full.App;
import com.allefen.core_commons.analytics.Analytics;

/**
 * Holds the analytics of each module that App builds.
 */
public class AnalyticsService {

    private final App app;
    /**
     * These fields are set when the service is constructed, so each getter returns the same
     * instance for the service's life, and no two getters return the same object.
     */
    private final Analytics virtualAnalytics = new Analytics("view_virtual");
    /**
     * This is the only name here that starts with core rather than view.
     */
    private final Analytics coreVirtualAnalytics = new Analytics("core_virtual");
    private final Analytics liveAnalytics = new Analytics("view_live");
    private final Analytics rankingAnalytics = new Analytics("view_rankings");
    private final Analytics selectorAnalytics = new Analytics("view_selector");
    private final Analytics commonsAnalytics = new Analytics("view_commons");

    public AnalyticsService(App app) {
        this.app = app;
    }

    public Analytics getVirtualAnalytics() {
        return virtualAnalytics;
    }

    public Analytics getCoreVirtualAnalytics() {
        return coreVirtualAnalytics;
    }

    public Analytics getLiveAnalytics() {
        return liveAnalytics;
    }

    public Analytics getRankingAnalytics() {
        return rankingAnalytics;
    }

    public Analytics getSelectorAnalytics() {
        return selectorAnalytics;
    }

    public Analytics getCommonsAnalytics() {
        return commonsAnalytics;
    }
}
