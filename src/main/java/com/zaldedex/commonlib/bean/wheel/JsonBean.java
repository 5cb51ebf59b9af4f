/*
 * Gson target for one province of the bundled region file; the picker shows its name, and its
 * nested CityBean list holds city names with their district name strings.
 */
package com.zaldedex.commonlib.bean.wheel;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * A province of assets/province.json: its name and cities, each city with its districts.
 */
public class JsonBean implements IPickerViewData {
    private String name;
    private List<CityBean> city;

    public String getName() {
        return name;
    }

    public List<CityBean> getCityList() {
        return city;
    }

    /**
     * This is the text the picker wheel shows for the province.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }

    public static class CityBean {
        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
