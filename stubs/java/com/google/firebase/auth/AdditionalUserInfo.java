// Stand-in for Firebase Auth's AdditionalUserInfo: the provider's profile of the signed-in user.
package com.google.firebase.auth;

import java.util.Map;

public class AdditionalUserInfo {
    private final Map<String, Object> profile;
    private final String username;

    AdditionalUserInfo(Map<String, Object> profile, String username) {
        this.profile = profile;
        this.username = username;
    }

    public Map<String, Object> getProfile() {
        return profile;
    }

    public String getUsername() {
        return username;
    }
}
