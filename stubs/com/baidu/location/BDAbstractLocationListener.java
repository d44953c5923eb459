// Stand-in for the Baidu location SDK (com.baidu.location.BDAbstractLocationListener): receives LocationClient's results.
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);

    public void onLocDiagnosticMessage(int locType, int diagnosticType, String diagnosticMessage) {
    }
}
