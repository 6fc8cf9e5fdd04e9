// Stand-in for the Chartboost SDK's CCPA consent values: the one the app gives.
package privacy;

public enum SaleConsentFlag {
    OPT_IN_SALE
}
