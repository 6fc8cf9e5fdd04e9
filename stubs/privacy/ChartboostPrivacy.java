// Stand-in for the Chartboost SDK's GDPR data-use consent: keeps the privacy flag it is given.
package privacy;

public class ChartboostPrivacy extends DataUseConsent {
    public final DataPrivacyFlag flag;

    public ChartboostPrivacy(DataPrivacyFlag flag) {
        this.flag = flag;
    }
}
