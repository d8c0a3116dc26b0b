package com.fenroren.imchlm.activity.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * An industry of assets/Industry2.json with its trades (in "city"), as the industry picker shows it.
 */
public class NatureBean implements IPickerViewData {
    private String name;
    private List<String> city;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<String> getCity() {
        return city;
    }

    public void setCity(List<String> city) {
        this.city = city;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
