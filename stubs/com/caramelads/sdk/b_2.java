/*
 * Stand-in for the Caramel ads SDK, which can't be had here. It holds only the two members that the
 * app calls: c() tells whether an interstitial ad is ready and f() shows it. There is no ad service
 * here, so no ad is ever ready and f() shows nothing.
 */
package com.caramelads.sdk;

public class b_2 {

    public static boolean c() {
        return false;
    }

    public static void f() {
    }
}
