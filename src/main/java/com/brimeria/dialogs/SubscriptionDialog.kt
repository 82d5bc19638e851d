/*
 * Opens a full-screen dialog with a WebView on a subscription-management link built from the
 * stored user id and email. It checks the page once a second and dismisses the dialog when the
 * page sets window.shouldClose to true. Each show call creates a new binding and a new dialog, and
 * dismissing the dialog stops the polling.
 */
package com.brimeria.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import com.brimeria.databinding.SubcriptionDialogBinding
import com.brimeria.utils.ComanMethods
import com.brimeria.utils.SharedPreferencesData

class SubscriptionDialog {

    lateinit var binding : SubcriptionDialogBinding
    lateinit var webPopup : Dialog

    fun show(context: Context){
        binding = SubcriptionDialogBinding.inflate(LayoutInflater.from(context)) // using View Binding
        webPopup = Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        webPopup.requestWindowFeature(Window.FEATURE_NO_TITLE)
        webPopup.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        webPopup.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        webPopup.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        webPopup.setContentView(binding.root)

        webPopup.show()

        var subLink = ComanMethods.manageSubLink(
            SharedPreferencesData.getYaacUserId(context),SharedPreferencesData.getUserEmail(context))
        Log.e("manage", "sublink>>>>$subLink")
        // JavaScript must be on for evaluateJavascript to read the page flag. DOM storage is
        // turned on for the page as well.
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true

        binding.webView.webChromeClient = WebChromeClient()
        // A plain WebViewClient keeps link navigation inside this WebView.
        binding.webView.webViewClient = WebViewClient()
        binding.webView.loadUrl(subLink)
        val handler = Handler(Looper.getMainLooper())
        webPopup.setOnDismissListener { handler.removeCallbacksAndMessages(null) }
        // Poll the page every second and close the popup once it sets window.shouldClose
        handler.post(object : Runnable {
            override fun run() {
                // The result arrives as a JSON-encoded string, so a boolean true comes back as the
                // text "true".
                binding.webView.evaluateJavascript("(function(){ return window.shouldClose === true; })();") {
                        value ->
                    if (value == "true") {
                        // The result callback fires after the postDelayed below has already run.
                        // This call removes the run that postDelayed queued.
                        handler.removeCallbacks(this)
                        webPopup.dismiss()
                    }
                }
                handler.postDelayed(this, 1000)
            }
        })
    }
}
