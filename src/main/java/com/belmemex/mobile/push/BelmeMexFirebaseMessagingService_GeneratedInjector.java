/*
 * Declares the hook through which an existing BelmeMexFirebaseMessagingService receives its
 * injected fields.
 */
package com.belmemex.mobile.push;

public interface BelmeMexFirebaseMessagingService_GeneratedInjector {
  void injectBelmeMexFirebaseMessagingService(BelmeMexFirebaseMessagingService belmeMexFirebaseMessagingService);
}
