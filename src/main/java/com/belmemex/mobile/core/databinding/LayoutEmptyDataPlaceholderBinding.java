/*
 * Binds the empty-data placeholder, a LinearLayout root holding an image, a header, a description
 * and a find-next-open-day button. Callers either inflate it, optionally adding it to a parent, or
 * bind a view that already exists. Both paths end in bind, which finds the four children by id in
 * a fixed order and gives up at the first one absent.
 */
package com.belmemex.mobile.core.databinding;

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

import com.belmemex.mobile.core.R;

/**
 * Holds the views of the layout_empty_data_placeholder layout.
 */
public final class LayoutEmptyDataPlaceholderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button findNextOpenDayButton;

  @NonNull
  public final TextView placeholderDescription;

  @NonNull
  public final TextView placeholderHeader;

  @NonNull
  public final ImageView placeholderImage;

  private LayoutEmptyDataPlaceholderBinding(@NonNull LinearLayout rootView, @NonNull Button findNextOpenDayButton, @NonNull TextView placeholderDescription, @NonNull TextView placeholderHeader, @NonNull ImageView placeholderImage) {
    this.rootView = rootView;
    this.findNextOpenDayButton = findNextOpenDayButton;
    this.placeholderDescription = placeholderDescription;
    this.placeholderHeader = placeholderHeader;
    this.placeholderImage = placeholderImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyDataPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent at inflation. Attaching is
    // skipped, so a null parent is never touched.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyDataPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns root itself. Adding it below is the only way it
    // joins parent.
    View root = inflater.inflate(R.layout.layout_empty_data_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A missing view throws a NullPointerException naming the first missing id.
   */
  @NonNull
  public static LayoutEmptyDataPlaceholderBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id here, so the throw after the block can name whichever child
    // broke the chain.
    int id;
    missingId: {
      // Order matters for the message. If both the button and the header are missing, only the
      // button's id is reported.
      id = R.id.findNextOpenDayButton;
      Button findNextOpenDayButton = ViewBindings.findChildViewById(rootView, id);
      if (findNextOpenDayButton == null) {
        break missingId;
      }

      id = R.id.placeholderDescription;
      TextView placeholderDescription = ViewBindings.findChildViewById(rootView, id);
      if (placeholderDescription == null) {
        break missingId;
      }

      id = R.id.placeholderHeader;
      TextView placeholderHeader = ViewBindings.findChildViewById(rootView, id);
      if (placeholderHeader == null) {
        break missingId;
      }

      id = R.id.placeholderImage;
      ImageView placeholderImage = ViewBindings.findChildViewById(rootView, id);
      if (placeholderImage == null) {
        break missingId;
      }

      // The root is cast unchecked. If it is not a LinearLayout, this throws ClassCastException
      // even though all four lookups passed.
      return new LayoutEmptyDataPlaceholderBinding((LinearLayout) rootView, findNextOpenDayButton, placeholderDescription, placeholderHeader, placeholderImage);
    }
    // Reached only through a break, when id holds the id of a child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
