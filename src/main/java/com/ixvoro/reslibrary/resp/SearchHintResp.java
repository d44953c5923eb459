/*
 * Holds a list of search hints; each hint carries an activity name, jump type and key, placeholder
 * text, and new-subject code and URL.
 */
package com.ixvoro.reslibrary.resp;

import java.util.List;

public class SearchHintResp {

    public List<SearchHintModel> list;


    /**
     * Non-static inner class, so every instance belongs to an enclosing SearchHintResp instance.
     */
    public class SearchHintModel {

        public String activityName;
        public int jumpType;
        public String darkText;
        public String newSubjectActivityCode;
        public String newSubjectActivityUrl;
        public String jumpKey;


    }
}
