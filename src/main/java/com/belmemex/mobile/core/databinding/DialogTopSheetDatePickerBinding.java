/*
 * Binds the views of a top sheet date picker, whose root is a MotionLayout, to typed fields.
 * inflate always inflates without attaching and adds the root to the parent by hand when asked. It
 * then hands the root to bind, which looks up each required child by id in a fixed order. The
 * holder is built only when every lookup succeeds; otherwise the loop breaks out to a single
 * throw.
 */
package com.belmemex.mobile.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmemex.mobile.core.R;

/**
 * Holds the views of the dialog_top_sheet_date_picker layout. motionLayout is the root itself.
 */
public final class DialogTopSheetDatePickerBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final CalendarView datepicker;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final TextView tvToday;

  private DialogTopSheetDatePickerBinding(@NonNull MotionLayout rootView, @NonNull CalendarView datepicker, @NonNull FrameLayout frameLayout, @NonNull ImageView ivBack, @NonNull MotionLayout motionLayout, @NonNull TextView tvToday) {
    this.rootView = rootView;
    this.datepicker = datepicker;
    this.frameLayout = frameLayout;
    this.ivBack = ivBack;
    this.motionLayout = motionLayout;
    this.tvToday = tvToday;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTopSheetDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent is fine here because attachToParent is false, so addView is never reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTopSheetDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets its layout params shape root, and the call returns root
    // itself rather than the parent. Attaching is a separate step below.
    View root = inflater.inflate(R.layout.dialog_top_sheet_date_picker, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A missing view throws a NullPointerException naming the first missing id.
   */
  @NonNull
  public static DialogTopSheetDatePickerBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it still names the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.datepicker;
      CalendarView datepicker = ViewBindings.findChildViewById(rootView, id);
      if (datepicker == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root that is not a MotionLayout throws
      // ClassCastException instead of the missing-view error.
      MotionLayout motionLayout = (MotionLayout) rootView;

      id = R.id.tvToday;
      TextView tvToday = ViewBindings.findChildViewById(rootView, id);
      if (tvToday == null) {
        break missingId;
      }

      return new DialogTopSheetDatePickerBinding((MotionLayout) rootView, datepicker, frameLayout, ivBack, motionLayout, tvToday);
    }
    // getResourceName gives the package:type/entry form. For example, it ends in id/ivBack when
    // ivBack is the first child not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
