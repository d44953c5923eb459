/*
 * Parses a speech recogniser's JSON reply into its result type and its candidate strings, and
 * tells whether the reply is the final one. parseJson fills both fields; the two readers then
 * answer from whatever it managed to set.
 */
package com.ixvoro.android.dianjia.model.response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A speech recogniser's result payload: its result_type ("final_result" for the last one) and
 * its results_recognition candidates (the fields reslibrary's RecordResultResp reads).
 */
public class RecogResult {

    private String resultType;
    private String[] resultsRecognition;

    /**
     * Malformed JSON is caught and printed, so the caller always gets an object and never an
     * exception. In that case resultType stays null. A missing result_type becomes "" through
     * optString, and a missing array leaves resultsRecognition null rather than empty.
     */
    public static RecogResult parseJson(String json) {
        RecogResult result = new RecogResult();
        try {
            JSONObject object = new JSONObject(json);
            result.resultType = object.optString("result_type");
            JSONArray array = object.optJSONArray("results_recognition");
            if (array != null) {
                result.resultsRecognition = new String[array.length()];
                for (int i = 0; i < array.length(); i++) {
                    result.resultsRecognition[i] = array.getString(i);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    public boolean isFinalResult() {
        // The literal is the receiver, so a null or "" type simply reads as not final.
        return "final_result".equals(resultType);
    }

    public String[] getResultsRecognition() {
        // Returns the parsed array itself, or null when the payload had no results_recognition
        // array.
        return resultsRecognition;
    }
}
