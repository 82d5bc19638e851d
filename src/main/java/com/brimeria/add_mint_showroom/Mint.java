/*
 * Screen that hosts a CustomCamera fragment configured from its launch extras, unless the request
 * is for video. onCreate reads the extras and adds the fragment, and onResume sends the user to
 * login and closes the screen when the stored access token is blank.
 */
package com.brimeria.add_mint_showroom;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;

import com.brimeria.R;
import com.brimeria.onborading.Global_Discover_Login;
import com.brimeria.utils.AppCommon;
import com.brimeria.utils.ComanMethods;
import com.brimeria.utils.CustomCamera;

public class Mint  extends FragmentActivity {
	public static Fragment fragment, fragmentPortrait;
public Fragment fragmentMain=null;
	@Override
	public void onResume() {
		super.onResume();
		// Checked on every resume, not only at creation, so a token cleared while the screen was
		// in the background still redirects to login.
		if(AppCommon .getAccessToken(this).trim().isEmpty()){
			startActivity(new Intent(Mint.this,Global_Discover_Login.class ).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |Intent.FLAG_ACTIVITY_NEW_TASK));
			finish();
		}

	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
		setContentView(R.layout.mint);
		ComanMethods.statusBarUpdate(getWindow(),this);

		// The launching intent must carry extras with a video_camera string. The value "video"
		// (any case) leaves the layout empty, and any other value opens the camera.
		String videoCamera=getIntent().getExtras().getString("video_camera");
		String comingFrom = getIntent().getExtras().getString("COMING_FROM");
		boolean isFront = getIntent().getExtras().getBoolean("is_front");
		
		if(videoCamera.equalsIgnoreCase("video")){
			// video capture is not handled by this screen
		}
		else{
			callCamera( comingFrom, isFront);
		}
		
	
	}
	

	
	private void callCamera(String comingFrom, boolean isFront) {
		// COMING_FROM and is_front are passed on unchanged as fragment arguments. The transaction
		// replaces whatever is in R.id.layout and is recorded under "camera", and an exception is
		// only printed.
		fragmentMain = new CustomCamera();
		try {
			Bundle args= new Bundle();
			args.putString("COMING_FROM", comingFrom);
			args.putBoolean("is_front", isFront);
		
			fragmentMain.setArguments(args);
			getFragmentManager()
			.beginTransaction()
			.replace(R.id.layout, fragmentMain)
			.addToBackStack("camera").commit();
			
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}
	


	@Override
	public void onBackPressed() {
		// finish() runs after the framework handles back, so one press always leaves the screen,
		// even when it only popped the camera transaction.
		super.onBackPressed();
		finish();
	}
	
	



	@Override
	protected void onDestroy() {
		super.onDestroy();
		finish();
	}
}
