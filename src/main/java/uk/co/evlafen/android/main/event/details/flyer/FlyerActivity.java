/*
 * Shows an event's flyer image full-screen, taking its URL from the launching intent. onCreate
 * builds a FlyerPresenterImpl that calls straight back into showFlyerImage, which loads the image
 * with Glide at the display's size. The shared-element enter transition is postponed in onCreate
 * and resumed only when that load succeeds or fails. The close view and the toolbar home button
 * both finish the activity, and onDestroy tells the presenter to drop its reference to this view.
 */
package uk.co.evlafen.android.main.event.details.flyer;

import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import uk.co.evlafen.android.R;
import uk.co.evlafen.android.main.event.details.EventDetailActivity;

public class FlyerActivity extends AppCompatActivity implements FlyerView {

    @BindView(R.id.flyer_image) ImageView flyerImageView;
    private FlyerPresenter presenter;

    /**
     * Intent extra key that holds the flyer image URL; onCreate throws IllegalArgumentException
     * when it is absent.
     */
    public final static String EXTRA_FLYER_IMAGE = "uk.co.evlafen.android.extras.flyerImageUrl";

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flyer);
        // Holds the enter transition until the Glide callback in showFlyerImage starts it, so the
        // shared element animates to the loaded image rather than to an empty view.
        supportPostponeEnterTransition();
        ButterKnife.bind(this);
        presenter = new FlyerPresenterImpl(this);

        String flyerUrl = getIntent().getStringExtra(EXTRA_FLYER_IMAGE);
        if(flyerUrl == null) {
            throw new IllegalArgumentException("You must pass EXTRA_FLYER_IMAGE");
        }

        presenter.onReceiveFlyerUrl(flyerUrl);

        // View.setTransitionName exists only from API 21; the name matches EventDetailActivity's
        // so the platform can pair the two views in the shared-element transition.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            flyerImageView.setTransitionName(EventDetailActivity.TRANSITION_NAME);
        }
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        boolean retValue;
        switch (item.getItemId()) {
            case android.R.id.home:
                this.finish();
                retValue = true;
                break;
            default:
                retValue = super.onOptionsItemSelected(item);
                break;
        }

        return retValue;
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @OnClick(R.id.closeView) void onClickClose() {
        presenter.onClickClose();
    }

    @Override public void showFlyerImage(String imageUrl) {
        // The display size in pixels goes to Glide's override, so the image is sized to the
        // screen; for example, a 1080×1920 display requests a 1080×1920 target.
        Point size = new Point();
        getWindowManager().getDefaultDisplay().getSize(size);
        Glide.with(this)
             .load(imageUrl)
             .override(size.x, size.y)
             .into(new SimpleTarget<GlideDrawable>() {
                 @Override public void onResourceReady(GlideDrawable resource,
                                                       GlideAnimation<? super GlideDrawable>
                                                               glideAnimation) {
                     flyerImageView.setImageDrawable(resource);
                     supportStartPostponedEnterTransition();
                 }

                 // A failed load still starts the postponed transition, so the activity does not
                 // stay waiting for an image that will never arrive.
                 @Override public void onLoadFailed(Exception e, Drawable d) {
                     supportStartPostponedEnterTransition();
                 }
             });
    }

    @Override public void close() {
        this.finish();
    }
}
