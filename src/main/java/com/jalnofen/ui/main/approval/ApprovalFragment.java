/*
 * Shows the approval menu and sends each of its three rows to its own approval screen: vacations,
 * expenses and orders. Views are bound in onCreateView, so the fields exist before onViewCreated
 * attaches the click listeners.
 */
package com.jalnofen.ui.main.approval;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnofen.R;

public class ApprovalFragment extends Fragment {

    @BindView(R.id.Vacation)
    LinearLayout vacationsRow;
    @BindView(R.id.Vacation2)
    LinearLayout expensesRow;
    @BindView(R.id.Vacation3)
    LinearLayout ordersRow;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_approval, container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Each row starts its activity with a plain Intent built from the fragment's context, with
        // no extras.
        vacationsRow.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), VactionsApprovalActivity.class);
            startActivity(intent);
        });
        // expensesRow (R.id.Vacation2) opens expense approvals and ordersRow (R.id.Vacation3)
        // opens order approvals, whatever the ids suggest.
        expensesRow.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), ExpensesApprovalActivity.class);
            startActivity(intent);
        });
        ordersRow.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), ApprovalOrderActivity.class);
            startActivity(intent);
        });

    }
}
