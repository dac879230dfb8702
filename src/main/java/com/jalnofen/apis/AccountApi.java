package com.jalnofen.apis;

import com.jalnofen.models.LoginResult;
import com.jalnofen.models.LogoutResult;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface AccountApi {

    @GET("api/Account/Login")
    Observable<LoginResult> accountLogin(@Query("userName") String email,
                                         @Query("Password") String password,
                                         @Query("DeviceToken") String deviceToken);
    @GET("api/Account/Logout")
    Observable<LogoutResult> accountLogout(@Query("UserId") Integer userId);


}
