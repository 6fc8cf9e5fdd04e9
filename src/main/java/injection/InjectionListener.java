/*
 * Switches on index to cast the held activity back to its Hilt_* type, then checks that type's
 * injected flag. Each Hilt_* constructor registers a listener with its own index, so index and
 * object must match. A mismatched pair throws ClassCastException. Any index outside 0–3 and 6–9
 * goes to the default branch.
 */
package injection;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.selrabex.jimbo2023.app.ui.Hilt_ConnectingActivity;
import com.selrabex.jimbo2023.app.ui.Hilt_DisConnectingActivity;
import com.selrabex.jimbo2023.app.ui.about.Hilt_AboutActivity;
import com.selrabex.jimbo2023.app.ui.home.Hilt_MainActivity;
import com.selrabex.jimbo2023.app.ui.perapp.Hilt_PerAppProxyActivity;
import com.selrabex.jimbo2023.app.ui.privacy.Hilt_PrivacyActivity;
import com.selrabex.jimbo2023.app.ui.servers.Hilt_ServerActivity;
import com.selrabex.jimbo2023.app.ui.setting.Hilt_SettingActivity;
import com.selrabex.jimbo2023.app.ui.smartsplash.Hilt_SecondSplashActivity;

/**
 * Injects a Hilt_* activity once its context is available. index names the activity class, as each
 * Hilt_* constructor passes it. Injection fetches the activity's component once and marks it injected.
 */
public final class InjectionListener implements OnContextAvailableListener {
    /**
     * Held as Object, so its real type is checked only by the cast in the matching case.
     */
    private final Object activity;
    private final int index;

    public InjectionListener(Object activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // For example, Hilt_SecondSplashActivity's constructor passes 3, so case 3 casts back to
        // that class.
        switch (index) {
            case 0: {
                Hilt_PrivacyActivity a = (Hilt_PrivacyActivity) activity;
                // The flag is set before the component is fetched, so a repeated callback for the
                // same activity does nothing.
                if (!a.injected) { a.injected = true; a.generatedComponent(); }
                return;
            }
            case 1: {
                Hilt_ServerActivity a = (Hilt_ServerActivity) activity;
                if (!a.injected) { a.injected = true; a.generatedComponent(); }
                return;
            }
            case 2: {
                Hilt_SettingActivity a = (Hilt_SettingActivity) activity;
                if (!a.injected) { a.injected = true; a.generatedComponent(); }
                return;
            }
            case 3: {
                Hilt_SecondSplashActivity a = (Hilt_SecondSplashActivity) activity;
                // Here generatedComponent() goes through getComponentManager(), which builds the
                // activity's component manager on the first call.
                if (!a.injected) { a.injected = true; a.generatedComponent(); }
                return;
            }
            case 6: {
                Hilt_ConnectingActivity a = (Hilt_ConnectingActivity) activity;
                if (!a.injected) { a.injected = true; a.generatedComponent(); }
                return;
            }
            case 7: {
                Hilt_DisConnectingActivity a = (Hilt_DisConnectingActivity) activity;
                if (!a.injected) { a.injected = true; a.generatedComponent(); }
                return;
            }
            case 8: {
                Hilt_AboutActivity a = (Hilt_AboutActivity) activity;
                if (!a.injected) { a.injected = true; a.generatedComponent(); }
                return;
            }
            case 9: {
                Hilt_MainActivity a = (Hilt_MainActivity) activity;
                if (!a.injected) { a.injected = true; a.generatedComponent(); }
                return;
            }
            // Reached for every index without a case, including 4 and 5. No return is needed
            // because this is the last branch.
            default: {
                Hilt_PerAppProxyActivity a = (Hilt_PerAppProxyActivity) activity;
                if (!a.injected) { a.injected = true; a.generatedComponent(); }
            }
        }
    }
}
