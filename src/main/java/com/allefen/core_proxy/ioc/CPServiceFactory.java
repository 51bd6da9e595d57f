/*
 * Keeps a fixed endpoint and a races group that can still be replaced after construction.
 */
package com.allefen.core_proxy.ioc;

public class CPServiceFactory {

    private final String endPointCopernico;
    /**
     * Not final because updateRaceGroup overwrites it; getRacesGroup returns the latest value.
     */
    private String racesGroup;

    public CPServiceFactory(String endPointCopernico, String racesGroup) {
        this.endPointCopernico = endPointCopernico;
        this.racesGroup = racesGroup;
    }

    public void updateRaceGroup(String racesGroup) {
        this.racesGroup = racesGroup;
    }

    public String getRacesGroup() {
        return racesGroup;
    }
}
