/*
 * Login and logout calls against the Account endpoints, each returning an Observable of the
 * server's result model.
 */
package com.jalnofen.apis;

import com.jalnofen.models.LoginResult;
import com.jalnofen.models.LogoutResult;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AccountApi {

    /**
     * Fields go as an application/x-www-form-urlencoded body; the first argument is sent under the
     * name userName, and the device token goes with it.
     */
    @FormUrlEncoded
    @POST("api/Account/Login")
    Observable<LoginResult> accountLogin(@Field("userName") String email,
                                         @Field("Password") String password,
                                         @Field("DeviceToken") String deviceToken);
    /**
     * Logout is a GET with the user id as a UserId query parameter.
     */
    @GET("api/Account/Logout")
    Observable<LogoutResult> accountLogout(@Query("UserId") Integer userId);


}
