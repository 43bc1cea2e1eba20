/*
 * Wraps the inflated schedule screen layout in one object that holds a typed reference to every
 * view the screen uses, so callers reach views through fields rather than repeated id lookups.
 * Either inflate overload inflates the layout and hands its root to bind, which looks up each
 * child by id in a fixed order. bind either returns a fully populated instance or throws at the
 * first id it cannot find, naming that id's resource. Two included layouts are exposed as their
 * own nested bindings, and the root itself doubles as the swipeRefresh field.
 */
package com.belmemex.mobile.guide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.belmemex.mobile.core.databinding.LayoutEmptyDataPlaceholderBinding;
import com.belmemex.mobile.core.databinding.LayoutLoadErrorBinding;
import com.belmemex.mobile.core.ui.customviews.SwipeRefreshWithAppBarLayout;
import com.belmemex.mobile.guide.R;

/**
 * Every view field is final and filled once by the private constructor, so an instance is a
 * snapshot of one inflated view tree and stays tied to it.
 */
public final class FragmentScheduleBinding implements ViewBinding {
  /**
   * Holds the same object as swipeRefresh; getRoot returns it under the ViewBinding contract.
   */
  @NonNull
  private final SwipeRefreshWithAppBarLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView calendarIcon;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextView dateLabel;

  @NonNull
  public final View dividerEvents;

  @NonNull
  public final RecyclerView events;

  /**
   * A nested binding for an included layout rather than a plain View, so its own children are
   * reached through this object.
   */
  @NonNull
  public final LayoutLoadErrorBinding fullScreenError;

  @NonNull
  public final RecyclerView horizontalDatePicker;

  /**
   * Also a nested binding, built from the included placeholder layout's root view.
   */
  @NonNull
  public final LayoutEmptyDataPlaceholderBinding layoutPlaceholder;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayoutDateLabel;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final TextView parkHours;

  @NonNull
  public final RecyclerView scheduleRecyclerView;

  @NonNull
  public final TextView scheduleSubcopy;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView selectedDateTitle;

  @NonNull
  public final View shadow;

  /**
   * Not looked up by id: bind fills it by casting the root, so it is the same instance as
   * rootView.
   */
  @NonNull
  public final SwipeRefreshWithAppBarLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout toolbarContent;

