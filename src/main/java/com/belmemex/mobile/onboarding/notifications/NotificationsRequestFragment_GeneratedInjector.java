/*
 * Declares the method through which Hilt's fragment component fills NotificationsRequestFragment's
 * @Inject fields. Hilt_NotificationsRequestFragment.inject() casts the component to this interface
 * and calls it once per fragment.
 */
package com.belmemex.mobile.onboarding.notifications;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NotificationsRequestFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface NotificationsRequestFragment_GeneratedInjector {
  void injectNotificationsRequestFragment(NotificationsRequestFragment notificationsRequestFragment);
}
