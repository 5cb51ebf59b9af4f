package com.zaldedex.commonlib.widget.citypicker.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A province of the server's area list (/home/goods/get_all_area):
 * {id, name, city: [{id, name, area: [{id, name}]}]}. The county (area) id is what an address
 * stores.
 */
public class ProvinceBean implements Serializable {
    private String id;
    private String name;
    private List<CityBean> city;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<CityBean> getCity() {
        return city;
    }

    public static class CityBean implements Serializable {
        private String id;
        private String name;
        private List<AreaBean> area;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<AreaBean> getArea() {
            return area;
        }
    }

    public static class AreaBean implements Serializable {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