  /**
   * Private, so bind is the only way to obtain an instance, and bind calls it only after every
   * lookup has succeeded; no field is ever null.
   */
  private FragmentScheduleBinding(@NonNull SwipeRefreshWithAppBarLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView calendarIcon,
      @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull TextView dateLabel,
      @NonNull View dividerEvents, @NonNull RecyclerView events,
      @NonNull LayoutLoadErrorBinding fullScreenError, @NonNull RecyclerView horizontalDatePicker,
      @NonNull LayoutEmptyDataPlaceholderBinding layoutPlaceholder,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayoutDateLabel,
      @NonNull ProgressBar loadingIndicator, @NonNull TextView parkHours,
      @NonNull RecyclerView scheduleRecyclerView, @NonNull TextView scheduleSubcopy,
      @NonNull NestedScrollView scrollView, @NonNull AppCompatTextView selectedDateTitle,
      @NonNull View shadow, @NonNull SwipeRefreshWithAppBarLayout swipeRefresh,
      @NonNull Toolbar toolbar, @NonNull LinearLayout toolbarContent) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.calendarIcon = calendarIcon;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinatorLayout = coordinatorLayout;
    this.dateLabel = dateLabel;
    this.dividerEvents = dividerEvents;
    this.events = events;
    this.fullScreenError = fullScreenError;
    this.horizontalDatePicker = horizontalDatePicker;
    this.layoutPlaceholder = layoutPlaceholder;
    this.linearLayout = linearLayout;
    this.linearLayoutDateLabel = linearLayoutDateLabel;
    this.loadingIndicator = loadingIndicator;
    this.parkHours = parkHours;
    this.scheduleRecyclerView = scheduleRecyclerView;
    this.scheduleSubcopy = scheduleSubcopy;
    this.scrollView = scrollView;
    this.selectedDateTitle = selectedDateTitle;
    this.shadow = shadow;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.toolbarContent = toolbarContent;
  }

  @Override
  @NonNull
  public SwipeRefreshWithAppBarLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_* attributes have no parent to build layout params from, and
   * the view is not attached anywhere.
   */
  @NonNull
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent only supplies layout params, and attaching is
    // done separately below so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_schedule, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a SwipeRefreshWithAppBarLayout that contains a descendant for every id
   * below; otherwise it throws rather than returning a partial binding.
   */
  @NonNull
  public static FragmentScheduleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Any failed null check breaks out of this block to the throw below, with id still holding the
    // lookup that failed; only a complete set of lookups reaches the return.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById searches the views below rootView, not rootView itself.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        // Lookups stop at the first missing view, so only the first absent id in this order is
        // reported even if several are missing.
        break missingId;
      }

      id = R.id.calendarIcon;
      ImageView calendarIcon = ViewBindings.findChildViewById(rootView, id);
      if (calendarIcon == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.dateLabel;
      TextView dateLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateLabel == null) {
        break missingId;
      }

      id = R.id.dividerEvents;
      View dividerEvents = ViewBindings.findChildViewById(rootView, id);
      if (dividerEvents == null) {
        break missingId;
      }

      id = R.id.events;
      RecyclerView events = ViewBindings.findChildViewById(rootView, id);
      if (events == null) {
        break missingId;
      }

      id = R.id.fullScreenError;
      View fullScreenError = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenError == null) {
        break missingId;
      }
      // The included layout's root is wrapped in its own binding, which resolves that layout's
      // children.
      LayoutLoadErrorBinding binding_fullScreenError = LayoutLoadErrorBinding.bind(fullScreenError);

      id = R.id.horizontalDatePicker;
      RecyclerView horizontalDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (horizontalDatePicker == null) {
        break missingId;
      }

      id = R.id.layoutPlaceholder;
      View layoutPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlaceholder == null) {
        break missingId;
      }
      LayoutEmptyDataPlaceholderBinding binding_layoutPlaceholder = LayoutEmptyDataPlaceholderBinding.bind(layoutPlaceholder);

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayoutDateLabel;
      LinearLayout linearLayoutDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutDateLabel == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.parkHours;
      TextView parkHours = ViewBindings.findChildViewById(rootView, id);
      if (parkHours == null) {
        break missingId;
      }

      // The resource id uses the underscore form while the field uses the camelCase name
      // schedule_recycler_view maps to.
      id = R.id.schedule_recycler_view;
      RecyclerView scheduleRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (scheduleRecyclerView == null) {
        break missingId;
      }

      id = R.id.scheduleSubcopy;
      TextView scheduleSubcopy = ViewBindings.findChildViewById(rootView, id);
      if (scheduleSubcopy == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.selectedDateTitle;
      AppCompatTextView selectedDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectedDateTitle == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      // The root is never matched by the child search above, so it is cast directly; a root of any
      // other type throws ClassCastException here.
      SwipeRefreshWithAppBarLayout swipeRefresh = (SwipeRefreshWithAppBarLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarContent;
      LinearLayout toolbarContent = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContent == null) {
        break missingId;
      }

      // The same root object is passed twice, once as the binding root and once as swipeRefresh.
      return new FragmentScheduleBinding((SwipeRefreshWithAppBarLayout) rootView, appBarLayout,
          calendarIcon, collapsingToolbar, coordinatorLayout, dateLabel, dividerEvents, events,
          binding_fullScreenError, horizontalDatePicker, binding_layoutPlaceholder, linearLayout,
          linearLayoutDateLabel, loadingIndicator, parkHours, scheduleRecyclerView, scheduleSubcopy,
          scrollView, selectedDateTitle, shadow, swipeRefresh, toolbar, toolbarContent);
    }
    // getResourceName gives the full package:id/entry form, so a missing calendarIcon, for
    // example, yields "Missing required view with ID: <package>:id/calendarIcon".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
