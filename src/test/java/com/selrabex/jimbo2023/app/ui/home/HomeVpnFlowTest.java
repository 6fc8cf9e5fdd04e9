/*
 * Drives the home screen, the connecting and disconnecting screens and V2RayVpnService together
 * under Robolectric. Two shadows supply the system side of a VPN: TunnelBuilder decides whether
 * establish() yields a tunnel and records the session name and bypassed apps, and TunnelFd gives
 * that tunnel a descriptor number and a harmless close. setUp saves a selected server and resets
 * the shadows' static state, and tests start the service through runVpn so tearDown can destroy
 * any service left running. Ad outcomes are checked through FirebaseAnalytics log lines, and
 * home's state through its status text.
 */
package com.selrabex.jimbo2023.app.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.VpnService;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selrabex.jimbo2023.R;
import com.selrabex.jimbo2023.app.ui.ConnectingActivity;
import com.selrabex.jimbo2023.app.ui.DisConnectingActivity;
import com.selrabex.jimbo2023.app.ui.about.AboutActivity;
import com.selrabex.jimbo2023.app.ui.privacy.PrivacyActivity;
import com.selrabex.jimbo2023.app.ui.servers.ServerActivity;
import com.selrabex.jimbo2023.app.ui.setting.SettingsActivity;
import com.selrabex.jimbo2023.app.v2ray.service.V2RayServiceManager;
import com.selrabex.jimbo2023.app.v2ray.service.V2RayVpnService;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowParcelFileDescriptor;
import org.robolectric.shadows.ShadowVpnService;
import org.robolectric.util.ReflectionHelpers;

import base.PerAppActivity;
import config.RemoteSettings;

