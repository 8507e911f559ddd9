// Stand-in for the Facebook SDK's LoginManager: the login screen is asked for the stand-in user of stubs/signin-users.json.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Collection;

public class LoginManager {
    /** The request code the login screen is started with (the SDK's login request code). */
    static final int LOGIN_REQUEST = 64206;
    private static final LoginManager INSTANCE = new LoginManager();
    private AccessToken current;

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void logOut() {
        // Clears only this manager's token; the SDK's logOut also clears the current AccessToken
        // and Profile.
        current = null;
    }

    /** Starts the login screen for the user the stand-in data names; the screen returns this intent as its result. */
    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        JsonObject user;
        try (Reader reader = new FileReader("stubs/signin-users.json")) {
            user = new Gson().fromJson(reader, JsonObject.class).getAsJsonObject("facebook");
        } catch (IOException e) {
            throw new FacebookException("Login screen unavailable: " + e.getMessage());
        }
        Intent intent = new Intent("com.facebook.LOGIN")
                .putExtra("access_token", user.get("access_token").getAsString())
                .putStringArrayListExtra("permissions", new ArrayList<>(permissions));
        activity.startActivityForResult(intent, LOGIN_REQUEST);
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<LoginResult> callback) {
        callbackManager.registerCallback(LOGIN_REQUEST, (resultCode, data) -> {
            if (resultCode == Activity.RESULT_CANCELED) {
                callback.onCancel();
            } else if (resultCode == Activity.RESULT_OK && data != null && data.getStringExtra("access_token") != null) {
                current = new AccessToken(data.getStringExtra("access_token"));
                callback.onSuccess(new LoginResult(current));
            } else {
                callback.onError(new FacebookException("Login failed"));
            }
        });
    }
}
