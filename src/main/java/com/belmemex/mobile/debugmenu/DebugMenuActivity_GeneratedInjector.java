/*
 * Member-injection entry that Hilt_DebugMenuActivity casts its generated component to, in order to
 * fill DebugMenuActivity's fields.
 */
package com.belmemex.mobile.debugmenu;

public interface DebugMenuActivity_GeneratedInjector {
  void injectDebugMenuActivity(DebugMenuActivity debugMenuActivity);
}
