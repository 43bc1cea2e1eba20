/*
 * Holds the views of an attribute row that has an icon and two text views. inflate inflates the
 * row layout and passes its root to bind. bind finds icon, label and value below that root, in
 * that order, and throws with the first missing id's name. FragmentPoiDetailBinding calls bind
 * once for each included attribute row. Because each lookup starts at the given row root, rows
 * with the same child ids stay separate.
 */
package com.belmemex.maps.databinding;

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
import com.belmemex.maps.R;

/**
 * Holds the views of the layout_poi_attribute layout.
 */
public final class LayoutPoiAttributeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView value;

  private LayoutPoiAttributeBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon, @NonNull TextView label, @NonNull TextView value) {
    this.rootView = rootView;
    this.icon = icon;
    this.label = label;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPoiAttributeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the row is left detached and its XML layout params are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPoiAttributeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that the row root, not the parent, is what bind
    // receives; attachment follows by hand when requested.
    View root = inflater.inflate(R.layout.layout_poi_attribute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A required child that is absent makes this throw a NullPointerException naming its id.
   */
  @NonNull
  public static LayoutPoiAttributeBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so a break leaves it naming the missing view.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // The cast assumes the row's root element is a LinearLayout; another root type throws
      // ClassCastException.
      return new LayoutPoiAttributeBinding((LinearLayout) rootView, icon, label, value);
    }
    // Turns the missing id into its full resource name so that the exception says which child is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
