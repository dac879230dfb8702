/*
 * Bundles one CreateVisitStockModel under "CreateVisit", a list of AccountModel under "Accounts"
 * and a list of ItemModel under "Items" for JSON mapping by Gson. Each part can be set whole,
 * through a setter or a fluent method that returns this, and the two lists can also be grown one
 * element at a time. equals, hashCode and toString combine the three parts by delegating to each
 * part's own methods.
 */
package com.jalnofen.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CreateVisitStockListModel {

    @SerializedName("CreateVisit")
    private CreateVisitStockModel createVisit = null;

    @SerializedName("Accounts")
    private List<AccountModel> accounts = null;

    @SerializedName("Items")
    private List<ItemModel> items = null;

    public CreateVisitStockListModel createVisit(CreateVisitStockModel createVisit) {
        this.createVisit = createVisit;
        return this;
    }

    /**
     * Get createVisit
     *
     * @return createVisit
     **/

    public CreateVisitStockModel getCreateVisit() {
        return createVisit;
    }

    public void setCreateVisit(CreateVisitStockModel createVisit) {
        this.createVisit = createVisit;
    }

    public CreateVisitStockListModel accounts(List<AccountModel> accounts) {
        this.accounts = accounts;
        return this;
    }

    /**
     * Creates the ArrayList on first use, so adding works whether or not a list was set before;
     * returns this for chaining.
     */
    public CreateVisitStockListModel addAccountsItem(AccountModel accountsItem) {
        if (this.accounts == null) {
            this.accounts = new ArrayList<>();
        }
        this.accounts.add(accountsItem);
        return this;
    }

    /**
     * Get accounts
     *
     * @return accounts
     **/
    public List<AccountModel> getAccounts() {
        return accounts;
    }

    public void setAccounts(List<AccountModel> accounts) {
        this.accounts = accounts;
    }

    public CreateVisitStockListModel items(List<ItemModel> items) {
        this.items = items;
        return this;
    }

    public CreateVisitStockListModel addItemsItem(ItemModel itemsItem) {
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        this.items.add(itemsItem);
        return this;
    }

    /**
     * Get items
     *
     * @return items
     **/

    public List<ItemModel> getItems() {
        return items;
    }

    public void setItems(List<ItemModel> items) {
        this.items = items;
    }

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CreateVisitStockListModel createVisitStockListModel = (CreateVisitStockListModel) o;
        // CreateVisitStockModel is compared field by field. AccountModel has no equals of its own,
        // so accounts lists match only when they hold the same instances in the same order.
        return Objects.equals(this.createVisit, createVisitStockListModel.createVisit) &&
                Objects.equals(this.accounts, createVisitStockListModel.accounts) &&
                Objects.equals(this.items, createVisitStockListModel.items);
    }

    @Override
    public int hashCode() {
        return Objects.hash(createVisit, accounts, items);
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class CreateVisitStockListModel {\n");

        sb.append("    createVisit: ").append(toIndentedString(createVisit)).append("\n");
        sb.append("    accounts: ").append(toIndentedString(accounts)).append("\n");
        sb.append("    items: ").append(toIndentedString(items)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(java.lang.Object o) {
        if (o == null) {
            return "null";
        }
        // Shifts each following line of a nested toString four spaces right, so nested blocks sit
        // indented under their label.
        return o.toString().replace("\n", "\n    ");
    }
}
