// Stand-in for the Fyber mediation adapter's FyberMediationAdapter: only the key its network extras are added under.
package com.google.ads.mediation.fyber;

public class FyberMediationAdapter {
}
