/*
 * Leaf node of the address picker's tree, holding only a name.
 */
package app.widget.addresspicker.model;

public class District {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
