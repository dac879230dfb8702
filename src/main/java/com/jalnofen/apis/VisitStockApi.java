/*
 * Posts one stock visit as JSON and returns the server's ResultMessage.
 */
package com.jalnofen.apis;

import com.jalnofen.models.CreateVisitStockModel;
import com.jalnofen.models.ResultMessage;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface VisitStockApi {
    /**
     * The whole CreateVisitStockModel is serialized as the request body.
     */
    @POST("api/VisitStock/CreateVisit")
    @Headers("Content-Type:application/json")
    Observable<ResultMessage> visitStockCreateVisit(@Body CreateVisitStockModel createVisitStockModel);
}
