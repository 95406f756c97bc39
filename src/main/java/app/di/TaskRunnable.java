/*
 * Rx completion actions, each selected by id and applied to instance. Id 0 opens SignInActivity
 * from StaypiaApp, 1 disposes a GATracker, 2 posts WishListState.Refreshing, 3 emits
 * LoadStateType.Done to the home tutorial view model, and 4 shows the password-change progress.
 * Any other id handles the end of SplashActivity's video. instance must have the type its id casts
 * to, or run() throws ClassCastException.
 */
package app.di;

import android.content.Context;
import android.content.Intent;

import com.google.android.exoplayer2.ExoPlayer;
import io.reactivex.rxjava3.functions.Action;
import kotlin.jvm.internal.Intrinsics;

import ui.base.BaseViewModel;

import com.valrevo.staypia.StaypiaApp;
import com.valrevo.staypia.core.utils.ga.GATracker;
import com.valrevo.staypia.ui.account.signin.SignInActivity;
import com.valrevo.staypia.ui.account.wish_list.WishListViewModel;
import com.valrevo.staypia.ui.main.home.HomeTutorialViewModel;
import com.valrevo.staypia.ui.main.yourpage.account.change_password.ChangePasswordViewModel;
import com.valrevo.staypia.ui.splash.SplashActivity;

import app.home.tutorial.HomeFragment;
import app.home.tutorial.LoadStateType;

import app.wishlist.WishListState;

public final class TaskRunnable implements Action {


  public TaskRunnable(Object instance, int id) {
    this.id = id;
    this.instance = instance;
  }

  public final int id;

  public final Object instance;

  @Override
  public final void run() {
    switch (id) {
      case 0 : {
        // Opens the sign-in screen from the application context
        Context context = (StaypiaApp) instance;
        Intent intent = new Intent(context, SignInActivity.class);
        // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, required when starting an activity from a
        // non-activity context such as the application.
        intent.addFlags(268435456);
        context.startActivity(intent);
        return;
      }
      case 1 :
        GATracker.disposeTracker((GATracker) instance);
        return;

      case 2 : {
        BaseViewModel viewModel = (WishListViewModel) instance;
        viewModel.postEvent(WishListState.Refreshing.INSTANCE);
        return;
      }
      case 3 : {
        HomeFragment fragment = (HomeFragment) instance;
        HomeTutorialViewModel viewModel = fragment.getTutorialViewModel();
        LoadStateType.Done state = LoadStateType.Done.INSTANCE;
        // Rx subjects deliver onNext synchronously, so subscribers see Done on the calling thread
        // before run() returns.
        viewModel.eventSubject.onNext(state);
        return;
      }
      case 4 :
        ((ChangePasswordViewModel) instance).getProgressVisible().setValue(Boolean.TRUE);
        return;

      default: {
        // Retries the splash video once before reporting that it has ended
        SplashActivity activity = (SplashActivity) instance;
        ExoPlayer player = activity.player;
        // Throws if activity.player is null, before any retry logic runs.
        Intrinsics.checkNotNull(player);
        // With retryCount 0 the player is set up again and the count becomes 1; the next call
        // reports the end. When player.isPlaying() is true, the end is reported without a retry.
        if (!player.isPlaying()) {
          int retryCount = activity.retryCount;
          if (retryCount < 1) {
            activity.retryCount = retryCount + 1;
            activity.setupPlayer();
            activity.playVideo();
            return;
          }
        }
        activity.getViewModel().isLoading.setValue(Boolean.TRUE);
        return;
      }
    }
  }
}
