/*
 * Declares one method that takes four endpoint strings to switch to.
 */
package com.allefen.view_selector.ioc.scope;

public interface BaseUrlUpgradeable {

    void updateBaseUrl(String endPointApi, String endPointSocket, String endPointSportmaniacs, String endPointSportEventos);
}
