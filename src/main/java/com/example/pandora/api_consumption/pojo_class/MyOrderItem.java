/*
 * Holds one order's creation time, overall status and sales order number, which Gson fills from
 * JSON into private fields. It also offers two public static status strings, IN_PROGRESS and
 * COMPLETED, and plain getters and setters.
 */
package com.example.pandora.api_consumption.pojo_class;

import com.google.gson.annotations.SerializedName;

public class MyOrderItem {
    public static String IN_PROGRESS = "";
    public static String COMPLETED = "C";
    @SerializedName("created_on")
    private String created_on;
    @SerializedName("overall_status")
    private String overall_status;
    @SerializedName("sales_order_number")
    private String sales_order_number;

    public String getCreated_on() {
        return created_on;
    }

    public String getOverall_status() {
        return overall_status;
    }

    public String getSales_order_number() {
        return sales_order_number;
    }

    public void setCreated_on(String created_on) {
        this.created_on = created_on;
    }

    public void setOverall_status(String overall_status) {
        this.overall_status = overall_status;
    }

    public void setSales_order_number(String sales_order_number) {
        this.sales_order_number = sales_order_number;
    }
}
