/*
 * Holds one feedback topic, either read by Gson from Id and Topic or built in code with the
 * chained id and topic setters, each of which returns this.
 */
package com.jalnofen.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A feedback topic of a stock visit. Spinners show the topic.
 */
public class FeedbackModel {

    @Expose
    @SerializedName("Id")
    private Integer Id;

    @Expose
    @SerializedName("Topic")
    private String Topic;

    /**
     * Boxes the int, so a topic built here never has a null id, unlike one read from JSON without
     * an Id key.
     */
    public FeedbackModel id(int id) {
        Id = id;
        return this;
    }

    public FeedbackModel topic(String topic) {
        Topic = topic;
        return this;
    }

    public Integer getId() {
        return Id;
    }

    @Override
    public String toString() {
        return Topic;
    }
}
