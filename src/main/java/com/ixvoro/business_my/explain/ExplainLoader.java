/*
 * Thin wrapper, made through create, that runs an ExplainImageLoader's load method when execute is
 * called.
 */
package com.ixvoro.business_my.explain;

import com.ixvoro.business_my.explain.image.ExplainImageLoader;

public class ExplainLoader {

    private ExplainImageLoader task;

    private ExplainLoader(ExplainImageLoader task){

        this.task = task;
    }

    public static ExplainLoader create(ExplainImageLoader task){

        return new ExplainLoader(task);
    }

    public void execute(){
        task.load();
    }
}
