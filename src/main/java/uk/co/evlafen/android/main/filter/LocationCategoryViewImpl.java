package uk.co.evlafen.android.main.filter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.epoxy.EpoxyAdapter;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import uk.co.evlafen.android.R;
import uk.co.evlafen.android.common.epoxy.BaseEpoxyHolder;
import uk.co.evlafen.android.main.EvlaFenApplication;
import uk.co.evlafen.android.models.Config;
import uk.co.evlafen.android.models.EventLocation;
import uk.co.evlafen.android.services.ConfigService;

/**
 * Filter drawer over the events and news lists: a location row (events only) and a list of
 * categories to tick, with apply and reset. The drawer with id news_filter_drawer filters news by
 * one type; any other filters events. The host gets the applied filter through
 * LocationCategoryViewListener and the ticked titles through CategoryTitleListener.
 */
public class LocationCategoryViewImpl extends LinearLayout implements LocationCategoryView {

    @BindView(R.id.lc_list) RecyclerView listView;
    @BindView(R.id.lc_reset_btn) Button resetButton;

    @Inject ConfigService configService;

    private final FilterAdapter adapter = new FilterAdapter();
    private final LocationCategoryPresenter presenter;
    private LocationCategoryViewListener listener;
    private CategoryTitleListener titleListener;

    public LocationCategoryViewImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_location_category, this, true);
        ButterKnife.bind(this);
        EvlaFenApplication.getApp().getAppComponent().inject(this);

        listView.setLayoutManager(new LinearLayoutManager(context));
        listView.setAdapter(adapter);

        // The news presenter has no reset, so the news drawer shows no reset button.
        if (getId() == R.id.news_filter_drawer) {
            presenter = new NewsLocationCategoryPresenter(this, configService);
            resetButton.setVisibility(GONE);
        } else {
            presenter = new EventLocationCategoryPresenter(this, configService);
        }
        presenter.onStart();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        presenter.onDestroy();
    }

    public void setListener(LocationCategoryViewListener listener) {
        this.listener = listener;
    }

    /**
     * Titles ticked before the listener was set are shown to it at once.
     */
    public void setTitleListener(CategoryTitleListener titleListener) {
        this.titleListener = titleListener;
        if (titleListener != null) {
            for (CategoryModel model : adapter.categoryModels) {
                if (model.selected) titleListener.show(model.category.getDisplayName());
            }
        }
    }

    /**
     * The categories the host list is filtered by; they start ticked and applied.
     */
    public void setCurrentCategories(Set<Config.EventType> categories) {
        presenter.onReceiveCategories(categories);
    }

    @OnClick(R.id.lc_reset_btn)
    void onClickReset() {
        if (titleListener != null) titleListener.clearTitle();
        presenter.onClickReset();
    }

    @OnClick(R.id.lc_apply_btn)
    void onClickApply() {
        presenter.onClickApply();
    }

// LocationCategoryView

    @Override
    public void goToLocationPage() {
        if (listener == null) return;
        listener.startLocationActivity(new EventLocationChosenCallback() {
            @Override
            public void onEventLocationChosen(EventLocation location) {
                presenter.onReceiveLocation(location);
            }
        });
    }

    @Override
    public void showLocation(String locationName) {
        adapter.showLocation(locationName);
    }

    @Override
    public void showCategories(List<? extends FilterCategory> categories) {
        adapter.showCategories(categories);
    }

    /**
     * Tells the title listener only when the tick changes. A category not in the list is ignored.
     */
    @Override
    public void selectCategory(FilterCategory category, boolean selected) {
        CategoryModel model = adapter.findModel(category);
        if (model == null || model.selected == selected) return;
        adapter.setSelected(model, selected);
        if (titleListener != null) {
            if (selected) {
                titleListener.show(category.getDisplayName());
            } else {
                titleListener.remove(category.getDisplayName());
            }
        }
    }

    @Override
    public void unSelectAllCategories() {
        for (CategoryModel model : adapter.categoryModels) {
            if (model.selected) selectCategory(model.category, false);
        }
    }

    /**
     * Hands the filter to the host, which then closes the drawer.
     */
    @Override
    public void apply(@Nullable EventLocation location, List<? extends FilterCategory> categories) {
        if (listener == null) return;
        listener.updateFilter(location, categories);
        listener.closeFilter();
    }

    /**
     * Rolls the ticks back to the applied filter. The host hides the drawer itself.
     */
    @Override
    public void close() {
        presenter.onClickClose();
    }

    /**
     * Implemented by the host list.
     */
    public interface LocationCategoryViewListener {
        void updateFilter(@Nullable EventLocation location, List<? extends FilterCategory> filters);

        void closeFilter();

        /**
         * The host opens the location picker and passes the chosen location to the callback.
         */
        void startLocationActivity(EventLocationChosenCallback callback);
    }

    public interface EventLocationChosenCallback {
        void onEventLocationChosen(EventLocation location);
    }

