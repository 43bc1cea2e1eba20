package com.belmemex.mobile.login

import android.app.Activity
import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import javax.inject.Provider

/**
 * A Hilt application for LoginActivity alone: the test hands it what the component would inject,
 * so the activity runs against the session objects the test builds.
 */
class HandWiredHiltApp : Application(), GeneratedComponentManager<Any> {
    var loginActivityFields: (LoginActivity) -> Unit = {}
    var loginViewModel: () -> LoginViewModel = { error("not wired") }

    private val component = Component()

    override fun generatedComponent(): Any = component

    inner class Component :
        GeneratedComponent,
        ActivityRetainedComponent,
        ActivityComponent,
        ViewModelComponent,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        DefaultViewModelFactories.ActivityEntryPoint,
        HiltViewModelFactory.ViewModelFactoriesEntryPoint,
        LoginActivity_GeneratedInjector {
        private val retainedLifecycle =
            ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle()

        override fun retainedComponentBuilder() = ActivityRetainedComponentBuilder { this }

        override fun getActivityRetainedLifecycle() = retainedLifecycle

        override fun activityComponentBuilder(): ActivityComponentBuilder = object : ActivityComponentBuilder {
            override fun activity(activity: Activity) = this

            override fun build(): ActivityComponent = this@Component
        }

        override fun getHiltInternalFactoryFactory() =
            DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                setOf(LoginViewModel::class.java.name),
                object : ViewModelComponentBuilder {
                    override fun savedStateHandle(handle: SavedStateHandle) = this

                    override fun viewModelLifecycle(lifecycle: ViewModelLifecycle) = this

                    override fun build(): ViewModelComponent = this@Component
                },
            )

        override fun getHiltViewModelMap(): Map<String, Provider<ViewModel>> =
            mapOf(LoginViewModel::class.java.name to Provider { loginViewModel() })

        override fun injectLoginActivity(loginActivity: LoginActivity) = loginActivityFields(loginActivity)
    }
}
