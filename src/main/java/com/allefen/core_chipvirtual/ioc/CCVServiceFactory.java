/*
 * Stores the Context given to its constructor and exposes nothing else.
 */
package com.allefen.core_chipvirtual.ioc;

import android.content.Context;

public class CCVServiceFactory {

    private final Context context;

    public CCVServiceFactory(Context context) {
        this.context = context;
    }
}
