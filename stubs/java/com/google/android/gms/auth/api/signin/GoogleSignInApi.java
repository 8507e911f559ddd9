// Stand-in for Google Play services' GoogleSignInApi: the sign-in screen is asked for the stand-in user of stubs/signin-users.json.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;

public class GoogleSignInApi {
    private final Api<GoogleSignInOptions> api;
    private GoogleSignInAccount signedIn;

    public GoogleSignInApi(Api<GoogleSignInOptions> api) {
        this.api = api;
    }

    /** The sign-in screen's intent; the screen returns it, holding the chosen account, as its result. */
    public Intent getSignInIntent(GoogleApiClient client) {
        GoogleSignInOptions options = client.getApiOptions(api);
        JsonObject user;
        try (Reader reader = new FileReader("stubs/signin-users.json")) {
            user = new Gson().fromJson(reader, JsonObject.class).getAsJsonObject("google");
        } catch (IOException e) {
            throw new IllegalStateException("Sign-in screen unavailable", e);
        }
        Intent intent = new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN")
                .putExtra("id", user.get("id").getAsString())
                .putExtra("display_name", user.get("display_name").getAsString());
        if (options.serverClientId != null) {
            intent.putExtra("id_token", user.get("id_token").getAsString());
        }
        if (options.email) {
            intent.putExtra("email", user.get("email").getAsString());
        }
        return intent;
    }

    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
        if (data == null || data.getStringExtra("id") == null) {
            return new GoogleSignInResult(null);
        }
        signedIn = new GoogleSignInAccount(data.getStringExtra("id"), data.getStringExtra("id_token"),
                data.getStringExtra("display_name"), data.getStringExtra("email"));
        return new GoogleSignInResult(signedIn);
    }

    /**
     * Returns nothing and just forgets the account; Play services' signOut returns a PendingResult
     * to wait on.
     */
    public void signOut(GoogleApiClient client) {
        signedIn = null;
    }
}
