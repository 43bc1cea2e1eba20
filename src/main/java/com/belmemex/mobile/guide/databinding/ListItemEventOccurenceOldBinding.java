/*
 * Binding for the list_item_event_occurence_old row, a LinearLayout with an event name, a times
 * line and an image. The one-argument inflate creates a row with no parent. The three-argument
 * form can attach the row to a parent. Both forms end in bind, which requires all three children
 * and throws for the first one missing.
 */
package com.belmemex.mobile.guide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmemex.mobile.guide.R;

/**
 * Holds the views of the list_item_event_occurence_old layout.
 */
public final class ListItemEventOccurenceOldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView eventName;

  @NonNull
  public final TextView eventTimes;

  @NonNull
  public final ImageView image;

  private ListItemEventOccurenceOldBinding(@NonNull LinearLayout rootView, @NonNull TextView eventName, @NonNull TextView eventTimes, @NonNull ImageView image) {
    this.rootView = rootView;
    this.eventName = eventName;
    this.eventTimes = eventTimes;
    this.image = image;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemEventOccurenceOldBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to build layout params from, so the root's
    // layout_ attributes in the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemEventOccurenceOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so bind gets the row root rather than the parent. Attaching
    // follows only on request.
    View root = inflater.inflate(R.layout.list_item_event_occurence_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A missing view throws a NullPointerException naming the first missing id.
   */
  @NonNull
  public static ListItemEventOccurenceOldBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run eventName, eventTimes, image. On a null, control breaks out with id still set to
    // the missing view's id.
    missingId: {
      id = R.id.eventName;
      TextView eventName = ViewBindings.findChildViewById(rootView, id);
      if (eventName == null) {
        break missingId;
      }

      id = R.id.eventTimes;
      TextView eventTimes = ViewBindings.findChildViewById(rootView, id);
      if (eventTimes == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Reached only when all three children were found. The cast assumes the row root is a
      // LinearLayout.
      return new ListItemEventOccurenceOldBinding((LinearLayout) rootView, eventName, eventTimes, image);
    }
    // Only a break reaches this point. The message carries the resource name of the first missing
    // child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
