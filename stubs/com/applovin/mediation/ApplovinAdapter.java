// Stand-in for the AppLovin mediation adapter's ApplovinAdapter: only the key its network extras are added under.
package com.applovin.mediation;

public class ApplovinAdapter {
}
