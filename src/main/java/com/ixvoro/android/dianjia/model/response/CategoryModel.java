/*
 * A node in a category tree, with children of the same type, start and checked flags, a shallow
 * clone and a readable string form.
 */
package com.ixvoro.android.dianjia.model.response;

import java.util.List;

public class CategoryModel implements Cloneable {
    public long id;
    public long parentId;
    public String name;
    public int level;
    public String imageUrl;
    public List<CategoryModel> children;
    public boolean start = false;
    public boolean isChecked = false;

    /**
     * Shallow copy via Object.clone, so the copy shares the same children list and changes made
     * through one node show in the other. The class is Cloneable, so the catch does not run in
     * practice; if it did, null would be returned.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        CategoryModel o = null;
        try {
            o = (CategoryModel) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return o;
    }

    /**
     * Includes children through List.toString, which recurses into each child, so a deep tree
     * gives a long string; isChecked is left out.
     */
    @Override
    public String toString() {
        return "CategoryModel{" +
                "id=" + id +
                ", parentId=" + parentId +
                ", name='" + name + '\'' +
                ", level=" + level +
                ", imageUrl='" + imageUrl + '\'' +
                ", children=" + children +
                ", start=" + start +
                '}';
    }
}
