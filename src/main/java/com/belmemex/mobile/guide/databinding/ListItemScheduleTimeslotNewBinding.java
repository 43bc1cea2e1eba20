/*
 * Wraps one inflated list_item_schedule_timeslot_new row: a time TextView and an items
 * RecyclerView under a LinearLayout root. The inflate overloads inflate that layout and delegate
 * to bind. bind resolves both children by id, so callers get ready references instead of searching
 * by id.
 */
package com.belmemex.mobile.guide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmemex.mobile.guide.R;

/**
 * Holds the views of the list_item_schedule_timeslot_new layout.
 */
public final class ListItemScheduleTimeslotNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView items;

  @NonNull
  public final TextView time;

  private ListItemScheduleTimeslotNewBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView items, @NonNull TextView time) {
    this.rootView = rootView;
    this.items = items;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemScheduleTimeslotNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemScheduleTimeslotNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the optional addView below does. A null parent with attachToParent
    // true therefore throws a NullPointerException.
    View root = inflater.inflate(R.layout.list_item_schedule_timeslot_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A missing view throws a NullPointerException naming the first missing id.
   */
  @NonNull
  public static ListItemScheduleTimeslotNewBinding bind(@NonNull View rootView) {
    int id;
    // Breaking the labeled block skips the constructor and lands on the throw, with id still
    // holding the id that could not be found. items is looked up first, so it is the one reported
    // if both are missing.
    missingId: {
      id = R.id.items;
      RecyclerView items = ViewBindings.findChildViewById(rootView, id);
      if (items == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // Casting to LinearLayout assumes the layout's root has that type; otherwise a
      // ClassCastException is raised.
      return new ListItemScheduleTimeslotNewBinding((LinearLayout) rootView, items, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
