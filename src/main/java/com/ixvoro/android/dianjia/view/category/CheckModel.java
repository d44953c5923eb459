/*
 * Pairs a title with a checked flag, both set in the constructor and left publicly mutable.
 */
package com.ixvoro.android.dianjia.view.category;

class CheckModel{
    public boolean isChecked;
    public String title;
    public CheckModel(String title,boolean isChecked){
        this.title = title;
        this.isChecked = isChecked;
    }
}
