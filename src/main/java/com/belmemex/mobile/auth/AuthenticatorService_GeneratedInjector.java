/*
 * Injection entry point that the service's generated base class casts its component to.
 */
package com.belmemex.mobile.auth;

public interface AuthenticatorService_GeneratedInjector {
  void injectAuthenticatorService(AuthenticatorService authenticatorService);
}
