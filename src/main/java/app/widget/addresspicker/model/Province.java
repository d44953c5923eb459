/*
 * Root node of the address picker's tree: a province name and its cities, both null until their
 * setters run.
 */
package app.widget.addresspicker.model;

import java.util.List;

public class Province {
    private String name;
    private List<City> cities;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<City> getCities() {
        return cities;
    }

    public void setCities(List<City> cities) {
        this.cities = cities;
    }
}
