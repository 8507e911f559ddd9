// Stand-in for Firebase Auth's FirebaseAuth: signs in a credential whose token belongs to a stand-in user of stubs/signin-users.json.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FirebaseAuth {
    public interface AuthStateListener {
        void onAuthStateChanged(FirebaseAuth auth);
    }

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private final List<AuthStateListener> listeners = new ArrayList<>();

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public void addAuthStateListener(AuthStateListener listener) {
        listeners.add(listener);
        listener.onAuthStateChanged(this);
    }

    public void removeAuthStateListener(AuthStateListener listener) {
        listeners.remove(listener);
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        JsonObject user;
        try (Reader reader = new FileReader("stubs/signin-users.json")) {
            user = new Gson().fromJson(reader, JsonObject.class).getAsJsonObject(credential.provider);
        } catch (IOException e) {
            return Tasks.forException(e);
        }
        String token = user.get("facebook".equals(credential.provider) ? "access_token" : "id_token").getAsString();
        if (!token.equals(credential.token)) {
            // The SDK fails this case with FirebaseAuthInvalidCredentialsException; this stub
            // gives a plain IllegalArgumentException, so code that checks the exception's class
            // sees a different one.
            return Tasks.forException(new IllegalArgumentException("The supplied auth credential is malformed or has expired."));
        }
        Map<String, Object> profile = new Gson().fromJson(user.get("profile"), new TypeToken<Map<String, Object>>() { }.getType());
        AuthResult result = new AuthResult(new AdditionalUserInfo(profile, user.get("username").getAsString()));
        for (AuthStateListener listener : new ArrayList<>(listeners)) {
            listener.onAuthStateChanged(this);
        }
        return Tasks.forResult(result);
    }
}
