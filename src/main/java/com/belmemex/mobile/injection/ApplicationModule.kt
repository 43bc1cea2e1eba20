/*
 * Hilt singleton-scoped module that wires the app's logging, telemetry, Swrve messaging, launcher
 * and Optimizely dependencies. The abstract bindings map the SWLogger and TelemetryService
 * interfaces to their Datadog implementations. The companion provides the concrete objects. The
 * Swrve config depends on the embedded-message listener, which feeds mapped promotional messages
 * into PromotionsRepository. The main launcher reopens DiscoveryGuideActivity from the application
 * context.
 */
package com.belmemex.mobile.injection

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.optimizely.ab.android.sdk.OptimizelyClient
import com.optimizely.ab.android.sdk.OptimizelyManager
import com.belmemex.mobile.DiscoveryGuideActivity
import com.belmemex.mobile.R
import com.belmemex.mobile.domain.common.Mapper
import com.belmemex.mobile.domain.model.promotions.PromotionalMessage
import com.belmemex.mobile.domain.repository.PromotionsRepository
import com.belmemex.mobile.launcher.Launcher
import com.belmemex.mobile.wrappers.reporting.DatadogSWLogger
import com.belmemex.mobile.wrappers.reporting.DatadogTelemetryService
import com.belmemex.mobile.wrappers.reporting.SWLogger
import com.belmemex.mobile.wrappers.reporting.TelemetryService
import com.swrve.sdk.SwrveNotificationConfig
import com.swrve.sdk.config.SwrveConfig
import com.swrve.sdk.config.SwrveEmbeddedMessageConfig
import com.swrve.sdk.messaging.SwrveEmbeddedListener
import com.swrve.sdk.messaging.SwrveEmbeddedMessage
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class ApplicationModule {

    @Binds @Singleton
    abstract fun bindSWLogger(swLogger: DatadogSWLogger): SWLogger

    @Binds @Singleton
    abstract fun bindTelemetryService(telemetryService: DatadogTelemetryService): TelemetryService

    companion object {
        /**
         * Because the id is fixed, each call to provideSwrveConfig targets the same notification
         * channel instead of adding another one.
         */
        private const val SWRVE_CHANNEL_ID = "default-channel-com.branelin.mobile"

        @Singleton
        @Provides
        @JvmStatic
        fun provideSwrveEmbeddedMessageListener(
            promotionsRepository: PromotionsRepository,
            promotionalMessageMapper: Mapper<SwrveEmbeddedMessage, PromotionalMessage>
        ) : SwrveEmbeddedListener {
            // Only the message argument is used. A null message throws at the non-null assertion.
            // A null result from the mapper is skipped, so only mapped messages reach the
            // repository.
            return SwrveEmbeddedListener {_, message, _, _ ->
                promotionalMessageMapper.map(message!!)?.let { promotionsRepository.addPromotionalMessage(it) }
            }
        }

        /**
         * Not scoped, so every injection builds a new SwrveConfig and registers the notification
         * channel again.
         */
        @Provides
        @JvmStatic
        fun provideSwrveConfig(
            @ApplicationContext context: Context,
            embeddedMessageListener: SwrveEmbeddedListener,
        ): SwrveConfig {
            val swrveConfig = SwrveConfig()

            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val mChannel = NotificationChannel(SWRVE_CHANNEL_ID, context.getString(R.string.swrve_default_channel), importance)

            // With the safe cast, a missing notification service leaves the channel unregistered,
            // but the channel object is still handed to the notification config below.
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
            notificationManager?.createNotificationChannel(mChannel)

            swrveConfig.notificationConfig = SwrveNotificationConfig.Builder(
                R.drawable.ic_notification,
                R.drawable.ic_notification,
                mChannel
            )
                .activityClass(DiscoveryGuideActivity::class.java)
                .build()

            swrveConfig.embeddedMessageConfig = SwrveEmbeddedMessageConfig.Builder()
                .embeddedListener(embeddedMessageListener)
                .build()

            swrveConfig.autoStartLastUser = true
            return swrveConfig
        }

        @Named("Main")
        @Provides
        @JvmStatic
        fun providesMainLauncher(@ApplicationContext context: Context) = Launcher {
            val intent = Intent(context, DiscoveryGuideActivity::class.java).apply {
                // NEW_TASK is required when starting an activity from a non-activity context.
                // CLEAR_TOP reuses an existing DiscoveryGuideActivity and finishes any activities
                // above it.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
            context.startActivity(intent)
        }

        @Provides
        @JvmStatic
        fun provideDatadogLogger(@ApplicationContext context: Context): DatadogSWLogger {
            return DatadogSWLogger(context)
        }

        @Singleton
        @Provides
        @JvmStatic
        fun providesOptimizelyClient(optimizelyManager: OptimizelyManager): OptimizelyClient {
            // Scoped as a singleton, so whatever client the manager holds at first injection is
            // the one every consumer receives.
            return optimizelyManager.optimizely
        }

        @Singleton
        @Provides
        @JvmStatic
        fun provideApplicationContext(@ApplicationContext context: Context) = context
    }
}
