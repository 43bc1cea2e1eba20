/*
 * Gives typed access to the label and time text views of the wait-time layout, so callers need no
 * id lookups. Both inflate overloads inflate without attaching and attach by hand only when asked.
 * They then pass the root to bind, which looks up each required child and builds the holder. The
 * layout's root must be a LinearLayout, because bind casts it.
 */
package com.belmemex.maps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belmemex.maps.R;

/**
 * Holds the views of the layout_poi_wait_time layout.
 */
public final class LayoutPoiWaitTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView time;

  private LayoutPoiWaitTimeBinding(@NonNull LinearLayout rootView, @NonNull TextView label, @NonNull TextView time) {
    this.rootView = rootView;
    this.label = label;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPoiWaitTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPoiWaitTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the inflated root itself rather than the parent, which
    // bind needs. Attaching afterwards with addView keeps that root, so a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_poi_wait_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A required child that is absent makes this throw a NullPointerException naming its id.
   */
  @NonNull
  public static LayoutPoiWaitTimeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before its null check, so a break leaves the id of the first
    // missing child for the message. The label is checked before the time.
    missingId: {
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new LayoutPoiWaitTimeBinding((LinearLayout) rootView, label, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
