/*
 * Hook the Hilt activity component is cast to, to inject the bucket-list profile activity.
 */
package ui.webview.bucketlist;

import com.valrevo.staypia.ui.common.webview.bucket_list_profile.WebBucketListProfileActivity;

public interface ActivityInjector
{
    void inject(WebBucketListProfileActivity activity);
}
