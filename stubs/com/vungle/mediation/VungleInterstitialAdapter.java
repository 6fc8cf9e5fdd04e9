// Stand-in for the Vungle mediation adapter's VungleInterstitialAdapter: only the key its network extras are added under.
package com.vungle.mediation;

public class VungleInterstitialAdapter {
}
