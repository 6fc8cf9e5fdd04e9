// Stand-in for the Chartboost SDK's CCPA data-use consent: keeps the sale consent flag it is given.
package privacy;

public class ChartboostConsent extends DataUseConsent {
    public final SaleConsentFlag flag;

    public ChartboostConsent(SaleConsentFlag flag) {
        this.flag = flag;
    }
}
