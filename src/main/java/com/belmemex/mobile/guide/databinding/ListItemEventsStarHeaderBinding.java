/*
 * Binding for list_item_events_star_header, a layout whose root is itself an ImageView with no
 * named children. bind does no child lookups: it only checks the root for null and casts it.
 * inflate, with or without a parent, passes the new root to bind.
 */
package com.belmemex.mobile.guide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belmemex.mobile.guide.R;

/**
 * Holds the views of the list_item_events_star_header layout.
 */
public final class ListItemEventsStarHeaderBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private ListItemEventsStarHeaderBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemEventsStarHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so layout_ attributes on the ImageView root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemEventsStarHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added to parent only on request, which requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_events_star_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemEventsStarHeaderBinding bind(@NonNull View rootView) {
    // With no children to look up, a null root is the only failure bind reports itself.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast requires the layout's root element to be an ImageView. Any other root throws
    // ClassCastException.
    return new ListItemEventsStarHeaderBinding((ImageView) rootView);
  }
}
