/*
 * Puts DiscoveryGuideViewModel into Hilt's view model map, installed in the ViewModelComponent.
 */
package com.belmemex.mobile.injection

import androidx.lifecycle.ViewModel
import com.belmemex.mobile.DiscoveryGuideViewModel
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap
import dagger.multibindings.IntoMap
import dagger.multibindings.StringKey

/**
 * A MainViewModel is served by DiscoveryGuideViewModel.
 */
@Module
@InstallIn(ViewModelComponent::class)
abstract class ViewModelDataBindings {
    /**
     * The key must match the string that ViewModelKeyModule adds to the key set; otherwise Hilt's
     * factory does not build this class.
     */
    @Binds
    @IntoMap
    @StringKey("com.belmemex.mobile.core.base.main.MainViewModel")
    @HiltViewModelMap
    abstract fun bindMainViewModel(viewModel: DiscoveryGuideViewModel): ViewModel
}
