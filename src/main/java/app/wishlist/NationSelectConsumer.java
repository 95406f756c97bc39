/*
 * RxJava Consumer that forwards each received NationInfo to a stored Kotlin callback. The kind
 * chosen at construction selects one of three branches. All three do the same: they check the
 * callback and the value for null, then invoke the callback once with the value.
 */
package app.wishlist;

import com.valrevo.staypia.ui.common.webview.bucket_list_profile.WebBucketListProfileActivity;

import app.model.NationInfo;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class NationSelectConsumer implements Consumer {
    public final int kind;
    /**
     * Invoked once for each received value; its return value is discarded.
     */
    public final Function1 onComplete;

    public NationSelectConsumer(Function1 function1, int i) {
        this.kind = i;
        this.onComplete = function1;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0: {
                Function1 onComplete = this.onComplete;
                NationInfo nation = (NationInfo) obj;
                Intrinsics.checkNotNullParameter(onComplete, "$onComplete");
                // A null value from the stream fails this check and throws before the callback
                // runs.
                Intrinsics.checkNotNullExpressionValue(nation, "nation");
                onComplete.invoke(nation);
                return;
            }
            case 1: {
                Function1 onComplete = this.onComplete;
                NationInfo nation = (NationInfo) obj;
                WebBucketListProfileActivity.WebBucketListProfileLauncher webBucketListProfileLauncher = WebBucketListProfileActivity.WebBucketListProfileLauncher;
                Intrinsics.checkNotNullParameter(onComplete, "$onComplete");
                Intrinsics.checkNotNullExpressionValue(nation, "nation");
                onComplete.invoke(nation);
                return;
            }
            default: {
                Function1 onComplete = this.onComplete;
                NationInfo nation = (NationInfo) obj;
                Intrinsics.checkNotNullParameter(onComplete, "$onComplete");
                Intrinsics.checkNotNullExpressionValue(nation, "nation");
                onComplete.invoke(nation);
                return;
            }
        }
    }
}
