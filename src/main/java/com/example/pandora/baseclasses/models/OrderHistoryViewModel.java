/*
 * Holds an order history list and a fixed placeholder text as LiveDataHolder values. Orders are
 * appended to the held list in place, and clearAllOrders swaps in a whole new holder.
 */
package com.example.pandora.baseclasses.models;

import androidx.lifecycle.LiveData;

import com.example.pandora.api_consumption.pojo_class.MyOrderItem;

import java.util.ArrayList;
import java.util.Objects;

import unnamed.BaseViewModel;
import unnamed.LiveDataHolder;

public class OrderHistoryViewModel extends BaseViewModel {

    private final LiveDataHolder mText;
    LiveDataHolder myAllOrders ;

    public OrderHistoryViewModel() {
        mText = new LiveDataHolder();
        myAllOrders = new LiveDataHolder(new ArrayList<>());
        mText.setValue("This is notifications fragment");
    }

    /**
     * Adds to the existing list without setting a new value on the holder; requireNonNull throws
     * if the holder's value is null.
     */
    public void addOrderItem(MyOrderItem orderItem){
        ((ArrayList) Objects.requireNonNull(myAllOrders.getValue())).add(orderItem);
    }

    public void clearAllOrders(){
        // Replaces the holder itself, so anything that earlier got the old holder from
        // getMyAllOrders keeps the old list.
        myAllOrders = new LiveDataHolder(new ArrayList<MyOrderItem>());
    }

    public LiveDataHolder getMyAllOrders() {
        return myAllOrders;
    }

    public LiveData getText() {
        return mText;
    }
}
