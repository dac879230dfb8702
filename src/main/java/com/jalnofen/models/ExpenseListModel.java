/*
 * Holds a list of expenses and the currency key/value list that comes with it. Gson fills both
 * from the @SerializedName keys, or code builds them through the fluent and add methods. Unlike
 * the details model, this class has no Parcel support.
 */
package com.jalnofen.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ExpenseListModel {
    @SerializedName("Expenses")
    private List<ExpenseModel> expenses = null;

    @SerializedName("Currencies")
    private List<KeyValueModel> currencies = null;

    /**
     * Keeps the caller's list itself, so later changes made through either reference are shared.
     */
    public ExpenseListModel expenses(List<ExpenseModel> expenses) {

        this.expenses = expenses;
        return this;
    }

    /**
     * Creates an ArrayList on first use. After a setter or fluent call, it appends to the list
     * given there, which must then accept additions.
     */
    public ExpenseListModel addExpensesItem(ExpenseModel expensesItem) {
        if (this.expenses == null) {
            this.expenses = new ArrayList<ExpenseModel>();
        }
        this.expenses.add(expensesItem);
        return this;
    }

    /**
     * Get expenses
     *
     * @return expenses
     **/
    public List<ExpenseModel> getExpenses() {
        return expenses;
    }

    public void setExpenses(List<ExpenseModel> expenses) {
        this.expenses = expenses;
    }

    public ExpenseListModel currencies(List<KeyValueModel> currencies) {

        this.currencies = currencies;
        return this;
    }

    /**
     * Uses the same lazy creation as addExpensesItem, applied to the currency list.
     */
    public ExpenseListModel addCurrenciesItem(KeyValueModel currenciesItem) {
        if (this.currencies == null) {
            this.currencies = new ArrayList<KeyValueModel>();
        }
        this.currencies.add(currenciesItem);
        return this;
    }

    /**
     * Get currencies
     *
     * @return currencies
     **/
    public List<KeyValueModel> getCurrencies() {
        return currencies;
    }

    public void setCurrencies(List<KeyValueModel> currencies) {
        this.currencies = currencies;
    }


    /**
     * Equal only for exactly the same class with both lists equal by Objects.equals. Lists compare
     * element by element in order, so the same expenses in another order are not equal.
     */
    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ExpenseListModel expenseList = (ExpenseListModel) o;
        return Objects.equals(this.expenses, expenseList.expenses) &&
                Objects.equals(this.currencies, expenseList.currencies);
    }

    /**
     * Hashes the two fields equals compares, so equal instances give equal hash codes.
     */
    @Override
    public int hashCode() {
        return Objects.hash(expenses, currencies);
    }


    @Override
    public String toString() {
        return "class ExpenseListModel {\n" +
                "    expenses: " + toIndentedString(expenses) + "\n" +
                "    currencies: " + toIndentedString(currencies) + "\n" +
                "}";
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        // Indents every line after the first by four spaces, e.g. "x\ny" becomes "x\n    y", so a
        // nested list prints under its label.
        return o.toString().replace("\n", "\n    ");
    }
}
