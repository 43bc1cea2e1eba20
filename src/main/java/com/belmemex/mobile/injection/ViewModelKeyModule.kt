package com.belmemex.mobile.injection

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap
import dagger.multibindings.IntoSet

/**
 * Lets Hilt's factory create a view model asked for as MainViewModel (the activity and its
 * fragments share it under that key); ViewModelDataBindings says which class serves it.
 */
@Module
@InstallIn(ActivityRetainedComponent::class)
object ViewModelKeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    fun provide(): String = "com.belmemex.mobile.core.base.main.MainViewModel"
}
