package com.selrabex.jimbo2023.app.ui.privacy;

import android.os.Bundle;

import net.titan.secure.fast.vpn.R;

/**
 * Privacy screen: a title and a short text.
 */
public final class PrivacyActivity extends Hilt_PrivacyActivity {
    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        setContentView(R.layout.activity_privacy);
    }
}
