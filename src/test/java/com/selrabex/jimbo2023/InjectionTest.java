/*
 * Starts SettingsActivity under Robolectric and checks its dependency-injection wiring. It asserts
 * that the activity is injected, that its generated component is the Application, and that two
 * requests through one ViewModelProvider return the same SettingsViewModel. It also checks that
 * the extras holder keeps its CreationExtras while the activity lives and drops them once it is
 * destroyed.
 */
package com.selrabex.jimbo2023;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.ViewModelProvider;

import com.selrabex.jimbo2023.app.ui.setting.SettingsActivity;

import holders.CreationExtrasHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import settings.SettingsViewModel;

@RunWith(RobolectricTestRunner.class)
public class InjectionTest {
    @Test
    public void hiltActivityIsInjectedAndHoldsExtrasUntilDestroyed() {
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        SettingsActivity activity = controller.get();
        assertTrue(activity.injected);
        // The activity's generated component must be the very Application instance.
        assertSame(activity.getApplication(), activity.generatedComponent());
        CreationExtrasHolder holder = activity.extrasHolder;
        assertNotNull(holder.creationExtras);
        ViewModelProvider provider = new ViewModelProvider(activity);
        assertSame(provider.get(SettingsViewModel.class), provider.get(SettingsViewModel.class));
        controller.destroy();
        // Destroying the activity clears the holder's CreationExtras, so the holder keeps nothing
        // from a dead activity.
        assertNull(holder.creationExtras);
    }
}
