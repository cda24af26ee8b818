/*
 * Serializable city entry with public city and id fields; toString labels it as list.
 */
package com.peldetix.customer.model.bean;

import java.io.Serializable;

public class City implements Serializable {

	public  String  city  ;
	public  String  id  ;

	@Override
	public String toString() {
		return "list [id=" + id + ", city=" + city  + "]";
	}

}
