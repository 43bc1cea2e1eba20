/*
 * View binding for fragment_category_list. inflate creates the layout and passes its root to bind.
 * bind looks up the categoryItems RecyclerView and stores it with the FrameLayout root. If the
 * list is missing, bind throws NullPointerException with the view's resource name.
 */
package com.belmemex.mobile.guide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belmemex.mobile.guide.R;

/**
 * A view binding for the fragment_category_list.xml.
 */
public final class FragmentCategoryListBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final RecyclerView categoryItems;

  private FragmentCategoryListBinding(FrameLayout rootView, RecyclerView categoryItems) {
    this.rootView = rootView;
    this.categoryItems = categoryItems;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentCategoryListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated unattached so that bind receives the new root itself. It is added to
    // parent afterwards only when asked, and that step throws if parent is null.
    View root = inflater.inflate(R.layout.fragment_category_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentCategoryListBinding bind(View rootView) {
    int id = R.id.categoryItems;
    RecyclerView categoryItems = ViewBindings.findChildViewById(rootView, id);
    // The only required child. Without it the binding is never built.
    if (categoryItems == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast assumes the layout's root is a FrameLayout. Any other root type throws
    // ClassCastException.
    return new FragmentCategoryListBinding((FrameLayout) rootView, categoryItems);
  }
}
