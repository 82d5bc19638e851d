/*
 * Lets a user request a password reset by email. The screen checks the address, posts it as handle
 * to the forgot-password endpoint and reports the server's answer in a toast. The activity is its
 * own click, touch, focus and response handler; the touch and focus handlers clear the hint and
 * hide the error balloon while the user edits. A reply that carries a message closes the screen
 * three seconds later, while a reply with only a reason leaves it open for another try.
 */
package com.brimeria.onborading;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brimeria.R;
import com.brimeria.utils.AppCommon;
import com.brimeria.utils.ComanMethods;
import com.brimeria.web_apis.MintShowRequestHandler;
import com.brimeria.web_apis.MintShowResponseHandler;

import java.util.HashMap;

import org.json.JSONObject;

public class LoginForgotPassword extends Activity implements View.OnClickListener, View.OnTouchListener, View.OnFocusChangeListener, MintShowResponseHandler {
    EditText edt_email_id;
    TextView btn_cncel,btn_submit;
    MintShowRequestHandler requestHandler;
    MintShowResponseHandler responseHandler;
    String str_email_id;
    FrameLayout email_layout;
    LinearLayout acknowledge_panel,ll_forgot_email_error_layout, layoutProgress;
    ImageView login_close_btn,validate_img;
    TextView login_email_error_baloon;
    RelativeLayout root_lay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_forgot_password);

        // To update status bar color
        ComanMethods.statusBarUpdate(getWindow(), LoginForgotPassword.this);

        edt_email_id = (EditText)findViewById(R.id.edt_email_id);
        btn_cncel = (TextView)findViewById(R.id.btn_cncel);
        btn_submit = (TextView)findViewById(R.id.btn_submit);
        login_close_btn = (ImageView)findViewById(R.id.login_close_btn);
        validate_img = (ImageView)findViewById(R.id.validate_img);
        email_layout = (FrameLayout)findViewById(R.id.email_layout);
        acknowledge_panel = (LinearLayout)findViewById(R.id.acknowledge_panel);
        layoutProgress = (LinearLayout)findViewById(R.id.layoutProgress);
        ll_forgot_email_error_layout = (LinearLayout)findViewById(R.id.ll_forgot_email_error_layout);
        login_email_error_baloon = (TextView)findViewById(R.id.login_email_error_baloon);
        edt_email_id.setHint(Html.fromHtml("<font size=\"15\">Email Address</font>"));
        root_lay = (RelativeLayout)findViewById(R.id.root_lay);

        requestHandler = new MintShowRequestHandler();
        // The activity itself receives the reply through response().
        responseHandler = this;

        // Returns false, so the touch still reaches the layout after the keyboard has been hidden.
        root_lay.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                AppCommon.hideSoftKeyboard(LoginForgotPassword.this);

                return false;
            }

        });

        login_close_btn.setOnClickListener(this);
        btn_cncel.setOnClickListener(this);
        btn_submit.setOnClickListener(this);
        edt_email_id.setOnClickListener(this);
        edt_email_id.setOnTouchListener(this);
        validate_img.setOnTouchListener(this);
        edt_email_id.setOnFocusChangeListener(this);

        edt_email_id.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing hides any earlier error. Emptying the field restores the hint that touch
                // or focus cleared.
                if (s.toString().length() > 0) {
                    validate_img.setVisibility(View.GONE);
                    ll_forgot_email_error_layout.setVisibility(View.GONE);
                } else{
                    edt_email_id.setHint("Email Address");
                }
            }
        });
        edt_email_id.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter on key-down only hides the keyboard and is consumed, so the field never
                // receives a newline. Other keys pass through.
                if(event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {

                        case KeyEvent.KEYCODE_ENTER:
                            InputMethodManager imm = (InputMethodManager)getSystemService(
                                    Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                            return true;
                        default:
                            break;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.login_close_btn:
                finish();
                break;
            case R.id.btn_cncel:
                finish();
                break;
            case R.id.btn_submit:
                AppCommon.hideSoftKeyboard(this);
                validate_img.setVisibility(View.GONE);
                ll_forgot_email_error_layout.setVisibility(View.GONE);

                // The validator runs before the emptiness check, but the inner branches test
                // emptiness first. An empty field shows Please Enter Email, and text such as abc
                // shows Invaild Email. Only an address that passes both checks reaches the API
                // call.
                if (!AppCommon.emailValidator(edt_email_id.getText().toString()) || edt_email_id.getText().toString().isEmpty()) {
                    if (edt_email_id.getText().toString().isEmpty()) {
                        validate_img.setVisibility(View.VISIBLE);
                        validate_img.setImageResource(R.drawable.validate_error);
                        login_email_error_baloon.setVisibility(View.VISIBLE);
                        login_email_error_baloon.setText("   Please Enter Email  ");
                        ll_forgot_email_error_layout.setVisibility(View.VISIBLE);
                    } else if (!AppCommon.emailValidator(edt_email_id.getText().toString())) {
                        validate_img.setImageResource(R.drawable.validate_error);
                        validate_img.setVisibility(View.VISIBLE);
                        login_email_error_baloon.setText("   Invaild Email  ");
                        login_email_error_baloon.setVisibility(View.VISIBLE);
                        ll_forgot_email_error_layout.setVisibility(View.VISIBLE);
                    }

                } else {
                    str_email_id = edt_email_id.getText().toString();
                    forgotPassApiCall(str_email_id);
                }
                break;
            case R.id.edt_email_id:
                validate_img.setVisibility(View.GONE);
                break;
            default:
                break;

        }

    }

    public void forgotPassApiCall(String mail){
        // The progress stays visible until response() hides it.
        layoutProgress.setVisibility(View.VISIBLE);
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("handle", mail);
        // Tagged forgot_passowrd, although response() never reads the tag.
        requestHandler.postRequestWithHeader("https://api.prod.profile-service.example/profile/password/forgot", hashMap, "forgot_passowrd", LoginForgotPassword.this,responseHandler,0);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Both touch handlers return false, so the views still handle the touch themselves; the
        // EditText, for example, still places its cursor.
        switch (v.getId()) {
            case R.id.edt_email_id:
                edt_email_id.setFocusable(true);
                edt_email_id.setCursorVisible(true);
                edt_email_id.requestFocus();
                edt_email_id.setHint("");
                ll_forgot_email_error_layout.setVisibility(View.GONE);
                login_email_error_baloon.setVisibility(View.GONE);
                break;

            case R.id.validate_img:
                // Tapping the error icon dismisses it only while the error layout is shown.
                if(ll_forgot_email_error_layout.getVisibility()==View.VISIBLE){
                    ll_forgot_email_error_layout.setVisibility(View.GONE);
                    validate_img.setVisibility(View.GONE);
                }
                break;
            default:
                break;

        }
        return false;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Mirrors the touch handling for focus gained in other ways, without requesting focus
        // again.
        if (hasFocus){
            int id = v.getId();
            switch (id){
                case R.id.edt_email_id:
                    edt_email_id.setFocusable(true);
                    edt_email_id.setCursorVisible(true);
                    edt_email_id.setHint("");
                    ll_forgot_email_error_layout.setVisibility(View.GONE);
                    login_email_error_baloon.setVisibility(View.GONE);
                    break;

                default:
                    break;

            }
        }

    }

    @Override
    public void response(String responseData, String urlType, int responseCode) {
        // Hidden first, so the spinner stops on every outcome, including unreadable replies.
        layoutProgress.setVisibility(View.GONE);
        try{
            validate_img.setVisibility(View.GONE);

            JSONObject jsonObject = new JSONObject(responseData);
            if(jsonObject.has("message")){

                // One known server message is replaced by a fixed, clearer text. Any other message
                // is shown as sent.
                if(jsonObject.getString("message").equalsIgnoreCase("Send from mailjet"))
                {
                    Toast.makeText(LoginForgotPassword.this, "A link have been sent to your email, please check to reset your password.", Toast.LENGTH_LONG).show();
                }else{
                    Toast.makeText(LoginForgotPassword.this, jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                }
                // Close the screen after the toast has been visible for a while
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        finish();
                    }
                }, 3000);
            }else if(jsonObject.has("reason")){
                Toast.makeText(LoginForgotPassword.this, jsonObject.getString("reason"), Toast.LENGTH_LONG).show();
            }
        }catch(Exception e){
            e.printStackTrace();
            Toast.makeText(LoginForgotPassword.this, "Unable to process the request, please try again.", Toast.LENGTH_LONG).show();
        }

    }
}
