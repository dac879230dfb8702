/*
 * Binds the activity's RecyclerView, empty-list TextView and SearchView fields by id, and clears
 * them on unbind. The one-argument constructor searches the window's decor view, so it must run
 * after setContentView. unbind works only once; a second call throws IllegalStateException.
 */
package com.jalnofen.ui.main.approval;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnofen.R;

public class ApprovalOrderActivity_ViewBinding implements Unbinder {
    private ApprovalOrderActivity target;

    public ApprovalOrderActivity_ViewBinding(ApprovalOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ApprovalOrderActivity_ViewBinding(ApprovalOrderActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is absent or the view there has a
        // different type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", TextView.class);
        target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
    }

    @Override
    public void unbind() {
        ApprovalOrderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.noData = null;
        target.searchView = null;
    }
}
