/*
 * Hooks a BaseActivity screen into an activity-scoped Dagger Hilt component. An injection listener
 * is registered at construction, and a lazily made component manager is shared by
 * generatedComponent, onCreate and the view-model factory. onCreate passes creation extras to the
 * holder, and onDestroy, which is final here, clears them.
 */
package com.selrabex.jimbo2023.app.ui.perapp;

import injection.InjectionListener;

import components.ComponentHolder;

import holders.CreationExtrasHolder;

import factories.ViewModelFactories;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.selrabex.jimbo2023.app.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class Hilt_PerAppProxyActivity extends BaseActivity implements ComponentHolder {
  /**
   * Volatile, so unsynchronized reads see the fully constructed manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_PerAppProxyActivity() {
    // Added before onCreate so injection is set up by the time the activity starts creating.
    addOnContextAvailableListener(new InjectionListener(this, 10));
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final ActivityComponentManager getComponentManager() {
    // The lock is taken only while the field is null. The inner check stops a duplicate manager
    // when threads race.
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
    // Needs the application to be a ComponentHolder, otherwise extrasHolder stays null.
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
    // onDestroy is final, so this cleanup cannot be skipped by a subclass. A null holder is
    // tolerated.
    if (extrasHolder != null) {
      extrasHolder.creationExtras = null;
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Final, so view models always come from the wrapped factory.
    return ViewModelFactories.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
