/*
 * Drives connect and disconnect from one button whose meaning follows the connected flag, which
 * only showConnected sets. Connect checks for a selected server and for VPN consent before it
 * opens ConnectingActivity; three local broadcasts then start the tunnel, mark the UI connected,
 * or stop it. Disconnect loads a full-screen ad in the format chosen by DisConnectingActivity.mode
 * and routes the outcome through onDisconnectAdFinished. The drawer maps a row's position onto
 * NAV_SCREENS, so the titles and the screens must stay in the same order.
 */
package com.selrabex.jimbo2023.app.ui.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.VpnService;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;
import com.selrabex.jimbo2023.R;
import com.selrabex.jimbo2023.app.ui.ConnectingActivity;
import com.selrabex.jimbo2023.app.ui.DisConnectingActivity;
import com.selrabex.jimbo2023.app.ui.about.AboutActivity;
import com.selrabex.jimbo2023.app.ui.privacy.PrivacyActivity;
import com.selrabex.jimbo2023.app.ui.servers.ServerActivity;
import com.selrabex.jimbo2023.app.ui.setting.SettingsActivity;
import com.selrabex.jimbo2023.app.v2ray.service.V2RayServiceManager;

import java.util.ArrayList;

import base.PerAppActivity;
import config.RemoteSettings;
import model.NavItem;

/**
 * Home screen: the connection status, one connect/disconnect button and a drawer that opens the
 * other screens. Connecting goes through ConnectingActivity, which answers with the broadcasts
 * received here. Disconnecting first tries the disconnect ad "ByVPN" (loaded while the tunnel is
 * still up); when it is shown the VPN stops here, when none loads DisConnectingActivity stops the
 * VPN and shows its own ad.
 */
public final class MainActivity extends Hilt_MainActivity {
    /**
     * onActivityResult matches this request code; only this value carries on to ConnectingActivity
     * after the system VPN dialog.
     */
    private static final int REQUEST_VPN_PERMISSION = 1;
    /** Drawer rows, in the order of the screens they open. */
    private static final Class<?>[] NAV_SCREENS = {ServerActivity.class, PerAppActivity.class,
            SettingsActivity.class, AboutActivity.class, PrivacyActivity.class};
    /**
     * Set as the ad loads; the static setter lets code outside this class replace it.
     */
    private InterstitialAd interstitialAd;
    private RewardedInterstitialAd rewardedInterstitialAd;
    /**
     * Decides what the button does. showConnected keeps it in step with the labels, so change it
     * only through that method.
     */
    private boolean connected;
    private DrawerLayout drawerLayout;
    private TextView statusText;
    private Button connectButton;

