/*
 * Runnable that opens a screen from a JSON object for the bucket-list profile activity, with the
 * constructor chosen picking the action. Kind 0 starts FenmeFenActivity with a BucketList finder
 * built from the JSON fields. Kind 1 maps the JSON to a WishHotel2, opens its hotel profile in the
 * web view, then calls requestNation with its id. An exception, such as one from a missing
 * required key, is logged and not rethrown.
 */
package ui.webview.bucketlist;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.valrevo.staypia.ui.common.webview.bucket_list_profile.WebBucketListProfileActivity;
import com.valrevo.staypia.ui.common.webview.webview_activity.WebViewActivity;
import com.valrevo.staypia.ui.finder.FenmeFenActivity;

import app.model.WishHotel2;

import app.util2.AppUtils;

import logging.Logger;

public final class WebBucketListProfileFinderTask implements Runnable {

        // 0 opens the garsator finder, 1 opens the wished hotel.
        public final int kind;
        public final WebBucketListProfileActivity activity;
        public final JsonObject jsonObject;

        public WebBucketListProfileFinderTask(final WebBucketListProfileActivity activity, final JsonObject jsonObject) {
            // The argument order chooses kind: (activity, json) launches the garsator finder.
            this.kind = 0;
            this.activity = activity;
            this.jsonObject = jsonObject;
        }

        public WebBucketListProfileFinderTask(final JsonObject jsonObject, final WebBucketListProfileActivity activity) {
            this.kind = 1;
            this.jsonObject = jsonObject;
            this.activity = activity;
        }

        @Override
        public void run() {
            switch (kind) {
                case 0:
                    try {
                        // imageurl is optional and passed as null when absent; a missing cityId,
                        // nick_name or city_name makes get return null and getAsString throw,
                        // which is caught and logged.
                        FenmeFenActivity.Companion.start(activity,
                                new FenmeFenActivity.FinderType.BucketList(
                                        jsonObject.has("imageurl") ? jsonObject.get("imageurl").getAsString() : null
                                        , jsonObject.get("cityId").getAsString()
                                        , jsonObject.get("nick_name").getAsString()
                                        , jsonObject.get("city_name").getAsString()
                                ));
                    } catch (Exception e) {
                        Logger.instance.logException(e);
                    }
                    return;
                // Covers kind 1 and any other value.
                default:
                    try {
                        // Gson maps the object's fields onto WishHotel2 by name; the profile
                        // starts before requestNation, so an exception there still leaves the
                        // profile opened.
                        WishHotel2 wishHotel = new Gson().fromJson(jsonObject, WishHotel2.class);
                        WebViewActivity.WebViewLauncher.startHotelProfile(activity, AppUtils.Companion.toViewModel(wishHotel), null, null, null);
                        activity.requestNation(wishHotel.getId(), new HotelDetailTrackerAction(wishHotel));
                    } catch (Exception e) {
                        Logger.instance.logException(e);
                    }
                    return;
            }
        }
    }
