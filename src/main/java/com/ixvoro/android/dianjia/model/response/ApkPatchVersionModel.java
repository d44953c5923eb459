/*
 * Names a patch program, with its URL, version and status.
 */
package com.ixvoro.android.dianjia.model.response;

public class ApkPatchVersionModel {
    public String patchProgramName;
    public String patchProgramUrl;
    public int patchProgramVersion;
    public int status;
}
