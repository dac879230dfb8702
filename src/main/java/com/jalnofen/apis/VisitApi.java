/*
 * Retrofit interface for planned visits and their dashboards. Plans and no-stock visits are POSTed
 * as JSON models. Listing, info and delete calls are GETs with ids in the path or query. Several
 * report calls use POST but carry all their inputs as query parameters with no body.
 * GetVisitStockInfo reaches the VisitStock area from this interface.
 */
package com.jalnofen.apis;

import com.jalnofen.models.CreateVisitStockListModel;
import com.jalnofen.models.DoctorVisitDashboard;
import com.jalnofen.models.PlanVisitListModel;
import com.jalnofen.models.PlanVisitModel;
import com.jalnofen.models.ResultMessage;
import com.jalnofen.models.VisitNoStockInfoModel;
import com.jalnofen.models.VisitNoStockModel;
import com.jalnofen.models.VisitsRankingModel;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface VisitApi {
    /**
     * It takes the same arguments and returns the same model as visitGet but calls Visit/Get
     * instead of Visit/GetMyVisits.
     */
    @GET("api/Visit/Get/{Id}/{statusId}")
    Observable<PlanVisitListModel> getPlanVisit(@Path("Id") Integer id, @Path("statusId") Integer statusId);

    /**
     * A POST with only query parameters, so Retrofit sends it with an empty body.
     */
    @POST("api/Visit/DoctorVisitDashboard")
    Observable<List<DoctorVisitDashboard>> visitDoctorVisitDashboard(@Query("UserId") Integer userId,
                                                                     @Query("month") Integer month,
                                                                     @Query("year") Integer year
    );

    @GET("api/Visit/GetMyVisits/{Id}/{statusId}")
    Observable<PlanVisitListModel> visitGet(@Path("Id") Integer id, @Path("statusId") Integer statusId);

    @GET("api/Visit/GetVisitNoStockInfo/{userId}/{Id}/{accountId}")
    Observable<VisitNoStockInfoModel> visitGetVisitNoStockInfo(@Path("userId") Integer userId,
                                                               @Path("Id") Integer id,
                                                               @Path("accountId") Integer accountId
    );

    /**
     * The server's answer arrives as a single Boolean.
     */
    @POST("api/Visit/CheckAccountAssignOrNot")
    Observable<Boolean> visitCheckAccountAssignOrNot(@Query("UserID") Integer userId,
                                                     @Query("PlanVisitID") Integer planVisitId);

    @POST("api/Visit/VisitsRanking")
    Observable<List<VisitsRankingModel>> visitVisitsRanking(@Query("month") Integer month,
                                                            @Query("year") Integer year);

    /**
     * Deletion uses GET, with the plan id passed as the PlanId query parameter.
     */
    @GET("api/Visit/DeletePlan")
    Observable<ResultMessage> visitDeletePlan(@Query("PlanId") Integer id );

    @POST("api/Visit/CreateNoStock")
    @Headers("Content-Type:application/json")
    Observable<ResultMessage> visitCreateNoStock(@Body VisitNoStockModel visitNoStockModel);

    @POST("api/Visit/Plan")
    @Headers("Content-Type:application/json")
    Observable<ResultMessage> visitPlan(@Body PlanVisitModel planVisitModel);

    /**
     * This path starts with a slash, which Retrofit resolves from the host root, so any path part
     * of the base URL, such as ServiceApi/, is not included in this request.
     */
    @GET("/api/VisitStock/GetVisitStockInfo/{stockId}/{accountId}")
    Observable<CreateVisitStockListModel>GetVisitStockInfo(@Path("stockId")Integer stockId,@Path("accountId")Integer accountId);

}
