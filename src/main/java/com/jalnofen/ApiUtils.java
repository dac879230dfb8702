/*
 * Every getter here asks RetrofitClient.getClient for a Retrofit instance and has Retrofit
 * generate a working implementation of one annotated service interface from the apis package.
 * Callers use these factories instead of touching Retrofit directly, then subscribe to the
 * Observables those interfaces return. Each call fetches the client and builds a new proxy, so
 * callers may keep a proxy or request another whenever they need one. Adding a service means
 * adding an interface in apis and a matching getter here that follows the same two-step pattern.
 */
package com.jalnofen;

import android.content.Context;

import com.jalnofen.apis.AccApi;
import com.jalnofen.apis.AccountApi;
import com.jalnofen.apis.ExpenseApi;
import com.jalnofen.apis.FeedbackApi;
import com.jalnofen.apis.IncentiveApi;
import com.jalnofen.apis.ItemApi;
import com.jalnofen.apis.KpiApi;
import com.jalnofen.apis.NotificationApi;
import com.jalnofen.apis.PrApi;
import com.jalnofen.apis.VacationApi;
import com.jalnofen.apis.VisitApi;
import com.jalnofen.apis.VisitStockApi;

public class ApiUtils {
    /**
     * Paths in the service interfaces are written relative to a base of this form, for example
     * api/Account/Login, with no leading slash.
     */
    public static final String BASE_URL = "http://backend.example/ServiceApi/";


    //account Api
    public static AccountApi getAccountApi(Context context) {
        // create() reads the interface's annotations to build each request, so an annotation error
        // in AccountApi surfaces here or at the first call.
        return RetrofitClient.getClient(context).create(AccountApi.class);
    }

    /**
     * PrApi also declares getAllItem on the same api/Item/GetAllItems path that ItemApi uses, so
     * either proxy can load the item list.
     */
    public static PrApi getPrApi(Context context) {
        return RetrofitClient.getClient(context).create(PrApi.class);
    }


    public static IncentiveApi getIncentiveApi(Context context) {
        return RetrofitClient.getClient(context).create(IncentiveApi.class);
    }

    public static ExpenseApi getExpensesApi(Context context) {
        return RetrofitClient.getClient(context).create(ExpenseApi.class);
    }

    public static NotificationApi getNotificationApi(Context context) {
        return RetrofitClient.getClient(context).create(NotificationApi.class);
    }

    public static AccApi getAccApi(Context context) {
        return RetrofitClient.getClient(context).create(AccApi.class);
    }

    public static VacationApi getVacationApi(Context context) {
        return RetrofitClient.getClient(context).create(VacationApi.class);
    }

    public static ItemApi getItemApi(Context context) {
        return RetrofitClient.getClient(context).create(ItemApi.class);
    }

    public static FeedbackApi getFeedBackApi(Context context) {
        return RetrofitClient.getClient(context).create(FeedbackApi.class);
    }

    public static VisitApi getVisitApi(Context context) {
        return RetrofitClient.getClient(context).create(VisitApi.class);
    }

    /**
     * Same pattern as the other getters; only the method name breaks the getXxxApi naming.
     */
    public static KpiApi getKpi (Context context) {
        return RetrofitClient.getClient(context).create(KpiApi.class);
    }


    public static VisitStockApi getVisitStockApi(Context context) {
        return RetrofitClient.getClient(context).create(VisitStockApi.class);
    }
}
