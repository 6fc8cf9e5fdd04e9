/*
 * Checks the per-app bypass screen and its adapter under Robolectric. The first test registers
 * fake installed packages with the shadow package manager, seeds the saved bypass set in MMKV and
 * opens PerAppActivity. It then checks how rows are labelled and checked, toggles one row and
 * confirms that pausing the screen writes the new set back. The second test drives
 * BypassAppAdapter directly to check the header offset, the click toggle and that the caller's set
 * is left alone.
 */
package base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selrabex.jimbo2023.R;
import com.selrabex.jimbo2023.app.ui.perapp.BypassAppAdapter;
import com.selrabex.jimbo2023.app.ui.servers.ServerActivityTest;
import com.selrabex.jimbo2023.app.v2ray.dto.AppInfo;
import com.tencent.mmkv.MMKV;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PerAppActivityTest {
    /**
     * Adds a package the activity will see as installed; passing ApplicationInfo.FLAG_SYSTEM as
     * flags makes it a system app.
     */
    private static void install(String packageName, String label, int flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.flags = flags;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /**
     * Finds the bound row whose package_name text equals the package; it fails the test if the
     * list has no such child, for example when the list was never laid out.
     */
    private static View row(RecyclerView list, String packageName) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            TextView name = child.findViewById(R.id.package_name);
            if (name != null && packageName.contentEquals(name.getText())) {
                return child;
            }
        }
        throw new AssertionError("no row for " + packageName);
    }

    @Test
    public void listsInstalledAppsMarksSystemOnesAndSavesTheToggledSelectionWhenLeft() {
        install("com.example.phone", "Phone", ApplicationInfo.FLAG_SYSTEM);
        install("com.example.maps", "Maps", 0);
        // Seeds the saved selection, so the Maps row must come up already checked.
        MMKV.defaultMMKV().encode("PER_APP_PROXY_SET", Collections.singleton("com.example.maps"));
        ActivityController<PerAppActivity> controller = Robolectric.buildActivity(PerAppActivity.class).setup();
        // The list is measured and laid out explicitly so the RecyclerView creates row views that
        // row() can find.
        RecyclerView list = ServerActivityTest.laidOut(controller.get().findViewById(R.id.per_app_list));

        View phone = row(list, "com.example.phone");
        View maps = row(list, "com.example.maps");
        // System apps get a "** " prefix on their label; the non-system Maps keeps its plain
        // label.
        assertEquals("** Phone", ((TextView) phone.findViewById(R.id.name)).getText().toString());
        assertEquals("Maps", ((TextView) maps.findViewById(R.id.name)).getText().toString());
        assertTrue(((CheckBox) maps.findViewById(R.id.check_box)).isChecked());

        // Clicking the unchecked Phone row adds it to the selection; the set is only written to
        // MMKV when the activity pauses, which the next line triggers.
        phone.performClick();
        controller.pause();
        assertEquals(new HashSet<>(Arrays.asList("com.example.maps", "com.example.phone")),
                MMKV.defaultMMKV().decodeStringSet("PER_APP_PROXY_SET"));
    }

    @Test
    public void theHeaderShiftsAppsByOneAndRowClicksToggleACopyOfTheGivenSet() {
        // A mutable set given to the adapter, kept to check afterwards that the adapter never
        // changed it.
        Set<String> given = new HashSet<>(Collections.singleton("a.one"));
        PerAppActivity activity = Robolectric.buildActivity(PerAppActivity.class).setup().get();
        BypassAppAdapter adapter = new BypassAppAdapter(activity,
                Arrays.asList(new AppInfo("One", "a.one", null, false), new AppInfo("Two", "a.two", null, false)), given);
        // Two apps plus one header row give three items, so app i sits at position i + 1.
        assertEquals(3, adapter.getItemCount());
        FrameLayout parent = new FrameLayout(activity);
        // The header's view is created with height 0.
        assertEquals(0, adapter.onCreateViewHolder(parent, adapter.getItemViewType(0)).itemView.getLayoutParams().height);

        // Position 2 is the second app, "a.two", because of the header at position 0.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(2));
        adapter.onBindViewHolder(holder, 2);
        CheckBox box = holder.itemView.findViewById(R.id.check_box);
        assertEquals("a.two", ((TextView) holder.itemView.findViewById(R.id.package_name)).getText().toString());
        assertFalse(box.isChecked());

        holder.itemView.performClick();
        assertTrue(box.isChecked());
        assertEquals(new HashSet<>(Arrays.asList("a.one", "a.two")), adapter.getSelectedPackages());
        holder.itemView.performClick();
        assertFalse(box.isChecked());
        assertEquals(Collections.singleton("a.one"), adapter.getSelectedPackages());
        // The given set still holds only "a.one" after two toggles, so the adapter toggles its own
        // copy.
        assertEquals(Collections.singleton("a.one"), given);
    }
}
