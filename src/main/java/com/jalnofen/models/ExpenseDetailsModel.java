/*
 * Holds one expense together with its sub-expenses and the key/value lists (currencies, citeis,
 * expense types) that come with it, with Gson filling each field from the key in its
 * @SerializedName annotation. Each list can be replaced whole through a fluent method or setter,
 * or grown one item at a time through an add method that creates the list on first use. Instances
 * also travel between Android components as a Parcelable. writeToParcel and the private Parcel
 * constructor handle the same five fields in the same order, and the platform uses CREATOR to
 * rebuild an instance.
 */
package com.jalnofen.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ExpenseDetailsModel implements Parcelable {
    @SerializedName("expense")
    private ExpenseModel expense = null;

    @SerializedName("SubExpenses")
    private List<SubExpenseModel> subExpenses = null;

    @SerializedName("Currencies")
    private List<KeyValueModel> currencies = null;

    /**
     * Gson matches the key exactly as written, so this spelling must stay identical to the key in
     * the incoming JSON.
     */
    @SerializedName("Citeis")
    private List<KeyValueModel> citeis = null;

    @SerializedName("ExpTypes")
    private List<KeyValueModel> expTypes = null;

    /**
     * Leaves every field null so an instance can be filled afterwards by Gson or by chained fluent
     * calls.
     */
    public ExpenseDetailsModel() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them: expense, sub-expenses, then the
     * three key/value lists. Changing either side alone shifts every later read onto the wrong
     * data.
     */
    private ExpenseDetailsModel(Parcel in) {
        this.expense = in.readParcelable(ExpenseModel.class.getClassLoader());
        // Uses the typed form to pair with writeTypedList, so SubExpenseModel.CREATOR rebuilds
        // each element without a class name stored per item.
        this.subExpenses = in.createTypedArrayList(SubExpenseModel.CREATOR);
        // readList adds into an existing list rather than returning one, so each list is first
        // created empty and then filled with elements resolved through KeyValueModel's class
        // loader.
        this.currencies = new ArrayList<>();
        in.readList(this.currencies, KeyValueModel.class.getClassLoader());

        this.citeis = new ArrayList<>();
        in.readList(this.citeis, KeyValueModel.class.getClassLoader());

        this.expTypes = new ArrayList<>();
        in.readList(this.expTypes, KeyValueModel.class.getClassLoader());
    }

    /**
     * Android looks up this static field by name when unparceling; newArray only allocates an
     * array of the requested size with null slots.
     */
    public static final Creator<ExpenseDetailsModel> CREATOR = new Creator<ExpenseDetailsModel>() {
        @Override
        public ExpenseDetailsModel createFromParcel(Parcel in) {
            return new ExpenseDetailsModel(in);
        }

        @Override
        public ExpenseDetailsModel[] newArray(int size) {
            return new ExpenseDetailsModel[size];
        }
    };

    /**
     * Fluent form of setExpense that returns this so calls chain, e.g. new
     * ExpenseDetailsModel().expense(e).addCurrenciesItem(c) sets both on one object.
     */
    public ExpenseDetailsModel expense(ExpenseModel expense) {

        this.expense = expense;
        return this;
    }

    /**
     * Get expense
     *
     * @return expense
     **/
    public ExpenseModel getExpense() {
        return expense;
    }

    public void setExpense(ExpenseModel expense) {
        this.expense = expense;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show up here and
     * add calls write into it.
     */
    public ExpenseDetailsModel subExpenses(List<SubExpenseModel> subExpenses) {

        this.subExpenses = subExpenses;
        return this;
    }

    /**
     * Creates an ArrayList only when no list is set yet; otherwise it appends to the list last
     * given, which must then accept additions.
     */
    public ExpenseDetailsModel addSubExpensesItem(SubExpenseModel subExpensesItem) {
        if (this.subExpenses == null) {
            this.subExpenses = new ArrayList<SubExpenseModel>();
        }
        this.subExpenses.add(subExpensesItem);
        return this;
    }

    /**
     * Get subExpenses
     *
     * @return subExpenses
     **/
    public List<SubExpenseModel> getSubExpenses() {
        return subExpenses;
    }

    public void setSubExpenses(List<SubExpenseModel> subExpenses) {
        this.subExpenses = subExpenses;
    }

    public ExpenseDetailsModel currencies(List<KeyValueModel> currencies) {

        this.currencies = currencies;
        return this;
    }

    public ExpenseDetailsModel addCurrenciesItem(KeyValueModel currenciesItem) {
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

    public ExpenseDetailsModel citeis(List<KeyValueModel> citeis) {

        this.citeis = citeis;
        return this;
    }

    public ExpenseDetailsModel addCiteisItem(KeyValueModel citeisItem) {
        if (this.citeis == null) {
            this.citeis = new ArrayList<KeyValueModel>();
        }
        this.citeis.add(citeisItem);
        return this;
    }

    /**
     * Get citeis
     *
     * @return citeis
     **/
    public List<KeyValueModel> getCiteis() {
        return citeis;
    }

    public void setCiteis(List<KeyValueModel> citeis) {
        this.citeis = citeis;
    }

    public ExpenseDetailsModel expTypes(List<KeyValueModel> expTypes) {

        this.expTypes = expTypes;
        return this;
    }

    public ExpenseDetailsModel addExpTypesItem(KeyValueModel expTypesItem) {
        if (this.expTypes == null) {
            this.expTypes = new ArrayList<KeyValueModel>();
        }
        this.expTypes.add(expTypesItem);
        return this;
    }

    /**
     * Get expTypes
     *
     * @return expTypes
     **/
    public List<KeyValueModel> getExpTypes() {
        return expTypes;
    }

    public void setExpTypes(List<KeyValueModel> expTypes) {
        this.expTypes = expTypes;
    }

    /**
     * Equal only for exactly the same class with all five fields matching by Objects.equals, where
     * null equals null but a null list does not equal an empty one.
     */
    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ExpenseDetailsModel expenseDetails = (ExpenseDetailsModel) o;
        return Objects.equals(this.expense, expenseDetails.expense) &&
                Objects.equals(this.subExpenses, expenseDetails.subExpenses) &&
                Objects.equals(this.currencies, expenseDetails.currencies) &&
                Objects.equals(this.citeis, expenseDetails.citeis) &&
                Objects.equals(this.expTypes, expenseDetails.expTypes);
    }

    /**
     * Hashes the same five fields that equals compares, so equal instances always give equal hash
     * codes.
     */
    @Override
    public int hashCode() {
        return Objects.hash(expense, subExpenses, currencies, citeis, expTypes);
    }


    /**
     * Nested models and lists go through toIndentedString so that their own multi-line output sits
     * indented under its label.
     */
    @Override
    public String toString() {
        return "class ExpenseDetailsModel {\n" +
                "    expense: " + toIndentedString(expense) + "\n" +
                "    subExpenses: " + toIndentedString(subExpenses) + "\n" +
                "    currencies: " + toIndentedString(currencies) + "\n" +
                "    citeis: " + toIndentedString(citeis) + "\n" +
                "    expTypes: " + toIndentedString(expTypes) + "\n" +
                "}";
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(Object o) {
        // A missing field prints as the word null instead of throwing on toString.
        if (o == null) {
            return "null";
        }
        // For example, "a\nb" becomes "a\n    b", which keeps the nested lines inside this class
        // block.
        return o.toString().replace("\n", "\n    ");
    }

    /**
     * Writes the five fields in the order the Parcel constructor reads them, and passes flags on
     * to the nested expense.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(expense, flags);
        dest.writeTypedList(subExpenses);
        dest.writeList(currencies);
        dest.writeList(citeis);
        dest.writeList(expTypes);
    }

    /**
     * Zero means the parcel carries no special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
