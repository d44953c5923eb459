/*
 * Recognition result made of an error code, a result type and a list of candidate strings.
 */
package com.ixvoro.reslibrary.resp;

import java.util.List;

public class RecordResultResp {

    public int error;
    public String result_type;
    public List<String> results_recognition;


}
