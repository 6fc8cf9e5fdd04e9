// Stand-in for the Chartboost SDK's DataUseConsent: what ConsentManager.addDataUseConsent takes.
package privacy;

public abstract class DataUseConsent {
}
