/*
 * Holds the views of the point-of-interest detail layout, from the app bar, toolbar and headline
 * image down to descriptions, allergy, accessibility and sensory sections, restaurant hours and
 * call-to-action buttons. inflate inflates the layout and passes its root to bind. bind looks up
 * each child in a fixed order and throws with the first missing id's name. Six children are
 * included layouts that get their own bindings. Four of them use LayoutPoiAttributeBinding, and
 * each of those finds its icon, label and value inside its own included root, so the repeated
 * child ids do not clash. The root doubles as the swipeRefresh field.
 */
package com.belmemex.maps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belmemex.maps.R;
import com.belmemex.mobile.core.databinding.LayoutLoadErrorBinding;
import com.belmemex.mobile.core.ui.customviews.RestaurantHoursView;
import com.belmemex.mobile.core.ui.customviews.SwipeRefreshWithAppBarLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Holds the views of the fragment_poi_detail layout. The root is the SwipeRefreshWithAppBarLayout, and swipeRefresh
 * refers to that same root object.
 */
public final class FragmentPoiDetailBinding implements ViewBinding {
  /**
   * The inflated root, cast to SwipeRefreshWithAppBarLayout in bind; the same object is stored
   * again in swipeRefresh.
   */
  @NonNull
  private final SwipeRefreshWithAppBarLayout rootView;

  @NonNull
  public final TextView accessibilityContent;

  @NonNull
  public final TextView accessibilityLabel;

  @NonNull
  public final ImageView allDayDiningFlagNew;

  @NonNull
  public final TextView allergyContent;

  @NonNull
  public final TextView allergyLabel;

  @NonNull
  public final TextView allergyShowMore;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast; the same holds
   * for bottomDivider and restaurantHoursDivider.
   */
  @NonNull
  public final View attributeDivider;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final TextView closedLabel;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final Button commerceCta;

  @NonNull
  public final TextView descriptionShowMore;

  @NonNull
  public final LinearLayout directionsCta;

  @NonNull
  public final TextView directionsCtaDescription;

  /**
   * A binding for the included error layout; its children are reached through this object.
   */
  @NonNull
  public final LayoutLoadErrorBinding fullScreenError;

  @NonNull
  public final ImageView headlineImage;

  /**
   * One of four LayoutPoiAttributeBinding fields. Each is bound from a different included view, so
   * each holds its own icon, label and value.
   */
  @NonNull
  public final LayoutPoiAttributeBinding heightDetails;

  @NonNull
  public final Button menuButton;

  @NonNull
  public final Button pdfButton;

  @NonNull
  public final TextView phantomTitle;

  @NonNull
  public final TextView poiLongDescription;

  @NonNull
  public final TextView poiShortDescription;

  @NonNull
  public final View restaurantHoursDivider;

  @NonNull
  public final RestaurantHoursView restaurantHoursView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView sensoryKeyHigh;

  @NonNull
  public final TextView sensoryKeyLow;

  @NonNull
  public final TextView sensoryLabel;

  @NonNull
  public final RecyclerView sensoryList;

  /**
   * Another attribute-row binding, bound from the view whose id is showtimes.
   */
  @NonNull
  public final LayoutPoiAttributeBinding showtimes;

  /**
   * Attribute-row binding bound from the specialtyDiningDetails view.
   */
  @NonNull
  public final LayoutPoiAttributeBinding specialtyDiningDetails;

  /**
   * Attribute-row binding bound from the subtypeDetails view.
   */
  @NonNull
  public final LayoutPoiAttributeBinding subtypeDetails;

  /**
   * The same instance as rootView. It is passed in from the root, not found by a lookup, so it
   * needs no id among the children.
   */
  @NonNull
  public final SwipeRefreshWithAppBarLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Binding for a different included layout, built through LayoutPoiWaitTimeBinding.bind.
   */
  @NonNull
  public final LayoutPoiWaitTimeBinding waitTime;

