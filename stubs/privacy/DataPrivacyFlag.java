// Stand-in for the Chartboost SDK's GDPR consent values: the one the app gives.
package privacy;

public enum DataPrivacyFlag {
    NON_BEHAVIORAL
}