    /**
     * Registered in onCreate and unregistered in onDestroy, so broadcasts arrive only while this
     * screen exists. The connect action starts the tunnel and updates the UI, while the
     * connected-state action only updates the UI.
     */
    private final BroadcastReceiver vpnReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // String.valueOf turns a null action into the text "null", so the equals checks cannot
            // throw and simply match nothing.
            String action = String.valueOf(intent.getAction());
            if (action.equals("titanvpnconnectV2rayBroadCastIntentFilter")) {
                V2RayServiceManager.startV2Ray(MainActivity.this, true);
                showConnected(true);
            } else if (action.equals("titanvpnchangeUiStateToConnectedBroadCastIntentFilter")) {
                showConnected(true);
            } else if (action.equals("titanvpnStopV2rayServiceAndDisconnectIntentFilter")) {
                V2RayServiceManager.stopV2Ray(MainActivity.this);
                showConnected(false);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        setContentView(R.layout.activity_main);
        drawerLayout = findViewById(R.id.drawer_layout);
        statusText = findViewById(R.id.status_text);
        connectButton = findViewById(R.id.connect_button);
        findViewById(R.id.menu_button).setOnClickListener(v -> drawerLayout.openDrawer(GravityCompat.START));
        connectButton.setOnClickListener(v -> {
            if (connected) {
                disconnect();
            } else {
                connect();
            }
        });
        setUpDrawer();
        // The tunnel may still be running from an earlier session, so the first state is read from
        // the service rather than assumed to be disconnected.
        showConnected(V2RayServiceManager.isRunning());

        IntentFilter filter = new IntentFilter();
        filter.addAction("titanvpnconnectV2rayBroadCastIntentFilter");
        filter.addAction("titanvpnchangeUiStateToConnectedBroadCastIntentFilter");
        filter.addAction("titanvpnStopV2rayServiceAndDisconnectIntentFilter");
        // RECEIVER_NOT_EXPORTED limits these actions to broadcasts sent from within this app, such
        // as the connect broadcast from ConnectingActivity.
        ContextCompat.registerReceiver(this, vpnReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onCreate; without it the receiver would stay registered
        // after the activity is gone.
        unregisterReceiver(vpnReceiver);
        super.onDestroy();
    }

    private void setUpDrawer() {
        ArrayList<NavItem> items = new ArrayList<>();
        // The title order must match NAV_SCREENS, because a row's adapter position indexes that
        // array: row 2, the settings title, opens SettingsActivity.
        int[] titles = {R.string.nav_servers, R.string.nav_per_app, R.string.nav_settings, R.string.nav_about,
                R.string.nav_privacy};
        for (int title : titles) {
            items.add(new NavItem(getString(title), R.drawable.ic_nav_item));
        }
        RecyclerView navList = findViewById(R.id.nav_list);
        navList.setLayoutManager(new LinearLayoutManager(this));
        navList.setAdapter(new NavigationDrawerAdapter(items));
        // The adapter sets no click listener: each row gets one as it is attached.
        navList.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                // The position is read at click time, not at attach time, because a recycled row
                // view can later show a different item.
                view.setOnClickListener(row -> openScreen(navList.getChildAdapterPosition(row)));
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                view.setOnClickListener(null);
            }
        });
    }

    private void openScreen(int position) {
        // NO_POSITION (-1) comes back when the row is no longer bound to an item; the check keeps
        // it from being used as an index into NAV_SCREENS.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        drawerLayout.closeDrawer(GravityCompat.START);
        startActivity(new Intent(this, NAV_SCREENS[position]));
    }

    private void connect() {
        // A new user picks a server first.
        if (V2RayServiceManager.getSelectedServer() == null) {
            startActivity(new Intent(this, ServerActivity.class));
            return;
        }
        // The system asks once whether the app may run a VPN.
        Intent permission = VpnService.prepare(this);
        // A non-null intent means consent is still missing; the flow then carries on in
        // onActivityResult rather than here.
        if (permission != null) {
            startActivityForResult(permission, REQUEST_VPN_PERMISSION);
            return;
        }
        startActivity(new Intent(this, ConnectingActivity.class));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A denied or cancelled dialog returns a result other than RESULT_OK, so nothing opens and
        // the button stays on connect.
        if (requestCode == REQUEST_VPN_PERMISSION && resultCode == RESULT_OK) {
            startActivity(new Intent(this, ConnectingActivity.class));
        }
    }

    /** Loads the disconnect ad in the format of DisConnectingActivity.mode and shows it when it comes. */
    private void disconnect() {
        // Nothing is preloaded: the ad is requested on the tap, while the tunnel is still up, and
        // shown as soon as it arrives.
        AdRequest request = new AdRequest.Builder().build();
        if (DisConnectingActivity.mode == 1) {
            RewardedInterstitialAd.load(this, RemoteSettings.REWARDED_INTERSTITIAL_DISCONNECT_AD_UNIT.getString(),
                    request, new RewardedInterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(RewardedInterstitialAd ad) {
                            rewardedInterstitialAd = ad;
                            // Set before show so that the ad's full-screen events reach the
                            // callback class.
                            ad.setFullScreenContentCallback(new RewardedInterstitialDisconnectAdCallback(MainActivity.this));
                            // The reward of this ad is the disconnect.
                            ad.show(MainActivity.this, rewardItem -> onDisconnectAdFinished(MainActivity.this, true));
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError adError) {
                            // A failed load counts as no ad shown, which hands the disconnect to
                            // DisConnectingActivity.
                            onDisconnectAdFinished(MainActivity.this, false);
                        }
                    });
        } else {
            InterstitialAd.load(this, RemoteSettings.INTERSTITIAL_DISCONNECT_AD_UNIT.getString(), request,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd ad) {
                            interstitialAd = ad;
                            // Unlike the rewarded branch, this one never calls
                            // onDisconnectAdFinished itself after showing the ad; only the failure
                            // path below does.
                            ad.setFullScreenContentCallback(new InterstitialDisconnectAdCallback(MainActivity.this));
                            ad.show(MainActivity.this);
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError adError) {
                            onDisconnectAdFinished(MainActivity.this, false);
                        }
                    });
        }
    }

    private void showConnected(boolean isConnected) {
        // The flag and both labels change together, so the next tap does what the screen shows.
        connected = isConnected;
        statusText.setText(isConnected ? R.string.home_status_connected : R.string.home_status_disconnected);
        connectButton.setText(isConnected ? R.string.home_disconnect : R.string.home_connect);
    }

    /**
     * The ad callback classes are referenced without an import, so they share this package and can
     * reach these package-private setters.
     */
    static void setInterstitialAd(MainActivity activity, InterstitialAd ad) {
        activity.interstitialAd = ad;
    }

    static void setRewardedInterstitialAd(MainActivity activity, RewardedInterstitialAd ad) {
        activity.rewardedInterstitialAd = ad;
    }

    /**
     * The "ByVPN" disconnect ad is over. adShown: the VPN stops here; otherwise DisConnectingActivity
     * stops it and tries its own ad.
     */
    static void onDisconnectAdFinished(MainActivity activity, boolean adShown) {
        // True stops the tunnel here and switches the UI to disconnected; false leaves the tunnel
        // and the UI as they are and opens DisConnectingActivity.
        if (adShown) {
            V2RayServiceManager.stopV2Ray(activity);
            activity.showConnected(false);
        } else {
            activity.startActivity(new Intent(activity, DisConnectingActivity.class));
        }
    }
}
