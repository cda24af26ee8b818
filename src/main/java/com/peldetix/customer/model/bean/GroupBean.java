/*
 * Serializable group entry with public id, name and usersNum string fields, all of them printed by
 * toString.
 */
package com.peldetix.customer.model.bean;

import java.io.Serializable;

public class GroupBean implements Serializable {

	private static final long serialVersionUID = 5557590223532891584L;
	public String id;
	public String name;
	public String usersNum;
	
	@Override
	public String toString() {
		return "GroupBean [id=" + id + ",name=" + name + ",usersNum=" + usersNum + "]";
	}

}
