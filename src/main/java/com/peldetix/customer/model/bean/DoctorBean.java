/*
 * Serializable doctor profile held in public string fields. These include the user id, names,
 * department, head key, state, token, sex, hname and job details, and toString prints every one of
 * them, token included.
 */
package com.peldetix.customer.model.bean;

import java.io.Serializable;

public class DoctorBean implements Serializable {

	public String usersId ;//	用户ID
	public String nickname ;//	昵称
	public String dname ;//	科室
	public String head ;//	头像Key
	
	public String state ;//	用户状态
	public String name ;//	姓名
	public String token ;//	令牌
	public String sex ;//	性别
	public String hname;
	public String jobTitle;
	public String jobCode;
	@Override
	public String toString() {
		return "DoctorBean [usersId=" + usersId + ",nickname=" + nickname + ",dname=" + dname + 
				",head=" + head + ",state=" + state + ",name=" + name + ",token=" + token + ",sex=" + sex 
				+ ",hname=" + hname+ ",jobTitle=" + jobTitle+ ",jobCode=" + jobCode+"]";
	}
	
	
}
