/*
 * Holds the navigation actions that lead away from the guide screen. Four actions carry no
 * arguments, so each is an ActionOnlyNavDirections holding just an action id. The category-list
 * action has its own NavDirections class. It stores an optional poiType in a map, lets callers set
 * it fluently, and turns it into a Bundle when the navigation library asks for arguments.
 * Equality, hashing and toString all use the stored type plus the action id.
 */
package com.belmemex.mobile.guide;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.belmemex.mobile.util.PointOfInterestType;

import java.io.Serializable;
import java.util.HashMap;

public class GuideFragmentDirections {
  /**
   * The private constructor stops instantiation, so callers can reach only the static methods.
   */
  private GuideFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionGuideToAccount() {
    return new ActionOnlyNavDirections(R.id.actionGuideToAccount);
  }

  @NonNull
  public static NavDirections actionGuideToSchedule() {
    return new ActionOnlyNavDirections(R.id.actionGuideToSchedule);
  }

  @NonNull
  public static ActionGuideToGuideCategoryList actionGuideToGuideCategoryList() {
    return new ActionGuideToGuideCategoryList();
  }

  @NonNull
  public static NavDirections actionGuideToParkSelection() {
    return new ActionOnlyNavDirections(R.id.actionGuideToParkSelection);
  }

  @NonNull
  public static NavDirections actionGuideToEventDetail() {
    return new ActionOnlyNavDirections(R.id.actionGuideToEventDetail);
  }

  public static class ActionGuideToGuideCategoryList implements NavDirections {
    /**
     * Raw map from argument name to value. A key exists only after its setter ran, which is how
     * getArguments tells an unset poiType from a set one.
     */
    private final HashMap arguments = new HashMap();

    private ActionGuideToGuideCategoryList() {
    }

    @NonNull
    public ActionGuideToGuideCategoryList setPoiType(@NonNull PointOfInterestType poiType) {
      // Checked at run time because @NonNull is only an annotation and does not stop a caller from
      // passing null.
      if (poiType == null) {
        throw new IllegalArgumentException("Argument \"poiType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("poiType", poiType);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("poiType")) {
        PointOfInterestType poiType = (PointOfInterestType) arguments.get("poiType");
        // Picks the Bundle slot from the declared type, trying Parcelable first and then
        // Serializable; any other type throws instead of being dropped silently.
        if (Parcelable.class.isAssignableFrom(PointOfInterestType.class) || poiType == null) {
          __outBundle.putParcelable("poiType", (Parcelable) Parcelable.class.cast(poiType));
        } else if (Serializable.class.isAssignableFrom(PointOfInterestType.class)) {
          __outBundle.putSerializable("poiType", (Serializable) Serializable.class.cast(poiType));
        } else {
          throw new UnsupportedOperationException(PointOfInterestType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // Default when setPoiType was never called, so the destination always finds a poiType
        // entry.
        __outBundle.putSerializable("poiType", PointOfInterestType.UNKNOWN);
      }
      return __outBundle;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.actionGuideToGuideCategoryList;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public PointOfInterestType getPoiType() {
      // Reads the map directly, so before setPoiType this yields null, not the UNKNOWN default
      // that getArguments supplies.
      return (PointOfInterestType) arguments.get("poiType");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionGuideToGuideCategoryList that = (ActionGuideToGuideCategoryList) object;
      // Whether the key is present counts toward equality. An unset action and one set to UNKNOWN
      // are unequal, even though their Bundles hold the same value.
      if (arguments.containsKey("poiType") != that.arguments.containsKey("poiType")) {
        return false;
      }
      if (getPoiType() != null ? !getPoiType().equals(that.getPoiType()) : that.getPoiType() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getPoiType() != null ? getPoiType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionGuideToGuideCategoryList(actionId=" + getActionId() + "){"
          + "poiType=" + getPoiType()
          + "}";
    }
  }
}
