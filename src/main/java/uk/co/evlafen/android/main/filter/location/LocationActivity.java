/*
 * Lets the user pick a place, either the device's current place or a search result, and returns it
 * to the caller as JSON. The activity owns the list, the search bar, the Places client and the
 * permission prompts. It forwards input to the presenter and receives display calls back from it.
 * Search text goes to the presenter as a query, or as null when empty, and selectLocation sets the
 * result and finishes. The current place is read from Places detection and reverse geocoded on a
 * worker thread, then handed to the adapter on the thread that received the Places result.
 */
package uk.co.evlafen.android.main.filter.location;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.location.places.PlaceLikelihoodBuffer;
import com.google.android.gms.location.places.Places;
import com.google.gson.Gson;
import com.vistrav.ask.Ask;
import com.vistrav.ask.annotations.AskDenied;
import com.vistrav.ask.annotations.AskGranted;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import uk.co.evlafen.android.R;
import uk.co.evlafen.android.main.base.epoxy.adapters.LocationAdapter;
import uk.co.evlafen.android.models.EventLocation;
import uk.co.evlafen.android.models.GeoPoint;

public class LocationActivity extends AppCompatActivity implements LocationView, GoogleApiClient.OnConnectionFailedListener {

    private static final String TAG = "LocationActivity";
    /**
     * Result extra key. Its value is an EventLocation serialized by Gson, to be parsed back with
     * Gson by the reader.
     */
    public static final String EXTRA_EVENT_LOCATION_JSON = "uk.co.evlafen.android.extras.eventLocation";

    private LocationPresenter presenter;
    private GoogleApiClient googleApiClient;

    @BindView(R.id.search_toolbar)
    Toolbar toolbar;

    @BindView(R.id.search_bar_input)
    EditText searchInput;

