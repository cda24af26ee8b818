/*
 * Declares getCouponFromDoctor, taking a doctorId, and getCouponFromDoctorOld, which also takes a
 * productId.
 */
package com.peldetix.customer.server;

public interface IGetCouponFromDoctorServer {
    void getCouponFromDoctor(String doctorId);

    void getCouponFromDoctorOld(String doctorId, String productId);
}
