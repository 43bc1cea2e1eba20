/*
 * Provides, under @Named("Login"), two ways to open LoginActivity app-wide: an intent factory and
 * a launcher that starts that intent from the application context.
 */
package com.belmemex.mobile.login

import android.content.Context
import android.content.Intent
import com.belmemex.mobile.launcher.LaunchIntentFactory
import com.belmemex.mobile.launcher.Launcher
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Named

@Module
@InstallIn(SingletonComponent::class)
class LoginModule {
    /**
     * Calls the intent factory method directly, not through Dagger, so both bindings use the same
     * intent.
     */
    @Named("Login")
    @Provides
    fun providesLoginLauncher(@ApplicationContext context: Context): Launcher = Launcher {
        // An application context starts it, so it needs a task of its own.
        context.startActivity(
            providesLoginLaunchIntentFactory(context).createLaunchIntent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
        )
    }

    @Named("Login")
    @Provides
    fun providesLoginLaunchIntentFactory(@ApplicationContext context: Context): LaunchIntentFactory = LaunchIntentFactory {
        // An explicit intent without flags, which callers that start it from an activity can use
        // as it is.
        Intent(context, LoginActivity::class.java)
    }
}
