/*
 * Shows one event's details. The event JSON passed in the launching intent goes to a presenter,
 * which fills a page header and an Epoxy list of rows through the view methods here. Taps on the
 * share and buy buttons and on list rows are passed back to the presenter. A Custom Tabs helper,
 * bound only between onStart and onStop, opens detail links and the purchase page, pre-loads URLs,
 * and relays its connect and disconnect events to the presenter. Flyer taps open a fullscreen
 * flyer screen, and directions go to a maps URL.
 */
package uk.co.evlafen.android.main.event.details;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.customtabs.CustomTabsIntent;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.epoxy.EpoxyAdapter;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import uk.co.evlafen.android.R;
import uk.co.evlafen.android.common.customTabs.CustomTabActivityHelper;
import uk.co.evlafen.android.common.epoxy.BaseEpoxyHolder;
import uk.co.evlafen.android.common.utils.ImageUtil;
import uk.co.evlafen.android.common.views.CustomWebView;
import uk.co.evlafen.android.main.base.views.PageHeader;
import uk.co.evlafen.android.main.event.details.flyer.FlyerActivity;
import uk.co.evlafen.android.models.GeoPoint;
import uk.co.evlafen.android.models.Image;

public class EventDetailActivity extends AppCompatActivity implements
        EventDetailView, CustomTabActivityHelper.ConnectionCallback {

    /**
     * Intent extra key for the event JSON; initPresenter throws if the launching intent lacks it.
     */
    public static final String EXTRA_EVENT_JSON = "uk.co.evlafen.android.extras.event";
    /**
     * Set as the flyer thumbnail's transition name on API 21+ and passed when starting the flyer
     * screen, so the thumbnail can act as the shared element.
     */
    public static final String TRANSITION_NAME = "flyer_transition";

    @BindView(R.id.event_detail_toolbar) Toolbar toolbar;
    @BindView(R.id.event_frame) PageHeader pageHeader;
    @BindView(R.id.event_details_list) RecyclerView detailsList;
    @BindView(R.id.share_btn) Button shareButton;
    @BindView(R.id.purchase_btn) Button purchaseButton;
    /**
     * Created in onCreate; its session is read each time a Custom Tab is opened, in openURL and
     * beginPurchaseAction.
     */
    private CustomTabActivityHelper customTabActivityHelper;

    private EventDetailPresenter presenter;
    private EventDetailsAdapter adapter;

    /**
     * Order matters: views are bound before the toolbar and list are touched, and initDetailsList
     * runs before initPresenter, so the adapter already exists if the presenter calls any show
     * method while receiving the JSON.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_detail);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        // The support action bar can be null, so the Up arrow is enabled only when one exists; a
        // tap on it is handled in onOptionsItemSelected.
        if (getSupportActionBar() != null) getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        customTabActivityHelper = new CustomTabActivityHelper();
        customTabActivityHelper.setConnectionCallback(this);
        initDetailsList();
        initPresenter();
    }

    @Override protected void onStart() {
        super.onStart();
        // Paired with the unbind in onStop, so the service connection is held only while the
        // activity is started.
        customTabActivityHelper.bindCustomTabsService(this);
    }

    @Override protected void onStop() {
        super.onStop();
        customTabActivityHelper.unbindCustomTabsService(this);
    }

    private void initDetailsList() {
        adapter = new EventDetailsAdapter();
        detailsList.setLayoutManager(new LinearLayoutManager(this));
        detailsList.setAdapter(adapter);
    }

    /**
     * Creates the presenter with this activity as its view, then hands it the raw event JSON from
     * the intent.
     */
    private void initPresenter() {
        presenter = new EventDetailPresenterImpl(this);

        String json = getIntent().getStringExtra(EXTRA_EVENT_JSON);
        // A launch without EXTRA_EVENT_JSON fails here with an exception instead of showing an
        // empty page.
        if (json == null) throw new IllegalArgumentException("Event Json cannot be null");
        presenter.onReceiveEventJson(json);
    }

    /**
     * Opens a link tapped in the details web view in a Custom Tab tinted colorGradientStart,
     * attached to the helper's current session.
     */
    private void openURL(String url) {
        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder(customTabActivityHelper.getSession())
                .setToolbarColor(ContextCompat.getColor(this, R.color.colorGradientStart)).build();
        CustomTabActivityHelper.openCustomTab(
                this, customTabsIntent, Uri.parse(url), null);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's Up arrow just finishes this screen; any other item goes to the default
        // handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter, then clears the helper callback so later connection events no
        // longer reach this activity.
        presenter.onDestroy();
        customTabActivityHelper.setConnectionCallback(null);
    }

// EventDetailView

    @Override public void showHeaderImage(Image image) {
        pageHeader.setImage(image, 800, 800);
    }

    @Override public void showName(String name) {
        // The same name goes to both the window title and the page header.
        setTitle(name);
        pageHeader.setName(name);
    }

    @Override public void showShortDate(String date) {
        pageHeader.setDate(date);
    }

    @Override public void showOpeningTime(String openingTime, String lastEntry) {
        // The adapter also hides the closing-time row, so only one of the two time rows shows at
        // once.
        adapter.showOpeningTime(openingTime, lastEntry);
    }

    @Override public void showClosingTime(String closingTime) {
        // The adapter also hides the opening-time row.
        adapter.showClosingTime(closingTime);
    }

    @Override public void showEventDetailsIntro(String eventDetailsShort) {
        adapter.showShortDetails(eventDetailsShort);
    }

    @Override public void showEventDetailsExpanded(String eventDetailsLong) {
        adapter.showLongDetails(eventDetailsLong);
    }

    @Override public void showAgeRestrictionsIntro(String ageRestrictionsShort, boolean hasMore) {
        adapter.showShortAgeRestrictions(ageRestrictionsShort, hasMore);
    }

    @Override public void showAgeRestrictionsExpanded(String ageRestrictionsLong) {
        adapter.showLongAgeRestrictions(ageRestrictionsLong);
    }

    @Override public void showFlyerThumbnail(String imageUrl) {
        adapter.showFlyerThumbnail(imageUrl);
    }

    @Override public void showFlyerFullscreen(String imageUrl) {
        // Starts the fullscreen flyer screen with the image URL in its extras.
        Intent i = new Intent(this, FlyerActivity.class);
        i.putExtra(FlyerActivity.EXTRA_FLYER_IMAGE, imageUrl);
        // thumbView is set in ViewFlyerEpoxyModel.bind and cleared in its unbind. When it is
        // non-null, the bound thumbnail becomes the shared element and animates into the new
        // screen; when it is null, the screen opens without a transition.
        if (adapter.viewFlyerModel.thumbView != null) {
            //noinspection ConstantConditions
            ImageView sharedView = adapter.viewFlyerModel.thumbView;
            ActivityOptionsCompat transitionActivityOptions = ActivityOptionsCompat.makeSceneTransitionAnimation(this, sharedView, EventDetailActivity.TRANSITION_NAME);
            startActivity(i, transitionActivityOptions.toBundle());
        } else {
            startActivity(i);
        }
    }

    @Override public void showLocation(String name, String fullAddress, GeoPoint location) {
        pageHeader.setLocation(name);
        adapter.showLocationAddress(fullAddress);
        // The postcode is always passed as null here, so the location rows get only the full
        // address.
        adapter.showLocationPostcode(null);
        // A null location swaps the map row for the fallback row; see showMapLocation.
        adapter.showMapLocation(location);
    }

    @Override public void showDirections(double lat, double lon) {
        String uri = "http://maps.google.com/maps?daddr="+lat+","+lon;
        Intent intent = new Intent().setAction(Intent.ACTION_VIEW).setData(Uri.parse(uri));
        startActivity(intent);
    }

    @Override public void showShare(boolean show) {
        // GONE rather than INVISIBLE, so a hidden button takes no space in the layout.
        shareButton.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override public void showBuyTickets(boolean show) {
        purchaseButton.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override public void beginSharingAction(String shareUrl) {
        // Shares the event URL as plain text through a system chooser titled with the share_with
        // string.
        Intent i = new Intent()
                .setAction(Intent.ACTION_SEND)
                .putExtra(Intent.EXTRA_TEXT, shareUrl)
                .setType("text/plain");
        startActivity(Intent.createChooser(i, getString(R.string.share_with)));
    }

    @Override public void beginPurchaseAction(String purchaseUrl) {
        // Opens the ticket URL in a Custom Tab with the same session and toolbar colour as
        // openURL.
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder(customTabActivityHelper.getSession());
        builder.setToolbarColor(getResources().getColor(R.color.colorGradientStart));
        CustomTabsIntent customTabsIntent = builder.build();
        CustomTabActivityHelper.openCustomTab(
                this, customTabsIntent, Uri.parse(purchaseUrl), null);
    }

    @Override public void setUrlThatMayBeLaunched(String url) {
        // A null URL is ignored; otherwise the helper is given a hint that this URL may soon be
        // opened.
        if (url == null) return;
        customTabActivityHelper.mayLaunchUrl(Uri.parse(url), null, null);
    }

    @Override public void setBuyButtonEnabled() {
        purchaseButton.setEnabled(true);
    }

    @Override public void setBuyButtonDisabled() {
        purchaseButton.setEnabled(false);
    }

// Actions

    @OnClick(R.id.share_btn)
    void onClickShareButton() {
        // The tap passes no data; all handling is left to the presenter.
        presenter.onTapShare();
    }

    @OnClick(R.id.purchase_btn)
    void onClickPurchaseButton() {
        presenter.onTapBuyTickets();
    }

// CustomTabActivityHelper.ConnectionCallback

    @Override public void onCustomTabsConnected() {
        // Relays the helper's Custom Tabs connection changes to the presenter.
        presenter.onCustomTabsConnected();
    }

    @Override public void onCustomTabsDisconnected() {
        presenter.onCustomTabsDisconnected();
    }

// Epoxy

    private class EventDetailsAdapter extends EpoxyAdapter {

        /**
         * Each row is one long-lived model. The show methods change its fields and call
         * notifyModelChanged to rebind it instead of building new models.
         */
        private final DetailsEpoxyModel detailsModel = new DetailsEpoxyModel();
        private final AgeRestrictionsEpoxyModel ageRestrictionsModel = new AgeRestrictionsEpoxyModel();
        private final WhenEpoxyModel whenModel = new WhenEpoxyModel();
        private final ClosesEpoxyModel closesModel = new ClosesEpoxyModel();
        private final ViewFlyerEpoxyModel viewFlyerModel = new ViewFlyerEpoxyModel();
        private final LocationEpoxyModel locationModel = new LocationEpoxyModel();
        /**
         * Not added in the constructor; it joins the list only when showMapLocation receives a
         * null location.
         */
        private final LocationFallbackEpoxyModel locationFallbackModel = new LocationFallbackEpoxyModel();

        /**
         * Runs during onCreate, before the presenter exists. That is fine, because each listener
         * reads the presenter field only when clicked, which is after initPresenter has set it.
         */
        EventDetailsAdapter() {
            detailsModel.readMoreClickListener = new View.OnClickListener() {
                @Override public void onClick(View v) {
                    presenter.onTapViewMoreEventDetails();
                }
            };
            ageRestrictionsModel.readMoreClickListener = new View.OnClickListener() {
                @Override public void onClick(View v) {
                    presenter.onTapViewMoreAgeRestrictions();
                }
            };
            whenModel.viewClosingTimeListener = new View.OnClickListener() {
                @Override public void onClick(View view) {
                    presenter.onTapViewClosingTime();
                }
            };
            closesModel.viewOpeningTimeListener = new View.OnClickListener() {
                @Override public void onClick(View view) {
                    presenter.onTapViewOpeningTime();
                }
            };
            viewFlyerModel.itemClickListener = new View.OnClickListener() {
                @Override public void onClick(View view) {
                    presenter.onSelectFlyer();
                }
            };
            locationModel.getDirectionsListener = new View.OnClickListener() {
                @Override public void onClick(View view) {
                    presenter.onTapGetDirections();
                }
            };
            // Initial row order: details, age restrictions, opening time, closing time, flyer,
            // location. Both time rows are added, and the show methods hide one of them.
            addModels(detailsModel, ageRestrictionsModel, whenModel, closesModel, viewFlyerModel, locationModel);
            notifyDataSetChanged();
        }

        // Event Details

        void showShortDetails(String content) {
            // The content is stored first, then notifyModelChanged rebinds the row so the web view
            // receives it.
            detailsModel.detailsContent = content;
            notifyModelChanged(detailsModel);
        }

        void showLongDetails(String content) {
            detailsModel.detailsContent = content;
            // Replaces the intro text with the full text and rebinds the same row.
            detailsModel.showExtendedDetails = true;
            notifyModelChanged(detailsModel);
        }

        // Age Restrictions

        void showShortAgeRestrictions(String content, boolean hasMore) {
            ageRestrictionsModel.ageRestrictions = content;
            // hasMore decides whether the read-more link can appear; see
            // AgeRestrictionsEpoxyModel.bind.
            ageRestrictionsModel.hasMore = hasMore;
            notifyModelChanged(ageRestrictionsModel);
        }

        void showLongAgeRestrictions(String content) {
            ageRestrictionsModel.ageRestrictions = content;
            // Once expanded, bind hides the read-more link even if hasMore is true.
            ageRestrictionsModel.showExtendedAgeRestrictions = true;
            notifyModelChanged(ageRestrictionsModel);
        }

        // Opening & Closing Time

        void showOpeningTime(String time, String lastEntry) {
            whenModel.openingTime = time;
            whenModel.lastEntry = lastEntry;
            notifyModelChanged(whenModel);
            // The opening and closing rows replace each other: showing one hides the other. Each
            // row's link asks the presenter for the other view.
            hideModel(closesModel);
            showModel(whenModel);
        }

        void showClosingTime(String time) {
            closesModel.closingTime = time;
            notifyModelChanged(closesModel);
            hideModel(whenModel);
            showModel(closesModel);
        }

        // Flyer

        void showFlyerThumbnail(String flyerThumbnail) {
            // A null or empty URL removes the flyer row, so no thumbnail is ever bound.
            // showFlyerFullscreen then opens without a shared element.
            if (flyerThumbnail == null || flyerThumbnail.equals("")) {
                removeModel(viewFlyerModel);
            } else {
                viewFlyerModel.flyerThumbUrl = flyerThumbnail;
                notifyModelChanged(viewFlyerModel);
            }
        }

        // View Event on Map

        void showLocationAddress(String address) {
            locationModel.address = address;
            // The same address goes to both the map row and the fallback row, so whichever one is
            // in the list shows it.
            locationFallbackModel.address = address;
            notifyModelChanged(locationModel);
            notifyModelChanged(locationFallbackModel);
        }

        void showLocationPostcode(String postcode) {
            locationModel.postcode = postcode;
            // The postcode is stored in the fallback model's name field.
            locationFallbackModel.name = postcode;
            notifyModelChanged(locationModel);
            notifyModelChanged(locationFallbackModel);
        }

        void showMapLocation(GeoPoint location) {
            // With no coordinates, the map row is removed and the fallback row is appended at the
            // end of the list. With coordinates, the map row is rebound, and its map callback
            // places the marker.
            if (location == null) {
                removeModel(locationModel);
                addModel(locationFallbackModel);
            } else {
                locationModel.location = location;
                notifyModelChanged(locationModel);
            }
        }
    }

    // Event Details

    private class DetailsEpoxyModel extends EpoxyModelWithHolder<DetailsViewHolder> {
        /**
         * Non-static so the link listener in bind can call the activity's openURL.
         */
        String detailsContent;
        boolean showExtendedDetails;
        View.OnClickListener readMoreClickListener;
        @Override protected int getDefaultLayout() {
            return R.layout.item_event_detail_details;
        }
        @Override protected DetailsViewHolder createNewHolder() {
            return new DetailsViewHolder();
        }
        /**
         * Each bind loads the current content into the web view and sends every tapped link to
         * openURL, which opens it in a Custom Tab.
         */
        @Override public void bind(DetailsViewHolder holder) {
            super.bind(holder);
            holder.webView.setEventDetailsContent(detailsContent);
            holder.webView.setOnLinkClickedListener(new CustomWebView.OnLinkClickedListener() {
                @Override public void onLinkClicked(String url) {
                    openURL(url);
                }
            });
        }
    }

    /**
     * Its webView field is assigned and cleared by
     * EventDetailActivity$DetailsViewHolder_ViewBinding, so it must stay non-private.
     */
    static class DetailsViewHolder extends BaseEpoxyHolder {
        @BindView(R.id.event_details_web_view) CustomWebView webView;
    }

    // Age Restrictions

    private static class AgeRestrictionsEpoxyModel extends EpoxyModelWithHolder<AgeRestrictionsViewHolder> {
        String ageRestrictions;
        boolean hasMore;
        boolean showExtendedAgeRestrictions;
        View.OnClickListener readMoreClickListener;
        @Override protected int getDefaultLayout() {
            return R.layout.item_event_details_age_restriction;
        }
        @Override protected AgeRestrictionsViewHolder createNewHolder() {
            return new AgeRestrictionsViewHolder();
        }
        /**
         * The listener is set again on every bind, so a recycled row always calls this model's
         * listener.
         */
        @Override public void bind(AgeRestrictionsViewHolder holder) {
            super.bind(holder);
            holder.ageRestrictionsLabel.setText(ageRestrictions);
            holder.readMoreButton.setOnClickListener(readMoreClickListener);
            // Example: hasMore true and not yet expanded gives VISIBLE; hasMore false, or any call
            // after showLongAgeRestrictions, gives GONE.
            holder.readMoreButton.setVisibility(hasMore && !showExtendedAgeRestrictions ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Fields stay non-private because EventDetailActivity$AgeRestrictionsViewHolder_ViewBinding
     * assigns them directly.
     */
    static class AgeRestrictionsViewHolder extends BaseEpoxyHolder {
        @BindView(R.id.age_restrictions) TextView ageRestrictionsLabel;
        @BindView(R.id.age_restrictions_read_more) TextView readMoreButton;
    }

    // Opening & Closing Time

    private static class WhenEpoxyModel extends EpoxyModelWithHolder<WhenViewHolder> {
        private String openingTime;
        private String lastEntry;
        private View.OnClickListener viewClosingTimeListener;
        @Override protected int getDefaultLayout() {
            return R.layout.item_event_detail_when;
        }
        @Override protected WhenViewHolder createNewHolder() {
            return new WhenViewHolder();
        }
        /**
         * Shows the opening time and last entry, and points the view-closing-time link at the
         * presenter through the listener set in the adapter.
         */
        @Override public void bind(WhenViewHolder holder) {
            super.bind(holder);
            holder.openingTimeLabel.setText(openingTime);
            holder.lastEntryLabel.setText(lastEntry);
            holder.readMoreButton.setOnClickListener(viewClosingTimeListener);
        }
    }

    static class WhenViewHolder extends BaseEpoxyHolder {
        @BindView(R.id.opening_time) TextView openingTimeLabel;
        @BindView(R.id.last_entry) TextView lastEntryLabel;
        @BindView(R.id.view_closing_time) TextView readMoreButton;
    }

    private static class ClosesEpoxyModel extends EpoxyModelWithHolder<ClosesViewHolder> {
        private String closingTime;
        private View.OnClickListener viewOpeningTimeListener;
        @Override protected int getDefaultLayout() {
            return R.layout.item_event_detail_closes;
        }
        @Override protected ClosesViewHolder createNewHolder() {
            return new ClosesViewHolder();
        }
        /**
         * Shows the closing time, and points the view-opening-time link back to the presenter.
         */
        @Override public void bind(ClosesViewHolder holder) {
            super.bind(holder);
            holder.closingTimeLabel.setText(closingTime);
            holder.readMoreButton.setOnClickListener(viewOpeningTimeListener);
        }
    }

    /**
     * Fields are assigned and cleared by EventDetailActivity$ClosesViewHolder_ViewBinding.
     */
    static class ClosesViewHolder extends BaseEpoxyHolder {
        @BindView(R.id.closing_time) TextView closingTimeLabel;
        @BindView(R.id.view_opening_time) TextView readMoreButton;
    }

    // Flyer

    private static class ViewFlyerEpoxyModel extends EpoxyModelWithHolder<ViewFlyerViewHolder> {
        String flyerThumbUrl;
        /**
         * The thumbnail of the currently bound row, read by showFlyerFullscreen for the
         * shared-element transition; it is non-null only between bind and unbind.
         */
        @Nullable private ImageView thumbView;
        View.OnClickListener itemClickListener;

        @Override protected int getDefaultLayout() {
            return R.layout.item_event_detail_flyer;
        }
        @Override protected ViewFlyerViewHolder createNewHolder() {
            return new ViewFlyerViewHolder();
        }

        @SuppressWarnings("UnnecessaryLocalVariable")
        @Override public void bind(ViewFlyerViewHolder holder) {
            super.bind(holder);

            // Stored before loading, so the activity can use the view as soon as the row is bound.
            thumbView = holder.thumbView;

            // The thumbnail is requested at 64 by 64, using the same value for both width and
            // height.
            int size = 64;
            ImageUtil.loadPng(thumbView, flyerThumbUrl, size, size);
            // setTransitionName exists only from API 21, so older devices get no transition name
            // here.
            if (Build.VERSION.SDK_INT >= 21) {
                holder.thumbView.setTransitionName(TRANSITION_NAME);
            }

            // The whole row, not just the image, opens the flyer.
            holder.getItemView().setOnClickListener(itemClickListener);
        }
        @Override public void unbind(ViewFlyerViewHolder holder) {
            super.unbind(holder);
            // Clearing this stops showFlyerFullscreen from animating from a view this row no
            // longer owns.
            thumbView = null;
        }
    }

    static class ViewFlyerViewHolder extends BaseEpoxyHolder {
        @BindView(R.id.flyer_thumb) ImageView thumbView;
    }

    // View Event on Map

    private class LocationEpoxyModel extends EpoxyModelWithHolder<LocationViewHolder> {
        String address;
        String postcode;
        View.OnClickListener getDirectionsListener;
        /**
         * Read inside the map-ready callback rather than at bind time, so the callback uses
         * whatever value the field holds when the map is ready.
         */
        GeoPoint location;

        @Override protected int getDefaultLayout() {
            return R.layout.item_event_detail_map;
        }
        @Override protected LocationViewHolder createNewHolder() {
            return new LocationViewHolder();
        }
        @Override public void bind(LocationViewHolder holder) {
            super.bind(holder);
            holder.locationAddressLabel.setText(address);
            holder.getDirectionsButton.setOnClickListener(getDirectionsListener);

            // The map fragment is found through the activity's fragment manager, not through the
            // holder. This is why the class is non-static. findFragmentById returns one fragment,
            // so every bind targets the same map.
            MapFragment mapFragment = (MapFragment) getFragmentManager()
                    .findFragmentById(R.id.location_map);

            mapFragment.getMapAsync(new OnMapReadyCallback() {
                @Override public void onMapReady(final GoogleMap googleMap) {
                    UiSettings uiSettings = googleMap.getUiSettings();
                    // The map is a fixed preview with all gestures off; the get-directions link is
                    // the way to act on the location.
                    uiSettings.setAllGesturesEnabled(false);

                    // With no location, the map keeps its default camera and gets no marker.
                    if (location != null) {
                        LatLng latLng = new LatLng(location.latitude, location.longitude);
                        googleMap.setIndoorEnabled(false);
                        googleMap.addMarker(new MarkerOptions().position(latLng));
                        // Drops a marker at the event and moves the camera there at zoom level 15,
                        // with no animation.
                        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
                    }
                }
            });
        }
    }

    /**
     * Fields stay non-private because the holder's view binding assigns them.
     */
    static class LocationViewHolder extends BaseEpoxyHolder {
        @BindView(R.id.location_address) TextView locationAddressLabel;
        @BindView(R.id.get_directions) TextView getDirectionsButton;
    }

    /**
     * Text-only row shown in place of the map when the event has no coordinates; its bind sets
     * only the address label.
     */
    private class LocationFallbackEpoxyModel extends EpoxyModelWithHolder<LocationFallbackViewHolder> {
        String name;
        String address;

        @Override protected int getDefaultLayout() {
            return R.layout.item_event_detail_map_fallback;
        }
        @Override protected LocationFallbackViewHolder createNewHolder() {
            return new LocationFallbackViewHolder();
        }
        @Override public void bind(LocationFallbackViewHolder holder) {
            super.bind(holder);
            holder.locationAddressLabel.setText(address);
        }
    }

    /**
     * Reuses the location_address id from the map row's layout for its single label.
     */
    static class LocationFallbackViewHolder extends BaseEpoxyHolder {
        @BindView(R.id.location_address) TextView locationAddressLabel;
    }
}
