/*
 * KPI report reads keyed by user id, covering strike, coverage and call rates and doctors not
 * visited.
 */
package com.jalnofen.apis;

import com.jalnofen.models.KPIModel;
import com.jalnofen.models.StrikeRateModel;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface KpiApi {
    /**
     * Only this call returns a list; the coverage and call rate calls return one KPIModel each.
     */
    @GET("api/KPI/ReportStrikeRate/{UserID}")
    Observable<List<StrikeRateModel>> readKpi(@Path("UserID")Integer id);

    @GET("api/KPI/ReportCoverageRate/{UserID}")
    Observable<KPIModel>ReadCoverageRate(@Path("UserID")Integer id);

    @GET("api/KPI/ReportCallRate/{UserID}")
    Observable<KPIModel>ReadCallRate(@Path("UserID")Integer id);

    /**
     * Returns plain strings rather than model objects.
     */
    @GET("api/KPI/ReadDoctorNotVisit/{UserID}")
    Observable<List<String>>ReadDoctorNotVisit(@Path("UserID")Integer id);
}
