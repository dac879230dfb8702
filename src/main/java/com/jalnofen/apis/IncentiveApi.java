/*
 * Fetches one user's incentive dashboard for a given month and year.
 */
package com.jalnofen.apis;

import com.jalnofen.models.IncentiveDashboardModel;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface IncentiveApi {
    /**
     * All three values become path segments, for example user 7, month 3 and year Y give
     * api/Incentive/Dashboard/7/3/Y.
     */
    @GET("api/Incentive/Dashboard/{UserId}/{month}/{year}")
    Observable<IncentiveDashboardModel> incentiveDashboard(@Path("UserId") Integer userId,
                                                           @Path("month") Integer month,
                                                           @Path("year") Integer year
    );
}
