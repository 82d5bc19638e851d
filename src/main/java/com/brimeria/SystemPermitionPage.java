/*
 * Activity that shows a permissions screen with five SwitchCompat toggles. It registers itself as
 * the check-change listener for all of them, so every toggle arrives at the single
 * onCheckedChanged callback.
 */
package com.brimeria;

import android.os.Bundle;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

public class SystemPermitionPage extends AppCompatActivity implements CompoundButton.OnCheckedChangeListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.system_permitions);
        SwitchCompat cameraPermison = (SwitchCompat) findViewById(R.id.cameraPermison);
        SwitchCompat recordaudioPermison = (SwitchCompat) findViewById(R.id.recordaudioPermison);
        SwitchCompat readExStoragePermison = (SwitchCompat) findViewById(R.id.readExStoragePermison);
        SwitchCompat WriteExStoragePermison = (SwitchCompat) findViewById(R.id.WriteExStoragePermison);
        SwitchCompat WriteStstemPermison = (SwitchCompat) findViewById(R.id.WriteStstemPermison);

        // Because one listener object serves all five switches, onCheckedChanged has to tell them
        // apart by the id of buttonView.
        cameraPermison.setOnCheckedChangeListener(this);
        recordaudioPermison.setOnCheckedChangeListener(this);
        readExStoragePermison.setOnCheckedChangeListener(this);
        WriteExStoragePermison.setOnCheckedChangeListener(this);
        WriteStstemPermison.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            default:
                return;
        }
    }
}
