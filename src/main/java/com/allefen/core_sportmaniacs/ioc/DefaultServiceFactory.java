/*
 * Implements CSServiceFactory by storing a Context and two endpoint strings given to its
 * constructor; it has no getters, so they are set only here.
 */
package com.allefen.core_sportmaniacs.ioc;

import android.content.Context;

public class DefaultServiceFactory implements CSServiceFactory {

    private final Context context;
    private final String endPointApi;
    private final String endPointSportmaniacs;

    public DefaultServiceFactory(Context context, String endPointApi, String endPointSportmaniacs) {
        this.context = context;
        this.endPointApi = endPointApi;
        this.endPointSportmaniacs = endPointSportmaniacs;
    }
}
