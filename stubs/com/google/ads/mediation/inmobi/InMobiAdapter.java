// Stand-in for the InMobi mediation adapter's InMobiAdapter: only the key its network extras are added under.
package com.google.ads.mediation.inmobi;

public class InMobiAdapter {
}
