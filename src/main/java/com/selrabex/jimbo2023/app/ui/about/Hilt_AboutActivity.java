/*
 * Links a BaseActivity screen to an activity-scoped Dagger Hilt component. An injection listener
 * is registered at construction, and the component manager is built once on first use, then shared
 * by generatedComponent, onCreate and getDefaultViewModelProviderFactory. Extras are attached in
 * onCreate and released in onDestroy.
 */
package com.selrabex.jimbo2023.app.ui.about;

import injection.InjectionListener;

import components.ComponentHolder;

import holders.CreationExtrasHolder;

import factories.ViewModelFactories;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.selrabex.jimbo2023.app.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class Hilt_AboutActivity extends BaseActivity implements ComponentHolder {
  /**
   * Set once by getComponentManager, and volatile so that unlocked reads are sound.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_AboutActivity() {
    // Hooked in before onCreate, so injection is not left to subclasses.
    addOnContextAvailableListener(new InjectionListener(this, 8));
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final ActivityComponentManager getComponentManager() {
    // The fast path avoids locking after the first call. The re-check under componentManagerLock
    // prevents a second instance.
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
    // An application that is not a ComponentHolder leaves extrasHolder null.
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
    // Drops the extras reference after destruction. A null holder means onCreate skipped it.
    if (extrasHolder != null) {
      extrasHolder.creationExtras = null;
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes this activity and the default factory to ViewModelFactories, and is final to keep it
    // in force.
    return ViewModelFactories.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
