/*
 * Retrofit interface for account-side reads: account lists, doctor assignments, stock views, last
 * on-shelf counts and team members. Each method returns an RxJava Observable that issues its GET
 * when subscribed. @Path arguments fill the braces in the URL by name, and @Query arguments are
 * appended as URL parameters.
 */
package com.jalnofen.apis;

import com.jalnofen.models.AccountListModel;
import com.jalnofen.models.AccountModel;
import com.jalnofen.models.DoctorsModel;
import com.jalnofen.models.TeamManagerModel;
import com.jalnofen.models.ViewStockModel;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface AccApi {

    @GET("api/Acc/GetAllAccounts")
    Observable<AccountListModel> accGetAllAccounts(@Query("UserID") Integer userId,
                                                              @Query("typeId") Integer typeId);

    @GET("api/Acc/AssignUsersByType/{UserID}/{typeId}")
    Observable<List<AccountModel>> getAssignUsersByType(@Path("UserID") Integer userId,
                                                        @Path("typeId") Integer typeId);

    @GET("api/Acc/DoctorsAssign/{UserID}")
    Observable<List<DoctorsModel>> getDoctors(@Path("UserID") Integer userId);


    /**
     * Same path as the one-argument getDoctors, but it adds Account_ID as a query parameter
     * instead of a path segment.
     */
    @GET("api/Acc/DoctorsAssign/{UserID}")
    Observable<List<DoctorsModel>> getDoctorsByType(@Path("UserID") Integer userId,
                                        @Query("Account_ID") Integer accountId);

    /**
     * Goes to the VisitStock area although it lives here; it returns a bare Integer.
     */
    @GET("api/VisitStock/ReadLastOnShelfCount/{Account_Id}/{Item_Id}")
    Observable<Integer> getLastOnShelf(@Path("Account_Id") Integer accountId,@Path("Item_Id") Integer itemId);

    /**
     * Path binding is by name, so callers pass (userId, accountId) even though the URL puts the
     * account id first, giving api/Acc/DoctorsAssign/{account}/{user}.
     */
    @GET("api/Acc/DoctorsAssign/{ACCOUNT_ID}/{UserID}")
    Observable<List<DoctorsModel>> getDoctors(@Path("UserID") Integer userId, @Path("ACCOUNT_ID") Integer accountId );

    @GET("api/Acc/ViewStock/{accountId}")
    Observable<List<ViewStockModel>> getViewStock(@Path("accountId") Integer accountId);


    @GET("api/Acc/TeamManager/{UserID}")
    Observable<List<TeamManagerModel>> getTeamMembers(@Path("UserID") Integer userId);


}
