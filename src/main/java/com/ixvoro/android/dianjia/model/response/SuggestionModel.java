/*
 * Holds a list of suggestion strings, null until set.
 */
package com.ixvoro.android.dianjia.model.response;

import java.util.List;

public class SuggestionModel {
    public List<String> suggestions;
}
