/*
 * Shows the seller's saved locations in a paged list and lets the user add a location or filter
 * the list. The add dialog offers place suggestions as the user types, and picking one fills in
 * latitude and longitude from a place-details lookup. The first page, filtered or not, is sent as
 * a "getLocation" request, and getLocationResponse rebuilds the list with a fresh adapter and a
 * scroll listener. That listener loads each further page through getNextLocationPage, which
 * appends it. The paging fields page, loadedCount, totalCount and isLoading are shared by these
 * methods, and both getNextLocationPage and reloadLocations use the adapter that
 * getLocationResponse creates, so they rely on it having run first.
 */
package lorvilia.opencart.mobikul.HyperLocal;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;
import android.widget.Toast;

import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import lorvilia.opencart.mobikul.Model.HyperLocalModel.GetLocationModel.GetLocationModel;
import lorvilia.opencart.mobikul.BaseActivity;
import lorvilia.opencart.mobikul.databinding.SuggestionListBinding;
import lorvilia.opencart.mobikul.databinding.FilterLocationBinding;
import lorvilia.opencart.mobikul.helper.MessageHelper;
import lorvilia.opencart.mobikul.utils.ProgressDialogHelper;
import lorvilia.opencart.mobikul.R;
import lorvilia.opencart.mobikul.databinding.ActivityAddLocationBinding;
import lorvilia.opencart.mobikul.api.ApiRequest;
import lorvilia.opencart.mobikul.networkManager.LocationService;
import lorvilia.opencart.mobikul.HyperLocal.adapter.LocationAdapter;
import lorvilia.opencart.mobikul.HyperLocal.model.SellerLocation;

