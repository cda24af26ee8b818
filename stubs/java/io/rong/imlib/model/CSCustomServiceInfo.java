/*
 * Stand-in for RongCloud IMLib's io.rong.imlib.model.CSCustomServiceInfo: the visitor details a
 * customer-service chat is started with. Only the nickname the app sets is kept.
 */
package io.rong.imlib.model;

public class CSCustomServiceInfo {

    private String nickName;

    public String getNickName() {
        return nickName;
    }

    public static class Builder {

        private String nickName;

        public Builder nickName(String nickName) {
            this.nickName = nickName;
            return this;
        }

        public CSCustomServiceInfo build() {
            CSCustomServiceInfo info = new CSCustomServiceInfo();
            info.nickName = nickName;
            return info;
        }
    }
}
