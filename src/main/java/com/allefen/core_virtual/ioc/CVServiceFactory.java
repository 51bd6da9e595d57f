/*
 * Collects a Context, two base URLs, a CCServiceFactory and an Analytics, all final and set once
 * in the constructor.
 */
package com.allefen.core_virtual.ioc;

import android.content.Context;

import com.allefen.core_commons.analytics.Analytics;
import com.allefen.core_copernico.ioc.CCServiceFactory;

public class CVServiceFactory {

    private final Context context;
    private final String baseStorageApiUrl;
    private final String baseVirtualApi;
    /**
     * Typed by the interface, so any CCServiceFactory implementation, such as the Copernico
     * DefaultServiceFactory, can be passed.
     */
    private final CCServiceFactory coreCopernicoFactory;
    private final Analytics analytics;

    public CVServiceFactory(Context context, String baseStorageApiUrl, String baseVirtualApi, CCServiceFactory coreCopernicoFactory, Analytics analytics) {
        this.context = context;
        this.baseStorageApiUrl = baseStorageApiUrl;
        this.baseVirtualApi = baseVirtualApi;
        this.coreCopernicoFactory = coreCopernicoFactory;
        this.analytics = analytics;
    }
}