    @BindView(R.id.location_list)
    RecyclerView list;
    private LocationAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_location);

        init();
    }

    /**
     * Order matters here. Views are bound first, and the Places client is built before the
     * presenter that takes it. The list and search bar are wired before onStart, so display calls
     * from the presenter have an adapter to fill.
     */
    private void init() {
        ButterKnife.bind(this);

        initGoogleApiClient();

        presenter = new LocationPresenterImpl(this, googleApiClient);

        initToolbar();
        initList();
        initSearchBar();

        presenter.onStart();

        // Only an already granted permission is reported here; askLocationPerms runs only through
        // showLocationPermissionPrompt.
        if (ActivityCompat.checkSelfPermission(getApplication(), Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            presenter.onLocationPermissionGiven();
        }
    }

    private void initGoogleApiClient() {
        // enableAutoManage ties connect and disconnect to this activity's lifecycle. It sends
        // unresolved connection failures to onConnectionFailed, which reports them to the
        // presenter.
        googleApiClient = new GoogleApiClient.Builder(this)
                .addApi(Places.GEO_DATA_API)
                .addApi(Places.PLACE_DETECTION_API)
                .enableAutoManage(this, this)
                .build();
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }
    }

    private void initSearchBar() {
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit re-runs the search, and clearing the box sends null rather than an
                // empty string.
                if (TextUtils.isEmpty(s)) {
                    presenter.onSearch(null);
                } else {
                    presenter.onSearch(s.toString());
                }
            }
        });
        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning false leaves the action unconsumed, so the EditText's default handling
                // still runs after the search is sent and the keyboard hidden.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    String input = searchInput.getText().toString();
                    presenter.onSearch(TextUtils.isEmpty(input) ? null : input);
                    hideKeyboard();
                }
                return false;
            }
        });
    }

    private void hideKeyboard() {
        // Uses the focused view's window token; with nothing focused, the keyboard is left as it
        // is.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    private void initList() {
        adapter = new LocationAdapter();
        adapter.setCurrentLocationListener(new LocationAdapter.CurrentLocationOnClickListener() {
            @Override
            public void onClickCurrentLocation() {
                presenter.onRequestCurrentLocation();
            }
        });
        adapter.setLocationClickListener(new LocationAdapter.LocationOnClickListener() {
            @Override
            public void onLocationClick(EventLocation location) {
                presenter.onLocationSelected(location);
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        list.setLayoutManager(layoutManager);
        list.setAdapter(adapter);
    }

    @OnClick(R.id.search_bar_cancel)
    void onClickCancel() {
        // Clearing the text fires afterTextChanged, so the presenter receives a null search before
        // the adapter is emptied and the activity finishes.
        searchInput.setText("");
        adapter.clear();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showInitialList(List<EventLocation> locations) {
        // The initial list starts with the current-location row. Search results in
        // showSearchResults omit that row and pass true instead of false for the adapter flag.
        adapter.clear();
        adapter.addCurrentLocationItem();
        adapter.addLocations(locations, false);
    }

    @Override
    public void showSearchResults(List<EventLocation> locations) {
        adapter.clear();
        adapter.addLocations(locations, true);
    }

    @Override
    public void selectLocation(EventLocation location) {
        Intent resultIntent = new Intent();
        resultIntent.putExtra(EXTRA_EVENT_LOCATION_JSON, new Gson().toJson(location));
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    @Override
    public void showConnectionError() {
        adapter.showErrorState();
    }

    @Override
    public void showLocationDeniedState() {
        adapter.showPermissionDenied();
    }

    @Override
    public void showLocationPermissionPrompt() {
        askLocationPerms();
    }

    @Override
    public void showCurrentLocation() {
        getCurrentPlace(new GetCurrentPlaceCallback() {
            @Override
            public void complete(EventLocation location) {
                adapter.setCurrentLocation(location);
            }
        });
    }


    private void getCurrentPlace(final GetCurrentPlaceCallback callback) {
        // A null filter puts no restriction on candidate places, and only the buffer's first entry
        // is read below.
        PendingResult<PlaceLikelihoodBuffer> result = Places.PlaceDetectionApi.
                getCurrentPlace(googleApiClient, null);
        result.setResultCallback(new ResultCallback<PlaceLikelihoodBuffer>() {
            @Override
            public void onResult(@NonNull final PlaceLikelihoodBuffer placeLikelihoods) {
                // The Handler binds to the looper of the thread running onResult, so the callback
                // posted from the worker runs back on that thread.
                final Handler handler = new Handler();
                // Reverse geocoding blocks, so it runs off the main thread
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        final EventLocation location = new EventLocation();
                        GeoPoint point = new GeoPoint();
                        Geocoder gcd = new Geocoder(LocationActivity.this, Locale.getDefault());

                        // With an empty buffer, this method sets neither the point nor the name,
                        // yet the location is still posted to the callback.
                        if (placeLikelihoods.getCount() > 0) {
                            double latitude = placeLikelihoods.get(0).getPlace().getLatLng().latitude;
                            point.latitude = latitude;
                            double longitude = placeLikelihoods.get(0).getPlace().getLatLng().longitude;
                            point.longitude = longitude;
                            location.location = point;

                            try {
                                // Asks for at most one address. The list can be null or empty,
                                // and an IOException leaves the name null while the point stays
                                // set.
                                List<Address> addresses = gcd.getFromLocation(latitude, longitude, 1);

                                if (addresses != null && addresses.size() > 0) {
                                    // The name is the locality of the single address, which an
                                    // Address may leave null.
                                    location.name = addresses.get(0).getLocality();
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }

                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.complete(location);
                            }
                        });

                        // Released last, on the worker, after the needed values were copied into
                        // location, so the posted callback never touches the buffer.
                        placeLikelihoods.release();
                    }
                }).start();
            }
        });
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        presenter.onLocationFailed();
    }

    interface GetCurrentPlaceCallback {
        void complete(EventLocation location);
    }


    // Permission Stuff

    private void askLocationPerms() {
        // Re-checks the permission so that an already granted one skips the dialog. Otherwise the
        // Ask request answers through the annotated methods below.
        if (ActivityCompat.checkSelfPermission(getApplication(), Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            presenter.onLocationPermissionGiven();
        } else {
            Ask.on(this).forPermissions(Manifest.permission.ACCESS_FINE_LOCATION).go();
        }
    }

    @AskGranted(Manifest.permission.ACCESS_FINE_LOCATION)
    public void onPermissionGranted() {
        presenter.onLocationPermissionGiven();
    }

    @AskDenied(Manifest.permission.ACCESS_FINE_LOCATION)
    public void onPermissionDenied() {
        presenter.onLocationPermissionDenied();
    }

}
