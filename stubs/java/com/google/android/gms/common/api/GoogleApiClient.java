// Stand-in for Google Play services' GoogleApiClient: holds the APIs it was built with; an auto-managed client is connected at once (the stand-in never fails to connect).
package com.google.android.gms.common.api;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;

import java.util.HashMap;
import java.util.Map;

public class GoogleApiClient {
    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    public static final class Builder {
        private final Map<Api<?>, Object> apis = new HashMap<>();
        private boolean autoManaged;

        public Builder(Context context) {
        }

        public Builder enableAutoManage(FragmentActivity activity, OnConnectionFailedListener listener) {
            autoManaged = true;
            return this;
        }

        public <O> Builder addApi(Api<O> api, O options) {
            apis.put(api, options);
            return this;
        }

        public GoogleApiClient build() {
            GoogleApiClient client = new GoogleApiClient(apis);
            // Without enableAutoManage the client stays unconnected, as this stub has no connect()
            // method.
            client.connected = autoManaged;
            return client;
        }
    }

    private final Map<Api<?>, Object> apis;
    private boolean connected;

    GoogleApiClient(Map<Api<?>, Object> apis) {
        this.apis = apis;
    }

    public boolean isConnected() {
        return connected;
    }

    /** The options the client was built with for this API (null when the API was not added). */
    @SuppressWarnings("unchecked")
    public <O> O getApiOptions(Api<O> api) {
        return (O) apis.get(api);
    }
}
