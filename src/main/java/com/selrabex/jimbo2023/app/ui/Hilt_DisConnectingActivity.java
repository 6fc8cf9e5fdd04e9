/*
 * Ties an AppCompatActivity screen to an activity-scoped Dagger Hilt component. Construction
 * registers an injection listener, and a single lazily created component manager backs
 * generatedComponent, the saved-state holder and the wrapped view-model factory. Creation extras
 * are given to the holder in onCreate and taken back in onDestroy.
 */
package com.selrabex.jimbo2023.app.ui;

import injection.InjectionListener;

import components.ComponentHolder;

import holders.CreationExtrasHolder;

import factories.ViewModelFactories;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class Hilt_DisConnectingActivity extends AppCompatActivity implements ComponentHolder {
  /**
   * Only getComponentManager assigns this field. Being volatile, it is safe to read outside the
   * lock.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_DisConnectingActivity() {
    // Added during construction so injection can happen as soon as a context is available.
    addOnContextAvailableListener(new InjectionListener(this, 7));
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final ActivityComponentManager getComponentManager() {
    // The second null test, made under the lock, ensures only one manager is ever created.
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
    // Skipped for an application that is not a ComponentHolder, leaving extrasHolder null.
    if (getApplication() instanceof components.ComponentHolder) {
      extrasHolder = getComponentManager().getSavedStateHandleHolder();
      // Extras are set only when the holder reports it needs them.
      if (extrasHolder.needsCreationExtras()) {
        extrasHolder.creationExtras = getDefaultViewModelCreationExtras();
      }
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The null test covers the case where onCreate never fetched a holder.
    if (extrasHolder != null) {
      extrasHolder.creationExtras = null;
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Final, so every subclass gets the factory built from this activity and the default.
    return ViewModelFactories.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
