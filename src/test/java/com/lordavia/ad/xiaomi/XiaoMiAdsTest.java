/*
 * Robolectric tests of the Xiaomi adapter: each builds banners, native ads or the native list
 * adapter from one XiaoMiAds, requests with a unit id, calls TestApp.idle(0) before checking, and
 * then inspects the views put into the containers. An empty unit id is the failing request in each
 * case.
 */
package com.lordavia.ad.xiaomi;

import static com.lordavia.catmate.TestApp.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lordavia.ad.adapter.BaseBannerView;
import com.lordavia.ad.adapter.BaseNativeAd;
import com.lordavia.ad.adapter.BaseNativeAdListAdapter;
import com.lordavia.ad.utils.ScreenUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class XiaoMiAdsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final XiaoMiAds ads = new XiaoMiAds();

    /**
     * Expects an ad view as child 0 with a title TextView inside; an empty container throws
     * instead of failing an assertion.
     */
    private static String title(ViewGroup container) {
        return ((TextView) container.getChildAt(0).findViewById(R.id.title)).getText().toString();
    }

    /**
     * Reads the requested layout width, not a measured one, so no layout pass is needed.
     */
    private static int iconWidth(ViewGroup container) {
        return container.getChildAt(0).findViewById(R.id.icon).getLayoutParams().width;
    }

    @Test
    public void theBannerShowsOneAdAndAsksAgainOnResume() {
        assertTrue(ads.getInterstitialAd(activity, "unit") instanceof InterstitialAd);
        BaseBannerView banner = ads.getBannerView(activity);
        assertTrue(banner instanceof BannerView);
        banner.load("unit");
        idle(0);
        View first = banner.getChildAt(0);
        // One child only: onViewCreated clears the banner before adding the new view.
        assertEquals(1, banner.getChildCount());
        banner.resume();
        idle(0);
        assertEquals(1, banner.getChildCount());
        // After a finished request resume asks again, and the new ad view replaces the first
        // rather than joining it.
        assertNotSame(first, banner.getChildAt(0));

        BaseBannerView failed = ads.getBannerView(activity);
        failed.load("");
        idle(0);
        // onAdError removes every view, so the failed banner stays empty.
        assertEquals(0, failed.getChildCount());
    }

    @Test
    public void aNativeBannerInflatedFromALayoutLoads() {
        // Built through the attribute-set constructor, as inflation from a layout does.
        BannerNativeView banner = new BannerNativeView(activity, Robolectric.buildAttributeSet().build());
        banner.load("unit");
        idle(0);
        assertEquals("unit #1", title(banner));
        assertNotNull(banner.findViewById(R.id.install));
    }

    @Test
    public void nativeAdsTakeTheLayoutOfTheirTypeAndReportFailure() throws Exception {
        BaseNativeAd small = ads.getNativeAd(activity, "unit");
        // Type 2 is expected to give a 64 dp icon; the showcase, given no type here, a
        // match_parent icon.
        small.setNativeAdType(2);
        FrameLayout smallContainer = new FrameLayout(activity);
        small.loadNativeAd(smallContainer);
        BaseNativeAd showcase = ads.getNativeAdShowcase(activity, "unit");
        FrameLayout showcaseContainer = new FrameLayout(activity);
        showcase.loadNativeAd(showcaseContainer);
        idle(0);
        // Compared through dp2px so the check holds at the test's density.
        assertEquals(ScreenUtils.dp2px(activity, 64), iconWidth(smallContainer));
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, iconWidth(showcaseContainer));

        final List<String> errors = new ArrayList<>();
        BaseNativeAd failing = ads.getNativeAd(activity, "");
        failing.setNativeAdViewLoaded(new BaseNativeAd.OnNativeAdViewLoaded() {
            @Override
            public void onFailed(String error) {
                errors.add(error);
            }
        });
        failing.loadNativeAd(new FrameLayout(activity));
        idle(0);
        // Exactly one failure report for the one failed load.
        assertEquals(1, errors.size());
    }

    @Test
    public void theListAdapterRendersItsAdsInRotationAndANewShorterBatch() {
        final List<Integer> loaded = new ArrayList<>();
        BaseNativeAdListAdapter adapter = ads.getNativeAdListAdapter(activity, "unit");
        adapter.setOnNativeAdViewLoaded(new BaseNativeAdListAdapter.OnNativeAdViewLoaded() {
            @Override
            public void onLoaded(int count) {
                loaded.add(count);
            }
        });
        FrameLayout list = new FrameLayout(activity);
        adapter.loadNativeAd(list, 2);
        idle(0);
        assertEquals(1, loaded.size());
        FrameLayout[] items = {new FrameLayout(activity), new FrameLayout(activity), new FrameLayout(activity)};
        for (FrameLayout item : items) {
            adapter.renderAd(item, 0);
        }
        idle(0);
        adapter.renderAd(items[0], 3);
        idle(0);
        // Rendering three items at position 0 takes the two ads in turn, giving #1, #2, #1, and
        // items[0] rendered again at position 3 is expected to read #1.
        assertEquals("unit #1 unit #2 unit #1", title(items[0]) + " " + title(items[1]) + " " + title(items[2]));

        adapter.loadNativeAd(list, 2);
        idle(0);
        adapter.renderAd(items[0], 0);
        adapter.loadNativeAd(list, 1);
        idle(0);
        FrameLayout item = new FrameLayout(activity);
        // After the shorter batch of one, position 4 is expected to render that batch's single ad.
        adapter.renderAd(item, 4);
        idle(0);
        assertEquals("unit #1", title(item));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-hdpi")
    public void screenSizesInPixels() {
        // hdpi means 1.5 pixels per dp: 10.3 dp is 15.45 px, expected as 15, and 360 dp of width
        // is 540 px.
        assertEquals(15, ScreenUtils.dp2px(activity, 10.3f));
        assertEquals(540, ScreenUtils.getScreenWidth(activity));
    }
}
