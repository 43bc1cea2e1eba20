// Stand-in for the device's Android key store (the "AndroidKeyStore" security provider), which
// hosts without the device part (Robolectric) lack. It holds no keys, as the app makes none there;
// on a device the platform provider is used and this class is never installed.
package com.belmemex.mobile.crypto;

import com.belmemex.mobile.crypto.di.CryptoModule;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.cert.Certificate;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;

public final class AndroidKeyStoreStandIn extends Provider {
  public AndroidKeyStoreStandIn() {
    super(CryptoModule.ANDROID_KEY_STORE, "1.0", "Empty stand-in for the device key store");
    put("KeyStore." + CryptoModule.ANDROID_KEY_STORE, Store.class.getName());
  }

  public static final class Store extends KeyStoreSpi {
    @Override
    public Key engineGetKey(String alias, char[] password) {
      return null;
    }

    @Override
    public Certificate[] engineGetCertificateChain(String alias) {
      return null;
    }

    @Override
    public Certificate engineGetCertificate(String alias) {
      return null;
    }

    @Override
    public Date engineGetCreationDate(String alias) {
      return null;
    }

    /**
     * Storing a key always throws here, while the platform key store accepts a private key with
     * its certificate chain.
     */
    @Override
    public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
      throw new UnsupportedOperationException();
    }

    @Override
    public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
      throw new UnsupportedOperationException();
    }

    /**
     * A certificate entry throws here, whereas the platform key store saves the certificate under
     * the alias.
     */
    @Override
    public void engineSetCertificateEntry(String alias, Certificate cert) {
      throw new UnsupportedOperationException();
    }

    @Override
    public void engineDeleteEntry(String alias) {}

    @Override
    public Enumeration<String> engineAliases() {
      return Collections.emptyEnumeration();
    }

    @Override
    public boolean engineContainsAlias(String alias) {
      return false;
    }

    @Override
    public int engineSize() {
      return 0;
    }

    @Override
    public boolean engineIsKeyEntry(String alias) {
      return false;
    }

    @Override
    public boolean engineIsCertificateEntry(String alias) {
      return false;
    }

    @Override
    public String engineGetCertificateAlias(Certificate cert) {
      return null;
    }

    @Override
    public void engineStore(OutputStream stream, char[] password) {}

    @Override
    public void engineLoad(InputStream stream, char[] password) {}
  }
}
