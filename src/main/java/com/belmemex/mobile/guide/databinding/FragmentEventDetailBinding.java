/*
 * View binding for fragment_event_detail, a ScrollView root. It holds the event's name, image and
 * description, LinearLayout containers for occurrences, locations and add-ons, two headings, a
 * see-all-locations button and a sponsorship carousel. inflate builds the layout unattached and
 * passes the root to bind. bind looks up each required child in a fixed order and builds the
 * binding only when all ten are present. Callers read the public final fields directly, so each
 * binding stays tied to the one view tree it was built from.
 */
package com.belmemex.mobile.guide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belmemex.mobile.guide.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * A view binding for the fragment_event_detail.xml.
 */
public final class FragmentEventDetailBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView addOnsHeading;

  @NonNull
  public final LinearLayout eventAddOns;

  @NonNull
  public final TextView eventDescription;

  @NonNull
  public final ImageView eventImage;

  @NonNull
  public final LinearLayout eventLocations;

  @NonNull
  public final TextView eventName;

  @NonNull
  public final LinearLayout eventOccurrences;

  @NonNull
  public final TextView locationsHeading;

  @NonNull
  public final Button seeAllLocations;

  @NonNull
  public final LinearLayout sponsorshipCarousel;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private FragmentEventDetailBinding(@NonNull ScrollView rootView,
      @NonNull TextView addOnsHeading,
      @NonNull LinearLayout eventAddOns,
      @NonNull TextView eventDescription,
      @NonNull ImageView eventImage,
      @NonNull LinearLayout eventLocations,
      @NonNull TextView eventName,
      @NonNull LinearLayout eventOccurrences,
      @NonNull TextView locationsHeading,
      @NonNull Button seeAllLocations,
      @NonNull LinearLayout sponsorshipCarousel) {
    this.rootView = rootView;
    this.addOnsHeading = addOnsHeading;
    this.eventAddOns = eventAddOns;
    this.eventDescription = eventDescription;
    this.eventImage = eventImage;
    this.eventLocations = eventLocations;
    this.eventName = eventName;
    this.eventOccurrences = eventOccurrences;
    this.locationsHeading = locationsHeading;
    this.seeAllLocations = seeAllLocations;
    this.sponsorshipCarousel = sponsorshipCarousel;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater use the parent to build the root's
    // layout params without adding it. The root is then added by hand below, but only when asked.
    View root = inflater.inflate(R.layout.fragment_event_detail, parent, false);
    if (attachToParent) {
      // parent is marked @Nullable, but attachToParent true with a null parent throws
      // NullPointerException at this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventDetailBinding bind(@NonNull View rootView) {
    // After each assignment, id holds the id being tried. After a break it still names the view
    // that was missing.
    int id;
    // Labeled block: any null lookup breaks out to the single throw below. Only the first missing
    // view in this order is reported. For example, if eventImage and eventName are both absent,
    // the message names eventImage.
    missingId: {
      id = R.id.addOnsHeading;
      TextView addOnsHeading = ViewBindings.findChildViewById(rootView, id);
      if (addOnsHeading == null) {
        break missingId;
      }

      id = R.id.eventAddOns;
      LinearLayout eventAddOns = ViewBindings.findChildViewById(rootView, id);
      if (eventAddOns == null) {
        break missingId;
      }

      id = R.id.eventDescription;
      TextView eventDescription = ViewBindings.findChildViewById(rootView, id);
      if (eventDescription == null) {
        break missingId;
      }

      id = R.id.eventImage;
      ImageView eventImage = ViewBindings.findChildViewById(rootView, id);
      if (eventImage == null) {
        break missingId;
      }

      id = R.id.eventLocations;
      LinearLayout eventLocations = ViewBindings.findChildViewById(rootView, id);
      if (eventLocations == null) {
        break missingId;
      }

      id = R.id.eventName;
      TextView eventName = ViewBindings.findChildViewById(rootView, id);
      if (eventName == null) {
        break missingId;
      }

      id = R.id.eventOccurrences;
      LinearLayout eventOccurrences = ViewBindings.findChildViewById(rootView, id);
      if (eventOccurrences == null) {
        break missingId;
      }

      id = R.id.locationsHeading;
      TextView locationsHeading = ViewBindings.findChildViewById(rootView, id);
      if (locationsHeading == null) {
        break missingId;
      }

      id = R.id.seeAllLocations;
      Button seeAllLocations = ViewBindings.findChildViewById(rootView, id);
      if (seeAllLocations == null) {
        break missingId;
      }

      id = R.id.sponsorshipCarousel;
      LinearLayout sponsorshipCarousel = ViewBindings.findChildViewById(rootView, id);
      if (sponsorshipCarousel == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The cast assumes the root is a ScrollView, and
      // any other root throws ClassCastException rather than the missing-view error.
      return new FragmentEventDetailBinding((ScrollView) rootView, addOnsHeading, eventAddOns, eventDescription, eventImage, eventLocations, eventName, eventOccurrences, locationsHeading, seeAllLocations, sponsorshipCarousel);
    }
    // getResourceName returns the package:type/name form of the id, so the message says which view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
