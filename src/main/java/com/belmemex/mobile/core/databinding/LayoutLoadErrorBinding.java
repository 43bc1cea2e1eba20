/*
 * Binds the load error layout, a LinearLayout root whose single required child is the retry
 * button. inflate adds the root to a parent only when asked and then goes through bind, just as a
 * view bound directly does.
 */
package com.belmemex.mobile.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmemex.mobile.core.R;

/**
 * Holds the views of the layout_load_error layout.
 */
public final class LayoutLoadErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button retryCta;

  private LayoutLoadErrorBinding(@NonNull LinearLayout rootView, @NonNull Button retryCta) {
    this.rootView = rootView;
    this.retryCta = retryCta;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so the return value is the root rather than the parent.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_load_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A missing view throws a NullPointerException naming the first missing id.
   */
  @NonNull
  public static LayoutLoadErrorBinding bind(@NonNull View rootView) {
    // Set to retryCta's id before the lookup, so the message after the block can name it.
    int id;
    missingId: {
      id = R.id.retryCta;
      Button retryCta = ViewBindings.findChildViewById(rootView, id);
      if (retryCta == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException rather than the
      // missing-view error.
      return new LayoutLoadErrorBinding((LinearLayout) rootView, retryCta);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
