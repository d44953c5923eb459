/*
 * Plain data holder for one home-page recommendation module tab, carrying its display name and
 * module code through getters and setters, with no validation.
 */
package com.ixvoro.reslibrary.resp;

/**
 * 首页底部推荐模块TAB
 */
public class RecommendTabLayoutResp {
    private String moduleName;
    private String moduleCode;

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public String getModuleCode() {
        return moduleCode;
    }

    public void setModuleCode(String moduleCode) {
        this.moduleCode = moduleCode;
    }
}
