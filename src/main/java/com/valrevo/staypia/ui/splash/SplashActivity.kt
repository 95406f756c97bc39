/*
 * Plays a bundled splash video full-screen and ends with RESULT_OK once the video finishes or
 * buffering lasts a full second. A player listener drives the flow: buffering starts a one-second
 * timer, and ready cancels it and starts playback. The video's end, or the timer firing, sets the
 * view model's isLoading, and onLoading turns that into setResult and finish. This activity owns
 * the player and the timer and frees both in onDestroy; back presses are ignored.
 */
package com.valrevo.staypia.ui.splash

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.os.Build
import android.os.Bundle
import android.app.Activity
import androidx.activity.viewModels
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import ui.base.BaseActivity
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.valrevo.staypia.R
import app.databinding.PlayerBindingBase
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.Disposable
import app.loading.LoadingViewModel
import app.misc.AppSchedulers
import java.util.concurrent.TimeUnit

class SplashActivity : BaseActivity<PlayerBindingBase>(R.layout.activity_splash) {
    val viewModel: LoadingViewModel by viewModels()

    @SuppressLint("InlinedApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.lifecycleOwner = this
        viewModel.isLoading.observe(this, this::onLoading)

        // Lets the layout draw behind the system bars, so the video can fill the screen once the
        // status bar is hidden.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        val windowInsetsController = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowInsetsControllerCompat(window, binding.root)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            WindowInsetsControllerCompat(window, binding.root)
        } else {
            WindowInsetsControllerCompat(window, binding.root)
        }
        // Configure the behavior of the hidden system bars
        windowInsetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE

        windowInsetsController.hide(WindowInsetsCompat.Type.statusBars())

        setupPlayer()
    }

    @JvmField
    var player: ExoPlayer? = null
    var delayDisposable: Disposable? = null
    @JvmField
    var retryCount = 0
    /**
     * Detaches the view first so it never holds a released player, then stops and releases the
     * player. Setting the field to null makes later playVideo calls do nothing.
     */
    fun releasePlayer() {
        binding.playerView.player = null
        player?.run {
            stop()
            release()
        }
        player = null
    }

    override fun onDestroy() {
        retryCount = 0
        // Cancelling the timer before release keeps a pending buffering timeout from setting
        // isLoading after the activity is destroyed.
        cancelDelay()
        releasePlayer()
        super.onDestroy()
    }

    /**
     * Disposes any pending buffering timer and always leaves the field null, so it can be called
     * repeatedly or with no timer running.
     */
    fun cancelDelay() {
        if(delayDisposable?.isDisposed == true) delayDisposable = null
        if(delayDisposable != null && !delayDisposable!!.isDisposed) delayDisposable!!.dispose()
        delayDisposable = null
    }

    @SuppressLint("InlinedApi", "SourceLockedOrientationActivity")
    fun setupPlayer() {
        ExoPlayer.Builder(this).build().let { exoplayer ->
            binding.playerView.player = exoplayer
            "${ContentResolver.SCHEME_ANDROID_RESOURCE}://$packageName/raw/splash".let {
                MediaItem.Builder().setUri(it).build()
            }.let { mediaItem ->
                listOf(mediaItem).let {
                    exoplayer.setMediaItems(it)
                }
            }

            exoplayer.addListener(object : Player.Listener {
                override fun onPlaybackStateChanged(state: Int) {
                    when(state) {
                        Player.STATE_BUFFERING -> {
                            cancelDelay()
                            // Each new buffering phase restarts the timeout. Example: buffering
                            // for 0.4 s and then reaching READY cancels the timer, and the video
                            // plays. Buffering for 1.2 s lets the timer fire at 1 s, and the
                            // splash closes.
                            delayDisposable = Completable.timer(1, TimeUnit.SECONDS)
                                    .subscribeOn(AppSchedulers.ioScheduler)
                                    .observeOn(AppSchedulers.mainScheduler)
                                    .subscribe { viewModel.isLoading.value = true }
                        }
                        Player.STATE_READY -> {
                            cancelDelay()
                            // Playback starts only once the media is ready. This line relies on
                            // player having been assigned at the end of setupPlayer.
                            player!!.playWhenReady = true
                        }
                        Player.STATE_ENDED -> viewModel.isLoading.value = true
                    }
                }
            })

            exoplayer.prepare()

            player = exoplayer
        }
    }

    /**
     * Both the end of the video and buffering longer than one second return to MainActivity, which
     * receives the result through its splash launcher.
     */
    fun onLoading(isLoading: Boolean) {
        // A false value is ignored; only true ends the splash.
        if (isLoading) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    fun playVideo() {
        player?.play()
    }

    /**
     * Left empty so back never leaves the splash; it ends only through onLoading.
     */
    override fun onBackPressed() { }
}
