package com.zaldedex.commonlib.widget.citypicker.bean;

import java.io.Serializable;

/**
 * A province of the server's area list (/home/Address/getAllArea).
 */
public class ProvinceBean implements Serializable {
}
