/*
 * Connects a BaseActivity screen to an activity-scoped Dagger Hilt component. The constructor
 * registers an injection listener, and one lazily built component manager then serves
 * generatedComponent, onCreate and the view-model factory. onCreate hands creation extras to the
 * holder, and onDestroy clears them.
 */
package com.selrabex.jimbo2023.app.ui;

import injection.InjectionListener;

import components.ComponentHolder;

import holders.CreationExtrasHolder;

import factories.ViewModelFactories;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.selrabex.jimbo2023.app.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class Hilt_ConnectingActivity extends BaseActivity implements ComponentHolder {
  /**
   * Volatile, so a thread that sees it non-null also sees a fully built manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_ConnectingActivity() {
    // Registered in the constructor so the listener is in place before onCreate runs.
    addOnContextAvailableListener(new InjectionListener(this, 6));
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final ActivityComponentManager getComponentManager() {
    // The outer check skips the lock once the manager is set, and the inner check stops two racing
    // threads from each building a manager.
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
    // If the application is not a ComponentHolder, extrasHolder stays null, and onDestroy allows
    // for that.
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
    // Clearing the extras keeps the holder from referencing this destroyed activity's extras.
    if (extrasHolder != null) {
      extrasHolder.creationExtras = null;
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory together with this activity, and is final so subclasses cannot
    // bypass it.
    return ViewModelFactories.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
