/*
 * Attaches an AppCompatActivity screen to an activity-scoped Dagger Hilt component. Construction
 * adds an injection listener, and a component manager built lazily behind a lock supplies the
 * component, the saved-state holder and the view-model factory. The holder receives creation
 * extras in onCreate and loses them in onDestroy.
 */
package com.selrabex.jimbo2023.app.ui.home;

import injection.InjectionListener;

import components.ComponentHolder;

import holders.CreationExtrasHolder;

import factories.ViewModelFactories;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class Hilt_MainActivity extends AppCompatActivity implements ComponentHolder {
  /**
   * Volatile, because getComponentManager reads it before taking the lock.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_MainActivity() {
    // Registered at construction so the listener fires when the context becomes available.
    addOnContextAvailableListener(new InjectionListener(this, 9));
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final ActivityComponentManager getComponentManager() {
    // With double-checked locking, concurrent first calls still yield one shared manager.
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
    // The holder is fetched only when the application is a ComponentHolder, so extrasHolder may
    // stay null.
    if (getApplication() instanceof components.ComponentHolder) {
      extrasHolder = getComponentManager().getSavedStateHandleHolder();
      // Extras are filled in only when the holder reports it needs them.
      if (extrasHolder.needsCreationExtras()) {
        extrasHolder.creationExtras = getDefaultViewModelCreationExtras();
      }
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Guards against the null left by a skipped onCreate, and clears the extras once destroyed.
    if (extrasHolder != null) {
      extrasHolder.creationExtras = null;
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Final. It combines this activity with the platform default factory.
    return ViewModelFactories.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
