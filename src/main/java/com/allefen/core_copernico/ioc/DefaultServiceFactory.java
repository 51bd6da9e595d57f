/*
 * Implements CCServiceFactory by storing a Context, three endpoint strings and a multi-event flag,
 * all fixed at construction and not exposed by any getter.
 */
package com.allefen.core_copernico.ioc;

import android.content.Context;

public class DefaultServiceFactory implements CCServiceFactory {

    private final Context context;
    private final String endPointApi;
    private final String endPointSocket;
    private final String endPointVirtual;
    /**
     * This is a boxed Boolean, so null is accepted besides true and false.
     */
    private final Boolean multiEvent;

    public DefaultServiceFactory(Context context, String endPointApi, String endPointSocket, String endPointVirtual, Boolean multiEvent) {
        this.context = context;
        this.endPointApi = endPointApi;
        this.endPointSocket = endPointSocket;
        this.endPointVirtual = endPointVirtual;
        this.multiEvent = multiEvent;
    }
}
