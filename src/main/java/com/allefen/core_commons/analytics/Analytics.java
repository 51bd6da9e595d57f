package com.allefen.core_commons.analytics;

/**
 * The analytics of one module, made with that module's name.
 */
public class Analytics {

    private final String module;

    public Analytics(String module) {
        this.module = module;
    }
}
