/*
 * Builds the layout descriptions the ad SDK uses to render a native feed ad into a custom view.
 * Each static method picks a picture type for the builder, a layout resource, and the ids of the
 * title, summary, popularize label and image views in that layout, then converts the result to a
 * JSONObject. The boolean selects between an app-install layout, which also registers an install
 * button id, and a plain layout. Any exception during building is printed and the method returns
 * null, and the shown callers pass that null straight on to the SDK.
 */
package com.lordavia.ad.xiaomi;

import com.xiaomi.ad.internal.CustomNewsFeedJson;

import java.util.ArrayList;

import org.json.JSONObject;

public class CustomFeedJsonRender {
    /**
     * Picture-type codes for the builder constructor. Middle ads use the big-picture type; small
     * and banner ads use the small-picture type.
     */
    private static final int TYPE_BIG_PIC = 0;
    private static final int TYPE_SMALL_PIC = 1;
    private static final int TYPE_GROUP_PIC = 2;

    /**
     * 大图广告
     */
    static JSONObject getNativeMiddle(boolean isInstallApp) {
        JSONObject customNewsFeedJsonObject = null;
        try {
            CustomNewsFeedJson.Builder builder = new CustomNewsFeedJson.Builder(TYPE_BIG_PIC);
            ArrayList<Integer> images = new ArrayList<>();
            CustomNewsFeedJson customNewsFeedJson;
            // Only the install variant sets an install button id; the plain variant leaves it
            // unset.
            if (isInstallApp) {
                images.add(R.id.icon);
                customNewsFeedJson = builder.setLayoutId(R.layout.custom_native_middle_ad_app_layout)
                        .setTitleId(R.id.title)
                        .setSumaryId(R.id.summary)
                        .setPopularizeId(R.id.popularize)
                        .setIsInstallApp(isInstallApp)
                        .setBigImageIds(images)
                        .setInstallId(R.id.install)
                        .build();
            } else {
                images.add(R.id.icon);
                customNewsFeedJson = builder.setLayoutId(R.layout.custom_native_middle_ad_layout)
                        .setTitleId(R.id.title)
                        .setSumaryId(R.id.summary)
                        .setPopularizeId(R.id.popularize)
                        .setIsInstallApp(isInstallApp)
                        .setBigImageIds(images)
                        .build();
            }

            customNewsFeedJsonObject = customNewsFeedJson.toJsonObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return customNewsFeedJsonObject;
    }

    /**
     * 小图广告
     */
    static JSONObject getNativeSmall(boolean isInstallApp) {
        JSONObject customNewsFeedJsonObject = null;
        try {
            CustomNewsFeedJson.Builder builder = new CustomNewsFeedJson.Builder(TYPE_SMALL_PIC);
            ArrayList<Integer> images = new ArrayList<>();
            CustomNewsFeedJson customNewsFeedJson;
            if (isInstallApp){
                images.add(R.id.icon);
                customNewsFeedJson = builder.setLayoutId(R.layout.custom_native_samll_ad_app_layout)
                        .setTitleId(R.id.title)
                        .setSumaryId(R.id.summary)
                        .setPopularizeId(R.id.popularize)
                        .setIsInstallApp(isInstallApp)
                        .setSmallImageIds(images)
                        .setInstallId(R.id.install)
                        .build();
            } else {
                images.add(R.id.icon);
                customNewsFeedJson = builder.setLayoutId(R.layout.custom_native_samll_ad_layout)
                        .setTitleId(R.id.title)
                        .setSumaryId(R.id.summary)
                        .setPopularizeId(R.id.popularize)
                        .setIsInstallApp(isInstallApp)
                        .setSmallImageIds(images)
                        .build();
            }
            customNewsFeedJsonObject = customNewsFeedJson.toJsonObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return customNewsFeedJsonObject;
    }

    /**
     * Banner图广告
     */
    static JSONObject getNativeBanner(boolean isInstallApp) {
        JSONObject customNewsFeedJsonObject = null;
        try {
            CustomNewsFeedJson.Builder builder = new CustomNewsFeedJson.Builder(TYPE_SMALL_PIC);
            ArrayList<Integer> images = new ArrayList<>();
            CustomNewsFeedJson customNewsFeedJson;
            // The icon id is added once before branching, because both variants use it as their
            // only small image.
            images.add(R.id.icon);

            if (isInstallApp){
                customNewsFeedJson = builder.setLayoutId(R.layout.custom_native_banner_ad_app_layout)
                        .setTitleId(R.id.title)
                        .setSumaryId(R.id.summary)
                        .setPopularizeId(R.id.popularize)
                        .setIsInstallApp(isInstallApp)
                        .setSmallImageIds(images)
                        .setInstallId(R.id.install)
                        .build();
            } else {
                customNewsFeedJson = builder.setLayoutId(R.layout.custom_native_banner_ad_layout)
                        .setTitleId(R.id.title)
                        .setSumaryId(R.id.summary)
                        .setPopularizeId(R.id.popularize)
                        .setIsInstallApp(isInstallApp)
                        .setSmallImageIds(images)
                        .build();
            }
            customNewsFeedJsonObject = customNewsFeedJson.toJsonObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return customNewsFeedJsonObject;
    }
}
