/*
 * Declares createAdd, taking receiver, phone and address strings, then three long ids and an
 * isDefault flag.
 */
package com.peldetix.customer.server;

public interface ICreateAddressServer {
    void createAdd(String receiver, String phone, String address, long provinceId, long cityId, long districtId,boolean isDefault);
}
