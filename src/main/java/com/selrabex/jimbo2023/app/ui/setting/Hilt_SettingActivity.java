/*
 * Wires a BaseActivity screen to an activity-scoped Dagger Hilt component. Construction registers
 * an injection listener, and a component manager created on first use serves generatedComponent,
 * onCreate and the view-model factory. onCreate supplies creation extras to the holder, and
 * onDestroy, which is final here, clears them.
 */
package com.selrabex.jimbo2023.app.ui.setting;

import holders.CreationExtrasHolder;

import factories.ViewModelFactories;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.selrabex.jimbo2023.app.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class Hilt_SettingActivity extends BaseActivity implements components.ComponentHolder {
  /**
   * Volatile, which makes the unlocked read in getComponentManager safe.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_SettingActivity() {
    // Added at construction so the listener is ready before onCreate.
    addOnContextAvailableListener(new injection.InjectionListener(this, 2));
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final ActivityComponentManager getComponentManager() {
    // The inner null test under componentManagerLock stops two threads from each creating a
    // manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  public CreationExtrasHolder extrasHolder;

  @Override
  public void onCreate(Bundle savedState) {
    super.onCreate(savedState);
    // A non-ComponentHolder application leaves extrasHolder null.
    if (getApplication() instanceof components.ComponentHolder) {
      extrasHolder = getComponentManager().getSavedStateHandleHolder();
      if (extrasHolder.needsCreationExtras()) {
        extrasHolder.creationExtras = getDefaultViewModelCreationExtras();
      }
    }
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    // Final, so subclasses cannot skip releasing the extras. A null holder is allowed.
    if (extrasHolder != null) {
      extrasHolder.creationExtras = null;
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Final, so the factory built from this activity and the default is always used.
    return ViewModelFactories.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
