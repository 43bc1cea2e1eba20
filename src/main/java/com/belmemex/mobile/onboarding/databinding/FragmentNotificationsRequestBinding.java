/*
 * Binds the notifications-request layout to typed fields. inflate builds
 * R.layout.fragment_notifications_request and passes its root to bind, which resolves six children
 * by ID in field order and throws if one is missing. The object keeps the root ConstraintLayout
 * and those children, so callers reach the button, texts, guideline, progress container and wave
 * container directly.
 */
package com.belmemex.mobile.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmemex.mobile.onboarding.R;

/**
 * A view binding for the fragment_notifications_request.xml.
 */
public final class FragmentNotificationsRequestBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView body;

  public final AppCompatButton enableNotificationsCta;

  public final Guideline guideline;

  public final LinearLayout progress;

  public final TextView title;

  public final ConstraintLayout waveDrawer;

  private FragmentNotificationsRequestBinding(ConstraintLayout rootView, TextView body,
      AppCompatButton enableNotificationsCta, Guideline guideline, LinearLayout progress,
      TextView title, ConstraintLayout waveDrawer) {
    this.rootView = rootView;
    this.body = body;
    this.enableNotificationsCta = enableNotificationsCta;
    this.guideline = guideline;
    this.progress = progress;
    this.title = title;
    this.waveDrawer = waveDrawer;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentNotificationsRequestBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentNotificationsRequestBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then added by hand, so the returned root is the
    // layout's own root. Passing attachToParent true with a null parent throws
    // NullPointerException from addView.
    View root = inflater.inflate(R.layout.fragment_notifications_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentNotificationsRequestBinding bind(View rootView) {
    int id;
    // Lookups run in field order and stop at the first null, leaving that view's ID in id. The
    // message therefore reports only the first missing view, even if several are absent.
    missingId: {
      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.enable_notifications_cta;
      AppCompatButton enableNotificationsCta = ViewBindings.findChildViewById(rootView, id);
      if (enableNotificationsCta == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.progress;
      LinearLayout progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.wave_drawer;
      ConstraintLayout waveDrawer = ViewBindings.findChildViewById(rootView, id);
      if (waveDrawer == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentNotificationsRequestBinding((ConstraintLayout) rootView, body,
          enableNotificationsCta, guideline, progress, title, waveDrawer);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message. It
    // throws Resources.NotFoundException if the view's resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