  /**
   * Arguments are matched by position with the call in bind. Many neighbours share a type, such as
   * the TextViews, so swapping two compiles but stores the wrong view in a field.
   */
  private FragmentPoiDetailBinding(@NonNull SwipeRefreshWithAppBarLayout rootView, @NonNull TextView accessibilityContent, @NonNull TextView accessibilityLabel, @NonNull ImageView allDayDiningFlagNew, @NonNull TextView allergyContent, @NonNull TextView allergyLabel, @NonNull TextView allergyShowMore, @NonNull AppBarLayout appBarLayout, @NonNull View attributeDivider, @NonNull View bottomDivider, @NonNull TextView closedLabel, @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull Button commerceCta, @NonNull TextView descriptionShowMore, @NonNull LinearLayout directionsCta, @NonNull TextView directionsCtaDescription, @NonNull LayoutLoadErrorBinding fullScreenError, @NonNull ImageView headlineImage, @NonNull LayoutPoiAttributeBinding heightDetails, @NonNull Button menuButton, @NonNull Button pdfButton, @NonNull TextView phantomTitle, @NonNull TextView poiLongDescription, @NonNull TextView poiShortDescription, @NonNull View restaurantHoursDivider, @NonNull RestaurantHoursView restaurantHoursView, @NonNull NestedScrollView scrollView, @NonNull TextView sensoryKeyHigh, @NonNull TextView sensoryKeyLow, @NonNull TextView sensoryLabel, @NonNull RecyclerView sensoryList, @NonNull LayoutPoiAttributeBinding showtimes, @NonNull LayoutPoiAttributeBinding specialtyDiningDetails, @NonNull LayoutPoiAttributeBinding subtypeDetails, @NonNull SwipeRefreshWithAppBarLayout swipeRefresh, @NonNull Toolbar toolbar, @NonNull LayoutPoiWaitTimeBinding waitTime) {
    this.rootView = rootView;
    this.accessibilityContent = accessibilityContent;
    this.accessibilityLabel = accessibilityLabel;
    this.allDayDiningFlagNew = allDayDiningFlagNew;
    this.allergyContent = allergyContent;
    this.allergyLabel = allergyLabel;
    this.allergyShowMore = allergyShowMore;
    this.appBarLayout = appBarLayout;
    this.attributeDivider = attributeDivider;
    this.bottomDivider = bottomDivider;
    this.closedLabel = closedLabel;
    this.collapsingToolbar = collapsingToolbar;
    this.commerceCta = commerceCta;
    this.descriptionShowMore = descriptionShowMore;
    this.directionsCta = directionsCta;
    this.directionsCtaDescription = directionsCtaDescription;
    this.fullScreenError = fullScreenError;
    this.headlineImage = headlineImage;
    this.heightDetails = heightDetails;
    this.menuButton = menuButton;
    this.pdfButton = pdfButton;
    this.phantomTitle = phantomTitle;
    this.poiLongDescription = poiLongDescription;
    this.poiShortDescription = poiShortDescription;
    this.restaurantHoursDivider = restaurantHoursDivider;
    this.restaurantHoursView = restaurantHoursView;
    this.scrollView = scrollView;
    this.sensoryKeyHigh = sensoryKeyHigh;
    this.sensoryKeyLow = sensoryKeyLow;
    this.sensoryLabel = sensoryLabel;
    this.sensoryList = sensoryList;
    this.showtimes = showtimes;
    this.specialtyDiningDetails = specialtyDiningDetails;
    this.subtypeDetails = subtypeDetails;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.waitTime = waitTime;
  }

