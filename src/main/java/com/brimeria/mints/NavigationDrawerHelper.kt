/*
 * Wires up a navigation drawer found in a given root view. The close icon closes it, and each of
 * three switch rows closes it and then asks for a single-sign-on token for a named target app. The
 * request is posted with the stored user email, and the class passes itself as the response
 * handler, so the reply comes back to response(). That method hides the progress layout and hands
 * both returned tokens and the remembered app name to a deep-link navigation helper. Opening and
 * closing the drawer also hide or show floating and bottom-tab elements on the host activity.
 */
package com.brimeria.mints

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.navigation.NavigationView
import com.brimeria.MainActivity
import com.brimeria.R
import com.brimeria.utils.ComanMethods
import com.brimeria.utils.Common_fonts
import com.brimeria.utils.SharedPreferencesData
import com.brimeria.web_apis.MintShowRequestHandler
import com.brimeria.web_apis.MintShowResponseHandler
import org.json.JSONObject

class NavigationDrawerHelper(private val context: Context?, rootView: View) :
    MintShowResponseHandler {


    var drawerLayout: DrawerLayout? = null
    var navigationView: NavigationView? = null

    var closeSide: ImageView? = null
    var yaacSwitch: LinearLayout? = null
    var yaacSwitchTxt: TextView? = null
    var moneySwitch: LinearLayout? = null
    var moneySwitchTxt: TextView? = null
    var aclubSwitch: LinearLayout? = null
    var aclubSwitchTxt: TextView? = null
    var layoutProgress: LinearLayout? = null

    val requestHandler = MintShowRequestHandler()
    val responseHandler: MintShowResponseHandler = this
    /**
     * Declared above the init block so it is already set when initializeViews applies it, because
     * Kotlin runs initializers in declaration order.
     */
    private val typeface: Typeface? = Common_fonts.getHelveticaNeueLTStd55Roman(context)
    /**
     * Holds the app name from the latest switch tap; response() reads it later, so a second tap
     * before the reply arrives replaces the first.
     */
    var deepLinkApp: String = ""

    init {


        // Every view lookup below is force-unwrapped, so the root view must contain all these ids
        // or construction throws.
        initializeViews(rootView = rootView)
        clickViews()
    }
    private fun initializeViews(rootView:View){
        drawerLayout  = rootView.findViewById(R.id.drawer_layout)
        navigationView = rootView.findViewById(R.id.nav_view)

        closeSide = rootView.findViewById(R.id.closeSide)
        yaacSwitch = rootView.findViewById(R.id.yaacSwitch)
        moneySwitch = rootView.findViewById(R.id.moneySwitch)
        aclubSwitch = rootView.findViewById(R.id.aclubSwitch)

        yaacSwitchTxt = rootView.findViewById(R.id.yaacSwitchTxt)
        moneySwitchTxt = rootView.findViewById(R.id.moneySwitchTxt)
        aclubSwitchTxt = rootView.findViewById(R.id.aclubSwitchTxt)
        layoutProgress = rootView.findViewById(R.id.layoutProgress)

        yaacSwitchTxt!!.typeface = typeface
        moneySwitchTxt!!.typeface = typeface
        aclubSwitchTxt!!.typeface = typeface
    }

    private fun clickViews() {
        closeSide!!.setOnClickListener {
            closeDrawer()
        }
        yaacSwitch!!.setOnClickListener {
            closeDrawer()
            ssoTokenApiCall(deepLinkApp = "yaac")
        }
        moneySwitch!!.setOnClickListener {
            closeDrawer()
            ssoTokenApiCall(deepLinkApp = "money")
        }
        aclubSwitch!!.setOnClickListener {
            closeDrawer()
            ssoTokenApiCall(deepLinkApp = "aclub")
        }
        drawerLayout!!.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
            }

            // The context must be a MainActivity, otherwise the cast throws when the drawer opens
            // or closes.
            override fun onDrawerOpened(drawerView: View) {
                (context as MainActivity).floatHideAnimation()
                (context as MainActivity).showhidebottomtabs(View.GONE, 73)
            }

            override fun onDrawerClosed(drawerView: View) {
                (context as MainActivity).floatShowAnimation()
                (context as MainActivity).showhidebottomtabs(View.VISIBLE, 74)
            }

            override fun onDrawerStateChanged(newState: Int) {
            }
        })
    }


    fun openDrawer() {
        drawerLayout?.openDrawer(GravityCompat.START)
    }

    fun closeDrawer() {
        drawerLayout?.closeDrawer(GravityCompat.START)
    }

    /**
     * Returns false instead of throwing when the drawer layout is null.
     */
    fun isDrawerOpen() = drawerLayout?.isDrawerOpen(GravityCompat.START) == true

    private fun ssoTokenApiCall(deepLinkApp: String) {
        layoutProgress!!.visibility = View.VISIBLE
        // Stored before the request so the asynchronous reply can tell which app to open.
        this.deepLinkApp = deepLinkApp
        val map = HashMap<String, String>()
        map["email"] = SharedPreferencesData.getUserEmail(context!!)
        map["from"] = "uplift"
        requestHandler.postRequest(
            "https://api.prod.example/sso/app-sso-token",
            map,
            "SSOTOKEN",
            context,
            responseHandler,
            0
        )
    }


    override fun response(response: String?, s: String?, pagenumber: Int) {

        // Matches the tag sent with the request, ignoring case; a null tag does not match and the
        // reply is ignored.
        if (s.equals("SSOTOKEN", true)) {
            // Hidden before parsing, so the progress layout goes away even when the reply is
            // malformed or reports an error.
            layoutProgress!!.visibility = View.GONE
            try {
                val jsonObject = JSONObject(response)
                // When error is true nothing more happens; a missing key or bad JSON throws into
                // the catch below.
                if (!jsonObject.getBoolean("error")) {
                    ComanMethods.deepLinkNavigate(
                        context,
                        deepLinkApp,
                        jsonObject.getString("sso_token"),
                        jsonObject.getString("app_token")
                    )
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }
}
