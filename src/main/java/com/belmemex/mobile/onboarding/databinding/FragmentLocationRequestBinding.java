/*
 * Binds the location-request layout to typed view fields. inflate builds
 * R.layout.fragment_location_request and hands its root to bind, which looks up seven child views
 * by ID and stops at the first one that is absent. The resulting object keeps the root
 * ConstraintLayout and those children, so a fragment reaches them without repeated lookups. bind
 * also accepts a view inflated elsewhere, as long as its root is a ConstraintLayout.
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
 * A view binding for the fragment_location_request.xml.
 */
public final class FragmentLocationRequestBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView body;

  public final AppCompatButton enableLocationCta;

  public final Guideline guideline;

  public final View notificationsIndicator;

  public final LinearLayout progress;

  public final TextView title;

  public final ConstraintLayout waveDrawer;

  private FragmentLocationRequestBinding(ConstraintLayout rootView, TextView body,
      AppCompatButton enableLocationCta, Guideline guideline, View notificationsIndicator,
      LinearLayout progress, TextView title, ConstraintLayout waveDrawer) {
    this.rootView = rootView;
    this.body = body;
    this.enableLocationCta = enableLocationCta;
    this.guideline = guideline;
    this.notificationsIndicator = notificationsIndicator;
    this.progress = progress;
    this.title = title;
    this.waveDrawer = waveDrawer;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentLocationRequestBinding inflate(LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  public static FragmentLocationRequestBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand afterwards, so the returned root is the
    // layout's own root and not the parent. When attachToParent is true, parent must be non-null
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_location_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentLocationRequestBinding bind(View rootView) {
    int id;
    // Every failed lookup breaks out of this labelled block to the single error path below, and id
    // still holds the ID that was not found. For example, a layout without enable_location_cta
    // leaves id at R.id.enable_location_cta, and the exception names that resource.
    missingId: {
      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.enable_location_cta;
      AppCompatButton enableLocationCta = ViewBindings.findChildViewById(rootView, id);
      if (enableLocationCta == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.notifications_indicator;
      View notificationsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (notificationsIndicator == null) {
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

      // The cast requires the root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, even after all children were found.
      return new FragmentLocationRequestBinding((ConstraintLayout) rootView, body,
          enableLocationCta, guideline, notificationsIndicator, progress, title, waveDrawer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
