/*
 * Retrofit interface for expenses and their sub-expenses. Whole expenses are created and updated
 * by POSTing an ExpenseModel as the body. Sub-expenses go as multipart forms built from a map.
 * Deletes, reads and status changes are GETs whose ids sit in the path. Every call returns an
 * Observable.
 */
package com.jalnofen.apis;

import com.jalnofen.models.ExpenseDetailsModel;
import com.jalnofen.models.ExpenseListModel;
import com.jalnofen.models.ExpenseModel;
import com.jalnofen.models.ResultMessage;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Path;

public interface ExpenseApi {

    @POST("api/Expense/Create")
    Observable<ResultMessage> expenseCreate(@Body ExpenseModel expenseModel);

    /**
     * Each map entry becomes one part named by its key, and each RequestBody carries its own media
     * type, so text fields and files can be mixed in one request.
     */
    @Multipart
    @POST("api/Expense/CreateSubExp")
    Observable<ResultMessage> expenseCreateSubExp(@PartMap Map<String, RequestBody> map );

    /**
     * Deletion uses GET, with the expense id as the only path segment.
     */
    @GET("api/Expense/Delete/{Id}")
    Observable<ResultMessage> expenseDelete(@Path("Id") Integer id );

    @GET("api/Expense/DeleteSub/{Id}")
    Observable<ResultMessage> expenseDeleteSub(@Path("Id") Integer id );

    /**
     * The path order is id then status, for example 5 and 2 give api/Expense/Get/5/2.
     */
    @GET("api/Expense/Get/{Id}/{statusId}")
    Observable<ExpenseListModel> expenseGet(@Path("Id") Integer id,
                                            @Path("statusId") Integer statusId);

    @GET("api/Expense/GetDetails/{Id}")
    Observable<ExpenseDetailsModel> expenseGetDetails(@Path("Id") Integer id );


    @POST("api/Expense/Update")
    @Headers("Content-Type:application/json")
    Observable<ResultMessage> expenseUpdate(@Body ExpenseModel expenseModel);

    /**
     * Takes the same key-to-part map shape as expenseCreateSubExp.
     */
    @Multipart
    @POST("api/Expense/UpdateSub")
    Observable<ResultMessage> expenseUpdateSubExp(@PartMap Map<String, RequestBody> map );

    /**
     * Status changes use GET, with both ids in the path.
     */
    @GET("api/Expense/UpdateStatus/{Id}/{statusId}")
    Observable<ResultMessage> expenseUpdateStatus(@Path("Id") Integer id,
                                                     @Path("statusId") Integer statusId);
}
