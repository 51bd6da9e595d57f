/*
 * Stores the App given to its constructor and exposes nothing.
 */
package com.allefen.app_full;

public class AppHealth {

    private final App app;

    public AppHealth(App app) {
        this.app = app;
    }
}
