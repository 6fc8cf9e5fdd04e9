// Stand-in for the Fyber (Inneractive) SDK's InneractiveAdManager: keeps the consent and privacy strings it is told.
package com.fyber.inneractive.sdk.external;

public final class InneractiveAdManager {
    public static Boolean gdprConsent;
    public static String gdprConsentString;
    public static String usPrivacyString;

    private InneractiveAdManager() {
    }

    public static void setGdprConsent(boolean consent) {
        gdprConsent = consent;
    }

    public static void setGdprConsentString(String consentString) {
        gdprConsentString = consentString;
    }

    public static void setUSPrivacyString(String privacyString) {
        usPrivacyString = privacyString;
    }
}
