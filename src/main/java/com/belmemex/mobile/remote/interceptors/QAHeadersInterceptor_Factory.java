/*
 * Supplies QAHeadersInterceptor instances to Dagger by resolving a BaseUrlPrefs object and a
 * logger from its two providers on each get call and passing them to the interceptor constructor
 * through newInstance.
 */
package com.belmemex.mobile.remote.interceptors;

import com.belmemex.mobile.common.debugmenu.BaseUrlPrefs;
import com.belmemex.mobile.wrappers.reporting.SWLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QAHeadersInterceptor_Factory implements Factory<QAHeadersInterceptor> {
  private final Provider<BaseUrlPrefs> baseUrlPrefsProvider;

  private final Provider<SWLogger> swLoggerProvider;

  public QAHeadersInterceptor_Factory(
      Provider<BaseUrlPrefs> baseUrlPrefsProvider, Provider<SWLogger> swLoggerProvider) {
    this.baseUrlPrefsProvider = baseUrlPrefsProvider;
    this.swLoggerProvider = swLoggerProvider;
  }

  @Override
  public QAHeadersInterceptor get() {
    return newInstance(baseUrlPrefsProvider.get(), swLoggerProvider.get());
  }

  public static QAHeadersInterceptor_Factory create(
      Provider<BaseUrlPrefs> baseUrlPrefsProvider, Provider<SWLogger> swLoggerProvider) {
    return new QAHeadersInterceptor_Factory(baseUrlPrefsProvider, swLoggerProvider);
  }

  /**
   * Callers that already hold both dependencies can call this directly and bypass the providers.
   * get routes through it too, so the constructor call lives in one place.
   */
  public static QAHeadersInterceptor newInstance(BaseUrlPrefs baseUrlPrefs, SWLogger swLogger) {
    return new QAHeadersInterceptor(baseUrlPrefs, swLogger);
  }
}
