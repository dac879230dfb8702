/*
 * Fetches a user's notifications, passing the user id as a UserId query parameter.
 */
package com.jalnofen.apis;

import com.jalnofen.models.NotificationModel;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface NotificationApi {
    @GET("api/Notification/Get")
    Observable<List<NotificationModel>> notificationGet(@Query("UserId") Integer userId);
}
