/*
 * Hilt entry point installed in the fragment component. The component implements this interface,
 * and calling injectSignInRequestFragment fills the fragment's @Inject members.
 */
package com.belmemex.mobile.onboarding.sign_in;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SignInRequestFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SignInRequestFragment_GeneratedInjector {
  void injectSignInRequestFragment(SignInRequestFragment signInRequestFragment);
}
