/*
 * Wraps the Feedbacks array of a JSON answer. The list starts empty, so an answer without that key
 * leaves an empty list rather than null.
 */
package com.jalnofen.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The answer of api/Feedback/Get.
 */
public class FeedbackList {

    @Expose
    @SerializedName("Feedbacks")
    private List<FeedbackModel> Feedbacks = new ArrayList<>();

    public List<FeedbackModel> getFeedbacks() {
        return Feedbacks;
    }

    /**
     * Inserts at index and shifts later topics along, so index 0 puts the item ahead of every
     * topic from the server; an index outside 0..size throws IndexOutOfBoundsException.
     */
    public void addFeedbacksItem(FeedbackModel feedback, int index) {
        Feedbacks.add(index, feedback);
    }
}
