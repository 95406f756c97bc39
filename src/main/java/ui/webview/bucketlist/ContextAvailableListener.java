/*
 * Injects a WebBucketListProfileHiltActivity when its context becomes available, by casting its
 * generated component to ActivityInjector.
 */
package ui.webview.bucketlist;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.valrevo.staypia.ui.common.webview.bucket_list_profile.WebBucketListProfileActivity;

public final class ContextAvailableListener implements OnContextAvailableListener {
    public final WebBucketListProfileHiltActivity<?> activity;

    public ContextAvailableListener(WebBucketListProfileHiltActivity<?> activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        WebBucketListProfileHiltActivity<?> activity = this.activity;
        // Inject the activity only once.
        if (!activity.injected) {
            // The flag is set before injecting, so a failing inject is not retried on a later
            // callback.
            activity.injected = true;
            ((ActivityInjector) activity.generatedComponent()).inject((WebBucketListProfileActivity) activity);
        }
    }
}
