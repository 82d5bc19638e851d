/*
 * Activity that logs one error-level line and calls finish() inside onCreate, so it closes right
 * after it starts.
 */
package com.brimeria

import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity

class FinishActivity  : AppCompatActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Log.e("Application","finish")
        finish()
    }

}
