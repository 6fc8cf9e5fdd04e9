/*
 * Builds the per-app bypass list from the installed packages and keeps the checked ones in MMKV
 * between visits. onCreate reads the saved set and hands it to BypassAppAdapter together with the
 * apps sorted by label. onPause writes the adapter's current selection back under the same key, so
 * the stored set always reflects the last time the screen was left.
 */
package base;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selrabex.jimbo2023.app.ui.perapp.BypassAppAdapter;
import com.selrabex.jimbo2023.app.ui.perapp.Hilt_PerAppProxyActivity;
import com.selrabex.jimbo2023.app.v2ray.dto.AppInfo;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.titan.secure.fast.vpn.R;

/**
 * Per-app bypass. Lists the installed apps; the checked packages are kept as "PER_APP_PROXY_SET",
 * which the VPN start reads (those apps bypass the tunnel).
 */
public final class PerAppActivity extends Hilt_PerAppProxyActivity {
    /**
     * The same key is read in onCreate and written in onPause; renaming it leaves any earlier
     * selection behind under the old name.
     */
    private static final String PER_APP_PROXY_SET = "PER_APP_PROXY_SET";
    private BypassAppAdapter adapter;

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        setContentView(R.layout.activity_per_app);
        RecyclerView recyclerView = findViewById(R.id.per_app_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BypassAppAdapter(this, installedApps(), MMKV.defaultMMKV().decodeStringSet(PER_APP_PROXY_SET));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saved whenever the screen is left; onDestroy is final in the base.
        MMKV.defaultMMKV().encode(PER_APP_PROXY_SET, adapter.getSelectedPackages());
    }

    private List<AppInfo> installedApps() {
        PackageManager pm = getPackageManager();
        List<AppInfo> apps = new ArrayList<>();
        // Flags 0 asks for the plain application records; each returned app gets a row, system
        // ones included, with the system flag only carried along in AppInfo.
        for (ApplicationInfo info : pm.getInstalledApplications(0)) {
            boolean system = (info.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
            apps.add(new AppInfo(info.loadLabel(pm).toString(), info.packageName, info.loadIcon(pm), system));
        }
        // The labels are compared without case, so "Mail" comes before "maps" rather than every
        // capitalised label sorting first.
        Collections.sort(apps, (a, b) -> a.getAppName().compareToIgnoreCase(b.getAppName()));
        return apps;
    }
}
