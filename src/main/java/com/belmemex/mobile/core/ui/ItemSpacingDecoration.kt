package com.belmemex.mobile.core.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts [margin] px between neighbouring items along [direction]. With [removeEdgeSpacing] the first
 * and last items get no margin on their outer edge.
 */
class ItemSpacingDecoration(
    private val margin: Int,
    private val direction: Direction,
    private val removeEdgeSpacing: Boolean = true,
) : RecyclerView.ItemDecoration() {

    enum class Direction { HORIZONTAL, VERTICAL }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val half = margin / 2
        val start = if (removeEdgeSpacing && position == 0) 0 else half
        val end = if (removeEdgeSpacing && position == state.itemCount - 1) 0 else half
        when (direction) {
            Direction.HORIZONTAL -> outRect.set(start, 0, end, 0)
            Direction.VERTICAL -> outRect.set(0, start, 0, end)
        }
    }
}
