/*
 * A single parameterless GET that fetches the feedback list.
 */
package com.jalnofen.apis;

import com.jalnofen.models.FeedbackList;

import io.reactivex.Observable;

import retrofit2.http.GET;

public interface FeedbackApi {
    @GET("api/Feedback/Get")
    Observable<FeedbackList> feedbackGet();
}
