/*
 * Splash screen that types out a random quiz question while it prepares a "smart connect"
 * interstitial ad and then connects the saved V2Ray server. onCreate binds the layout by hand,
 * starts the typing animation and calls startSmartConnect. For users flagged as Iranian, that call
 * waits until viewModel.isIpIran emits a non-zero value. startSmartConnect sets each ad network's
 * privacy flags, requests the interstitial and schedules SmartConnectTask every 3 seconds on its
 * own thread. The task shares Ref flags with the load callback. connectSelectedServer and
 * resetSmartState end the flow. shouldFinishOnPause makes onPause finish the activity once smart
 * connect has begun. The companion does the same ad setup for the disconnect interstitial.
 */
package com.selrabex.jimbo2023.app.ui.smartsplash

import preferences.PreferenceNames

import privacy.ChartboostConsent
import privacy.DataPrivacyFlag
import privacy.ChartboostPrivacy
import privacy.SaleConsentFlag

import consent.ConsentManager

import logging.Logger

import splashsupport.AnswerClickListener
import splashsupport.ActivityRunnable
import splashsupport.InterstitialLoadCallback
import splashsupport.InterstitialLoadListener
import splashsupport.QuizQuestion
import splashsupport.SmartConnectTask
import splashsupport.TextAnimatorListener

import splashflow.OperatorCheck
import splashflow.SplashFlow

import config.RemoteSettings

import databinding.SecondSplashBinding

import utils.ViewFinder

import android.animation.ValueAnimator
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.airbnb.lottie.LottieAnimationView
import com.applovin.mediation.AppLovinExtras
import com.applovin.mediation.ApplovinAdapter
import com.applovin.sdk.AppLovinPrivacySettings
import com.fyber.inneractive.sdk.external.InneractiveAdManager
import com.google.ads.mediation.fyber.FyberMediationAdapter
import com.google.ads.mediation.inmobi.InMobiAdapter
import com.google.ads.mediation.inmobi.InMobiConsent
import com.google.ads.mediation.line.LineExtras
import com.google.ads.mediation.line.LineMediationAdapter
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.inmobi.sdk.InMobiSdk
import com.ironsource.mediationsdk.IronSource
import com.selrabex.jimbo2023.R
import com.selrabex.jimbo2023.app.ui.splash.SplashViewModel
import com.selrabex.jimbo2023.app.v2ray.service.V2RayServiceManager
import com.my.target.common.MyTargetPrivacy
import com.tencent.mmkv.MMKV
import com.unity3d.ads.metadata.MetaData
import com.vungle.ads.VunglePrivacySettings
import com.vungle.mediation.VungleInterstitialAdapter

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.launch

import org.json.JSONException
import org.json.JSONObject

class SecondSplashActivity : Hilt_SecondSplashActivity() {
    /**
     * Assigned only in onCreate, after every required child view has been found; until then any
     * access throws because the property is lateinit.
     */
    lateinit var binding: SecondSplashBinding
    /**
     * Null until startSmartConnect schedules the repeating task; resetSmartState and onPause
     * cancel it with interruption.
     */
    var smartTimer: ScheduledFuture<*>? = null
    /**
     * The scheduler that runs smartTimer; shut down wherever smartTimer is cancelled, so its
     * thread ends.
     */
    var smartExecutor: ScheduledExecutorService? = null
    val viewModel: SplashViewModel by viewModels()
    /**
     * Cleared by resetSmartState; if it is still set when startSmartConnect runs, no new load is
     * made and smart connect is marked disabled.
     */
    var interstitialConnectAd: InterstitialAd? = null
    /**
     * The companion loader requests a disconnect interstitial only while this is null.
     */
    var interstitialDisconnectAd: InterstitialAd? = null


    val tag = "SecondSplashActivity"
    /**
     * Starts true. startSmartConnect sets it false, and onPause finishes the activity only while
     * it is false, then sets it back to true. A second pause before another start therefore does
     * nothing extra.
     */
    var shouldFinishOnPause = true
    /**
     * Nullable on purpose: in connectSelectedServer a null instance makes the ?. chain yield null,
     * which counts as no selected server.
     */
    val mmkv: MMKV? by lazy {
        MMKV.defaultMMKV()
    }

