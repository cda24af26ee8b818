/*
 * Stand-in for RongCloud IMKit's user-info cache, io.rong.imkit.userInfoCache.RongUserInfoManager.
 * An in-memory map from user id to the UserInfo the app last gave RongIM; the conversation list
 * shows these names.
 */
package io.rong.imkit.userInfoCache;

import java.util.HashMap;
import java.util.Map;

import io.rong.imlib.model.UserInfo;

public class RongUserInfoManager {

    private static final RongUserInfoManager INSTANCE = new RongUserInfoManager();

    private final Map<String, UserInfo> users = new HashMap<>();

    public static RongUserInfoManager getInstance() {
        return INSTANCE;
    }

    public void setUserInfo(UserInfo info) {
        if (info != null && info.getUserId() != null) {
            users.put(info.getUserId(), info);
        }
    }

    public UserInfo getUserInfo(String userId) {
        return users.get(userId);
    }
}
