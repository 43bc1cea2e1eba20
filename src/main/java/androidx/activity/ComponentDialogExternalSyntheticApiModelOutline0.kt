/*
 * Each function forwards its arguments to one framework constructor, method, property or cast and
 * returns the result unchanged. Nothing is stored between calls, so the functions can be called in
 * any order.
 */
package androidx.activity

import android.content.ClipData
import android.content.Context
import android.content.res.TypedArray
import android.os.OutcomeReceiver
import android.util.AttributeSet
import android.view.ContentInfo
import android.view.WindowInsets
import android.view.inspector.InspectionCompanion
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher

import androidx.coordinatorlayout.widget.CoordinatorLayout

/**
 * Every member touches a framework API from API 29 or later (ContentInfo and OutcomeReceiver from
 * 31, the back dispatcher from 33), so callers check the SDK level first.
 * On older devices the call fails with a missing class or method error.
 */
object ComponentDialogExternalSyntheticApiModelOutline0 {
    fun saveStyleableAttributeData(
        coordinatorLayout: CoordinatorLayout,
        context: Context,
        styleable: IntArray,
        attrs: AttributeSet?,
        a: TypedArray,
        defStyleAttr: Int,
        defStyleRes: Int
    ) {
        // The layout records where each styled attribute value came from, using the same arguments
        // it was inflated with; the TypedArray is only read here and is not recycled.
        coordinatorLayout.saveAttributeDataForStyleable(
            context,
            styleable,
            attrs,
            a,
            defStyleAttr,
            defStyleRes
        )
    }

    /**
     * The body is empty, so calling it has no effect.
     */
    fun noOp() {}

    fun newUninitializedPropertyMapException(): InspectionCompanion.UninitializedPropertyMapException {
        return InspectionCompanion.UninitializedPropertyMapException()
    }

    fun asOutcomeReceiver(o: Any?): OutcomeReceiver<*, *>? {
        // A null argument passes through as null, while a non-null object of another type throws
        // ClassCastException. The generic type arguments are erased, so they are never checked.
        return o as OutcomeReceiver<*, *>?
    }

    fun newWindowInsetsBuilder(): WindowInsets.Builder {
        return WindowInsets.Builder()
    }

    fun newContentInfoBuilderFrom(info: ContentInfo): ContentInfo.Builder {
        return ContentInfo.Builder(info)
    }

    fun newContentInfoBuilder(
        clip: ClipData,
        source: Int
    ): ContentInfo.Builder {
        return ContentInfo.Builder(clip, source)
    }

    fun getOnBackInvokedDispatcher(_this: ComponentDialog): OnBackInvokedDispatcher {
        return _this.onBackInvokedDispatcher
    }

    fun asOnBackInvokedCallback(o: Any?): OnBackInvokedCallback? {
        // The cast follows the same rule: null stays null and any other type throws
        // ClassCastException.
        return o as OnBackInvokedCallback?
    }
}
