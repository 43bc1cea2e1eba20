/*
 * Describes the navigation action from event detail to the guide category list, together with its
 * single poiType argument. Callers obtain an action from the static factory, optionally call
 * setPoiType, and pass it to navigation, which reads getActionId and getArguments. Arguments live
 * in a map until getArguments copies them into a Bundle, putting UNKNOWN there when none was set.
 */
package com.belmemex.mobile.guide.event;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.belmemex.mobile.guide.R;
import com.belmemex.mobile.util.PointOfInterestType;

import java.io.Serializable;
import java.util.HashMap;

public class EventDetailFragmentDirections {
  /**
   * Private constructor; the class is only a holder for the static factory.
   */
  private EventDetailFragmentDirections() {
  }

  @NonNull
  public static ActionEventDetailToGuideCategoryList actionEventDetailToGuideCategoryList() {
    return new ActionEventDetailToGuideCategoryList();
  }

  public static class ActionEventDetailToGuideCategoryList implements NavDirections {
    /**
     * Keys present here are the arguments the caller set explicitly; absence of "poiType" is what
     * triggers the default in getArguments.
     */
    private final HashMap arguments = new HashMap();

    private ActionEventDetailToGuideCategoryList() {
    }

    @NonNull
    public ActionEventDetailToGuideCategoryList setPoiType(@NonNull PointOfInterestType poiType) {
      // Rejects null at set time, so a stored poiType is never null.
      if (poiType == null) {
        throw new IllegalArgumentException("Argument \"poiType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("poiType", poiType);
      // Returns this so calls can be chained onto the factory result.
      return this;
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("poiType")) {
        PointOfInterestType poiType = (PointOfInterestType) arguments.get("poiType");
        // The branch is chosen by the declared class, not the value: a Parcelable type is put with
        // putParcelable, otherwise a Serializable type with putSerializable.
        if (Parcelable.class.isAssignableFrom(PointOfInterestType.class) || poiType == null) {
          __outArguments.putParcelable("poiType", (Parcelable) Parcelable.class.cast(poiType));
        } else if (Serializable.class.isAssignableFrom(PointOfInterestType.class)) {
          __outArguments.putSerializable("poiType", (Serializable) Serializable.class.cast(poiType));
        } else {
          throw new UnsupportedOperationException(PointOfInterestType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // Used only when setPoiType was never called, so the receiving side always finds a poiType
        // entry.
        __outArguments.putSerializable("poiType", PointOfInterestType.UNKNOWN);
      }
      return __outArguments;
    }

    @Override
    public int getActionId() {
      return R.id.actionEventDetailToGuideCategoryList;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public PointOfInterestType getPoiType() {
      // Reads the map only, so it returns null when setPoiType was never called, even though
      // getArguments would supply UNKNOWN.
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
      ActionEventDetailToGuideCategoryList that = (ActionEventDetailToGuideCategoryList) object;
      // An action with poiType set explicitly is unequal to one relying on the default, even if
      // the value set was UNKNOWN.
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
      // Combines the values as 31 * (31 * 1 + poiTypeHash) + actionId, with 0 standing in for an
      // unset poiType; equal actions always get equal codes.
      result = 31 * result + (getPoiType() != null ? getPoiType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionEventDetailToGuideCategoryList(actionId=" + getActionId() + "){"
          + "poiType=" + getPoiType()
          + "}";
    }
  }
}
