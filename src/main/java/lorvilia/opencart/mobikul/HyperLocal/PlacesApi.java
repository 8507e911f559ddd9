/*
 * Every request builds a Retrofit service on the shared client with the base url and key from
 * resources, then send picks how to run it by the current thread. deliver reads the body as text
 * and calls the callback, so the callback runs only on a response with a body; failures are
 * printed and never reported to it.
 */
package lorvilia.opencart.mobikul.HyperLocal;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dondolo.android.R;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Google Places web service (autocomplete and place details); hands the raw JSON text to the
 * callback. Called on the main thread it works in the background and answers on the main thread;
 * called on a worker thread (a Filter) it answers before returning.
 */
public class PlacesApi {
    /**
     * One client for all requests, so connections and threads are pooled across calls.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    interface PlacesService {
        @GET("maps/api/place/autocomplete/json")
        Call<ResponseBody> autoComplete(@Query("input") String input, @Query("key") String key);

        @GET("maps/api/place/details/json")
        Call<ResponseBody> details(@Query("placeid") String placeId, @Query("key") String key);
    }

    public void getAutoComplete(Context context, String input, ResponseCallback callback) {
        send(service(context).autoComplete(input, context.getString(R.string.places_api_key)), callback);
    }

    /**
     * Same request as getAutoComplete under another name.
     */
    public void autoComplete(Context context, String input, ResponseCallback callback) {
        getAutoComplete(context, input, callback);
    }

    public void getPlaceDetails(Context context, String placeId, ResponseCallback callback) {
        send(service(context).details(placeId, context.getString(R.string.places_api_key)), callback);
    }

    private PlacesService service(Context context) {
        // Retrofit's queued callbacks run through this handler's post, so they arrive on the main
        // thread.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(context.getString(R.string.places_base_url))
                .client(CLIENT)
                .callbackExecutor(mainHandler::post)
                .build()
                .create(PlacesService.class);
    }

    private void send(Call<ResponseBody> call, final ResponseCallback callback) {
        // Off the main thread the call blocks with execute, so the callback has already run by the
        // time send returns.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            try {
                deliver(call.execute(), callback);
            } catch (IOException e) {
                e.printStackTrace();
            }
            return;
        }
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    deliver(response, callback);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    private void deliver(Response<ResponseBody> response, ResponseCallback callback) throws IOException {
        // Retrofit gives a null body for unsuccessful HTTP codes, so error replies reach no
        // callback.
        if (response.body() != null) {
            // string reads the whole body and closes it; it can be read only once.
            callback.getResponse(response.body().string());
        }
    }
}
