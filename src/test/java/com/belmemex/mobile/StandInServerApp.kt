package com.belmemex.mobile

import com.belmemex.mobile.crypto.AndroidKeyStoreStandIn
import com.belmemex.mobile.crypto.di.CryptoModule
import com.belmemex.mobile.data.injection.DataModule
import com.google.firebase.FirebaseApp
import parkserver.ParkServer
import java.security.Security

/**
 * The real app, pointed at a stand-in server started before its onCreate: the settings the debug
 * menu would change (app API, web and map bases) name this machine. A device has its key store
 * installed before the app starts; this host installs the stand-in.
 */
class StandInServerApp : BelmeMexDiscoveryGuideApp() {
    lateinit var server: ParkServer

    override fun onCreate() {
        installKeyStore()
        server = ParkServer.start(0)
        DataModule.providesSharedPreferences(this).edit()
            .putString("pref-appbase-url", server.baseUrl())
            .putString("pref-web-url", server.baseUrl() + "m/")
            .putString("pref-mapbox-url", server.baseUrl() + "directions/v5/")
            .commit()
        // On a device the manifest's FirebaseInitProvider does this; Robolectric starts no providers.
        FirebaseApp.initializeApp(this)
        super.onCreate()
    }

    override fun onTerminate() {
        server.close()
        super.onTerminate()
    }

    companion object {
        fun installKeyStore() {
            if (Security.getProvider(CryptoModule.ANDROID_KEY_STORE) == null) Security.addProvider(AndroidKeyStoreStandIn())
        }
    }
}