// Epoxy

    private class FilterAdapter extends EpoxyAdapter {
        private final LocationModel locationModel = new LocationModel();
        private final List<CategoryModel> categoryModels = new ArrayList<>();

        /**
         * The location row is added on the first call, above the categories.
         */
        void showLocation(String locationName) {
            locationModel.locationName = locationName;
            if (models.contains(locationModel)) {
                notifyModelChanged(locationModel);
            } else if (models.isEmpty()) {
                addModel(locationModel);
            } else {
                insertModelBefore(locationModel, models.get(0));
            }
        }

        /**
         * Replaces the category rows; none starts ticked.
         */
        void showCategories(List<? extends FilterCategory> categories) {
            for (CategoryModel model : categoryModels) {
                removeModel(model);
            }
            categoryModels.clear();
            if (categories == null) return;
            for (FilterCategory category : categories) {
                CategoryModel model = new CategoryModel(category);
                categoryModels.add(model);
                addModel(model);
            }
        }

        @Nullable
        CategoryModel findModel(FilterCategory category) {
            for (CategoryModel model : categoryModels) {
                if (model.category.equals(category)) return model;
            }
            return null;
        }

        void setSelected(CategoryModel model, boolean selected) {
            model.selected = selected;
            notifyModelChanged(model);
        }
    }

    class LocationModel extends EpoxyModelWithHolder<LocationHolder> {
        String locationName;

        @Override
        protected int getDefaultLayout() {
            return R.layout.view_filter_location_item;
        }

        @Override
        protected LocationHolder createNewHolder() {
            return new LocationHolder();
        }

        @Override
        public void bind(LocationHolder holder) {
            super.bind(holder);
            holder.locationLabel.setText(locationName);
            holder.getItemView().setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.onClickLocation();
                }
            });
        }
    }

    class CategoryModel extends EpoxyModelWithHolder<CategoryHolder> {
        final FilterCategory category;
        boolean selected;

        CategoryModel(FilterCategory category) {
            this.category = category;
        }

        @Override
        protected int getDefaultLayout() {
            return R.layout.view_filter_category_item;
        }

        @Override
        protected CategoryHolder createNewHolder() {
            return new CategoryHolder();
        }

        @Override
        public void bind(CategoryHolder holder) {
            super.bind(holder);
            holder.nameLabel.setText(category.getDisplayName());
            holder.checkView.setVisibility(selected ? VISIBLE : INVISIBLE);
            // The presenter decides what a tap changes; the tick follows its selectCategory calls.
            holder.getItemView().setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.onClickCategory(category, selected);
                }
            });
        }
    }

    static class LocationHolder extends BaseEpoxyHolder {
        @BindView(R.id.filter_location_name) TextView locationLabel;
    }

    static class CategoryHolder extends BaseEpoxyHolder {
        @BindView(R.id.filter_category_name) TextView nameLabel;
        @BindView(R.id.filter_category_check) ImageView checkView;
    }
}
