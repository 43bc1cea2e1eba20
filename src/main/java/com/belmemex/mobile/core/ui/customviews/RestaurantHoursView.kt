/*
 * Shows whether a point of interest is open or closed, with optional info text beside it. The
 * layout is inflated at construction. If inflation fails, the error is logged and binding stays
 * null, so every call becomes a no-op and hasRendered reports false. setHoursFromPointOfInterest
 * first applies a three-part gate, then passes the hours through the injected mapper to get a UI
 * model that decides visibility, texts and colour.
 */
package com.belmemex.mobile.core.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.view.isVisible
import com.belmemex.mobile.core.databinding.ViewRestaurantHoursBinding
import com.belmemex.mobile.domain.model.park.PointOfInterest
import com.belmemex.mobile.wrappers.flags.impl.bool.RestaurantHoursFeatureFlag
import com.belmemex.mobile.wrappers.reporting.SWLogger
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class RestaurantHoursView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : Hilt_RestaurantHoursView(context, attrs, defStyleAttr, defStyleRes) {

    @Inject
    lateinit var restaurantHoursFeatureFlag: RestaurantHoursFeatureFlag

    @Inject
    lateinit var uiModelMapper: RestaurantHoursUiModelMapper

    @Inject
    lateinit var swLogger: SWLogger

    /**
     * runCatching keeps an inflation failure from crashing the host screen.
     */
    private val binding = runCatching {
        ViewRestaurantHoursBinding.inflate(LayoutInflater.from(context), this, true).also {
        orientation = HORIZONTAL }
    }.onFailure { exception ->
        swLogger.logError("RestaurantHoursView failed to inflate", swLogger)
        swLogger.record(exception, swLogger)
    }.getOrNull()

    /**
     * True only when the binding exists and its root is visible, which is false after the gate or
     * the mapper hides it.
     */
    val hasRendered: Boolean
        get() = binding?.viewRoot?.isVisible == true

    fun setHoursFromPointOfInterest(
        pointOfInterest: PointOfInterest,
        showInfoText: Boolean = true,
        condensedWeekdayName: Boolean = false,
    ) = binding?.run {
        // Renders only when the feature flag is on, the point is a dining type and its attraction
        // id is not null or blank.
        val shouldRenderData = listOf(
            restaurantHoursFeatureFlag.isEnabled(),
            pointOfInterest.isDiningType,
            !pointOfInterest.attractionId.isNullOrBlank()
        ).all { it == true }

        if (!shouldRenderData) {
            // Hides the view so content from an earlier call does not stay on screen.
            viewRoot.isVisible = false
            invalidate()
            return@run
        }

        val uiModel = uiModelMapper.map(
            params = RestaurantHoursUiModelMapper.Params(
                hours = pointOfInterest.hours ?: emptyList(),
                includeInfoText = showInfoText,
                condensedWeekdayName = condensedWeekdayName
            )
        )

        // The mapper can still hide the view; the texts below are set either way.
        viewRoot.isVisible = uiModel.shouldRender

        openClosedText.text = root.context.getString(uiModel.openCloseTextRes)
        openClosedText.setTextColor(root.context.getColor(uiModel.openCloseTextColorRes))

        with(uiModel) {
            infoTextRes?.let { infoTextRes ->
                infoText.text = root.context.getString(infoTextRes, infoTextArg ?: "")
                separator.isVisible = true
                infoText.isVisible = true
            } ?: run {
                // The separator and info text are hidden together when the model has no info text.
                separator.isVisible = false
                infoText.isVisible = false
            }
        }

        invalidate()
    }

}
