/*
 * Declares updateAdd, which puts addressId first and, unlike createAdd, takes address after the
 * three long ids.
 */
package com.peldetix.customer.server;

public interface IUpdateAddressServer {
    void updateAdd(long addressId,String receiver, String phone, long provinceId, long cityId, long districtId, String address,boolean isDefault);
}
