// Stand-in for the Chartboost SDK's consent API (addDataUseConsent): keeps the latest consent of each kind it is told.
package consent;

import android.content.Context;

import privacy.DataUseConsent;

import java.util.HashMap;
import java.util.Map;

public final class ConsentManager {
    /** The latest consent added, by its class (a privacy flag or a sale consent). */
    public static final Map<Class<?>, DataUseConsent> consents = new HashMap<>();

    private ConsentManager() {
    }

    public static void addDataUseConsent(Context context, DataUseConsent consent) {
        consents.put(consent.getClass(), consent);
    }
}
