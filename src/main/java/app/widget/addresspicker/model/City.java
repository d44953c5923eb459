/*
 * Plain bean for a city node of the address picker's province tree: a name and its District list,
 * both null until set.
 */
package app.widget.addresspicker.model;

import java.util.List;

public class City {
    private String name;
    private List<District> districts;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<District> getDistricts() {
        return districts;
    }

    public void setDistricts(List<District> districts) {
        this.districts = districts;
    }
}
