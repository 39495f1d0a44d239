/* Stand-in for Xiaomi's ad SDK (see com.xiaomi.ad.AdSdk): which layout and views show a feed ad. */
package com.xiaomi.ad.internal;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public class CustomNewsFeedJson {
    private final JSONObject json;

    private CustomNewsFeedJson(JSONObject json) {
        this.json = json;
    }

    public JSONObject toJsonObject() {
        return json;
    }

    public static class Builder {
        private final JSONObject json = new JSONObject();

        public Builder(int type) throws JSONException {
            json.put("type", type);
        }

        public Builder setLayoutId(int id) throws JSONException {
            json.put("layoutId", id);
            return this;
        }

        public Builder setTitleId(int id) throws JSONException {
            json.put("titleId", id);
            return this;
        }

        public Builder setSumaryId(int id) throws JSONException {
            json.put("summaryId", id);
            return this;
        }

        public Builder setPopularizeId(int id) throws JSONException {
            json.put("popularizeId", id);
            return this;
        }

        public Builder setInstallId(int id) throws JSONException {
            json.put("installId", id);
            return this;
        }

        public Builder setIsInstallApp(boolean installApp) throws JSONException {
            json.put("installApp", installApp);
            return this;
        }

        public Builder setSmallImageIds(List<Integer> ids) throws JSONException {
            json.put("smallImageIds", new JSONArray(ids));
            return this;
        }

        public Builder setBigImageIds(List<Integer> ids) throws JSONException {
            json.put("bigImageIds", new JSONArray(ids));
            return this;
        }

        public CustomNewsFeedJson build() {
            return new CustomNewsFeedJson(json);
        }
    }
}
