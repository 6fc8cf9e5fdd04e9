// Stand-in for the myTarget SDK's MyTargetPrivacy: keeps the consent and age flags it is told.
package com.my.target.common;

public final class MyTargetPrivacy {
    public static Boolean userConsent;
    public static Boolean userAgeRestricted;
    public static Boolean ccpaUserConsent;

    private MyTargetPrivacy() {
    }

    public static void setUserConsent(boolean consent) {
        userConsent = consent;
    }

    public static void setUserAgeRestricted(boolean ageRestricted) {
        userAgeRestricted = ageRestricted;
    }

    public static void setCcpaUserConsent(boolean consent) {
        ccpaUserConsent = consent;
    }
}
