import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The host's part of tools/start.sh: Robolectric stands in for the device. It starts the app's
 * launcher activity (or the activity that takes the deep link in -Dstart.link), lets the main looper
 * run for a few seconds, prints the texts on screen and saves a screenshot.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        // frames follow the clock, which runs along with real time below, so animations take their time as on a device
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        android.content.Context context = org.robolectric.RuntimeEnvironment.getApplication();
        String link = System.getProperty("start.link", "");
        Intent intent = link.isEmpty()
                ? context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())
                : new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(context.getPackageName());
        ResolveInfo info = context.getPackageManager().resolveActivity(intent, 0);
        Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        Activity activity = controller.get();
        // An activity the app starts for a result (the splash) runs too, over the launcher activity, which pauses
        // behind it as on a device; its result goes back when it finishes.
        ShadowActivity.IntentForResult next = Shadows.shadowOf(activity).peekNextStartedActivityForResult();
        if (next != null && next.intent.getComponent() != null) controller.pause();
        ShadowLooper.idleMainLooper(Long.getLong("start.settleSeconds", 5), java.util.concurrent.TimeUnit.SECONDS);
        next = Shadows.shadowOf(activity).getNextStartedActivityForResult();
        if (next != null && next.intent.getComponent() != null) {
            Activity started = Robolectric.buildActivity(Class.forName(next.intent.getComponent().getClassName())
                    .asSubclass(Activity.class), next.intent).setup().get();
            // its player and the app's network answers run on their own threads: the looper runs along with real time
            for (long i = 0; i < Long.getLong("start.settleSeconds", 5) * 10 && !started.isFinishing(); i++) {
                Thread.sleep(100);
                ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            }
            System.out.println("activity: " + started.getClass().getName() + (started.isFinishing() ? ", finished" : ", still open"));
            if (started.isFinishing()) {
                ShadowActivity shadow = Shadows.shadowOf(started);
                Shadows.shadowOf(activity).receiveResult(next.intent, shadow.getResultCode(), shadow.getResultIntent());
                controller.resume();
                for (long i = 0; i < Long.getLong("start.settleSeconds", 5) * 10; i++) {
                    Thread.sleep(100);
                    ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
                }
            }
        }
        System.out.println("activity: " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView().getRootView();
        printTexts(root);
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        String file = System.getProperty("start.screenshot", "target/screenshot.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file);
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) System.out.println("text: " + text);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
