// Stand-in for the Quantum Metric session-cookie callback (analytics service, not served here).
package com.quantummetric.instrument

abstract class SessionCookieOnChangeListener {
  abstract fun onChange(sessionCookie: String?, userCookie: String?)
}
