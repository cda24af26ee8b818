package com.peldetix.customer.model.entity.update;

/**
 * An app update: where to download the new apk.
 */
public class UpdateInfo {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        public String downloadPath;
    }
}
