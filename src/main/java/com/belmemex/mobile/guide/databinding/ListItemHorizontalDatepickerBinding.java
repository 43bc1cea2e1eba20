/*
 * Binding for list_item_horizontal_datepicker, a LinearLayout row with date and day-of-week text.
 * bind looks up the two text views, then reuses the root as linearLayout. That field and getRoot
 * therefore return the same object, and only the two text views can be reported missing.
 */
package com.belmemex.mobile.guide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmemex.mobile.guide.R;

/**
 * Holds the views of the list_item_horizontal_datepicker layout. linearLayout is the root itself.
 */
public final class ListItemHorizontalDatepickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView dayOfWeek;

  /**
   * Same object as rootView: it is taken from the root, not from a child lookup.
   */
  @NonNull
  public final LinearLayout linearLayout;

  private ListItemHorizontalDatepickerBinding(@NonNull LinearLayout rootView, @NonNull TextView date, @NonNull TextView dayOfWeek, @NonNull LinearLayout linearLayout) {
    this.rootView = rootView;
    this.date = date;
    this.dayOfWeek = dayOfWeek;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemHorizontalDatepickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemHorizontalDatepickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. Passing attachToParent true with a null parent throws at addView below.
    View root = inflater.inflate(R.layout.list_item_horizontal_datepicker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A missing view throws a NullPointerException naming the first missing id.
   */
  @NonNull
  public static ListItemHorizontalDatepickerBinding bind(@NonNull View rootView) {
    int id;
    // Only date and dayOfWeek are looked up, in that order. The first null breaks out, with id
    // naming that view.
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.dayOfWeek;
      TextView dayOfWeek = ViewBindings.findChildViewById(rootView, id);
      if (dayOfWeek == null) {
        break missingId;
      }

      // No lookup here: the cast root is used directly, so this field can never cause the
      // missing-view error. A non-LinearLayout root throws ClassCastException instead.
      LinearLayout linearLayout = (LinearLayout) rootView;

      return new ListItemHorizontalDatepickerBinding((LinearLayout) rootView, date, dayOfWeek, linearLayout);
    }
    // Reached only when date or dayOfWeek is absent. id holds whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
