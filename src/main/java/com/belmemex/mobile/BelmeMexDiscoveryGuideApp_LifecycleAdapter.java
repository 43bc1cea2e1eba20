package com.belmemex.mobile;

import androidx.lifecycle.w;

/**
 * Adapter that relays lifecycle events from the owner to the application's onAppResume hook.
 */
public class BelmeMexDiscoveryGuideApp_LifecycleAdapter implements androidx.lifecycle.i_2 {

    final BelmeMexDiscoveryGuideApp app;

    BelmeMexDiscoveryGuideApp_LifecycleAdapter(BelmeMexDiscoveryGuideApp belmeMexDiscoveryGuideApp) {
        this.app = belmeMexDiscoveryGuideApp;
    }

    // Forwards ON_RESUME to the application, skipping ON_ANY dispatches and calls the logger rejects.
    @Override
    public void a(androidx.lifecycle.p owner, androidx.lifecycle.j_2.b_2 event, boolean onAny, w logger) {
        boolean hasLogger = logger != null;
        // A call with onAny set is dropped even when the event is ON_RESUME.
        if (!onAny && event == androidx.lifecycle.j_2.b_2.ON_RESUME) {
            // With no logger the resume always goes through; with one, it runs only when logger.a
            // accepts "onAppResume" with 1.
            if (!hasLogger || logger.a("onAppResume", 1)) {
                this.app.onAppResume();
            }
        }
    }
}
