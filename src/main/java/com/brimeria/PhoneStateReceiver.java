/*
 * On every broadcast, whatever the intent, calls two ComanMethods helpers in order; an exception
 * is printed and skips any remaining call.
 */
package com.brimeria;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.brimeria.utils.ComanMethods;

public class PhoneStateReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            ComanMethods.mintsListVideoSoundOff();
            ComanMethods.muteDialogs();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
