/*
 * Shows a date picker as a sheet that slides down from the top and returns the picked date to the
 * calling fragment. The companion's launchForResult puts the min date, the optional max date and
 * the current selection into intent extras. onCreate reads them back, and initViews sets the
 * picker's bounds and listeners, then slides the sheet in. Picking a date or "today" sets
 * RESULT_OK with a ZonedDateTime and slides the sheet out. A MotionLayout listener finishes the
 * activity when the sheet returns to its start scene, so every dismissal goes through
 * transitionToStart.
 */
package com.belmemex.mobile.core.ui

import android.content.Intent
import android.os.Bundle
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.belmemex.mobile.core.R
import com.belmemex.mobile.core.databinding.DialogTopSheetDatePickerBinding
import com.belmemex.mobile.util.ParkUtils
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime

class TopSheetDatePickerDialogActivity : FragmentActivity() {

    /**
     * Lazy without locking because the binding is only touched on the main thread; setContentView
     * in onCreate is its first use.
     */
    private val binding: DialogTopSheetDatePickerBinding by lazy(LazyThreadSafetyMode.NONE) {
        DialogTopSheetDatePickerBinding.inflate(layoutInflater)
    }

    /**
     * Only maxDate may be absent; minDate and selectedDate are lateinit and must be read from the
     * intent before initViews uses them.
     */
    private var maxDate: LocalDate? = null
    private lateinit var minDate: LocalDate
    private lateinit var selectedDate: ZonedDateTime

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // A hard cast, so a launch without this extra throws here; maxDate below uses a safe cast
        // and becomes null instead.
        minDate = intent.getSerializableExtra(KEY_MIN_DATE) as LocalDate
        maxDate = intent.getSerializableExtra(KEY_MAX_DATE) as? LocalDate
        selectedDate = intent.getSerializableExtra(KEY_SELECTED_DATE) as ZonedDateTime
        initViews()
    }

    private fun initViews() {
        // The sheet closes the activity once it slides back to its start scene.
        binding.motionLayout.addTransitionListener(object : MotionLayout.TransitionListener {
            override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {}

            // Progress from the previous callback, kept inside the listener to tell which way the
            // sheet is moving.
            private var lastProgress = 0f

            override fun onTransitionChange(
                motionLayout: MotionLayout?,
                startId: Int,
                endId: Int,
                progress: Float,
            ) {
                // Progress going down means the sheet is being dragged or animated closed. For
                // example, 0.3 then 0.08 toward endScene finishes the activity before the start
                // scene is reached.
                val closing = progress < lastProgress
                lastProgress = progress
                if (progress < 0.1f && closing && endId == R.id.endScene) {
                    finish()
                    overridePendingTransition(0, 0)
                }
            }

            override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
                // Reaching the start scene covers the back icon, a tap outside the sheet and a
                // picked date, which all call transitionToStart.
                if (currentId == R.id.startScene) {
                    finish()
                    overridePendingTransition(0, 0)
                }
            }

            override fun onTransitionTrigger(
                motionLayout: MotionLayout?,
                triggerId: Int,
                positive: Boolean,
                progress: Float,
            ) {
            }
        })

        binding.ivBack.setOnClickListener {
            binding.motionLayout.transitionToStart()
        }

        // Only the local date of the selection is used, turned into millis at midnight in the
        // system zone, so the calendar marks the same day.
        binding.datepicker.setDate(selectedDate.toLocalDate().toMillis())

        binding.datepicker.setMinDate(minDate.toMillis())
        maxDate?.let {
            binding.datepicker.setMaxDate(it.toMillis())
        }

        binding.frameLayout.setOnClickListener {
            binding.motionLayout.transitionToStart()
        }

        // The month arrives zero-based, hence the +1, so 0 becomes January. The result keeps the
        // zone of the original selection.
        binding.datepicker.setOnDateChangeListener { _, year, month, dayOfMonth ->
            onDateChanged(
                zonedDateTime = LocalDate.of(year, month + 1, dayOfMonth).atStartOfDay(
                    selectedDate.zone
                )
            )
        }

        binding.tvToday.setOnClickListener {
            // Today's date in the selection's zone, at midnight there.
            onDateChanged(
                zonedDateTime = LocalDate.now(selectedDate.zone).atStartOfDay(
                    selectedDate.zone
                )
            )
        }

        // Slides the sheet in on open.
        binding.motionLayout.transitionToEnd()
    }

    /**
     * The result is set first; it reaches the fragment once the transition listener finishes the
     * activity.
     */
    private fun onDateChanged(zonedDateTime: ZonedDateTime) {
        setResult(
            RESULT_OK,
            Intent().apply { putExtra(KEY_SELECTED_DATE, zonedDateTime) }
        )
        binding.motionLayout.transitionToStart()
    }

    /**
     * The picker bounds and date take epoch millis; midnight in the device's default zone is used.
     */
    private fun LocalDate.toMillis(): Long {
        return this.atStartOfDay(ZoneId.systemDefault())
            .toInstant()
            .toEpochMilli()
    }

    companion object {
        /**
         * The calling fragment has to match this code when it handles the result.
         */
        const val DATE_PICKER_REQUEST_CODE = 11000
        const val KEY_MIN_DATE = "min_date"
        const val KEY_MAX_DATE = "max_date"
        const val KEY_SELECTED_DATE = "selected_date"

        fun launchForResult(
            fragment: Fragment,
            selectedDate: ZonedDateTime,
            minDate: LocalDate = ParkUtils.getSwoBusinessDate(),
            maxDate: LocalDate? = null,
        ) {
            Intent(fragment.requireContext(), TopSheetDatePickerDialogActivity::class.java).apply {
                putExtra(KEY_MIN_DATE, minDate)
                // A null max date is still stored, and it is read back as null through the safe
                // cast.
                putExtra(KEY_MAX_DATE, maxDate)
                putExtra(KEY_SELECTED_DATE, selectedDate)
                fragment.startActivityForResult(this, DATE_PICKER_REQUEST_CODE)
                // Window animations are turned off so only the MotionLayout slide is visible.
                fragment.activity?.overridePendingTransition(0, 0)
            }
        }
    }
}
