/*
 * A single GET that returns every item as a list of ItemModel.
 */
package com.jalnofen.apis;

import com.jalnofen.models.ItemModel;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;

public interface ItemApi {

    @GET("api/Item/GetAllItems")
    Observable<List<ItemModel>> itemGetAllItems();
}
