package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK's Poi (a device/vendor service, not served): a place near
 * the position.
 */
public class Poi {

    private final String name;

    public Poi(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
