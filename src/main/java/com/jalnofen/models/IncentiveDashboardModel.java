/*
 * Wraps incentive dashboard data that Gson reads from JSON: a list of product incentives, kept in
 * incentiveItem under the key IncentiveProduct, and a single visit incentive. Callers read the
 * products either as a copied list or as a list of their product names, and can add products one
 * by one.
 */
package com.jalnofen.models;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class IncentiveDashboardModel {

    @SerializedName("IncentiveProduct")
    private List<IncentiveItem> incentiveItem = null;

    @SerializedName("IncentiveVisit")
    private IncentiveItem incentiveVisit = null;

    public IncentiveDashboardModel() {
    }

    public IncentiveDashboardModel incentiveProduct(List<IncentiveItem> incentiveProduct) {
        this.incentiveItem = incentiveProduct;
        return this;
    }

    public IncentiveDashboardModel addIncentiveProductItem(IncentiveItem incentiveProductItem) {
        if (this.incentiveItem == null) {
            this.incentiveItem = new ArrayList<>();
        }
        this.incentiveItem.add(incentiveProductItem);
        return this;
    }

    /**
     * get all incentives related to product
     *
     * @return a copy of the product incentives, never null
     */
    public List<IncentiveItem> getIncentiveItems() {
        // Returns a new list holding the same items, so callers can add or remove entries without
        // touching this model. The result is empty, not null, when no products are set.
        List<IncentiveItem> incentiveItems = new ArrayList<>();
        if (incentiveItem != null && !incentiveItem.isEmpty()) {
            incentiveItems.addAll(incentiveItem);
        }
        return incentiveItems;
    }

    /**
     * Collects getProductName of each product in list order, e.g. two products give a two-name
     * list; with no products it returns an empty list.
     */
    public List<String> getIncentiveTitleItems(Context context) {
        List<String> productNames = new ArrayList<>();
        if (incentiveItem != null && !incentiveItem.isEmpty()) {
            for (IncentiveItem item : incentiveItem) {
                productNames.add(item.getProductName());
            }
        }
        return productNames;
    }

    /**
     * Returns the stored list itself, which may be null, unlike getIncentiveItems.
     */
    public List<IncentiveItem> getIncentiveItem() {
        return incentiveItem;
    }

    public void setIncentiveItem(List<IncentiveItem> incentiveItem) {
        this.incentiveItem = incentiveItem;
    }

    public IncentiveItem getIncentiveVisit() {
        return incentiveVisit;
    }


}
