/* Stand-in for the unserved MobSDK library (com.mob): only the members the app calls.
 * The Mob service is not here: the privacy-policy answer is kept on this device only. */
package com.mob;

public final class MobSDK {
    private static volatile Boolean policyGranted;

    private MobSDK() {}

    /** Records whether the user accepted the privacy policy and calls back onComplete. */
    public static void submitPolicyGrantResult(boolean granted, OperationCallback<Void> callback) {
        policyGranted = granted;
        if (callback != null) callback.onComplete(null);
    }
}
