// Stand-in for the Mob (MobTech) SDK: only the privacy-grant call the app makes.
package com.mob;

public class MobSDK {

    private static boolean policyGranted;

    public static void submitPolicyGrantResult(boolean granted) {
        policyGranted = granted;
    }
}
