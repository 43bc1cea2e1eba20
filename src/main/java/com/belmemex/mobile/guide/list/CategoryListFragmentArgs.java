/*
 * Holds one navigation argument, poiType, in a map and converts it to and from a Bundle or a
 * SavedStateHandle. When the key is absent, fromBundle and fromSavedStateHandle store
 * PointOfInterestType.UNKNOWN, and toBundle and toSavedStateHandle write it. A stored null is
 * rejected with IllegalArgumentException. The Builder either copies an existing instance's map or
 * starts empty, and build() copies that map into a new instance. equals, hashCode and toString
 * read the value only through getPoiType.
 */
package com.belmemex.mobile.guide.list;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.belmemex.mobile.util.PointOfInterestType;

import java.io.Serializable;
import java.util.HashMap;

public class CategoryListFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name, in which only "poiType" is ever put; each instance owns its
   * own map, filled by copying in the constructor or by the static factories.
   */
  private final HashMap arguments = new HashMap();

  private CategoryListFragmentArgs() {
  }

  /**
   * Copies the entries rather than keeping the Builder's map, so calling setPoiType after build()
   * does not change an instance already built.
   */
  private CategoryListFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static CategoryListFragmentArgs fromBundle(Bundle bundle) {
    CategoryListFragmentArgs __result = new CategoryListFragmentArgs();
    // The class loader is set before get() so that a parcelled value stored in the bundle can be
    // read back as PointOfInterestType.
    bundle.setClassLoader(CategoryListFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("poiType")) {
      // This test looks only at the type, never at the bundle, so the same branch runs on every
      // call; if the type were neither Parcelable nor Serializable, any bundle holding the key
      // would fail with UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(PointOfInterestType.class) || Serializable.class.isAssignableFrom(PointOfInterestType.class)) {
        // A value of another type stored under "poiType" makes this cast throw ClassCastException.
        PointOfInterestType poiType = (PointOfInterestType) bundle.get("poiType");
        if (poiType == null) {
          throw new IllegalArgumentException("Argument \"poiType\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("poiType", poiType);
      } else {
        throw new UnsupportedOperationException(PointOfInterestType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // A missing key defaults to UNKNOWN, so getPoiType never returns null after fromBundle
      // succeeds.
      __result.arguments.put("poiType", PointOfInterestType.UNKNOWN);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static CategoryListFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
    CategoryListFragmentArgs __result = new CategoryListFragmentArgs();
    // Same defaulting and null check as fromBundle, but with no class-loader setup or type test,
    // because SavedStateHandle holds live objects.
    if (savedStateHandle.contains("poiType")) {
      PointOfInterestType poiType = (PointOfInterestType) savedStateHandle.get("poiType");
      if (poiType == null) {
        throw new IllegalArgumentException("Argument \"poiType\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("poiType", poiType);
    } else {
      __result.arguments.put("poiType", PointOfInterestType.UNKNOWN);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public PointOfInterestType getPoiType() {
    // Returns null only for an instance built from an empty Builder: both factories always put a
    // value, and setPoiType refuses null.
    return (PointOfInterestType) arguments.get("poiType");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("poiType")) {
      PointOfInterestType poiType = (PointOfInterestType) arguments.get("poiType");
      // Parcelable types go through putParcelable; otherwise a Serializable type goes through
      // putSerializable.
      if (Parcelable.class.isAssignableFrom(PointOfInterestType.class) || poiType == null) {
        __result.putParcelable("poiType", Parcelable.class.cast(poiType));
      } else if (Serializable.class.isAssignableFrom(PointOfInterestType.class)) {
        __result.putSerializable("poiType", Serializable.class.cast(poiType));
      } else {
        throw new UnsupportedOperationException(PointOfInterestType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // An instance with no stored value, from an empty Builder, still writes UNKNOWN, so reading
      // this bundle back with fromBundle gives UNKNOWN rather than null.
      __result.putSerializable("poiType", PointOfInterestType.UNKNOWN);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("poiType")) {
      PointOfInterestType poiType = (PointOfInterestType) arguments.get("poiType");
      if (Parcelable.class.isAssignableFrom(PointOfInterestType.class) || poiType == null) {
        __result.set("poiType", Parcelable.class.cast(poiType));
      } else if (Serializable.class.isAssignableFrom(PointOfInterestType.class)) {
        __result.set("poiType", Serializable.class.cast(poiType));
      } else {
        throw new UnsupportedOperationException(PointOfInterestType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      __result.set("poiType", PointOfInterestType.UNKNOWN);
    }
    return __result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    CategoryListFragmentArgs that = (CategoryListFragmentArgs) object;
    // Presence of the key is compared before the values, so an instance with no entry and one
    // holding a value never compare equal.
    if (arguments.containsKey("poiType") != that.arguments.containsKey("poiType")) {
      return false;
    }
    if (getPoiType() != null ? !getPoiType().equals(that.getPoiType()) : that.getPoiType() != null) {
      return false;
    }
    return true;
  }

  @Override
  @SuppressWarnings("unchecked")
  public int hashCode() {
    int result = 1;
    // With one field the hash is 31 * 1 + value hash; for example, a null value gives 31.
    result = 31 * result + (getPoiType() != null ? getPoiType().hashCode() : 0);
    return result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public String toString() {
    return "CategoryListFragmentArgs{"
        + "poiType=" + getPoiType()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(CategoryListFragmentArgs original) {
      // Copies the original's map, so later setter calls leave the original instance unchanged.
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    public CategoryListFragmentArgs build() {
      CategoryListFragmentArgs result = new CategoryListFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    public Builder setPoiType(PointOfInterestType poiType) {
      // Null is rejected here, so the only way to get a null poiType is never to call this setter.
      if (poiType == null) {
        throw new IllegalArgumentException("Argument \"poiType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("poiType", poiType);
      return this;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public PointOfInterestType getPoiType() {
      return (PointOfInterestType) arguments.get("poiType");
    }
  }
}
