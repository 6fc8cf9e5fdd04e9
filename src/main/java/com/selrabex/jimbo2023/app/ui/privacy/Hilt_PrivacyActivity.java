/*
 * Binds a BaseActivity screen to an activity-scoped Dagger Hilt component. The constructor adds an
 * injection listener, and the component manager, built on first request under a lock, is used by
 * generatedComponent, onCreate and getDefaultViewModelProviderFactory. Creation extras go to the
 * holder in onCreate and are cleared in onDestroy.
 */
package com.selrabex.jimbo2023.app.ui.privacy;

import injection.InjectionListener;

import components.ComponentHolder;

import holders.CreationExtrasHolder;

import factories.ViewModelFactories;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.selrabex.jimbo2023.app.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class Hilt_PrivacyActivity extends BaseActivity implements ComponentHolder {
  /**
   * Assigned only inside getComponentManager. Volatile for safe publication to other threads.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_PrivacyActivity() {
    // Registered early so the listener runs once the context is available, before onCreate.
    addOnContextAvailableListener(new InjectionListener(this, 0));
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final ActivityComponentManager getComponentManager() {
    // The first check avoids the lock on later calls, and the second keeps a racing thread from
    // building another manager.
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
    // Leaves extrasHolder null when the application is not a ComponentHolder.
    if (getApplication() instanceof components.ComponentHolder) {
      extrasHolder = getComponentManager().getSavedStateHandleHolder();
      if (extrasHolder.needsCreationExtras()) {
        extrasHolder.creationExtras = getDefaultViewModelCreationExtras();
      }
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Null when onCreate did not fetch the holder. Otherwise the extras reference is released
    // after destruction.
    if (extrasHolder != null) {
      extrasHolder.creationExtras = null;
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Final, and it wraps the default factory along with this activity.
    return ViewModelFactories.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
