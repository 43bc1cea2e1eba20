/*
 * Holds the views of the map screen's layout. Either inflate method inflates the layout and passes
 * the root to bind. bind looks up each required child by id in a fixed order, wraps the included
 * error layout in its own binding, and returns one object that holds them all. The first child
 * that cannot be found stops the lookup, and bind throws with that id's resource name. The root is
 * cast to FrameLayout, so the layout's top element must be one.
 */
package com.belmemex.maps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belmemex.maps.R;
import com.belmemex.maps.poi.DirectionsHeaderView;
import com.belmemex.maps.poi.PoiCalloutView;
import com.belmemex.mobile.core.databinding.LayoutLoadErrorBinding;
import com.mapbox.maps.MapView;

/**
 * Holds the views of the fragment_map layout.
 */
public final class FragmentMapBinding implements ViewBinding {
  /**
   * The inflated layout root, returned by getRoot; the child fields all come from the tree below
   * it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DirectionsHeaderView directionsHeader;

  @NonNull
  public final Button endRouteCta;

  /**
   * A binding for the included error layout rather than a raw view, so its own children are
   * reached through it.
   */
  @NonNull
  public final LayoutLoadErrorBinding fullScreenError;

  @NonNull
  public final ImageButton locationButton;

  @NonNull
  public final ProgressBar mapProgressSpinner;

  /**
   * The map view found in the layout.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final PoiCalloutView poiCallout;

  @NonNull
  public final SearchView poiSearchField;

  @NonNull
  public final RecyclerView poiTypes;

  @NonNull
  public final RecyclerView resultList;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private FragmentMapBinding(@NonNull FrameLayout rootView, @NonNull DirectionsHeaderView directionsHeader, @NonNull Button endRouteCta, @NonNull LayoutLoadErrorBinding fullScreenError, @NonNull ImageButton locationButton, @NonNull ProgressBar mapProgressSpinner, @NonNull MapView mapView, @NonNull PoiCalloutView poiCallout, @NonNull SearchView poiSearchField, @NonNull RecyclerView poiTypes, @NonNull RecyclerView resultList) {
    this.rootView = rootView;
    this.directionsHeader = directionsHeader;
    this.endRouteCta = endRouteCta;
    this.fullScreenError = fullScreenError;
    this.locationButton = locationButton;
    this.mapProgressSpinner = mapProgressSpinner;
    this.mapView = mapView;
    this.poiCallout = poiCallout;
    this.poiSearchField = poiSearchField;
    this.poiTypes = poiTypes;
    this.resultList = resultList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and its XML layout params are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and attaches by hand below. inflate then returns
    // the layout root itself, which is what bind needs, and not the parent.
    View root = inflater.inflate(R.layout.fragment_map, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A required child that is absent makes this throw a NullPointerException naming its id.
   */
  @NonNull
  public static FragmentMapBinding bind(@NonNull View rootView) {
    // Holds the id of the view last looked up. After a break it names the view that was missing.
    int id;
    // Labeled block: a missing view breaks out to the throw below, and reaching the return means
    // every lookup succeeded.
    missingId: {
      id = R.id.directionsHeader;
      // findChildViewById searches the tree below rootView, not rootView itself. If two views
      // share an id, it returns the first match.
      DirectionsHeaderView directionsHeader = ViewBindings.findChildViewById(rootView, id);
      if (directionsHeader == null) {
        break missingId;
      }

      id = R.id.endRouteCta;
      Button endRouteCta = ViewBindings.findChildViewById(rootView, id);
      if (endRouteCta == null) {
        break missingId;
      }

      id = R.id.fullScreenError;
      View fullScreenError = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenError == null) {
        break missingId;
      }
      // The included view is bound to its own binding, whose bind throws if one of its own
      // children is missing.
      LayoutLoadErrorBinding binding_fullScreenError = LayoutLoadErrorBinding.bind(fullScreenError);

      id = R.id.locationButton;
      ImageButton locationButton = ViewBindings.findChildViewById(rootView, id);
      if (locationButton == null) {
        break missingId;
      }

      id = R.id.mapProgressSpinner;
      ProgressBar mapProgressSpinner = ViewBindings.findChildViewById(rootView, id);
      if (mapProgressSpinner == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.poiCallout;
      PoiCalloutView poiCallout = ViewBindings.findChildViewById(rootView, id);
      if (poiCallout == null) {
        break missingId;
      }

      id = R.id.poiSearchField;
      SearchView poiSearchField = ViewBindings.findChildViewById(rootView, id);
      if (poiSearchField == null) {
        break missingId;
      }

      id = R.id.poiTypes;
      RecyclerView poiTypes = ViewBindings.findChildViewById(rootView, id);
      if (poiTypes == null) {
        break missingId;
      }

      id = R.id.resultList;
      RecyclerView resultList = ViewBindings.findChildViewById(rootView, id);
      if (resultList == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; another root type throws
      // ClassCastException here.
      return new FragmentMapBinding((FrameLayout) rootView, directionsHeader, endRouteCta, binding_fullScreenError, locationButton, mapProgressSpinner, mapView, poiCallout, poiSearchField, poiTypes, resultList);
    }
    // Turns the numeric id into its full resource name in package:type/entry form, so the message
    // names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException, in line with the NonNull contract of every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
