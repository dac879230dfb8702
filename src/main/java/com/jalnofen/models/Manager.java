/*
 * Pairs a manager's numeric ID with a name, both read by Gson from the ManagerID and ManagerName
 * JSON keys, and adds value equality and a readable multi-line toString.
 */
package com.jalnofen.models;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class Manager {
  @SerializedName("ManagerID")
  private Integer managerID = null;

  @SerializedName("ManagerName")
  private String managerName = null;

  /**
   * Fluent setter that returns this, so new Manager().managerID(3).managerName("A") builds a
   * complete instance in one expression.
   */
  public Manager managerID(Integer managerID) {
    this.managerID = managerID;
    return this;
  }

   /**
   * Get managerID
   * @return managerID
  **/
  public Integer getManagerID() {
    return managerID;
  }

  public void setManagerID(Integer managerID) {
    this.managerID = managerID;
  }

  public Manager managerName(String managerName) {
    this.managerName = managerName;
    return this;
  }

   /**
   * Get managerName
   * @return managerName
  **/
  public String getManagerName() {
    return managerName;
  }

  public void setManagerName(String managerName) {
    this.managerName = managerName;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Requires the exact same class, so a subclass instance never equals a Manager; a null field
    // matches a null field.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Manager manager = (Manager) o;
    return Objects.equals(this.managerID, manager.managerID) &&
        Objects.equals(this.managerName, manager.managerName);
  }

  @Override
  public int hashCode() {
    // Hashes the same two fields that equals compares, so equal managers hash alike.
    return Objects.hash(managerID, managerName);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    // For ID 3 and no name, the output is class Manager {, then "    managerID: 3", then "
    // managerName: null", each on its own line, and finally }.
    sb.append("class Manager {\n");
    
    sb.append("    managerID: ").append(toIndentedString(managerID)).append("\n");
    sb.append("    managerName: ").append(toIndentedString(managerName)).append("\n");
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
    return o.toString().replace("\n", "\n    ");
  }
}
