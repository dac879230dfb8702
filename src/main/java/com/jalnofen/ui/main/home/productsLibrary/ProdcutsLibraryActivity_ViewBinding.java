/*
 * Assigns the product library's RecyclerView and no-data text view to the activity's fields by id.
 * Each lookup must find a view of that exact type. Unbind nulls both fields and throws if the
 * bindings were already cleared.
 */
package com.jalnofen.ui.main.home.productsLibrary;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnofen.R;

public class ProdcutsLibraryActivity_ViewBinding implements Unbinder {
  private ProdcutsLibraryActivity target;

  public ProdcutsLibraryActivity_ViewBinding(ProdcutsLibraryActivity target) {
    // The one-argument form searches the window's decor view, so every view set as content is
    // reachable.
    this(target, target.getWindow().getDecorView());
  }

  public ProdcutsLibraryActivity_ViewBinding(ProdcutsLibraryActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", TextView.class);
  }

  @Override
  public void unbind() {
    ProdcutsLibraryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.noData = null;
  }
}
