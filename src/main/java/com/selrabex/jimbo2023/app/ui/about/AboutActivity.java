package com.selrabex.jimbo2023.app.ui.about;

import android.os.Bundle;

import net.titan.secure.fast.vpn.R;

/**
 * About screen: a title and a short text.
 */
public final class AboutActivity extends Hilt_AboutActivity {
    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        setContentView(R.layout.activity_about);
    }
}
