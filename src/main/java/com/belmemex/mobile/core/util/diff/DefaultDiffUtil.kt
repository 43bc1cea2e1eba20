package com.belmemex.mobile.core.util.diff

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import com.belmemex.mobile.util.Equatable

/**
 * Diffs items by their equals: an equal item is the same item with the same contents.
 */
class DefaultDiffUtil<T : Equatable> : DiffUtil.ItemCallback<T>() {
    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem
}
