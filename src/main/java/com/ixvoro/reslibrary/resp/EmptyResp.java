/*
 * Carries only a status code, for responses with no other payload.
 */
package com.ixvoro.reslibrary.resp;

/**
 * 空实体类
 */

public class EmptyResp  {
    public int status;

}
