/*
 * Holds no state; showAd forwards straight to the SDK's static f() call.
 */
package com.calbedex.latestkoreanringtones.caramel;

/**
 * Shows interstitial ads through the Caramel ads SDK.
 */
public class CaramelAdManager {

    public static void showAd() {
        com.caramelads.sdk.b_2.f();
    }
}
