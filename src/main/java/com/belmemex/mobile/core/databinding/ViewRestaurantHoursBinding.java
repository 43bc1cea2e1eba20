/*
 * Binds the restaurant hours row: two text views and a separator inside a LinearLayout root.
 * inflate adds the root to a parent only when asked, then calls bind. bind checks infoText,
 * openClosedText and separator in that order and builds the holder once all three are found.
 */
package com.belmemex.mobile.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belmemex.mobile.core.R;

/**
 * Holds the views of the view_restaurant_hours layout. viewRoot is the root LinearLayout itself.
 */
public final class ViewRestaurantHoursBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView openClosedText;

  /**
   * Typed as plain View, so whatever kind of view carries this id binds without a cast.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final LinearLayout viewRoot;

  private ViewRestaurantHoursBinding(@NonNull LinearLayout rootView, @NonNull TextView infoText, @NonNull TextView openClosedText, @NonNull View separator, @NonNull LinearLayout viewRoot) {
    this.rootView = rootView;
    this.infoText = infoText;
    this.openClosedText = openClosedText;
    this.separator = separator;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRestaurantHoursBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent is never used here, since attaching is off.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRestaurantHoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is returned as is and added to parent only below, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_restaurant_hours, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A required child that is absent makes this throw a NullPointerException naming its id.
   */
  @NonNull
  public static ViewRestaurantHoursBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the child that was not found; the earlier children were found.
    missingId: {
      id = R.id.infoText;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.openClosedText;
      TextView openClosedText = ViewBindings.findChildViewById(rootView, id);
      if (openClosedText == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // The same root object is passed twice, as rootView and as viewRoot. It is never looked up,
      // so it can never be the reported missing view.
      return new ViewRestaurantHoursBinding((LinearLayout) rootView, infoText, openClosedText, separator, (LinearLayout) rootView);
    }
    // Builds the message from the id of the first child that failed, for example one ending in
    // id/openClosedText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
