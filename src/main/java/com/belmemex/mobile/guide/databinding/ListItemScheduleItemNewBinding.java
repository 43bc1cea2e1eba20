/*
 * Wraps one inflated list_item_schedule_item_new row. The inflate overloads build the view tree
 * from that layout and pass its root to bind, which looks up the book button, chevron, image and
 * name children by id and keeps them, with the LinearLayout root, in final fields. Callers then
 * reach the views through the public fields and getRoot instead of searching by id again.
 */
package com.belmemex.mobile.guide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmemex.mobile.guide.R;

/**
 * Holds the views of the list_item_schedule_item_new layout.
 */
public final class ListItemScheduleItemNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bookButton;

  @NonNull
  public final ImageView chevron;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  private ListItemScheduleItemNewBinding(@NonNull LinearLayout rootView, @NonNull Button bookButton, @NonNull ImageView chevron, @NonNull ImageView image, @NonNull TextView name) {
    this.rootView = rootView;
    this.bookButton = bookButton;
    this.chevron = chevron;
    this.image = image;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemScheduleItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemScheduleItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout params, then adds the
    // view by hand; with attachToParent true and a null parent, parent.addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.list_item_schedule_item_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A missing view throws a NullPointerException naming the first missing id.
   */
  @NonNull
  public static ListItemScheduleItemNewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the id that was not
    // found. Checks run in field order, so if both chevron and name are missing the message names
    // chevron.
    missingId: {
      id = R.id.bookButton;
      Button bookButton = ViewBindings.findChildViewById(rootView, id);
      if (bookButton == null) {
        break missingId;
      }

      id = R.id.chevron;
      ImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The cast requires the bound view's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ListItemScheduleItemNewBinding((LinearLayout) rootView, bookButton, chevron, image, name);
    }
    // getResourceName turns the int id back into its package:type/name form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
