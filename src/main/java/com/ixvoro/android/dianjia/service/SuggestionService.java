/*
 * Holds only an empty nested listener interface, which declares no methods.
 */
package com.ixvoro.android.dianjia.service;

public class SuggestionService {

    public interface SuggestionListener {

    }
}
