/*
 * Maps the error part of a response body through Gson's SerializedName keys. It holds a top-level
 * summary string and a list of causes, each with its own summary. Getters and setters only store
 * and return these values.
 */
package com.example.pandora.api_consumption.axon_api.pojo_classes;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class AxonBaseClass {

    @SerializedName("errorCauses")
    ArrayList<ErrorObject> errorCauses;

    @SerializedName("errorSummary")
    private String errorSummary;

    /**
     * Declared as a non-static inner class, so each ErrorObject is tied to an enclosing
     * AxonBaseClass instance.
     */
    public class ErrorObject {

        @SerializedName("errorSummary")
        private String errorSummary;

        public String getErrorSummary() {
            return errorSummary;
        }

        public void setErrorSummary(String errorSummary) {
            this.errorSummary = errorSummary;
        }
    }

    public ArrayList<ErrorObject> getErrorCauses() {
        return errorCauses;
    }

    public String getErrorSummary() {
        return errorSummary;
    }

    public void setErrorCauses(ArrayList<ErrorObject> errorCauses) {
        this.errorCauses = errorCauses;
    }

    public void setErrorSummary(String errorSummary) {
        this.errorSummary = errorSummary;
    }
}
