/*
 * Builds the flag pieces by hand through their Dagger factories: an Optimizely manager from the
 * bundled datafile, a flag repository, override prefs, and an evaluator with no signed-in user.
 * The test sets two overrides, runs GetAllFeatureFlags, and checks how many flags it lists and
 * which values win. The overrides and the unique user id both use the shared preferences from
 * DataModule.
 */
package com.belmemex.mobile.wrappers.flags

import android.app.Application
import com.belmemex.mobile.BuildTypeModule_ProvidesOptimizelyFactory
import com.belmemex.mobile.R
import com.belmemex.mobile.data.injection.DataModule
import com.belmemex.mobile.data.repository.analytics.DefaultUserRepository
import com.belmemex.mobile.domain.interactor.analytics.GetUniqueUserId
import com.belmemex.mobile.domain.interactor.session.GetActiveUser
import com.belmemex.mobile.domain.repository.SessionRepository
import com.belmemex.mobile.wrappers.flags.di.`FeatureFlagsModule_ProvidesFeatureFlagPrefs$flags_branelinProductionReleaseFactory`
import com.belmemex.mobile.wrappers.flags.di.`FeatureFlagsModule_ProvidesFeatureFlagRepository$flags_branelinProductionReleaseFactory`
import com.belmemex.mobile.wrappers.flags.usecase.GetAllFeatureFlags
import dagger.Lazy
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The debug list's merge of Optimizely's datafile, the evaluator and local overrides. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FeatureFlagsTest {
    private val context: Application = RuntimeEnvironment.getApplication()
    private val prefs = DataModule.providesSharedPreferences(context)
    private val optimizely = BuildTypeModule_ProvidesOptimizelyFactory.providesOptimizely(context).apply {
        // Initialized from R.raw.optimizely_datafile, the datafile packaged in the app's
        // resources.
        initialize(context, R.raw.optimizely_datafile, false, false)
    }
    /**
     * Every session call returns null, so GetActiveUser finds no user.
     */
    private val session = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SessionRepository::class.java)) { _, _, _ -> null } as SessionRepository
    private val repository = `FeatureFlagsModule_ProvidesFeatureFlagRepository$flags_branelinProductionReleaseFactory`.`providesFeatureFlagRepository$flags_branelinProductionRelease`()
    private val flagPrefs = `FeatureFlagsModule_ProvidesFeatureFlagPrefs$flags_branelinProductionReleaseFactory`.`providesFeatureFlagPrefs$flags_branelinProductionRelease`(Lazy { prefs })
    private val evaluator = FeatureFlagEvaluator(GetActiveUser(session), flagPrefs, repository)
    private val userId = GetUniqueUserId(DefaultUserRepository(Lazy { prefs }))

    @Test
    fun debugListMergesEvaluatorOptimizelyAndOverrides() {
        // Both overrides oppose nothing in particular; they are set before the merge, and each key
        // comes back with its override value.
        flagPrefs.setFeatureFlagEnabled("android_debug_menu", true)
        flagPrefs.setFeatureFlagEnabled("restaurant_hours", false)

        val all = GetAllFeatureFlags(optimizely, evaluator, flagPrefs, userId)()

        // The merged map also holds an entry for the unique user id, which is not a flag, so the
        // count leaves it out.
        assertEquals(10, all.keys.count { it != "unique-user-id" })
        assertEquals(true, all["android_debug_menu"])
        assertEquals(false, all["restaurant_hours"])
        // Neither of these keys has an override, so these values come from the datafile or the
        // evaluator.
        assertEquals(true, all["event_add_ons"])
        assertEquals(false, all["marketing_opt_in"])
    }
}
