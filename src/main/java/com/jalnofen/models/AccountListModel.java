/*
 * Holds account lists mapped from JSON by Gson: two lists of AccountModel under the keys
 * "Accountslst" and "Accounts", and a list of KeyValueModel under "AccountTypes". Each list can be
 * replaced whole through a setter or a fluent method that returns this. It can also be grown one
 * item at a time through an add method, which first creates an ArrayList if the list is null.
 * getAccounts(int) filters the "Accounts" list by type and by having a mobile number, while
 * equals, hashCode and toString all cover the three lists together.
 */
package com.jalnofen.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class AccountListModel {

    @SerializedName("Accountslst")
    private List<AccountModel> accountslst = null;

    @SerializedName("Accounts")
    private List<AccountModel> accounts = null;

    @SerializedName("AccountTypes")
    private List<KeyValueModel> accountTypes = null;

    public AccountListModel accountslst(List<AccountModel> accountslst) {
        this.accountslst = accountslst;
        return this;
    }

    /**
     * Creates the ArrayList on first use so adding to a null list does not throw, then returns
     * this so calls can chain.
     */
    public AccountListModel addAccountslstItem(AccountModel accountslstItem) {
        if (this.accountslst == null) {
            this.accountslst = new ArrayList<>();
        }
        this.accountslst.add(accountslstItem);
        return this;
    }

    /**
     * Get accountslst
     *
     * @return accountslst
     **/

    public List<AccountModel> getAccountslst() {
        return accountslst;
    }

    public void setAccountslst(List<AccountModel> accountslst) {
        this.accountslst = accountslst;
    }

    public AccountListModel accounts(List<AccountModel> accounts) {
        this.accounts = accounts;
        return this;
    }

    public AccountListModel addAccountsItem(AccountModel accountsItem) {
        if (this.accounts == null) {
            this.accounts = new ArrayList<>();
        }
        this.accounts.add(accountsItem);
        return this;
    }

    /**
     * Get the accounts of the given type that have a mobile number
     *
     * @return matching accounts
     **/

    public List<AccountModel> getAccounts(int accountType) {

        List<AccountModel>  accountModelList = new ArrayList<>();
        // Requires accounts to be non-null, because a for-each over a null list throws
        // NullPointerException. Example: accounts of types 1, 1, 2 with mobiles "555", "" and
        // "777" give only the first account for getAccounts(1).
        for(AccountModel accountModel : accounts){

            // An account passes only when its type id equals accountType and its mobile number is
            // neither null nor empty; the null test comes first so isEmpty is never called on
            // null.
            if((accountModel.getAccountTypeId()== accountType) && (accountModel.getMobileNumber() != null && !accountModel.getMobileNumber().isEmpty() ) ){
                accountModelList.add(accountModel);
            }
        }

        return accountModelList;
    }

    public List<AccountModel> getAccounts() {

        return accounts;
    }

    public void setAccounts(List<AccountModel> accounts) {
        this.accounts = accounts;
    }

    public AccountListModel accountTypes(List<KeyValueModel> accountTypes) {
        this.accountTypes = accountTypes;
        return this;
    }

    public AccountListModel addAccountTypesItem(KeyValueModel accountTypesItem) {
        if (this.accountTypes == null) {
            this.accountTypes = new ArrayList<>();
        }
        this.accountTypes.add(accountTypesItem);
        return this;
    }

    /**
     * Get accountTypes
     *
     * @return accountTypes
     **/

    public List<KeyValueModel> getAccountTypes() {

        return accountTypes;
    }

    public void setAccountTypes(List<KeyValueModel> accountTypes) {
        this.accountTypes = accountTypes;
    }


    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AccountListModel accountListModel = (AccountListModel) o;
        // Objects.equals treats two null lists as equal and compares other lists element by
        // element. AccountModel has no equals of its own, so account lists match only when they
        // hold the same instances in the same order.
        return Objects.equals(this.accountslst, accountListModel.accountslst) &&
                Objects.equals(this.accounts, accountListModel.accounts) &&
                Objects.equals(this.accountTypes, accountListModel.accountTypes);
    }

    @Override
    public int hashCode() {
        return Objects.hash(accountslst, accounts, accountTypes);
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class AccountListModel {\n");

        sb.append("    accountslst: ").append(toIndentedString(accountslst)).append("\n");
        sb.append("    accounts: ").append(toIndentedString(accounts)).append("\n");
        sb.append("    accountTypes: ").append(toIndentedString(accountTypes)).append("\n");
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
        // Indents every line after the first by four spaces so nested objects line up under their
        // label, e.g. "a\nb" becomes "a\n    b"; null prints as "null".
        return o.toString().replace("\n", "\n    ");
    }
}
