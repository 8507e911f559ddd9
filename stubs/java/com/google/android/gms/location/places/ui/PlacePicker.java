// Stand-in for the Places SDK's PlacePicker: the picker screen returns a "place_id" extra, read against stubs/places.json.
package com.google.android.gms.location.places.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.location.places.Place;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;

public class PlacePicker {
    public static class IntentBuilder {
        /** The picker screen's intent; it answers RESULT_OK with the picked place's "place_id" extra. */
        public Intent build(Activity activity) {
            // Unlike the SDK's build, which can throw GooglePlayServicesRepairableException or
            // GooglePlayServicesNotAvailableException, this one never throws and ignores the
            // activity.
            return new Intent("com.google.android.gms.location.places.ui.PICK_PLACE");
        }
    }

    /** The place the picker answered with, or null when the answer names no place of the data file that has coordinates. */
    public static Place getPlace(Context context, Intent data) {
        String id = data.getStringExtra("place_id");
        try (Reader reader = new FileReader("stubs/places.json")) {
            for (JsonElement element : new Gson().fromJson(reader, JsonObject.class).getAsJsonArray("places")) {
                JsonObject place = element.getAsJsonObject();
                if (place.get("place_id").getAsString().equals(id) && place.has("lat")) {
                    return new Place(new LatLng(place.get("lat").getAsDouble(), place.get("lng").getAsDouble()));
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("Places data unavailable", e);
        }
        return null;
    }
}
