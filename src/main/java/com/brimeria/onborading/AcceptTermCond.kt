/*
 * Shows the terms screen, gives its texts one typeface, and opens the privacy policy and terms
 * pages through ACTION_VIEW intents. When the agree button is tapped, it stores acceptance as
 * "YES" and then opens interest selection, the onboarding slides or the main screen. The device id
 * read in onCreate is kept in a field, and only the agree handler reads it, for analytics
 * start-up. Of the three routes, only the interest route leaves this activity open underneath.
 */
package com.brimeria.onborading

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.util.TypedValue
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.brimeria.MainActivity
import com.brimeria.R
import com.brimeria.databinding.AgreeTermCondBinding
import com.brimeria.onborading.new_onboarding.OnBordingSlidingMainActivity
import com.brimeria.onborading.new_onboarding.activities.SelectThreeInterest
import com.brimeria.utils.AppCommon
import com.brimeria.utils.ComanMethods
import com.brimeria.utils.Common_fonts
import com.brimeria.utils.MixPanelEvents
import com.brimeria.utils.SharedPreferencesData

class AcceptTermCond : AppCompatActivity() {

    /**
     * Set by DataBindingUtil.setContentView in onCreate, so any view access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: AgreeTermCondBinding
    /**
     * Read once from Settings.Secure.ANDROID_ID in onCreate and used only in the agree handler,
     * where it goes to firstTimeInitilization when the stored FCM status is not "0".
     */
    private var android_id: String = ""


    @SuppressLint("HardwareIds", "SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.agree_term_cond)

        ComanMethods.statusBarUpdate(window, this)

        val typeFaceTitle = Common_fonts.getHelveticaNeueLTStd55Roman(this)


        android_id = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
        // Display density factor; for example 3.0 passes the 2.8 check below, while 2.625 does
        // not.
        var density = this.resources.displayMetrics.density
        Log.e("density", ">>>" + density)
        // Inside binding.apply, `this` refers to the binding, so the Activity is captured here for
        // use as the Context of intents and preferences.
        val acceptTermCond = this

        binding.apply {
            titleTxt.setTypeface(typeFaceTitle, Typeface.BOLD)
            readTxt.setTypeface(typeFaceTitle)
            privacyText.setTypeface(typeFaceTitle)
            tapText.setTypeface(typeFaceTitle)
            acceptTxt.setTypeface(typeFaceTitle)
            termsTxt.setTypeface(typeFaceTitle)
            // Only titleTxt gets the bold style; the rest use the regular weight of the same
            // typeface.
            agreeBtn.setTypeface(typeFaceTitle)


            // Larger text on high-density screens
            if (density > 2.8) {
                // In DIP units 16 is scaled by density, so on a 3.0 screen it renders as 48 px;
                // titleTxt and agreeBtn keep their layout sizes.
                readTxt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.0f)
                privacyText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.0f)
                tapText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.0f)
                acceptTxt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.0f)
                termsTxt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.0f)
            }

            // The page is handed to whichever installed app handles web links, and this screen
            // stays underneath it.
            privacyText.setOnClickListener {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.setData(Uri.parse("https://assets.wellness.example/docs/privacypolicy.html"))
                startActivity(intent)
            }

            termsTxt.setOnClickListener {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.setData(Uri.parse("https://assets.wellness.example/docs/terms_conditions.html"))
                startActivity(intent)
            }

            agreeBtn.setOnClickListener(View.OnClickListener {
                // Written before branching, so acceptance is stored whichever screen opens next.
                SharedPreferencesData.setAcceptedTerms(acceptTermCond, "YES")
                // Order matters: the interest check wins first. An empty access token then leads
                // to onboarding, and anything else opens the main screen.
                if (SharedPreferencesData.isThreeInspiratinSelected(acceptTermCond)) {
                    SharedPreferencesData.setThreeInspiratinSelected(acceptTermCond, true)
                    // finish() is not called on this branch, so pressing back from interest
                    // selection returns to this screen.
                    val intent = Intent(acceptTermCond, SelectThreeInterest::class.java)
                    intent.putExtra("from", "login")
                    startActivity(intent)
                } else if (AppCommon.getAccessToken(acceptTermCond).isEmpty()) {
                    val intent =
                        Intent(acceptTermCond, OnBordingSlidingMainActivity::class.java)
                    // The no-animation flag and overridePendingTransition(0, 0) together suppress
                    // the transition into the next screen and the transition out of this one.
                    intent.flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
                    startActivity(intent)
                    overridePendingTransition(0, 0)
                    // Finishing removes the terms screen, so pressing back from onboarding does
                    // not bring it back.
                    finish()
                } else {
                    val mixPanelEvents = MixPanelEvents(acceptTermCond)
                    try {
                        // The check is case-insensitive. A status of "0" sets the main profile and
                        // initialises with an empty id, and any other value initialises with
                        // android_id.
                        if (SharedPreferencesData.getFCMStatus(acceptTermCond)
                                .equals("0", true)
                        ) {
                            mixPanelEvents.setUserProfile_main()
                            mixPanelEvents.firstTimeInitilization("")
                        } else {
                            mixPanelEvents.firstTimeInitilization(
                                android_id
                            )
                        }
                    } catch (e: Exception) {
                        // Analytics errors are only logged, so navigation to MainActivity below
                        // still happens.
                        e.printStackTrace()
                    }

                    val intent = Intent(acceptTermCond, MainActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
                    startActivity(intent)
                    overridePendingTransition(0, 0)
                    finish()
                }
            })
        }

    }
}
