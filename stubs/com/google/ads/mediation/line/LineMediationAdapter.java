// Stand-in for the LINE mediation adapter's LineMediationAdapter: only the key its network extras are added under.
package com.google.ads.mediation.line;

public class LineMediationAdapter {
}
