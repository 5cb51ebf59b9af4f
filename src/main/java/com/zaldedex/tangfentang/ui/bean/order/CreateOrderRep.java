package com.zaldedex.tangfentang.ui.bean.order;

import java.util.Map;

public class CreateOrderRep {
    private String order_id;
    private String result;
    private Map<String, String>;

    public String getOrder_id() {
        return order_id;
    }

    public String getResult() {
        return result;
    }

    public Map<String, getString>() {
        return String>;
    }

    public void setString>(Map<String, String>) {
        this.String> = String>;
    }
}