    /**
     * Cancels the timer if it is still running and drops the connect ad. It then sets
     * smartAdsScenario to true, clears SMART_ACTIVE and posts ActivityRunnable(this, 0) after 200
     * ms.
     */
    fun resetSmartState() {
        if (smartTimer != null) {
            if (smartTimer?.isCancelled == false) {
                smartTimer?.cancel(true)
            }
        }
        smartExecutor?.shutdown()
        interstitialConnectAd = null
        RemoteSettings.smartAdsScenario.setBoolean(true)
        if (RemoteSettings.SMART_ACTIVE.getBoolean()) RemoteSettings.SMART_ACTIVE.setBoolean(false)
        // The handler is bound to the main looper explicitly, so the runnable runs on the UI
        // thread whatever thread calls this method.
        Handler(Looper.getMainLooper()).postDelayed(ActivityRunnable(this, 0), 200)
    }

    /**
     * Decides whether smart connect is disabled, optionally loads the connect interstitial, then
     * starts the 3-second SmartConnectTask. The task receives the same disabled flag that the load
     * callback can change later.
     */
    fun startSmartConnect() {
        shouldFinishOnPause = false


        // Any exception thrown in this block clears SMART_ACTIVE and resets state. That includes
        // the consent calls that are not wrapped in their own try.
        try {
            // A mutable box rather than a local Boolean, so InterstitialLoadCallback and
            // SmartConnectTask see changes made after this method returns; it starts false.
            val disableSmartConnect = Ref.BooleanRef()

            if (!RemoteSettings.INT_SMART_CON_ACTIVE.getBoolean()) {
                disableSmartConnect.element = true
            }

            // Example: with a launch count of 3 and an interval of 3, smart connect is disabled,
            // unless the first-launch check below turns it back on.
            if (RemoteSettings.APP_LAUNCH_COUNT.getInt() <= RemoteSettings.INT_SMART_CON_INTERVAL.getInt()) {
                disableSmartConnect.element = true
            }

            // A first launch overrides both checks above, including the remote switch being off.
            if (RemoteSettings.IS_FIRST_TIME_LAUNCH.getBoolean()) {
                disableSmartConnect.element = false
            }

            // This test uses >= while the disable test uses <=. With a count of 5 and an interval
            // of 5, the ad is still requested even though disableSmartConnect is true. The remote
            // on/off switch is not consulted here.
            if (RemoteSettings.INTERSTITIAL_SMART_CONNECT_AD_UNIT.getString() != null &&
                (RemoteSettings.APP_LAUNCH_COUNT.getInt() >= RemoteSettings.INT_SMART_CON_INTERVAL.getInt() || RemoteSettings.IS_FIRST_TIME_LAUNCH.getBoolean())
            ) {
                // Each network's privacy setup has its own try, so one network throwing does not
                // stop the others from being configured.
                try {
                    IronSource.setConsent(true)
                    IronSource.setMetaData("do_not_sell", "true") // CCPA standards
                } catch (e: Exception) {
                    Logger.warn(tag, "loadInterstitialConnectByVPN", "IronSource settings", e)
                }

                try {
                    val metaData = MetaData(this)
                    metaData.set("gdpr.consent", true)
                    metaData.set("privacy.consent", true)
                    metaData.commit()
                } catch (e: Exception) {
                    Logger.warn(tag, "loadInterstitialConnectByVPN", "UnityAds settings", e)
                }

                try {
                    ConsentManager.addDataUseConsent(this, ChartboostPrivacy(DataPrivacyFlag.NON_BEHAVIORAL))
                    ConsentManager.addDataUseConsent(this, ChartboostConsent(SaleConsentFlag.OPT_IN_SALE))
                } catch (e: Exception) {
                    Logger.warn(tag, "loadInterstitialConnectByVPN", "ChartBoost settings", e)
                }

                try {
                    VunglePrivacySettings.setGDPRStatus(true, "v1.0.0")
                    VunglePrivacySettings.setCCPAStatus(true)
                } catch (e: Exception) {
                    Logger.warn(tag, "loadInterstitialConnectByVPN", "Vungle settings", e)
                }

                // Failures here are swallowed without logging.
                try {
                    InneractiveAdManager.setGdprConsent(true)
                    InneractiveAdManager.setGdprConsentString("myGdprConsentString")
                    InneractiveAdManager.setUSPrivacyString("myUSPrivacyString")
                } catch (e: Exception) {

                }

                // A JSONException is only printed; updateGDPRConsent still runs with whatever keys
                // were added before it.
                val consentObject = JSONObject()
                try {
                    consentObject.put(InMobiSdk.IM_GDPR_CONSENT_AVAILABLE, true)
                    consentObject.put("gdpr", "1")
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                InMobiConsent.updateGDPRConsent(consentObject)

                // Writes the IAB US privacy string to the app's default preferences file; apply()
                // saves it asynchronously.
                getSharedPreferences(PreferenceNames.defaultName(this), Context.MODE_PRIVATE)
                    .edit()
                    .putString("IABUSPrivacy_String", "1---")
                    .apply()

                // These privacy calls are not guarded individually, so a throw skips the ad load
                // and goes to the outer catch.
                MyTargetPrivacy.setUserConsent(true)
                MyTargetPrivacy.setUserAgeRestricted(false)
                MyTargetPrivacy.setCcpaUserConsent(true)

                AppLovinPrivacySettings.setHasUserConsent(
                    true,
                    this
                )

                AppLovinPrivacySettings.setIsAgeRestrictedUser(
                    false,
                    this
                )

                AppLovinPrivacySettings.setDoNotSell(
                    true,
                    this
                )

                // Per-network extras, each attached to the request under its mediation adapter
                // class.
                val extras = Bundle()
                extras.putString("userId", "myUserID")
                extras.putInt("adOrientation", 1)

                val extras2 = Bundle()
                extras2.putInt("age", 20)
                extras2.putBoolean("muteVideo", false)

                val lineArguments: Bundle = LineExtras(true /* enableCache */).build()

                val inMobiArguments = Bundle()
                inMobiArguments.putString("AGE_GROUP", "BETWEEN_18_AND_24")

                val extras4 =
                    AppLovinExtras.Builder().setMuteAudio(false).build()

                val request = AdManagerAdRequest.Builder()
                    .addNetworkExtrasBundle(VungleInterstitialAdapter::class.java, extras)
                    .addNetworkExtrasBundle(FyberMediationAdapter::class.java, extras2)
                    .addNetworkExtrasBundle(LineMediationAdapter::class.java, lineArguments)
                    .addNetworkExtrasBundle(InMobiAdapter::class.java, inMobiArguments)
                    .addNetworkExtrasBundle(ApplovinAdapter::class.java, extras4)
                    .build()

                // The enclosing condition already required a non-null unit, so the value is read a
                // second time here.
                val adUnit = RemoteSettings.INTERSTITIAL_SMART_CONNECT_AD_UNIT.getString()!!
                // An ad kept from earlier blocks both a duplicate load and smart connect.
                // Otherwise the load callback receives the shared flag so it can update it when
                // the result arrives.
                if (interstitialConnectAd != null) {
                    disableSmartConnect.element = true
                } else {
                    InterstitialAd.load(this, adUnit, request, InterstitialLoadCallback(this, disableSmartConnect))
                }
            }

            // Both boxes are shared only with SmartConnectTask: adCloseTimer starts true and
            // finalCountHelper starts with a null element.
            val adCloseTimer = Ref.BooleanRef()
            adCloseTimer.element = true
            val finalCountHelper = Ref.ObjectRef<Any?>()

            // The first run happens immediately and later runs follow every 3 seconds on a new
            // single-thread scheduler, off the main thread. The handle and the scheduler are kept
            // so resetSmartState and onPause can cancel the one and shut down the other.
            smartTimer =
                Executors.newSingleThreadScheduledExecutor().also { smartExecutor = it }
                    .scheduleAtFixedRate(
                        SmartConnectTask(
                            adCloseTimer,
                            this,
                            finalCountHelper,
                            disableSmartConnect,
                        ), 0L, 3L, TimeUnit.SECONDS
                    )
        } catch (e: Exception) {
            RemoteSettings.SMART_ACTIVE.setBoolean(false)
            resetSmartState()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view is inflated without a parent.
        val view = layoutInflater.inflate(R.layout.activity_second_splash, null, false)
        // Resolves the layout's views by hand; the id of the first missing one is reported.
        var missingId = R.id.splash_logo
        // The first two views are only checked for presence and are not kept.
        if (ViewFinder.findChildViewById(R.id.splash_logo, view) as ImageView? != null) {
            missingId = R.id.quiz_layout
            if (ViewFinder.findChildViewById(R.id.quiz_layout, view) as ConstraintLayout? != null) {
                missingId = R.id.splash_progress
                val progressView = ViewFinder.findChildViewById(R.id.splash_progress, view) as LottieAnimationView?
                if (progressView != null) {
                    // Assumes the inflated root itself is a ConstraintLayout.
                    val layout = view as ConstraintLayout
                    missingId = R.id.quiz_answer
                    val answerView = ViewFinder.findChildViewById(R.id.quiz_answer, view) as TextView?
                    if (answerView != null) {
                        missingId = R.id.quiz_question
                        val questionView = ViewFinder.findChildViewById(R.id.quiz_question, view) as TextView?
                        if (questionView != null) {
                            binding = SecondSplashBinding(layout, progressView, answerView, questionView, 6)
                            setContentView(binding.root)

                            // One of three string-resource question and answer pairs is picked at
                            // random on each creation.
                            val quiz = listOf(
                                QuizQuestion().apply {
                                    question = getString(R.string.quiz_question_1)
                                    answer = getString(R.string.quiz_answer_1)
                                },
                                QuizQuestion().apply {
                                    question = getString(R.string.quiz_question_2)
                                    answer = getString(R.string.quiz_answer_2)
                                },
                                QuizQuestion().apply {
                                    question = getString(R.string.quiz_question_3)
                                    answer = getString(R.string.quiz_answer_3)
                                }
                            ).random()


                            // The question is typed into the binding's view, with a listener that
                            // carries the chosen quiz.
                            typeText(binding.questionView, quiz.question, AnswerClickListener(0, this, quiz))

                            // For flagged users, OperatorCheck.check() runs first and smart
                            // connect waits for the view model. All other users start it at once.
                            if (RemoteSettings.IS_IRANIAN_USER.getBoolean()) {
                                OperatorCheck.check()
                                lifecycleScope.launch {
                                    // Collection restarts each time the activity returns to
                                    // STARTED, and every non-zero value calls startSmartConnect,
                                    // which schedules a new timer in smartTimer.
                                    repeatOnLifecycle(Lifecycle.State.STARTED) {
                                        viewModel.isIpIran.collect {
                                            if (it != 0) {
                                                startSmartConnect()
                                            }
                                        }
                                    }
                                }
                            } else {
                                startSmartConnect()
                            }
                            // Returning here is the only way to skip the exception below.
                            return
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; missingId then holds the id of the first view that
        // was not found.
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
    }

    /**
     * Animates an integer from 0 to q.length and shows that many leading characters on every
     * frame. At 333 ms per character, a 12-character question takes 3996 ms. An empty string
     * returns before any listener is attached, so the listener never fires.
     */
    fun typeText(
        twInEng: TextView,
        q: String,
        listener: AnswerClickListener? = null
    ) {
        if (q.isEmpty()) return
        ValueAnimator.ofInt(0, q.length).apply {
            duration = 333L * q.length
            repeatCount = 0
            addUpdateListener { valueAnimator: ValueAnimator ->
                val index = valueAnimator.animatedValue as Int
                // The animated value reaches q.length at the end, so the last frame shows the
                // whole string.
                twInEng.text = q.subSequence(0, index)
            }
            addListener(TextAnimatorListener(listener, 0))
            start()
        }
    }

    fun connectSelectedServer() {
        try {
            // A missing or empty SELECTED_SERVER entry, or a null MMKV instance, ends smart
            // connect: SMART_ACTIVE is cleared and state is reset.
            if (mmkv?.decodeString("SELECTED_SERVER").isNullOrEmpty()) {
                RemoteSettings.SMART_ACTIVE.setBoolean(false)
                resetSmartState()
                return
            }

            // smartAdsScenario is set false here, the opposite of what resetSmartState sets.
            V2RayServiceManager.startV2Ray(this, true)
            RemoteSettings.smartAdsScenario.setBoolean(false)
            ViewFinder.sendEvent(9991, this)

            // The no-argument Handler uses the calling thread's looper. On a thread without one it
            // throws, which lands in the catch below.
            if (!isFinishing) {
                Handler().postDelayed(ActivityRunnable(this, 1), 3000)
            }
        } catch (e: Exception) {
            RemoteSettings.SMART_ACTIVE.setBoolean(false)
            resetSmartState()
            Logger.warn(tag, "startV2Ray", "", e)

        }
    }

    /**
     * Stops the Lottie animation and detaches animations from the two text views, so they do not
     * run after the screen is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        Log.d("*SSL*", "onDestroy")
        binding.progressView.cancelAnimation()
        binding.questionView.animation = null
        binding.answerView.animation = null
    }

    /**
     * IronSource is paused on every pause. Only after startSmartConnect does a pause also clear
     * SMART_ACTIVE, cancel the timer and finish the activity.
     */
    override fun onPause() {
        super.onPause()
        Log.d("*SSL*", "onPause")

        IronSource.onPause(this)

        if (!shouldFinishOnPause) {
            RemoteSettings.SMART_ACTIVE.setBoolean(false)
            shouldFinishOnPause = true
            if (smartTimer != null) {
                if (smartTimer?.isCancelled == false) smartTimer?.cancel(true)
            }
            smartExecutor?.shutdown()
            finish()
        }
    }

    /**
     * Paired with IronSource.onPause above.
     */
    override fun onResume() {
        super.onResume()

        IronSource.onResume(this)
    }

    override fun onStop() {
        super.onStop()
        Log.d("*SSL*", "onStop")

    }

    /**
     * Immersive full-screen flags are applied only for flagged users, and again every time the
     * window regains focus.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (RemoteSettings.IS_IRANIAN_USER.getBoolean() && hasFocus)
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    // Set the content to appear under the system bars so that the
                    // content doesn't resize when the system bars hide and show.
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // Hide navigation bar
                    or View.SYSTEM_UI_FLAG_FULLSCREEN // Hide status bar
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    )
    }

    /**
     * Builds a VIEW intent in a new task and picks a target app from the URL prefix. The Instagram
     * prefix is tested before the generic "http" branch, because an Instagram https URL also
     * starts with "http". Other schemes get no package.
     */
    fun openLink(url: String) {
        try {
            val intent = Intent("android.intent.action.VIEW", Uri.parse(url)).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                when {
                    url.startsWith("https://instagram.com") -> {
                        setPackage("com.instagram.android")
                    }

                    url.startsWith("http") || url.startsWith("googlechrome") -> {
                        setPackage("com.android.chrome")
                    }

                    url.startsWith("market") -> {
                        setPackage("com.android.vending")
                    }
                }
            }

            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // If the chosen app is missing, the package is cleared and any handler is tried. A
                // second failure thrown from this catch reaches the outer catch and is printed.
                intent.setPackage(null)
                startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0

        @JvmStatic
        fun loadInterstitialWithConsent(activity: SecondSplashActivity) {
            val tag = activity.tag
            if (RemoteSettings.INTERSTITIAL_SMART_DISCONNECT_AD_UNIT.getString() != null &&
                RemoteSettings.INT_SMART_DISCONNECT_ACTIVE.getBoolean() &&
                RemoteSettings.APP_LAUNCH_COUNT.getInt() >= RemoteSettings.INT_SMART_DISCONNECT_INTERVAL.getInt()
            ) {
                try {
                    IronSource.setConsent(true)
                    IronSource.setMetaData("do_not_sell", "true") // CCPA standards
                } catch (e: Exception) {
                    Logger.warn(tag, "loadInterstitialConnectByVPN", "IronSource settings", e)
                }

                try {
                    val metaData = MetaData(activity)
                    metaData.set("gdpr.consent", true)
                    metaData.set("privacy.consent", true)
                    metaData.commit()
                } catch (e: Exception) {
                    Logger.warn(tag, "loadInterstitialConnectByVPN", "UnityAds settings", e)
                }

                try {
                    ConsentManager.addDataUseConsent(activity, ChartboostPrivacy(DataPrivacyFlag.NON_BEHAVIORAL))
                    ConsentManager.addDataUseConsent(activity, ChartboostConsent(SaleConsentFlag.OPT_IN_SALE))
                } catch (e: Exception) {
                    Logger.warn(tag, "loadInterstitialConnectByVPN", "ChartBoost settings", e)
                }

                try {
                    VunglePrivacySettings.setGDPRStatus(true, "v1.0.0")
                    VunglePrivacySettings.setCCPAStatus(true)
                } catch (e: Exception) {
                    Logger.warn(tag, "loadInterstitialConnectByVPN", "Vungle settings", e)
                }

                try {
                    InneractiveAdManager.setGdprConsent(true)
                    InneractiveAdManager.setGdprConsentString("myGdprConsentString")
                    InneractiveAdManager.setUSPrivacyString("myUSPrivacyString")
                } catch (e: Exception) {

                }

                val consentObject = JSONObject()
                try {
                    consentObject.put(InMobiSdk.IM_GDPR_CONSENT_AVAILABLE, true)
                    consentObject.put("gdpr", "1")
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                InMobiConsent.updateGDPRConsent(consentObject)

                activity.getSharedPreferences(PreferenceNames.defaultName(activity), Context.MODE_PRIVATE)
                    .edit()
                    .putString("IABUSPrivacy_String", "1---")
                    .apply()

                MyTargetPrivacy.setUserConsent(true)
                MyTargetPrivacy.setUserAgeRestricted(false)
                MyTargetPrivacy.setCcpaUserConsent(true)

                AppLovinPrivacySettings.setHasUserConsent(
                    true,
                    activity
                )

                AppLovinPrivacySettings.setIsAgeRestrictedUser(
                    false,
                    activity
                )

                AppLovinPrivacySettings.setDoNotSell(
                    true,
                    activity
                )

                val extras = Bundle()
                extras.putString("userId", "myUserID")
                extras.putInt("adOrientation", 1)

                val extras2 = Bundle()
                extras2.putInt("age", 20)
                extras2.putBoolean("muteVideo", false)

                val lineArguments: Bundle = LineExtras(true /* enableCache */).build()

                val inMobiArguments = Bundle()
                inMobiArguments.putString("AGE_GROUP", "BETWEEN_18_AND_24")

                val extras4 =
                    AppLovinExtras.Builder().setMuteAudio(false).build()

                val request = AdManagerAdRequest.Builder()
                    .addNetworkExtrasBundle(VungleInterstitialAdapter::class.java, extras)
                    .addNetworkExtrasBundle(FyberMediationAdapter::class.java, extras2)
                    .addNetworkExtrasBundle(LineMediationAdapter::class.java, lineArguments)
                    .addNetworkExtrasBundle(InMobiAdapter::class.java, inMobiArguments)
                    .addNetworkExtrasBundle(ApplovinAdapter::class.java, extras4)
                    .build()

                val adUnit = RemoteSettings.INTERSTITIAL_SMART_DISCONNECT_AD_UNIT.getString()!!
                // When a disconnect ad is already held, neither a load nor continueWithoutAd
                // happens.
                if (activity.interstitialDisconnectAd == null) {
                    InterstitialAd.load(activity, adUnit, request, InterstitialLoadListener(activity, 0))
                }
            } else {
                SplashFlow.continueWithoutAd(activity)
            }
        }
    }
}
