/*
 * Holds one JSON payload made of three lists: visits, accounts and account type key/value pairs.
 * Gson fills them by the keys in @SerializedName. Each list starts null and stays null when its
 * key is absent, until a setter supplies a list or the first add call creates an ArrayList. The
 * fluent setters and add methods return the same instance so calls can be chained. equals,
 * hashCode and toString all walk the same three lists.
 */
package com.jalnofen.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * PlanVisitListModel
 */

public class PlanVisitListModel   {

  /**
   * JSON key Visits; null until Gson finds the key, or until visits, setVisits or addVisitsItem
   * runs.
   */
  @SerializedName("Visits")
  private List<PlanVisitModel> visits = null;

  @SerializedName("Accounts")
  private List<AccountModel> accounts = null;

  @SerializedName("AccountTypes")
  private List<KeyValueModel> accountTypes = null;

  /**
   * Stores the caller's list itself, not a copy, so later addVisitsItem calls append to that same
   * list; an unmodifiable list would make them throw UnsupportedOperationException.
   */
  public PlanVisitListModel visits(List<PlanVisitModel> visits) {
    this.visits = visits;
    return this;
  }

  public PlanVisitListModel addVisitsItem(PlanVisitModel visitsItem) {
    // The field is null after construction and after Gson reads a payload without Visits, so the
    // first add has to create the list before appending.
    if (this.visits == null) {
      this.visits = new ArrayList<PlanVisitModel>();
    }
    this.visits.add(visitsItem);
    return this;
  }

   /**
   * Get visits
   * @return visits
  **/
  
  public List<PlanVisitModel> getVisits() {
    return visits;
  }

  public void setVisits(List<PlanVisitModel> visits) {
    this.visits = visits;
  }

  public PlanVisitListModel accounts(List<AccountModel> accounts) {
    this.accounts = accounts;
    return this;
  }

  public PlanVisitListModel addAccountsItem(AccountModel accountsItem) {
    // Same lazy creation as for visits; after a setter has stored a list, items go into that
    // stored list instead.
    if (this.accounts == null) {
      this.accounts = new ArrayList<AccountModel>();
    }
    this.accounts.add(accountsItem);
    return this;
  }

   /**
   * Get accounts
   * @return accounts
  **/
  
  public List<AccountModel> getAccounts() {
    return accounts;
  }

  public void setAccounts(List<AccountModel> accounts) {
    this.accounts = accounts;
  }

  public PlanVisitListModel accountTypes(List<KeyValueModel> accountTypes) {
    this.accountTypes = accountTypes;
    return this;
  }

  public PlanVisitListModel addAccountTypesItem(KeyValueModel accountTypesItem) {
    if (this.accountTypes == null) {
      this.accountTypes = new ArrayList<KeyValueModel>();
    }
    this.accountTypes.add(accountTypesItem);
    return this;
  }

   /**
   * Get accountTypes
   * @return accountTypes
  **/
  
  public List<KeyValueModel> getAccountTypes() {
    return accountTypes;
  }

  public void setAccountTypes(List<KeyValueModel> accountTypes) {
    this.accountTypes = accountTypes;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Compares with getClass rather than instanceof, so a subclass instance never equals a
    // PlanVisitListModel.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    PlanVisitListModel planVisitListModel = (PlanVisitListModel) o;
    // Lists compare element by element through List.equals; two null lists count as equal, but a
    // null list and an empty list do not.
    return Objects.equals(this.visits, planVisitListModel.visits) &&
        Objects.equals(this.accounts, planVisitListModel.accounts) &&
        Objects.equals(this.accountTypes, planVisitListModel.accountTypes);
  }

  @Override
  public int hashCode() {
    // Hashes the same three fields that equals compares, so equal objects give equal hashes; a
    // null field hashes as 0.
    return Objects.hash(visits, accounts, accountTypes);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class PlanVisitListModel {\n");
    
    sb.append("    visits: ").append(toIndentedString(visits)).append("\n");
    sb.append("    accounts: ").append(toIndentedString(accounts)).append("\n");
    sb.append("    accountTypes: ").append(toIndentedString(accountTypes)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    // Indents every line after the first so a nested multi-line toString sits under its field
    // label; "[class X {\n  a: 1\n}]" comes back with four extra spaces at the start of its second
    // and third lines.
    return o.toString().replace("\n", "\n    ");
  }

}
