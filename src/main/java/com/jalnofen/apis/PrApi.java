/*
 * Retrofit interface for PR records. Each state change (approve, cancel, delete, pending, reject,
 * submit) POSTs the whole PRModel as JSON and gets an Integer back. Create and update return a
 * String instead. pRGet lists records filtered by user, status and account, and pRGetManagerUser
 * looks up a user's manager. getAllItem reads the same item endpoint as ItemApi.
 */
package com.jalnofen.apis;

import com.jalnofen.models.ItemModel;
import com.jalnofen.models.Manager;
import com.jalnofen.models.PRModel;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface PrApi {

    @POST("api/PR/ApprovePR")
    @Headers("Content-Type:application/json")
    Observable<Integer> pRApprovePR(@Body PRModel prModel);


    @POST("api/PR/CancelPR")
    @Headers("Content-Type:application/json")
    Observable<Integer> pRCancelPR(@Body PRModel prModel);

    /**
     * Create and update answer with a String, while the state-change calls answer with an Integer.
     */
    @POST("api/PR/CreatePR")
    @Headers("Content-Type:application/json")
    Observable<String> pRCreatePR(@Body PRModel prModel);


    @POST("api/PR/DeletePR")
    @Headers("Content-Type:application/json")
    Observable<Integer> pRDeletePR(@Body PRModel prModel);

    @GET("api/PR/Get/{UserID}/{statusId}/{AccountID}")
    Observable<List<PRModel>> pRGet(@Path("UserID") Integer userId,
                                               @Path("statusId") Integer statusId,
                                               @Path("AccountID") Integer accountId);

    @GET("api/PR/GetManagerUser/{UserID}")
    Observable<Manager> pRGetManagerUser(@Path("UserID") Integer userId);

    @POST("api/PR/Pending")
    @Headers("Content-Type:application/json")
    Observable<Integer> pRPending(@Body PRModel prModel);


    @POST("api/PR/RejectPR")
    @Headers("Content-Type:application/json")
    Observable<Integer> pRRejectPR(@Body PRModel prModel);


    @POST("api/PR/Submit")
    @Headers("Content-Type:application/json")
    Observable<Integer> pRSubmit(@Body PRModel prModel);

    @POST("api/PR/UpdatePR")
    @Headers("Content-Type:application/json")
    Observable<String> pRUpdatePR(@Body PRModel prModel);

    /**
     * The same endpoint as ItemApi.itemGetAllItems, kept here so PR screens can load items through
     * this proxy.
     */
    @GET("api/Item/GetAllItems")
    Observable<List<ItemModel>> getAllItem();

}
