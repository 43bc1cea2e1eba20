/*
 * Fills the injectable fields of a LoginActivity from five providers, resolving each one only when
 * injectMembers runs. The analytics sender, logger and RefreshJwt go to
 * BaseActivity_MembersInjector first. The main Launcher and BaseUrlPrefs are then written into the
 * activity's own fields by the static helpers below.
 */
package com.belmemex.mobile.login;

import com.belmemex.mobile.common.debugmenu.BaseUrlPrefs;
import com.belmemex.mobile.core.base.BaseActivity_MembersInjector;
import com.belmemex.mobile.domain.interactor.session.RefreshJwt;
import com.belmemex.mobile.launcher.Launcher;
import com.belmemex.mobile.wrappers.analytics.AnalyticsSender;
import com.belmemex.mobile.wrappers.reporting.SWLogger;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<AnalyticsSender> analyticsSenderProvider;

  private final Provider<SWLogger> swLoggerProvider;

  private final Provider<RefreshJwt> refreshJwtProvider;

  /**
   * Supplies the Launcher that injectMainLauncher stores. The Named qualifier on that helper ties
   * it to the binding named Main.
   */
  private final Provider<Launcher> mainLauncherProvider;

  private final Provider<BaseUrlPrefs> baseUrlPrefsProvider;

  public LoginActivity_MembersInjector(Provider<AnalyticsSender> analyticsSenderProvider,
      Provider<SWLogger> swLoggerProvider, Provider<RefreshJwt> refreshJwtProvider,
      Provider<Launcher> mainLauncherProvider, Provider<BaseUrlPrefs> baseUrlPrefsProvider) {
    this.analyticsSenderProvider = analyticsSenderProvider;
    this.swLoggerProvider = swLoggerProvider;
    this.refreshJwtProvider = refreshJwtProvider;
    this.mainLauncherProvider = mainLauncherProvider;
    this.baseUrlPrefsProvider = baseUrlPrefsProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<AnalyticsSender> analyticsSenderProvider, Provider<SWLogger> swLoggerProvider,
      Provider<RefreshJwt> refreshJwtProvider, Provider<Launcher> mainLauncherProvider,
      Provider<BaseUrlPrefs> baseUrlPrefsProvider) {
    return new LoginActivity_MembersInjector(analyticsSenderProvider, swLoggerProvider, refreshJwtProvider, mainLauncherProvider, baseUrlPrefsProvider);
  }

  /**
   * If any get() throws, the fields set before it remain assigned and the later ones are left
   * untouched.
   */
  @Override
  public void injectMembers(LoginActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsSender(instance, analyticsSenderProvider.get());
    BaseActivity_MembersInjector.injectSwLogger(instance, swLoggerProvider.get());
    BaseActivity_MembersInjector.injectRefreshJwt(instance, refreshJwtProvider.get());
    injectMainLauncher(instance, mainLauncherProvider.get());
    injectBaseUrlPrefs(instance, baseUrlPrefsProvider.get());
  }

  /**
   * The Named qualifier marks which Launcher binding fills this slot, so a Launcher bound under
   * another name does not satisfy it.
   */
  @Named("Main")
  public static void injectMainLauncher(LoginActivity instance, Launcher mainLauncher) {
    instance.mainLauncher = mainLauncher;
  }

  /**
   * Plain field write with no null check; baseUrlPrefs must stay visible to this package for the
   * line to compile.
   */
  public static void injectBaseUrlPrefs(LoginActivity instance, BaseUrlPrefs baseUrlPrefs) {
    instance.baseUrlPrefs = baseUrlPrefs;
  }
}
