/*
 * Retrofit interface for vacation requests. Creating and updating a request send multipart forms
 * built from a key-to-part map and return an Integer. Listing, status changes and leave-type
 * lookups are GETs. Other calls ask the server which days fall in a date range and what balance a
 * user has left for a leave type.
 */
package com.jalnofen.apis;

import com.jalnofen.models.LeaveType;
import com.jalnofen.models.ResultMessage;
import com.jalnofen.models.VacationBalanceModel;
import com.jalnofen.models.VacationModel;

import io.reactivex.Observable;

import java.util.Date;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface VacationApi {
    /**
     * Each map key becomes a part name, so keys must match what the server expects, and an update
     * uses the same map shape.
     */
    @Multipart
    @POST("api/Vacation/CreateVac")
    Observable<Integer> vacationCreateVac(@PartMap Map<String, RequestBody> map);

    @GET("api/Vacation/Get/{Id}/{statusId}")
    Observable<List<VacationModel>> vacationGet(@Path("Id") Integer id, @Path("statusId") Integer statusId);

    @GET("api/Vacation/GetDaysVac")
    Observable<List<Date>> vacationGetDaysVac(@Query("UserID") Integer userId,
                                              @Query("Start_Date") String start_Date,
                                              @Query("End_Date") String end_Date,
                                              @Query("Vac_ID") Integer vac_ID
    );

    @GET("api/Vacation/ReadLeaveTypes")
    Observable<List<LeaveType>> vacationReadLeaveTypes();

    /**
     * Path order is vacation id, user id, then leave type id, for example 0, 7 and 2 give
     * .../0/7/2.
     */
    @GET("api/Vacation/ReadVacationBalance/{vacationId}/{userId}/{vacationTypeId}")
    Observable<VacationBalanceModel> vacationReadVacationBalance(@Path("vacationId") Integer vacationId,
                                                                 @Path("userId") Integer userId,
                                                                 @Path("vacationTypeId") Integer vacationTypeId
    );

    /**
     * Status changes use GET, with the id and the new status in the path.
     */
    @GET("api/Vacation/UpdateStatus/{Id}/{statusId}")
    Observable<ResultMessage> vacationUpdateStatus(@Path("Id") Integer id, @Path("statusId") Integer statusId);

    @Multipart
    @POST("api/Vacation/Update")
    Observable<Integer> vacationUpdate(@PartMap Map<String, RequestBody> map);


}
