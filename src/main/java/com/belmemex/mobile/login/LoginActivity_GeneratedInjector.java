/*
 * Its injectLoginActivity sets LoginActivity's @Inject fields from the activity component.
 */
package com.belmemex.mobile.login;

public interface LoginActivity_GeneratedInjector {
  void injectLoginActivity(LoginActivity loginActivity);
}
