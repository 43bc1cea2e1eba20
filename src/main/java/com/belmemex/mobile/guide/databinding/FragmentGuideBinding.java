/*
 * View binding for fragment_guide, the guide home layout. Under a LinearLayout root it holds a
 * cart button, a park spinner, park-hours text, a promotions container and the categories
 * RecyclerView. inflate builds the layout unattached and hands it to bind. bind checks all five
 * children in turn and throws, naming the first one absent.
 */
package com.belmemex.mobile.guide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belmemex.mobile.guide.R;

/**
 * A view binding for the fragment_guide.xml.
 */
public final class FragmentGuideBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button cartButton;

  public final RecyclerView guideCategories;

  public final TextView parkHours;

  public final Spinner parkSpinner;

  public final LinearLayout promotions;

  private FragmentGuideBinding(LinearLayout rootView, Button cartButton,
      RecyclerView guideCategories, TextView parkHours, Spinner parkSpinner,
      LinearLayout promotions) {
    this.rootView = rootView;
    this.cartButton = cartButton;
    this.guideCategories = guideCategories;
    this.parkHours = parkHours;
    this.parkSpinner = parkSpinner;
    this.promotions = promotions;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentGuideBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached. A null parent works only when attachToParent is false, because the
    // addView call below would otherwise throw.
    View root = inflater.inflate(R.layout.fragment_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentGuideBinding bind(View rootView) {
    int id;
    // Lookups run cartButton, guideCategories, parkHours, parkSpinner, promotions. If parkHours
    // and promotions are both missing, the message names parkHours, because the first failure
    // breaks out.
    missingId: {
      id = R.id.cartButton;
      Button cartButton = ViewBindings.findChildViewById(rootView, id);
      if (cartButton == null) {
        break missingId;
      }

      id = R.id.guideCategories;
      RecyclerView guideCategories = ViewBindings.findChildViewById(rootView, id);
      if (guideCategories == null) {
        break missingId;
      }

      id = R.id.parkHours;
      TextView parkHours = ViewBindings.findChildViewById(rootView, id);
      if (parkHours == null) {
        break missingId;
      }

      id = R.id.parkSpinner;
      Spinner parkSpinner = ViewBindings.findChildViewById(rootView, id);
      if (parkSpinner == null) {
        break missingId;
      }

      id = R.id.promotions;
      LinearLayout promotions = ViewBindings.findChildViewById(rootView, id);
      if (promotions == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root. Any other root throws ClassCastException here
      // instead of the missing-view message.
      return new FragmentGuideBinding((LinearLayout) rootView, cartButton, guideCategories,
          parkHours, parkSpinner, promotions);
    }
    // Reached only through a break, with id still holding the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
