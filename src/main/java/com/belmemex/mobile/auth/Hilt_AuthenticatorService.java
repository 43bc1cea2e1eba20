/*
 * Generated base of the authenticator service that injects the service's fields at the start of
 * onCreate. This happens before the framework's onCreate and before any bind reaches onBind. The
 * service component manager is created lazily, once, under a double-checked lock. The injected
 * flag keeps a repeated inject() from filling the fields twice.
 */
package com.belmemex.mobile.auth;

import android.app.Service;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * A generated base class to be extended by the @dagger.hilt.android.AndroidEntryPoint annotated
 * class.
 */
public abstract class Hilt_AuthenticatorService extends Service implements GeneratedComponentManagerHolder {
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @CallSuper
  @Override
  public void onCreate() {
    // Runs before super.onCreate, so code reached from there already sees injected fields.
    inject();
    super.onCreate();
  }

  @Override
  public final ServiceComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((AuthenticatorService_GeneratedInjector) this.generatedComponent()).injectAuthenticatorService(UnsafeCasts.<AuthenticatorService>unsafeCast(this));
    }
  }
}
