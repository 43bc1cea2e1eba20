/*
 * Relays the owner's lifecycle events to the application object so that only a resume event
 * reaches its onAppResume handler. The adapter holds the application and does nothing for any
 * other event.
 */
package com.belmemex.mobile;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class BelmeMexDiscoveryGuideApp_LifecycleAdapter implements GeneratedAdapter {

    /**
     * This is the application that receives the relayed resume call. It is set once at
     * construction and never replaced.
     */
    final BelmeMexDiscoveryGuideApp app;

    BelmeMexDiscoveryGuideApp_LifecycleAdapter(BelmeMexDiscoveryGuideApp belmeMexDiscoveryGuideApp) {
        this.app = belmeMexDiscoveryGuideApp;
    }

    // Forwards ON_RESUME to the application, skipping ON_ANY dispatches and calls the logger rejects.
    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (!onAny && event == Lifecycle.Event.ON_RESUME) {
            if (!hasLogger || logger.approveCall("onAppResume", 1)) {
                this.app.onAppResume();
            }
        }
    }
}
