/*
 * Activity whose ViewModel, a SettingsViewModel, is created lazily by viewModels() on first access
 * and kept across configuration changes; onCreate runs BaseActivity's setup before its own body.
 */
package com.selrabex.jimbo2023.app.ui.setting

import android.os.Bundle
import androidx.activity.viewModels
import com.selrabex.jimbo2023.R
import settings.SettingsViewModel

class SettingsActivity : Hilt_SettingActivity() {
    private val viewModel: SettingsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binds the plain settings layout, so the screen opens with its title.
        setContentView(R.layout.activity_settings)
    }
}
