package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK's BDAbstractLocationListener (a device/vendor service, not
 * served): what a LocationClient reports to.
 */
public abstract class BDAbstractLocationListener {

    public abstract void onReceiveLocation(BDLocation location);

    public void onConnectHotSpotMessage(String connectWifiMac, int hotSpotState) {
    }

    public void onLocDiagnosticMessage(int locType, int diagnosticType, String diagnosticMessage) {
    }
}