  @Override
  @NonNull
  public SwipeRefreshWithAppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPoiDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is left detached and its XML layout params are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPoiDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and attaches by hand below, so the returned view is the
    // layout root, which bind requires, rather than the parent.
    View root = inflater.inflate(R.layout.fragment_poi_detail, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A required child that is absent makes this throw a NullPointerException naming its id.
   */
  @NonNull
  public static FragmentPoiDetailBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup, so that after a break the throw below can name the view
    // that was missing.
    int id;
    // Labeled block: any failed lookup breaks straight to the throw. Views later in the order are
    // then not looked up at all, and only the first missing id is reported.
    missingId: {
      id = R.id.accessibilityContent;
      // Lookups follow field order. Placing a new view in this sequence decides where it falls
      // among the reported failures.
      TextView accessibilityContent = ViewBindings.findChildViewById(rootView, id);
      if (accessibilityContent == null) {
        break missingId;
      }

      id = R.id.accessibilityLabel;
      TextView accessibilityLabel = ViewBindings.findChildViewById(rootView, id);
      if (accessibilityLabel == null) {
        break missingId;
      }

      id = R.id.allDayDiningFlagNew;
      ImageView allDayDiningFlagNew = ViewBindings.findChildViewById(rootView, id);
      if (allDayDiningFlagNew == null) {
        break missingId;
      }

      id = R.id.allergyContent;
      TextView allergyContent = ViewBindings.findChildViewById(rootView, id);
      if (allergyContent == null) {
        break missingId;
      }

      id = R.id.allergyLabel;
      TextView allergyLabel = ViewBindings.findChildViewById(rootView, id);
      if (allergyLabel == null) {
        break missingId;
      }

      id = R.id.allergyShowMore;
      TextView allergyShowMore = ViewBindings.findChildViewById(rootView, id);
      if (allergyShowMore == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      // Lookups search the whole tree below the root, so views nested inside the app bar or scroll
      // view are still found from here.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.attributeDivider;
      // Found as a plain View; no cast to a narrower type is needed.
      View attributeDivider = ViewBindings.findChildViewById(rootView, id);
      if (attributeDivider == null) {
        break missingId;
      }

      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.closedLabel;
      TextView closedLabel = ViewBindings.findChildViewById(rootView, id);
      if (closedLabel == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.commerceCta;
      Button commerceCta = ViewBindings.findChildViewById(rootView, id);
      if (commerceCta == null) {
        break missingId;
      }

      id = R.id.descriptionShowMore;
      TextView descriptionShowMore = ViewBindings.findChildViewById(rootView, id);
      if (descriptionShowMore == null) {
        break missingId;
      }

      id = R.id.directionsCta;
      LinearLayout directionsCta = ViewBindings.findChildViewById(rootView, id);
      if (directionsCta == null) {
        break missingId;
      }

      id = R.id.directionsCtaDescription;
      TextView directionsCtaDescription = ViewBindings.findChildViewById(rootView, id);
      if (directionsCtaDescription == null) {
        break missingId;
      }

      id = R.id.fullScreenError;
      // The included error layout's root must carry the id fullScreenError for this lookup to find
      // it.
      View fullScreenError = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenError == null) {
        break missingId;
      }
      // Wraps the found view in its own binding; a missing child inside it throws from
      // LayoutLoadErrorBinding.bind rather than from here.
      LayoutLoadErrorBinding binding_fullScreenError = LayoutLoadErrorBinding.bind(fullScreenError);

      id = R.id.headlineImage;
      ImageView headlineImage = ViewBindings.findChildViewById(rootView, id);
      if (headlineImage == null) {
        break missingId;
      }

      id = R.id.heightDetails;
      // Finds the included row by its include id. Its children are looked up next, from this view
      // as root.
      View heightDetails = ViewBindings.findChildViewById(rootView, id);
      if (heightDetails == null) {
        break missingId;
      }
      // Binding the row from its own root keeps its icon, label and value apart from those of the
      // other three attribute rows, which use the same child ids.
      LayoutPoiAttributeBinding binding_heightDetails = LayoutPoiAttributeBinding.bind(heightDetails);

      id = R.id.menuButton;
      Button menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.pdfButton;
      Button pdfButton = ViewBindings.findChildViewById(rootView, id);
      if (pdfButton == null) {
        break missingId;
      }

      id = R.id.phantomTitle;
      TextView phantomTitle = ViewBindings.findChildViewById(rootView, id);
      if (phantomTitle == null) {
        break missingId;
      }

      id = R.id.poiLongDescription;
      TextView poiLongDescription = ViewBindings.findChildViewById(rootView, id);
      if (poiLongDescription == null) {
        break missingId;
      }

      id = R.id.poiShortDescription;
      TextView poiShortDescription = ViewBindings.findChildViewById(rootView, id);
      if (poiShortDescription == null) {
        break missingId;
      }

      id = R.id.restaurantHoursDivider;
      View restaurantHoursDivider = ViewBindings.findChildViewById(rootView, id);
      if (restaurantHoursDivider == null) {
        break missingId;
      }

      id = R.id.restaurantHoursView;
      // A custom view type; the cast in findChildViewById assumes the layout really declares a
      // RestaurantHoursView here.
      RestaurantHoursView restaurantHoursView = ViewBindings.findChildViewById(rootView, id);
      if (restaurantHoursView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // Found by id, not by position, so its place in the tree can change without affecting this
      // lookup.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sensoryKeyHigh;
      TextView sensoryKeyHigh = ViewBindings.findChildViewById(rootView, id);
      if (sensoryKeyHigh == null) {
        break missingId;
      }

      id = R.id.sensoryKeyLow;
      TextView sensoryKeyLow = ViewBindings.findChildViewById(rootView, id);
      if (sensoryKeyLow == null) {
        break missingId;
      }

      id = R.id.sensoryLabel;
      TextView sensoryLabel = ViewBindings.findChildViewById(rootView, id);
      if (sensoryLabel == null) {
        break missingId;
      }

      id = R.id.sensoryList;
      RecyclerView sensoryList = ViewBindings.findChildViewById(rootView, id);
      // Only the RecyclerView is bound here; its adapter and contents are left to the caller.
      if (sensoryList == null) {
        break missingId;
      }

      id = R.id.showtimes;
      // The included showtimes row, found by its include id.
      View showtimes = ViewBindings.findChildViewById(rootView, id);
      if (showtimes == null) {
        break missingId;
      }
      // Its icon, label and value are resolved inside this row only.
      LayoutPoiAttributeBinding binding_showtimes = LayoutPoiAttributeBinding.bind(showtimes);

      id = R.id.specialtyDiningDetails;
      // The included specialty dining row.
      View specialtyDiningDetails = ViewBindings.findChildViewById(rootView, id);
      if (specialtyDiningDetails == null) {
        break missingId;
      }
      // Bound the same way as heightDetails and showtimes, from this row's own root.
      LayoutPoiAttributeBinding binding_specialtyDiningDetails = LayoutPoiAttributeBinding.bind(specialtyDiningDetails);

      id = R.id.subtypeDetails;
      // The included subtype row.
      View subtypeDetails = ViewBindings.findChildViewById(rootView, id);
      if (subtypeDetails == null) {
        break missingId;
      }
      // The last of the four attribute rows; each gets a separate binding instance.
      LayoutPoiAttributeBinding binding_subtypeDetails = LayoutPoiAttributeBinding.bind(subtypeDetails);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.waitTime;
      // The wait-time include, found by id like the others.
      View waitTime = ViewBindings.findChildViewById(rootView, id);
      if (waitTime == null) {
        break missingId;
      }
      // Bound through the wait-time layout's own binding class, so a missing child inside it
      // throws from there.
      LayoutPoiWaitTimeBinding binding_waitTime = LayoutPoiWaitTimeBinding.bind(waitTime);

      // The root is passed twice, as rootView and as swipeRefresh, and both casts assume the
      // layout's top element is a SwipeRefreshWithAppBarLayout.
      return new FragmentPoiDetailBinding((SwipeRefreshWithAppBarLayout) rootView, accessibilityContent, accessibilityLabel, allDayDiningFlagNew, allergyContent, allergyLabel, allergyShowMore, appBarLayout, attributeDivider, bottomDivider, closedLabel, collapsingToolbar, commerceCta, descriptionShowMore, directionsCta, directionsCtaDescription, binding_fullScreenError, headlineImage, binding_heightDetails, menuButton, pdfButton, phantomTitle, poiLongDescription, poiShortDescription, restaurantHoursDivider, restaurantHoursView, scrollView, sensoryKeyHigh, sensoryKeyLow, sensoryLabel, sensoryList, binding_showtimes, binding_specialtyDiningDetails, binding_subtypeDetails, (SwipeRefreshWithAppBarLayout) rootView, toolbar, binding_waitTime);
    }
    // getResourceName turns the id left in id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, matching the NonNull contract of every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
