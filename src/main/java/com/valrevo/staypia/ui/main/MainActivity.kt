/*
 * Hosts the main bottom-navigation screen. It picks the starting tab from the launch intent's
 * extras, starts the splash screen for a result on the first creation, and connects the LiveData
 * of the main, bucket-list and tutorial view models to observer objects. Each new intent must pass
 * IntentUtils.shouldHandle. It is then turned into a landing intent built from its data Uri or its
 * String extras, and that intent may switch tabs or run a wish lookup, start a sub-landing
 * activity in this app, and send a push tracking event. The selected tab survives recreation
 * through the saved state. Back steps through tutorials, the bucket-list pager and tabs, and on
 * home it leaves only on a second press within two seconds.
 */
package com.valrevo.staypia.ui.main

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.distinctUntilChanged
import app.main.bucketlist.BucketListFragment
import app.main.bucketlist.UiEvent
import callback.MainActivityResultCallback
import com.amplifyframework.core.Amplify
import com.bumptech.glide.RequestManager
import com.valrevo.staypia.R
import com.valrevo.staypia.core.utils.ga.MyTrackerAdjust
import com.valrevo.staypia.ui.main.bucket_list.BucketListTutorialViewModel
import com.valrevo.staypia.ui.main.bucket_list.BucketListViewModel
import com.valrevo.staypia.ui.main.home.HomeTutorialViewModel
import com.valrevo.staypia.ui.main.keytalks.GarsatorMainTutorialViewModel
import com.valrevo.staypia.ui.main.listener.MainNavSelectedListener
import com.valrevo.staypia.ui.splash.SplashActivity
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.MainBinding
import app.deeplink.DeepLinkLandingType
import app.util.ClickHelper
import app.garsator.main.RankingAnimationState
import app.analytics.ViewUtils
import functions.ErrorHandlers
import app.home.tutorial.HomeFragment
import intents.IntentUtils
import java.util.HashMap
import javax.inject.Inject
import app.main.BaseHiltMainActivity
import app.main.MainActivityIntentObserver
import app.main.MainActivityMenuObserver
import app.main.MainActivityObserver
import app.main.MainActivityStateObserver
import app.model.Promotion
import app.misc.AppSchedulers
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import io.reactivex.rxjava3.internal.operators.single.SingleMap
import io.reactivex.rxjava3.kotlin.plusAssign
import wish.WishResultConsumer

@AndroidEntryPoint
class MainActivity : BaseHiltMainActivity<MainBinding>() {

    companion object {
        /**
         * Maps the Uri's landing_type to a tab id, falling back to home for a missing or unknown
         * value: "?landing_type=bucketlist" gives R.id.menu_bucketlist. CLEAR_TOP with SINGLE_TOP
         * sends the intent to onNewIntent on a running MainActivity. Because the intent has no
         * data Uri and already carries new_intent_type, onNewIntent passes it through unchanged,
         * and handleNewIntentType switches to the carried tab.
         */
        fun buildDeepLinkIntent(context: Context, deepLinkUri: Uri): Intent {
            val landingType = deepLinkUri.getQueryParameter("landing_type")
            return Intent(context, MainActivity::class.java)
                .putExtra(
                    "bottom_nav_item_id", when (landingType) {
                        "keytalks" -> R.id.menu_keytalks
                        "bucketlist" -> R.id.menu_bucketlist
                        "yourpage" -> R.id.menu_your_page
                        else -> R.id.menu_home
                    }
                )
                .putExtra("new_intent_type", "new_intent_type_deeplink")
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        }
    }

    lateinit var requestManager: RequestManager

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    /**
     * Time of the last back press on home that showed the exit toast. It stays zero until the
     * first such press.
     */
    var lastBackPressTime: Long = 0
    @JvmField
    var promotion: Promotion? = null