/** Home, connect and disconnect, driven from the home screen. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {HomeVpnFlowTest.TunnelBuilder.class, HomeVpnFlowTest.TunnelFd.class})
public class HomeVpnFlowTest {
    /** The system's side of VpnService.Builder, which Robolectric does not have: a tunnel or none. */
    @Implements(VpnService.Builder.class)
    public static class TunnelBuilder {
        /**
         * When false, establish() returns null, as if the system gave no tunnel.
         */
        static boolean establishes;
        /**
         * The session name handed to the builder, read back from its private config so tests can
         * see which server was used.
         */
        static String session;
        /**
         * Every package passed to addDisallowedApplication, in call order.
         */
        static final List<String> bypassed = new ArrayList<>();
        /**
         * The real builder being shadowed, returned so chained builder calls keep working.
         */
        @RealObject VpnService.Builder builder;

        @Implementation
        protected VpnService.Builder addDisallowedApplication(String packageName) {
            bypassed.add(packageName);
            return builder;
        }

        @Implementation
        protected ParcelFileDescriptor establish() throws IOException {
            // The session is recorded before the tunnel decision, so it is captured even when no
            // tunnel is given.
            session = ReflectionHelpers.getField(ReflectionHelpers.getField(builder, "mConfig"), "session");
            // A read-only descriptor on a new temporary file gives the service a real open
            // descriptor to hold.
            return establishes ? ParcelFileDescriptor.open(File.createTempFile("tun", null),
                    ParcelFileDescriptor.MODE_READ_ONLY) : null;
        }
    }

    /** Robolectric's own descriptor reaches into java.io, closed on JDK 17; the tunnel needs a number and close. */
    @Implements(ParcelFileDescriptor.class)
    public static class TunnelFd extends ShadowParcelFileDescriptor {
        @Implementation
        protected int getFd() {
            // A fixed descriptor number, since only a number is needed by the service.
            return 3;
        }

        @Implementation
        protected void close() {
        }
    }

    // Kept in a field so tearDown can destroy a service that a failing test left running.
    private ServiceController<V2RayVpnService> vpn;

    @Before
    public void setUp() {
        ShadowVpnService.setPrepareResult(null); // VPN allowed before
        // The saved server's name, Frankfurt, is what later shows up as the tunnel's session name.
        MMKV.defaultMMKV().encode("SELECTED_SERVER", "{\"name\":\"Frankfurt\",\"config\":\"vless://id@fra.example:443\"}");
        // The shadows' fields are static, so each test resets them to a working tunnel with
        // nothing recorded.
        TunnelBuilder.establishes = true;
        TunnelBuilder.session = null;
        TunnelBuilder.bypassed.clear();
    }

    @After
    public void tearDown() {
        // mode is a static field on DisConnectingActivity; resetting it keeps one test's choice
        // out of the next.
        DisConnectingActivity.mode = 0;
        if (vpn != null) {
            vpn.destroy();
        }
    }

    private static void idle() {
        // Runs every task due now on the paused main looper without moving its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean logged(String event) {
        // The trailing space makes the match exact: looking for event X matches "event X ..." but
        // not "event XY ...".
        return ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(l -> l.msg.startsWith("event " + event + " "));
    }

    private static String status(MainActivity home) {
        return ((TextView) home.findViewById(R.id.status_text)).getText().toString();
    }

    // Takes the next started or stopped service intent recorded by the shadow application and
    // checks it targets V2RayVpnService.
    private static Intent nextService(boolean started) {
        Intent intent = started ? shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()
                : shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService();
        assertEquals(V2RayVpnService.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private void runVpn(Intent intent) {
        // Creates the service and delivers one start command with flags 0 and start id 1, then
        // lets its posted work run.
        vpn = Robolectric.buildService(V2RayVpnService.class, intent).create().startCommand(0, 1);
        idle();
    }

    @Test
    public void drawerRowsOpenTheirScreens() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        RecyclerView rows = home.findViewById(R.id.nav_list);
        Class<?>[] screens = {ServerActivity.class, PerAppActivity.class, SettingsActivity.class, AboutActivity.class,
                PrivacyActivity.class};
        // Drawer row i must start screens[i], so the array order is the drawer's order.
        for (int i = 0; i < screens.length; i++) {
            rows.getChildAt(i).performClick();
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void connectShowsItsAdOrNoneAndStartsTheVpnWithTheSavedServer() {
        // The first round has a connect ad unit and expects its ad; the empty unit means no ad is
        // shown.
        for (String unit : new String[] {"ad-unit/connect-interstitial", ""}) {
            ShadowLog.clear();
            RemoteSettings.INTERSTITIAL_CONNECT_AD_UNIT.setString(unit);
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
            MainActivity home = controller.get();
            home.findViewById(R.id.connect_button).performClick();
            Intent next = shadowOf(home).getNextStartedActivity();
            assertEquals(ConnectingActivity.class.getName(), next.getComponent().getClassName());
            ConnectingActivity connecting = Robolectric.buildActivity(ConnectingActivity.class, next).setup().get();
            idle();
            // The shown event is logged only when a unit was set.
            assertEquals(!unit.isEmpty(), logged("IntConAdShowedFullScreenContent53.1"));
            assertTrue(connecting.isFinishing());
            // Home already reads Connected before the service itself has run.
            assertEquals("Connected", status(home));
            // The service intent home started is run here, so the session checked next comes from
            // the saved server.
            runVpn(nextService(true));
            assertTrue(V2RayServiceManager.isRunning());
            assertEquals("Frankfurt", TunnelBuilder.session);
            vpn.destroy();
            vpn = null;
            controller.destroy();
        }
    }

    @Test
    public void vpnRunsOnlyWithATunnelAndLeavesOutTheBypassApps() {
        // The saved bypass set must reach the tunnel as disallowed applications.
        MMKV.defaultMMKV().encode("PER_APP_PROXY_SET", Collections.singleton("org.example.bank"));
        runVpn(new Intent());
        assertTrue(V2RayServiceManager.isRunning());
        assertEquals(Collections.singletonList("org.example.bank"), TunnelBuilder.bypassed);
        vpn.destroy();
        assertFalse(V2RayServiceManager.isRunning());

        // No tunnel (VPN not allowed): the core stays off and home goes back to disconnected.
        TunnelBuilder.establishes = false;
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // This broadcast switches home to Connected and makes it start the VPN service, whose
        // intent is picked up below.
        home.sendBroadcast(new Intent("titanvpnconnectV2rayBroadCastIntentFilter"));
        idle();
        assertEquals("Connected", status(home));
        runVpn(nextService(true));
        // Without a tunnel the core never starts, and home falls back to Not connected.
        assertFalse(V2RayServiceManager.isRunning());
        assertEquals("Not connected", status(home));
    }

    @Test
    public void disconnectShowsItsAdOrNoneStopsTheVpnAndShowsDisconnected() {
        // Round 0 uses the interstitial, round 1 the rewarded interstitial (mode 1) and round 2 an
        // empty unit with no ad.
        String[] events = {"IntDisAdShowedFullScreenContent53.1", "RewIntDisAdShowedFullScreenContent53.1", null};
        for (int i = 0; i < events.length; i++) {
            ShadowLog.clear();
            DisConnectingActivity.mode = i == 1 ? 1 : 0;
            RemoteSettings.INTERSTITIAL_DISCONNECT_AD_UNIT.setString(i == 2 ? "" : "ad-unit/disconnect-interstitial");
            // A service started beforehand makes home open in the Connected state, so the button
            // disconnects.
            runVpn(new Intent());
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
            MainActivity home = controller.get();
            assertEquals("Connected", status(home));
            home.findViewById(R.id.connect_button).performClick();
            idle();
            Intent next = shadowOf(home).getNextStartedActivity();
            // With an ad, home shows it itself and starts no disconnecting screen.
            if (events[i] != null) {
                assertTrue(logged(events[i]));
                assertNull(next);
            } else {
                // Without an ad, the disconnecting screen opens instead and stays open until about
                // two seconds of looper time have passed.
                DisConnectingActivity disconnecting = Robolectric.buildActivity(DisConnectingActivity.class, next)
                        .setup().get();
                idle();
                assertFalse(disconnecting.isFinishing());
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
                assertTrue(disconnecting.isFinishing());
            }
            // In every round the VPN service must have been stopped.
            nextService(false);
            assertEquals("Not connected", status(home));
            vpn.destroy();
            vpn = null;
            controller.destroy();
        }
    }

    @Test
    public void disconnectingScreenStopsTheVpnAndClosesWithItsLoadedAd() {
        String[] events = {"IntDisAdShowedFullScreenContent53.1", "RewIntDisAdShowedFullScreenContent53.1"};
        // Built with no intent, the disconnecting screen loads the ad of the chosen mode, logs its
        // event and then finishes.
        for (int mode = 0; mode < 2; mode++) {
            ShadowLog.clear();
            DisConnectingActivity.mode = mode;
            DisConnectingActivity disconnecting = Robolectric.buildActivity(DisConnectingActivity.class).setup().get();
            idle();
            assertTrue(logged(events[mode]));
            assertTrue(disconnecting.isFinishing());
            // Finishing also sends the broadcast that asks the service to stop and disconnect.
            assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                    .anyMatch(b -> "titanvpnStopV2rayServiceAndDisconnectIntentFilter".equals(b.getAction())));
        }
    }
}
