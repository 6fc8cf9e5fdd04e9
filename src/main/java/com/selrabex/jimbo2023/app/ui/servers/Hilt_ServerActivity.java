/*
 * Connects a BaseActivity screen to an activity-scoped Dagger Hilt component. An injection
 * listener is registered during construction, and one lazily built component manager is shared by
 * generatedComponent, onCreate and the view-model factory. onCreate gives the holder its creation
 * extras, and onDestroy removes them.
 */
package com.selrabex.jimbo2023.app.ui.servers;

import injection.InjectionListener;

import components.ComponentHolder;

import holders.CreationExtrasHolder;

import factories.ViewModelFactories;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.selrabex.jimbo2023.app.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class Hilt_ServerActivity extends BaseActivity implements ComponentHolder {
  /**
   * Volatile, so a non-null read outside the lock sees a complete manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_ServerActivity() {
    // Registered in the constructor so it is in place before onCreate.
    addOnContextAvailableListener(new InjectionListener(this, 1));
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final ActivityComponentManager getComponentManager() {
    // Double-checked locking guarantees one manager even under concurrent first access.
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
    // If the application is not a ComponentHolder, no holder is fetched and extrasHolder stays
    // null.
    if (getApplication() instanceof components.ComponentHolder) {
      extrasHolder = getComponentManager().getSavedStateHandleHolder();
      // Only a holder that reports needing extras gets them.
      if (extrasHolder.needsCreationExtras()) {
        extrasHolder.creationExtras = getDefaultViewModelCreationExtras();
      }
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Handles a null holder, and clears the extras so none outlive the activity.
    if (extrasHolder != null) {
      extrasHolder.creationExtras = null;
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Final. It merges this activity with the default factory.
    return ViewModelFactories.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
