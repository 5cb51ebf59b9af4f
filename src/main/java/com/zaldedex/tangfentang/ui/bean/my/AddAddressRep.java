/*
 * Has no fields, so nothing from a parsed body is kept in it.
 */
package com.zaldedex.tangfentang.ui.bean.my;

public class AddAddressRep {
}