    // SplashActivity로부터 결과를 받음.
    val splashLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            MainActivityResultCallback(this, 19)
        )

    val mainViewModel: com.valrevo.staypia.ui.main.MainViewModel by viewModels()
    private val homeTutorialViewModel: HomeTutorialViewModel by viewModels()
    val bucketListViewModel: BucketListViewModel by viewModels()
    private val garsatorMainTutorialViewModel: GarsatorMainTutorialViewModel by viewModels()
    private val bucketListTutorialViewModel: BucketListTutorialViewModel by viewModels()
    /**
     * Read by showGuide, which shows a guide only while this equals "BucketListFragment".
     */
    @JvmField
    var currentFragmentTag: String? = null
    // The home coach mark playing, which ViewStateAnimator ends when Home is hidden.
    var coachMark: android.animation.Animator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.lifecycleOwner = this
        binding.viewModel = mainViewModel

        binding.bottomNavigation.apply {
            // A null tint list keeps each menu icon's own colours instead of a single tint.
            itemIconTintList = null
            setOnItemSelectedListener(MainNavSelectedListener(this@MainActivity))

            intent.extras?.let {
                // getInt returns 0 for a missing key, so extras without a tab id also fall back to
                // home.
                val bottomNavId = it.getInt("bottom_nav_item_id")
                selectedItemId = if (bottomNavId == 0) R.id.menu_home else bottomNavId
            } ?: run {
                selectedItemId = R.id.menu_home
            }
        }

        mainViewModel.apply {
            promotionEvent.observe(this@MainActivity, MainActivityObserver(this@MainActivity, 0))

            updateRequiredEvent.observe(this@MainActivity, MainActivityStateObserver(this@MainActivity, 0))

            bucketListEvents.observe(this@MainActivity, MainActivityMenuObserver(this@MainActivity, 0))

            launchEvent.observe(this@MainActivity, MainActivityIntentObserver(this@MainActivity, 0))

            // distinctUntilChanged passes on a value only when it differs from the previous one,
            // so repeated equal values do not reach the observer.
            isTransparent.distinctUntilChanged().observe(
                this@MainActivity,
                MainActivityMenuObserver(this@MainActivity, 1)
            )
        }

        bucketListViewModel.nationNamesState.distinctUntilChanged().observe(
            this@MainActivity,
            MainActivityStateObserver(this@MainActivity, 1)
        )

        homeTutorialViewModel.stateLiveData.observe(this@MainActivity, MainActivityStateObserver(this@MainActivity, 2))

        garsatorMainTutorialViewModel.uiState.observe(this, MainActivityObserver(this, 1))

        bucketListTutorialViewModel.stateLiveData.observe(this@MainActivity, MainActivityIntentObserver(this@MainActivity, 1))

        // A coach mark that has played to its end is handed to the home tutorial.
        mainViewModel.coachMarkEvent.observe(this@MainActivity) { homeTutorialViewModel.postEvent(it) }

        // Splash runs on the first onCreate only, not on recreation, and its result goes to the callback
        // registered on splashLauncher. The zero transitions keep the switch unanimated.
        if (savedInstanceState == null) {
            splashLauncher.launch(Intent(this@MainActivity, SplashActivity::class.java))
            overridePendingTransition(0, 0)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        // check()를 통과한 Intent만 처리
        intent?.takeIf(IntentUtils::shouldHandle)?.let { verified ->

            val handledIntent: Intent = verified.data?.let { data ->
                // 1) data Uri의 landing_type 으로 Intent 생성
                val lt = data.getQueryParameter("landing_type") ?: ""
                DeepLinkLandingType.fromLandingType(lt).getIntent(this, data)
            } ?: when {
                // 2) new_intent_type 없이 landing_type 만 있는 extras
                verified.extras?.getString("new_intent_type") == null &&
                    verified.extras?.getString("landing_type") != null ->
                    buildIntentFromBundle(verified.extras!!)

                // 3) 그 외: 원본 Intent 그대로 사용
                else -> verified
            }

            // These three steps read the built landing intent: first the tab switch or wish
            // lookup, then the sub-landing activity, then the push tracking event.
            handleNewIntentType(handledIntent)
            launchSubLandingIntent(handledIntent)
            trackSubLandingPage(handledIntent)

            // The activity's intent becomes the checked original delivery, not the landing intent
            // built from it.
            setIntent(verified)
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // The safe cast yields null when the key is absent or holds something other than an Int.
        // In that case the tab chosen in onCreate stays selected.
        val selectedBottomNavId = savedInstanceState.get(
            "selected_bottom_nav_id"
        ) as? Int
        if (selectedBottomNavId != null) {
            binding.bottomNavigation.selectedItemId = selectedBottomNavId
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Read back by onRestoreInstanceState, so a recreated activity reopens on the same tab.
        outState.putInt("selected_bottom_nav_id", binding.bottomNavigation.selectedItemId)
    }

    /**
     * One step of the keytalks ranking tutorial, run once the banner animation of the state has
     * played: RealTimeRankingAnimation gives a Completed state, Completed gives a Running event,
     * Running gives a Reset state, and Reset gives Idle and records completion.
     */
    fun applyRankingState(state: RankingAnimationState) {
        val viewModel = garsatorMainTutorialViewModel
        when (state) {
            is RankingAnimationState.RealTimeRankingAnimation -> viewModel.postState(RankingAnimationState.Completed)
            is RankingAnimationState.Completed -> viewModel.sendEvent(RankingAnimationState.Running)
            is RankingAnimationState.Running -> viewModel.postState(RankingAnimationState.Reset)
            is RankingAnimationState.Reset -> {
                viewModel.postState(RankingAnimationState.Idle)
                viewModel.sendEvent(RankingAnimationState.Idle)
                // onBackPressed blocks back on GarsatorMainFragment until this flag is true. The
                // preference keeps a record that the tutorial is done.
                viewModel.tutorialCompleted = true
                ClickHelper.putTrue(viewModel.sharedPreferences, "prefs_key_garsator_tutorial_complete")
            }
            else -> {}
        }
    }

    /**
     * The bucket-list guides, shown once MainStateObserver's delay has passed: Search brings up the
     * swipe-up guide, Trips the swipe-left guide; each only while its step is still the tutorial's
     * current one and the bucket-list tab is the one shown.
     */
    fun showSearchGuide(state: UiEvent) = showGuide(state, UiEvent.SwipeUpTutorial)

    fun showTripsGuide(state: UiEvent) = showGuide(state, UiEvent.SwipeLeftTutorial)

    /**
     * Changes the tutorial state only if the tutorial is incomplete, its current guide equals
     * step, and the bucket-list tab is shown. A step that differs from tutorial.guide leaves the
     * state untouched.
     */
    private fun showGuide(step: UiEvent, guide: UiEvent) {
        val tutorial = bucketListTutorialViewModel
        if (!tutorial.tutorialComplete && tutorial.guide == step && currentFragmentTag == "BucketListFragment") {
            tutorial.setState(guide)
        }
    }

    /**
     * Only String extras enter the map, so an Int extra such as bottom_nav_item_id is left out.
     * The landing_type extra chooses the DeepLinkLandingType, which builds the intent from the
     * map.
     */
    fun buildIntentFromBundle(extras: Bundle): Intent {
        // Bundle의 String 값만 Map으로 복사
        val paramMap = HashMap<String, String>()
        for (key in extras.keySet()) {
            if (extras.get(key) is String) {
                paramMap[key] = extras.getString(key, null)
            }
        }

        // DeepLinkLandingType의 getIntentFromData 호출
        val landingTypeString = extras.getString("landing_type") ?: ""
        return DeepLinkLandingType.fromLandingType(landingTypeString)
            .getIntentFromData(this, paramMap)
    }

    /**
     * Acts on the new_intent_type extra. Any other value, or none, does nothing.
     */
    fun handleNewIntentType(intent: Intent?) {
        val type: String? = intent?.extras?.getString("new_intent_type")

        when (type) {
            "new_intent_type_sign_in_with_wish" -> {
                (supportFragmentManager.findFragmentByTag("HomeFragment") as? HomeFragment)?.let {
                    // The wish lookup needs the home fragment visible with both a country and an
                    // index selected. That selection is cleared afterwards whether or not a user
                    // is signed in.
                    if (it.isVisible && it.selectedCountry != null && it.selectedIndex != null) {
                        val homeViewModel = it.homeViewModel
                        val selectedCountry = it.selectedCountry!!
                        val selectedIndex = it.selectedIndex!!

                        // 로그인된 사용자일 때만 처리
                        if (Amplify.Auth.currentUser != null) {
                            val compositeDisposable = homeViewModel.compositeDisposable
                            // Loads the wished hotel codes, using an empty list when there are
                            // none, and maps them to whether the selected country's id is among
                            // them. The Boolean reaches WishResultConsumer on the main scheduler,
                            // and errors go to ErrorHandlers.DEFAULT.
                            val wishSingle = SingleMap(
                                homeViewModel.wishHotelRepository.getWishHotelCodes().defaultIfEmpty(emptyList()).observeOn(AppSchedulers.ioScheduler),
                                io.reactivex.rxjava3.functions.Function<List<String>, Boolean> { it.contains(selectedCountry.id) }
                            ).observeOn(AppSchedulers.mainScheduler)
                            val observer = ConsumerSingleObserver(
                                WishResultConsumer(homeViewModel, selectedCountry, selectedIndex),
                                ErrorHandlers.DEFAULT
                            )
                            wishSingle.subscribe(observer)
                            // Adding the observer to the home view model's composite disposable
                            // ties the subscription to that container's disposal.
                            compositeDisposable += observer
                        }

                        it.selectedCountry = null
                        it.selectedIndex = null
                    }
                }
            }

            "new_intent_type_deeplink" -> {
                // The home fallback applies only when the intent or its extras are null.
                val itemId = intent?.extras?.getInt("bottom_nav_item_id") ?: R.id.menu_home
                binding.bottomNavigation.selectedItemId = itemId
            }
        }
    }

    /**
     * Sends a push event named by sub_landing_page_name_for_ga. The name "home" is replaced by the
     * tab in bottom_nav_item_id, so "home" with R.id.menu_keytalks sends "keytalks". A tab id
     * matching none of the four sends nothing.
     */
    fun trackSubLandingPage(intent: Intent?) {
        intent?.extras?.getString("sub_landing_page_name_for_ga")?.let { subLandingPageNameForGA ->
            when(subLandingPageNameForGA) {
                "home" -> {
                    when(intent?.extras?.getInt("bottom_nav_item_id")) {
                        R.id.menu_home -> MyTrackerAdjust.Push.aj_app_push("home")
                        R.id.menu_keytalks -> MyTrackerAdjust.Push.aj_app_push("keytalks")
                        R.id.menu_bucketlist -> MyTrackerAdjust.Push.aj_app_push("bucketlist")
                        R.id.menu_your_page -> MyTrackerAdjust.Push.aj_app_push("yourpage")
                    }
                }
                else -> MyTrackerAdjust.Push.aj_app_push(subLandingPageNameForGA)
            }
        }
    }

    /**
     * Starts the nested sub_landing_type intent only if it resolves to an activity in this app's
     * own package. The intent is pinned to that resolved component, and its URI permission grant
     * flags are cleared before it starts. An intent that resolves nowhere, or to another package,
     * is dropped.
     */
    fun launchSubLandingIntent(intent: Intent?) {
        intent?.getParcelableExtra<Intent>("sub_landing_type")?.let {
            val target = it.resolveActivity(packageManager)
            if (target != null && target.packageName == packageName) {
                it.component = target
                it.removeFlags(
                    Intent.FLAG_GRANT_READ_URI_PERMISSION or
                        Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                        Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or
                        Intent.FLAG_GRANT_PREFIX_URI_PERMISSION
                )
                startActivity(it)
            }
        }
    }

    /**
     * Back does nothing while the home tutorial is incomplete. It also does nothing while the
     * keytalks or bucket-list fragment is visible and its own tutorial is incomplete.
     */
    override fun onBackPressed() {

        // 홈 튜토리얼이 끝나지 않았으면 백버튼 비활성화
        if(!homeTutorialViewModel.tutorialComplete) {
            return
        }
        else if(supportFragmentManager.findFragmentByTag("GarsatorMainFragment")?.isVisible == true && !garsatorMainTutorialViewModel.tutorialCompleted) {
            return
        }

        // 버킷 리스트 튜토리얼이 끝나지 않았으면 백버튼 비활성화
        else if(supportFragmentManager.findFragmentByTag("BucketListFragment")?.isVisible == true && !bucketListTutorialViewModel.tutorialComplete) {
            return
        }

        // Away from home, back returns to home. On the bucket list it first pages back to page 0,
        // and only a press made while already on page 0 switches to home.
        if (binding.bottomNavigation.selectedItemId != R.id.menu_home) {

            if (binding.bottomNavigation.selectedItemId == R.id.menu_bucketlist) {

                // If no fragment carries this tag, the press is consumed with no effect.
                supportFragmentManager.findFragmentByTag("BucketListFragment")
                    ?.let { fragment ->

                        with ((fragment as BucketListFragment).binding.viewPager) {

                            // The page is read before setCurrentItem, so one press either pages
                            // back or switches tabs, never both.
                            val isFirstPage = currentItem == 0

                            if (!isFirstPage) {
                                setCurrentItem(0, true)
                            }

                            if (isFirstPage) {
                                binding.bottomNavigation.selectedItemId = R.id.menu_home
                            }
                        }
                    }
            } else {
                binding.bottomNavigation.selectedItemId = R.id.menu_home
            }
        } else if (System.currentTimeMillis() - lastBackPressTime < 2000) {
            super.onBackPressed()
        } else {
            ViewUtils.showToast(this, getString(R.string.main_click_back_button_again_to_finish))
            lastBackPressTime = System.currentTimeMillis()
        }
    }
}
