/*
 * Signs a request by MD5-hashing six joined values.
 */
package com.peldetix.customer.uitls;

public class Md5Sign {

    public static String Third_Sign(String partnerId, String qd, String appId,
                                      String money, String times, String key) {

        // Joined in fixed order, no separators, key last.
        String sign = MD5Util.digest(partnerId + qd + appId + money + times + key);
        return sign;
    }
}
