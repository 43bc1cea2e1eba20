/*
 * Draws the divider over the rows after they are drawn. It does so only for the row that
 * getNextNonExpiredIndex names, and only while that row has a view holder; an off-screen row has
 * none, so no line appears.
 */
package com.belmemex.mobile.guide.schedule

import android.graphics.Canvas
import android.graphics.Paint
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.belmemex.mobile.core.util.toIntPx
import com.belmemex.mobile.guide.R

/**
 * Today's "now" line: a blue divider drawn above the first time slot that has not expired yet.
 */
class ScheduleTimeSlotItemDecoration : RecyclerView.ItemDecoration() {
    private val paint = Paint()

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Any other adapter type, or no adapter at all, draws nothing.
        val adapter = parent.adapter as? ScheduleTimeSlotAdapter ?: return
        if (adapter.itemCount == 0) return
        val child = parent.findViewHolderForAdapterPosition(adapter.getNextNonExpiredIndex())?.itemView ?: return
        paint.color = ContextCompat.getColor(parent.context, R.color.colorPrimary)
        val top = child.top.toFloat()
        // The line spans the width inside the padding, starts at the row's top edge and is
        // 2f.toIntPx() tall.
        c.drawRect(parent.paddingLeft.toFloat(), top, (parent.width - parent.paddingRight).toFloat(), top + 2f.toIntPx(), paint)
    }
}