public class AddLocation extends BaseActivity {
    private ActivityAddLocationBinding binding;
    /**
     * Number of the last requested page, starting at 1; the scroll listener increments it, a
     * failed next-page call rolls it back, and a new filter or a reload sets it to 1 again.
     */
    private int page = 1;
    /**
     * Page size sent with every list request.
     */
    private int limit = 10;
    /**
     * True while a next-page request is pending, so the scroll listener does not fire a second
     * request for the same page.
     */
    private boolean isLoading;
    /**
     * Autocomplete results whose index matches the suggestion row position; the item-click handler
     * uses it to find the place id, and it is replaced on each autocomplete reply and in
     * publishResults.
     */
    private ArrayList<GoogleAutoSelectModel> predictions;
    private int totalCount;
    /**
     * Items in the list so far. With limit 10 and totalCount 25 it goes 10, then 20, then 25, and
     * paging stops there.
     */
    private int loadedCount = 0;
    /**
     * Backing list handed to each adapter built in getLocationResponse; it is cleared and refilled
     * there.
     */
    private ArrayList<SellerLocation> locations = new ArrayList<>();
    private LocationAdapter adapter;
    /**
     * Rebuilt on every press of the add button; addLocationResponse dismisses the latest one.
     */
    Dialog suggestionDialog;
    /* Filter data */
    Dialog filterDialog;
    /* Fields of the filter on screen (null when unfiltered), sent again with its later pages */
    private String filterLocation, filterLatitude, filterLongitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_location);
        Toolbar toolbar = findViewById(R.id.toolbar);
        // The title view sits inside the included toolbar layout, so it is looked up through that
        // layout.
        TextView txvTitle = binding.toolbarLayout.findViewById(R.id.title);
        txvTitle.setText(getResources().getString(R.string.add_location));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.addLocationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog and binding are made on each press, so the fields start empty every
                // time.
                suggestionDialog = new Dialog(AddLocation.this);
                final SuggestionListBinding suggestionBinding = SuggestionListBinding.inflate(LayoutInflater.from(AddLocation.this));
                suggestionDialog.setContentView(suggestionBinding.getRoot());
                // The window size is set after setContentView so the dialog spans the full screen
                // width.
                suggestionDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                final SuggestionAdapter suggestionAdapter = new SuggestionAdapter(AddLocation.this, R.layout.suggestion_list);
                suggestionBinding.locationInput.setAdapter(suggestionAdapter);
                // The row position indexes predictions, which holds the place id for each
                // suggestion.
                suggestionBinding.locationInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                        Log.d("PlaceID", "------->" + predictions.get(position).getPlaceId());
                        // The handler is created on the main thread here, so the details lookup
                        // runs there 10 ms later; position is final so the Runnable can capture
                        // it.
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                PlacesApi placesApi = new PlacesApi();
                                placesApi.getPlaceDetails(AddLocation.this, predictions.get(position).getPlaceId(), new ResponseCallback() {
                                    @Override
                                    public void getResponse(String response) {
                                        try {
                                            //getting geometry Location
                                            Log.d("GoogleResponse:", "------>" + response);
                                            JSONObject googleJsonObject = new JSONObject(response);
                                            // The fields are set only when
                                            // result.geometry.location is present; otherwise they
                                            // keep whatever they held.
                                            if (googleJsonObject.has("result") && googleJsonObject.getJSONObject("result").has("geometry")
                                                    && googleJsonObject.getJSONObject("result").getJSONObject("geometry").has("location")) {
                                                /*Setting result(geometry location)*/
                                                suggestionBinding.latitudeInput.setText(googleJsonObject.getJSONObject("result").getJSONObject("geometry").getJSONObject("location").getString("lat"));
                                                suggestionBinding.longitudeInput.setText(googleJsonObject.getJSONObject("result").getJSONObject("geometry").getJSONObject("location").getString("lng"));
                                            }
                                        } catch (JSONException e) {
                                            // A malformed reply is logged and the latitude and
                                            // longitude fields stay unchanged.
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            }
                        }, 10);
                    }
                });
                // The three fields are sent exactly as typed, empty strings included.
                suggestionBinding.addButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        JSONObject postData = new JSONObject();
                        try {
                            postData.put("location", suggestionBinding.locationInput.getText().toString());
                            postData.put("latitude", suggestionBinding.latitudeInput.getText().toString());
                            postData.put("longitude", suggestionBinding.longitudeInput.getText().toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // addLocationResponse dismisses this progress dialog.
                        new ProgressDialogHelper().showProgressDialog(AddLocation.this);
                        new ApiRequest(AddLocation.this).makeRequest(1, "addLocation", postData.toString());
                    }
                });
                suggestionDialog.show();
            }
        });

        binding.filterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filterDialog = new Dialog(AddLocation.this);
                final FilterLocationBinding filterBinding = FilterLocationBinding.inflate(LayoutInflater.from(AddLocation.this));
                filterDialog.setContentView(filterBinding.getRoot());
                filterDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                filterDialog.show();
                filterBinding.filterButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // At least one of the three fields must be non-empty. Location "Park" with
                        // empty latitude and longitude passes and sends empty strings for the two
                        // coordinates.
                        if (!filterBinding.longitudeInput.getText().toString().equalsIgnoreCase("") || !filterBinding.locationInput.getText().toString().equalsIgnoreCase("") || !filterBinding.latitudeInput.getText().toString().equalsIgnoreCase("")) {
                            JSONObject params = new JSONObject();
                            new ProgressDialogHelper().showProgressDialog(AddLocation.this);
                            // The filtered list starts over at page 1, so the next scroll asks for
                            // page 2 of the filtered results.
                            page = 1;
                            // Empty fields are stored as "" rather than null, so later pages send
                            // them as empty filters.
                            filterLocation = filterBinding.locationInput.getText().toString();
                            filterLatitude = filterBinding.latitudeInput.getText().toString();
                            filterLongitude = filterBinding.longitudeInput.getText().toString();
                            try {
                                params.put("page", "1");
                                params.put("limit", limit);
                                params.put("filter_location", filterBinding.locationInput.getText().toString());
                                params.put("filter_latitude", filterBinding.latitudeInput.getText().toString());
                                params.put("filter_longitude", filterBinding.longitudeInput.getText().toString());

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            new ApiRequest(AddLocation.this).makeRequest(1, "getLocation", params.toString());
                        } else {
                            // With all fields empty nothing is sent and the filter dialog stays
                            // open.
                            MessageHelper.Companion.getInstance().showMessage(AddLocation.this, getString(R.string.location_message));
                        }
                    }
                });
            }
        });
        // The first page loads unfiltered, because the filter fields are still null at this point.
        getLocation();
    }

    /**
     * Loading of suggestion list
     */

    private class SuggestionAdapter extends ArrayAdapter implements Filterable {
        /**
         * Rebuilt with the descriptions on each autocomplete reply, alongside predictions.
         */
        private ArrayList<String> suggestions;

        /**
         * Rows do not come from ArrayAdapter's own item list; getCount and getItem read
         * predictions instead.
         */
        public SuggestionAdapter(Context context, int id) {
            super(context, id);
        }

        @Override
        public Object getItem(final int index) {
            // Returns the description string, which the input shows as the row text and puts into
            // the field when the row is picked.
            return getSuggestion(index);
        }

        public String getSuggestion(final int i) {

                if (predictions.size() >= i)
                    return predictions.get(i).getDescription();
                else {
                    try {
                        return predictions.get(i).getDescription();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // An index the list cannot supply gives an empty string instead of an
                    // exception.
                    return "";
                }

        }

        @Override
        public int getCount() {
            // Zero until the first autocomplete reply fills predictions, or after publishResults
            // sets it to null.
            if (predictions != null)
                return predictions.size();
            else return 0;
        }

        @Override
        public Filter getFilter() {


            return new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    FilterResults filterResults = new FilterResults();
                    // Input of zero or one character makes no request: "a" returns empty results,
                    // while "ab" queries the places service.
                    if (constraint == null || constraint.length() <= 1) {
                        return filterResults;
                    }
                    PlacesApi placesApi = new PlacesApi();
                    placesApi.getAutoComplete(AddLocation.this, constraint.toString(), new ResponseCallback() {
                        @Override
                        public void getResponse(String response) {
                            // Both lists are replaced on every reply, so the suggestions of
                            // earlier input are dropped.
                            suggestions = new ArrayList<>();
                            predictions = new ArrayList<>();

                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                // A prediction missing its description or place_id throws and ends
                                // the loop, keeping the entries added before it.
                                for (int i = 0; i < jsonObject.getJSONArray("predictions").length(); i++) {
                                    Log.d("AutoComplete", "getResponse: --------->" + jsonObject.getJSONArray("predictions").getJSONObject(i).getString("description"));
                                    suggestions.addAll(singleList(jsonObject.getJSONArray("predictions").getJSONObject(i).getString("description")));
                                    predictions.add(new GoogleAutoSelectModel(jsonObject.getJSONArray("predictions").getJSONObject(i).getString("place_id"), jsonObject.getJSONArray("predictions").getJSONObject(i).getString("description")));
                                }

                                // The callback may run off the main thread, so the refresh is
                                // posted to it; this happens only for two or more predictions.
                                if (jsonObject.getJSONArray("predictions").length() > 1) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            notifyDataSetChanged();
                                        }
                                    });
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    // These values hold whatever list predictions refers to when getAutoComplete
                    // returns; the callback may already have replaced it, or may replace it later.
                    if (predictions != null) {

                        filterResults.values = predictions;
                        filterResults.count = predictions.size();
                    }
                    return filterResults;
                }

                @Override
                protected void publishResults(CharSequence contraint, FilterResults results) {
                    // For input that was too short, results.values is null, so predictions becomes
                    // null, getCount gives 0, and the list is invalidated below.
                    predictions = (ArrayList<GoogleAutoSelectModel>) results.values;
                    // performFiltering always returns an object, so in practice the count decides
                    // between refreshing and invalidating.
                    if (results != null && results.count > 0) {

                        Log.d("AutoComplete", "publishResults: ---->" + results.values);
                        notifyDataSetChanged();

                    } else {
                        notifyDataSetInvalidated();
                    }
                }
            };
        }


    }

    /**
     * Wraps one description in a one-element list for addAll.
     */
    private synchronized ArrayList singleList(String value) {
        ArrayList list = new ArrayList();
        list.add(value);
        return list;
    }

    /**
     * locationList
     */

    private void getLocation() {
        // Requests the current page with no filter fields; in onCreate that page is 1.
        JSONObject params = new JSONObject();
        new ProgressDialogHelper().showProgressDialog(AddLocation.this);
        try {
            params.put("page", page);
            params.put("limit", limit);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new ApiRequest(this).makeRequest(1, "getLocation", params.toString());
    }

    // Loads the next page of locations (of the filter on screen) and appends it to the list
    private void getNextLocationPage() {
        // The page number has already been advanced by the scroll listener, and null filter fields
        // mean an unfiltered request.
        new ProgressDialogHelper().showProgressDialog(AddLocation.this);
        LocationService.Companion.getLocation(this, String.valueOf(page), String.valueOf(limit), filterLocation, filterLatitude, filterLongitude, new Callback<GetLocationModel>() {
            @Override
            public void onResponse(retrofit2.Call<GetLocationModel> call, Response<GetLocationModel> response) {
                // Cleared on any reply so the scroll listener can request the next page.
                isLoading = false;
                ProgressDialogHelper.Companion.dismissProgressDialog();
                if (response.body() != null) {
                    // Grows by the number of rows actually returned: 10 then 10 then 5 gives 25.
                    loadedCount = loadedCount + response.body().getLocations().size();
                    ArrayList<SellerLocation> locationToSet = new ArrayList<>();
                    for (int i = 0; i < response.body().getLocations().size(); i++) {
                        locationToSet.add(new SellerLocation(response.body().getLocations().get(i).getLocation(), response.body().getLocations().get(i).getLatitude(), response.body().getLocations().get(i).getLongitude(),
                                response.body().getLocations().get(i).getId(), response.body().getLocations().get(i).getSellerId()));
                    }

                    // Appends the rows to the existing adapter, keeping the rows already shown.
                    adapter.addLocations(locationToSet);
                }

            }

            @Override
            public void onFailure(retrofit2.Call<GetLocationModel> call, Throwable t) {
                ProgressDialogHelper.Companion.dismissProgressDialog();
                // The page was not loaded, so scrolling asks for it again.
                isLoading = false;
                // Page 3 failing sets page back to 2, and the next scroll raises it to 3 again.
                page--;
            }
        });
    }

    /**
     * Parses a reply holding total_count and a locations array into a new first page of the list.
     * It dismisses the progress and filter dialogs, then swaps in a new adapter and a single
     * scroll listener for paging.
     */
    public void getLocationResponse(String response) {
        ProgressDialogHelper.Companion.dismissProgressDialog();
        // filterDialog stays null until the filter button has been pressed once.
        if (filterDialog != null) {
            filterDialog.dismiss();
        }
        RecyclerView rcvLocations = binding.locationRecycler;
        // The same list object backs every adapter built here, so it is emptied before the new
        // page is read in.
        if (locations.size() != 0) {
            locations.clear();
        }
        try {
            JSONObject resobj = new JSONObject(response);
            totalCount = resobj.getInt("total_count");
            if (resobj.has("locations")) {
                JSONArray jsonArray = resobj.getJSONArray("locations");
                // The count restarts at this page's size instead of adding to the previous one.
                loadedCount = jsonArray.length();

                for (int i = 0; i < jsonArray.length(); i++)
                    locations.add(new SellerLocation(
                            jsonArray.getJSONObject(i).getString("location"),
                            jsonArray.getJSONObject(i).getString("latitude"),
                            jsonArray.getJSONObject(i).getString("longitude"),
                            jsonArray.getJSONObject(i).getString("id"),
                            jsonArray.getJSONObject(i).getString("seller_id")));
            }
            // A new adapter is built on every reply over the refilled list.
            adapter = new LocationAdapter(this, locations);

            rcvLocations.setLayoutManager(new LinearLayoutManager(this
                    , LinearLayoutManager.VERTICAL, false));
            rcvLocations.setAdapter(adapter);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Listeners would otherwise pile up across replies, each one raising page on the same
        // scroll.
        rcvLocations.clearOnScrollListeners();
        rcvLocations.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // The cast holds because a LinearLayoutManager is set on this recycler above.
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int lastPosition = linearLayoutManager.findLastVisibleItemPosition();
                // With 10 loaded of 25, seeing position 9 while nothing is pending asks for page
                // 2; once 25 are loaded the check fails.
                if (lastPosition == loadedCount - 1 && loadedCount < totalCount && !isLoading) {
                    isLoading = true;
                    // page is raised before the call because getNextLocationPage reads it to pick
                    // the page.
                    page++;
                    getNextLocationPage();
                }
            }
        });
    }

    /**
     * Add location api
     */

    public void addLocationResponse(String response) {
        ProgressDialogHelper.Companion.dismissProgressDialog();
        // The dialog closes whatever the outcome, so the typed values are lost when the server
        // reports an error.
        suggestionDialog.dismiss();
        try {
            JSONObject resobj = new JSONObject(response);
            // An error value of 1 shows nothing more; any other value shows the server's message
            // and reloads the list.
            if (resobj.getInt("error") != 1) {
                Toast.makeText(this, resobj.getString("message"), Toast.LENGTH_LONG).show();
                reloadLocations();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // Loads the first page again and replaces the list's content
    public void reloadLocations() {
        page = 1;
        // Clearing the filter makes later pages unfiltered as well.
        filterLocation = filterLatitude = filterLongitude = null;
        new ProgressDialogHelper().showProgressDialog(AddLocation.this);
        // Calls the overload without filter parameters, so the first page comes back unfiltered.
        LocationService.Companion.getLocation(this, String.valueOf(page), String.valueOf(limit), new Callback<GetLocationModel>() {
            @Override
            public void onResponse(retrofit2.Call<GetLocationModel> call, Response<GetLocationModel> response) {
                isLoading = false;
                ProgressDialogHelper.Companion.dismissProgressDialog();
                if (response.body() != null) {
                    // Both counts restart from this first page so the scroll listener's paging
                    // check begins again.
                    loadedCount = response.body().getLocations().size();
                    totalCount = response.body().getTotalCount();
                    ArrayList<SellerLocation> locationToSet = new ArrayList<>();
                    for (int i = 0; i < response.body().getLocations().size(); i++) {
                        locationToSet.add(new SellerLocation(response.body().getLocations().get(i).getLocation(), response.body().getLocations().get(i).getLatitude(), response.body().getLocations().get(i).getLongitude(),
                                response.body().getLocations().get(i).getId(), response.body().getLocations().get(i).getSellerId()));
                    }

                    // Replaces the adapter's rows rather than appending to them.
                    adapter.setLocations(locationToSet);
                }

            }

            @Override
            public void onFailure(retrofit2.Call<GetLocationModel> call, Throwable t) {
                // Only the progress dialog is closed; page is 1 and the filter is cleared, while
                // the rows already shown stay as they were.
                ProgressDialogHelper.Companion.dismissProgressDialog();
            }
        });
    }
}
