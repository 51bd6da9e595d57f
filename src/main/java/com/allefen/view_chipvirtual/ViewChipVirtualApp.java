/*
 * Holds a Context and a CCVServiceFactory from its public constructor; unlike the other view entry
 * points it has no Builder and no getters.
 */
package com.allefen.view_chipvirtual;

import android.content.Context;

import com.allefen.core_chipvirtual.ioc.CCVServiceFactory;

public class ViewChipVirtualApp {

    private final Context context;
    private final CCVServiceFactory coreChipVirtualFactory;

    public ViewChipVirtualApp(Context context, CCVServiceFactory coreChipVirtualFactory) {
        this.context = context;
        this.coreChipVirtualFactory = coreChipVirtualFactory;
    }
}
