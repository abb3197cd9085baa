/*
 * Contract for two ways of getting string results as LiveData keyed by an integer application id,
 * one of which also sends a JSON object.
 */
package com.ralnenor.simplycash.screens.web;

import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public interface CreditReportSource {
    @NotNull
    LiveData<String> requestReport(int applicationId, @NotNull JSONObject json);

    @NotNull
    LiveData<String> getReportLiveData(int applicationId);
}
