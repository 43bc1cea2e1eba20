// Stand-in for the QuantumMetric analytics SDK (not served by the Maven registry): the OkHttp
// interceptor NetworkModule adds, which passes requests on unchanged.
package com.quantummetric.instrument;

import okhttp3.Interceptor;

public final class QuantumMetric {
  private QuantumMetric() {
  }

  public static Interceptor getOkHttp3Interceptor() {
    return chain -> chain.proceed(chain.request());
  }
}
