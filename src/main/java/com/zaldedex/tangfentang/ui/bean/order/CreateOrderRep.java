/*
 * Carries an order_id string, a result string and an info map of strings, each readable only
 * through its getter and null until filled.
 */
package com.zaldedex.tangfentang.ui.bean.order;

import java.util.Map;

public class CreateOrderRep {
    private String order_id;
    private String result;
    private Map<String, String> info;

    public String getOrder_id() {
        return order_id;
    }

    public String getResult() {
        return result;
    }

    /**
     * Returns the held map itself, so changes by a caller show here too.
     */
    public Map<String, String> getInfo() {
        return info;
    }
}
