package com.brimeria.activity_tab.activity_adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonObjectRequest;
import com.facebook.drawee.view.SimpleDraweeView;
import com.brimeria.MintShowApplication;
import com.brimeria.R;
import com.brimeria.activity_tab.activity_fragment.MessagesFragment;
import com.brimeria.activity_tab.activity_model.Request_List;
import com.brimeria.utils.AppCommon;
import com.brimeria.utils.ComanMethods;
import com.brimeria.utils.CommanFun;
import com.brimeria.utils.Common_fonts;
import com.brimeria.web_apis.MintShowRequestHandler;
import com.brimeria.web_apis.MintShowResponseHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class Messages_Adapter extends RecyclerView.Adapter<Messages_Adapter.CustomViewHolder> implements MintShowResponseHandler {

    public static ArrayList<Request_List> rlist = new ArrayList<Request_List>();
    MintShowResponseHandler responseHandler; //create instance
    MintShowRequestHandler requestHandler;
    ComanMethods mComanMethods;
    Context context;
    Activity activity;
    public SharedPreferences prefs;
    MessagesFragment messagesFragment;
    public Typeface gotham_book;
    public ArrayList<String> ids = new ArrayList<>();
    public ArrayList<Integer> positions = new ArrayList<>();


    class CustomViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout main_layout;
        View temp;
        SimpleDraweeView request_left_image;
        TextView request_user_name;
        TextView right_text;
        SimpleDraweeView right_img;
        TextView invite_text;
        TextView orange_text;
        ImageView right_img2;
        ImageView right_img1;

        TextView Joined_btn;
        TextView accept_txt;
        TextView decline_txt;
        TextView cancel_txt;
        TextView accepted_txt;

        public CustomViewHolder(View view) {
            super(view);

            this.main_layout = (RelativeLayout) view.findViewById(R.id.main_layout);
            this.request_left_image = (SimpleDraweeView) view.findViewById(R.id.request_left_image);
            this.request_user_name = (TextView) view.findViewById(R.id.request_user_name);
            this.right_text = (TextView) view.findViewById(R.id.right_text);
            this.right_img = (SimpleDraweeView) view.findViewById(R.id.right_img);

            this.Joined_btn = (TextView) view.findViewById(R.id.Joined_btn);
            this.accept_txt = (TextView) view.findViewById(R.id.accept_txt);
            this.decline_txt = (TextView) view.findViewById(R.id.decline_txt);
            this.cancel_txt = (TextView) view.findViewById(R.id.cancel_txt);
            this.accepted_txt = (TextView) view.findViewById(R.id.accepted_txt);

            this.temp = view.findViewById(R.id.temp);

            request_user_name.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(context));
            right_text.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(context));
            accepted_txt.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(context));
            cancel_txt.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(context));
            decline_txt.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(context));
            accept_txt.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(context));
            Joined_btn.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(context));

        }
    }

    public Messages_Adapter(MessagesFragment messagesFragment, ArrayList<Request_List> rlist,
                            Context _context, Activity activity, LinearLayout layoutProgress) {
        this.rlist = rlist;
        this.context = _context;
        this.activity = activity;
        this.messagesFragment = messagesFragment;
        this.layoutProgress = layoutProgress;
        responseHandler = this;
        requestHandler = new MintShowRequestHandler();
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    LinearLayout layoutProgress;

    @Override
    public Messages_Adapter.CustomViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.messages_adapter_parent, viewGroup, false);
        Messages_Adapter.CustomViewHolder viewHolder = new Messages_Adapter.CustomViewHolder(itemView);

        return viewHolder;
    }

    String replace;


    @Override
    public void onBindViewHolder(final Messages_Adapter.CustomViewHolder viewHolder, int position) {

        gotham_book = Common_fonts.GetTyface_HelveticalNeue(context);
        viewHolder.request_user_name.setTypeface(gotham_book);

        String action_type = rlist.get(viewHolder.getAdapterPosition()).getActivity_type().toString();
        viewHolder.request_left_image.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                String st_req_user_id = rlist.get(viewHolder.getAdapterPosition()).getReq_user_id();
                ComanMethods.gotoProfile(st_req_user_id, context);
            }
        });


        if (action_type.compareToIgnoreCase("shared_join_showroom") == 0) { // Join Showroom----------------------------------

            CommanFun.imageLoader(rlist.get(viewHolder.getAdapterPosition()).getActivity_image(),
                    rlist.get(viewHolder.getAdapterPosition()).getActivity_image(), viewHolder.request_left_image);
            CommanFun.imageLoader(rlist.get(viewHolder.getAdapterPosition()).getShowroom_thumb_image(),
                    rlist.get(viewHolder.getAdapterPosition()).getShowroom_thumb_image(), viewHolder.right_img);

            viewHolder.accepted_txt.setVisibility(View.GONE);
            viewHolder.accept_txt.setVisibility(View.GONE);
            viewHolder.decline_txt.setVisibility(View.GONE);
            viewHolder.cancel_txt.setVisibility(View.GONE);
            viewHolder.Joined_btn.setVisibility(View.VISIBLE);
            viewHolder.request_user_name.setMovementMethod(LinkMovementMethod.getInstance());

            replace = rlist.get(viewHolder.getAdapterPosition()).getActivity_text();

//Span/////////////////////////////////////////////////////////////////

            try {
                if (replace.contains(rlist.get(viewHolder.getAdapterPosition()).getUser_name())) {
                    String strName = rlist.get(viewHolder.getAdapterPosition()).getUser_name();
                    String strBoldName = "<b><font color=#4a4a4a>" + strName + "</font></b>";
                    replace = replace.replace(strName, strBoldName);

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (replace.contains("You")) {
                    String strName = "You";
                    String strBoldName = "<b><font color=#4a4a4a>" + strName + "</font></b>";
                    replace = replace.replace(strName, strBoldName);

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (replace.contains(rlist.get(viewHolder.getAdapterPosition()).getShowroom_tag())) {
                    String strShowTag = rlist.get(viewHolder.getAdapterPosition()).getShowroom_tag();
                    String strShow = "<b><font color=#e16a2c>" + strShowTag + "</font></b>";
                    replace = replace.replace(strShowTag, strShow);

                    String strCro = "*";
                    String strCros = "<b><font color=#e16a2c><b>" + strCro + "</font></b>";
                    replace = replace.replace(strCro, strCros);

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            viewHolder.request_user_name.setText(Html.fromHtml(replace + " <font color=#b1b1b1>" +
                    rlist.get(viewHolder.getAdapterPosition()).getActivity_time() + "</font>"));

//Span Ends//////////////////////////////////////////////////////////////////////

            if (rlist.get(viewHolder.getAdapterPosition()).getIs_user_joined() != null && rlist.get(viewHolder.getAdapterPosition()).
                    getIs_user_joined().equalsIgnoreCase("Yes")) {

                viewHolder.Joined_btn.setBackgroundResource(R.drawable.orange_border_white_bg);
                viewHolder.Joined_btn.setTextColor(context.getResources().getColor(R.color.orange));
                viewHolder.Joined_btn.setText("JOINED");

            } else {

                viewHolder.Joined_btn.setBackgroundResource(R.drawable.reply_round_corner);
                viewHolder.Joined_btn.setTextColor(context.getResources().getColor(R.color.white));
                viewHolder.Joined_btn.setText("JOIN");
            }

            viewHolder.right_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String showroom_tag = rlist.get(viewHolder.getAdapterPosition()).getShowroom_tag();
                    ComanMethods.gotoParticularShowroom(context, showroom_tag);
                }
            });

            viewHolder.Joined_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    viewHolder.Joined_btn.setBackgroundResource(R.drawable.orange_border_white_bg);
                    viewHolder.Joined_btn.setTextColor(context.getResources().getColor(R.color.orange));
                    layoutProgress.setVisibility(View.VISIBLE);
                    viewHolder.Joined_btn.setText("JOINED");
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            layoutProgress.setVisibility(View.GONE);
                            if (viewHolder.getAdapterPosition() >= 0 && rlist.size() > viewHolder.getAdapterPosition()) {
                                String showroom_tag = rlist.get(viewHolder.getAdapterPosition()).getShowroom_tag();
                                String req_user_id = rlist.get(viewHolder.getAdapterPosition()).getReq_user_id();

                                ComanMethods._Join_Showroom(viewHolder.Joined_btn, showroom_tag, req_user_id, context, activity,
                                        rlist.get(viewHolder.getAdapterPosition()).getShowroom_name(), rlist.get(viewHolder.getAdapterPosition()).getShowroom_id(),
                                        "message_tab", false, true);

                                remove(viewHolder.getAdapterPosition());
                            }
                        }
                    }, 4000);

                }
            });

            String name = viewHolder.request_user_name.getText().toString();
            int Nstart = name.indexOf(rlist.get(viewHolder.getAdapterPosition()).getUser_name());
            int Nend = rlist.get(viewHolder.getAdapterPosition()).getUser_name().length() + Nstart;

            int Sstart = viewHolder.request_user_name.getText().toString().indexOf("*");
            int send = rlist.get(viewHolder.getAdapterPosition()).getShowroom_tag().length() + Sstart;

            Spannable span2 = (Spannable) viewHolder.request_user_name.getText();
            ClickableSpan span1 = new ClickableSpan() {

                @Override
                public void onClick(View widget) {
                    String showroom_tag = rlist.get(viewHolder.getAdapterPosition()).getShowroom_tag();
                    ComanMethods.gotoParticularShowroom(context, showroom_tag);

                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(Color.parseColor("#e16a2c"));
                    ds.setUnderlineText(false);
                }
            };

            ClickableSpan span11 = new ClickableSpan() {

                @Override
                public void onClick(View widget) {
                    String user_id = prefs.getString("user_id", "");
                    String req_userid = rlist.get(viewHolder.getAdapterPosition()).getReq_user_id();

                    ComanMethods.gotoProfile(req_userid, context);

                }

                @Override
                public void updateDrawState(TextPaint ds) {

                    ds.setUnderlineText(false);
                }

            };

            try {
                span2.setSpan(span1, Sstart, send + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                span2.setSpan(span11, Nstart, Nend + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (action_type.compareToIgnoreCase("request_follow_showroom") == 0) {

            CommanFun.imageLoader(rlist.get(viewHolder.getAdapterPosition()).getActivity_image(),
                    rlist.get(viewHolder.getAdapterPosition()).getActivity_image(), viewHolder.request_left_image);
            CommanFun.imageLoader(rlist.get(viewHolder.getAdapterPosition()).getShowroom_thumb_image(),
                    rlist.get(viewHolder.getAdapterPosition()).getShowroom_thumb_image(), viewHolder.right_img);

            viewHolder.Joined_btn.setVisibility(View.GONE);
            viewHolder.accept_txt.setVisibility(View.VISIBLE);
            viewHolder.decline_txt.setVisibility(View.VISIBLE);
            viewHolder.cancel_txt.setVisibility(View.GONE);
            viewHolder.accepted_txt.setVisibility(View.GONE);
            viewHolder.request_user_name.setMovementMethod(LinkMovementMethod.getInstance());


            replace = rlist.get(viewHolder.getAdapterPosition()).getActivity_text();

//Span/////////////////////////////////////////////////////////////////

            try {
                if (replace.contains(rlist.get(viewHolder.getAdapterPosition()).getUser_name())) {
                    String strName = rlist.get(viewHolder.getAdapterPosition()).getUser_name();
                    String strBoldName = "<b><font color=#4a4a4a>" + strName + "</font></b>";
                    replace = replace.replace(strName, strBoldName);

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (replace.contains("You")) {
                    String strName = "You";
                    String strBoldName = "<b><font color=#4a4a4a>" + strName + "</font></b>";
                    replace = replace.replace(strName, strBoldName);

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (replace.contains(rlist.get(viewHolder.getAdapterPosition()).getShowroom_tag())) {
                    String strShowTag = rlist.get(viewHolder.getAdapterPosition()).getShowroom_tag();
                    String strShow = "<b><font color=#e16a2c>" + strShowTag + "</font></b>";
                    replace = replace.replace(strShowTag, strShow);

                    String strCro = "*";
                    String strCros = "<b><font color=#e16a2c><b>" + strCro + "</font></b>";
                    replace = replace.replace(strCro, strCros);

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            viewHolder.request_user_name.setMovementMethod(LinkMovementMethod.getInstance());
            viewHolder.request_user_name.setText(Html.fromHtml(replace + " <font color=#b1b1b1>" +
                    rlist.get(viewHolder.getAdapterPosition()).getActivity_time() + "</font>"));

//Span Ends//////////////////////////////////////////////////////////////////////

            viewHolder.decline_txt.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    String showroom_tag = rlist.get(viewHolder.getAdapterPosition()).getShowroom_tag();
                    String showroom_id = rlist.get(viewHolder.getAdapterPosition()).getShowroom_id();
                    Map<String, String> params = new HashMap<String, String>();
                    String st_req_user_id = rlist.get(viewHolder.getAdapterPosition()).getReq_user_id().toString();
                    String access_token = prefs.getString("accesstoken", "");
                    params.put("access_token", access_token);
                    params.put("requester_id", st_req_user_id);
                    params.put("showroom_tag", showroom_tag);
                    params.put("request_type", "0");
                    params.put("action_type", "1");
                    final Request_List item = rlist.get(viewHolder.getAdapterPosition());
                    JSONObject jsonObject = new JSONObject(params);
                    String requrl = "https://api.example/auth/showrooms-request_accept_decline";

                    JsonObjectRequest jsObjRequest = new JsonObjectRequest(requrl, jsonObject,
                            new Response.Listener<JSONObject>() {
                                @Override
                                public void onResponse(JSONObject response) {

                                    try {
                                        remove(rlist.indexOf(item));
                                        checkShowTag(showroom_tag);
                                        Toast.makeText(context, "Declined Successfully", Toast.LENGTH_LONG).show();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }
                            }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            VolleyLog.e("Error: ", error.getMessage());
                        }
                    }) {

                        @Override
                        public Map<String, String> getHeaders() throws AuthFailureError {
                            String access_token = AppCommon.getAccessToken(context);
                            Map<String, String> params = new HashMap<String, String>();
                            params.put("Content-Type", "application/json");
                            params.put("token", access_token);
                            return params;
                        }
                    };

                    MintShowApplication.getInstance().addToRequestQueue(jsObjRequest);

                }
            });

            viewHolder.accept_txt.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    String userid = rlist.get(viewHolder.getAdapterPosition()).getReq_user_id();
                    String Showroom_tag = rlist.get(viewHolder.getAdapterPosition()).getShowroom_tag();
                    String showroom_id = rlist.get(viewHolder.getAdapterPosition()).getShowroom_id();
                    Map<String, String> params = new HashMap<String, String>();
                    String access_token = prefs.getString("accesstoken", "");
                    params.put("access_token", access_token);
                    params.put("requester_id", userid);
                    params.put("showroom_tag", Showroom_tag);
                    params.put("request_type", "0");
                    params.put("action_type", "0");
                    final Request_List item = rlist.get(viewHolder.getAdapterPosition());
                    JSONObject jsonObject = new JSONObject(params);
                    String requrl = "https://api.example/auth/showrooms-request_accept_decline";

                    JsonObjectRequest jsObjRequest = new JsonObjectRequest(requrl, jsonObject,
                            new Response.Listener<JSONObject>() {
                                @Override
                                public void onResponse(JSONObject response) {

                                    try {
                                        ComanMethods.aftrShowroomAccept(context, showroom_id, "accept");
                                        remove(rlist.indexOf(item));
                                        checkShowTag(Showroom_tag);
                                        Toast.makeText(context, "Accepted successfully", Toast.LENGTH_LONG).show();

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            VolleyLog.e("Error: ", error.getMessage());
                        }
                    }) {

                        @Override
                        public Map<String, String> getHeaders() throws AuthFailureError {
                            String access_token = AppCommon.getAccessToken(context);
                            Map<String, String> params = new HashMap<String, String>();
                            params.put("Content-Type", "application/json");
                            params.put("token", access_token);
                            return params;
                        }
                    };

                    MintShowApplication.getInstance().addToRequestQueue(jsObjRequest);

                }
            });

            viewHolder.right_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String showroom_tag = rlist.get(viewHolder.getAdapterPosition()).getShowroom_tag();
                    ComanMethods.gotoParticularShowroom(context, showroom_tag);
                }
            });

            String name = viewHolder.request_user_name.getText().toString();
            int Nstart = name.indexOf(rlist.get(viewHolder.getAdapterPosition()).getUser_name());
            int Nend = rlist.get(viewHolder.getAdapterPosition()).getUser_name().length() + Nstart;

            int Sstart = viewHolder.request_user_name.getText().toString().indexOf("*");
            int send = rlist.get(viewHolder.getAdapterPosition()).getShowroom_tag().length() + Sstart;

            Spannable span2 = (Spannable) viewHolder.request_user_name.getText();

            ClickableSpan span1 = new ClickableSpan() {

                @Override
                public void onClick(View widget) {

                    String showroom_tag = rlist.get(viewHolder.getAdapterPosition()).getShowroom_tag();
                    ComanMethods.gotoParticularShowroom(context, showroom_tag);

                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(Color.parseColor("#e16a2c"));
                    ds.setUnderlineText(false);
                }
            };
            ClickableSpan span11 = new ClickableSpan() {

                @Override
                public void onClick(View widget) {

                    String st_req_user_id = rlist.get(viewHolder.getAdapterPosition()).getReq_user_id();
                    ComanMethods.gotoProfile(st_req_user_id, context);

                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);
                }

            };

            try {
                span2.setSpan(span1, Sstart, send + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                span2.setSpan(span11, Nstart, Nend, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (action_type.compareToIgnoreCase("invite_collaborator") == 0) { //for invite_collaborator


            CommanFun.imageLoader(rlist.get(viewHolder.getAdapterPosition()).getActivity_image(), rlist.get(viewHolder.getAdapterPosition()).getActivity_image(), viewHolder.request_left_image);
            CommanFun.imageLoader(rlist.get(viewHolder.getAdapterPosition()).getShowroom_thumb_image(), rlist.get(viewHolder.getAdapterPosition()).getShowroom_thumb_image(), viewHolder.right_img);

            viewHolder.Joined_btn.setVisibility(View.GONE);
            viewHolder.accept_txt.setVisibility(View.VISIBLE);
            viewHolder.cancel_txt.setVisibility(View.VISIBLE);
            viewHolder.decline_txt.setVisibility(View.GONE);
            viewHolder.accepted_txt.setVisibility(View.GONE);
            viewHolder.request_user_name.setMovementMethod(LinkMovementMethod.getInstance());

            replace = rlist.get(viewHolder.getAdapterPosition()).getActivity_text();

//Span/////////////////////////////////////////////////////////////////

            try {
                if (replace.contains(rlist.get(viewHolder.getAdapterPosition()).getUser_name())) {
                    String strName = rlist.get(viewHolder.getAdapterPosition()).getUser_name();
                    String strBoldName = "<b><font color=#4a4a4a>" + strName + "</font></b>";
                    replace = replace.replace(strName, strBoldName);

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (replace.contains("You")) {
                    String strName = "You";
                    String strBoldName = "<b><font color=#4a4a4a>" + strName + "</font></b>";
                    replace = replace.replace(strName, strBoldName);

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (replace.contains(rlist.get(viewHolder.getAdapterPosition()).getShowroom_tag())) {
                    String strShowTag = rlist.get(viewHolder.getAdapterPosition()).getShowroom_tag();
                    String strShow = "<b><font color=#e16a2c>" + strShowTag + "</font></b>";
                    replace = replace.replace(strShowTag, strShow);

                    String strCro = "*";
                    String strCros = "<b><font color=#e16a2c><b>" + strCro + "</font></b>";
                    replace = replace.replace(strCro, strCros);

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            viewHolder.request_user_name.setMovementMethod(LinkMovementMethod.getInstance());
            viewHolder.request_user_name.setText(Html.fromHtml(replace + " <font color=#b1b1b1>" +
                    rlist.get(viewHolder.getAdapterPosition()).getActivity_time() + "</font>"));

//Span Ends//////////////////////////////////////////////////////////////////////

            viewHolder.cancel_txt.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    try {
                        String showroom_tag = rlist.get(viewHolder.getAdapterPosition()).getShowroom_tag();
                        String showroom_id = rlist.get(viewHolder.getAdapterPosition()).getShowroom_id();
                        String requester_id = rlist.get(viewHolder.getAdapterPosition()).getReq_user_id();
                        Map<String, String> params = new HashMap<String, String>();
                        String access_token = prefs.getString("accesstoken", "");
                        params.put("access_token", access_token);
                        params.put("requester_id", requester_id);
                        params.put("showroom_tag", showroom_tag);
                        params.put("request_type", "1");
                        params.put("action_type", "1");
                        final Request_List item = rlist.get(viewHolder.getAdapterPosition());
                        JSONObject jsonObject = new JSONObject(params);
                        String requrl = "https://api.example/auth/showrooms-request_accept_decline";

                        JsonObjectRequest jsObjRequest = new JsonObjectRequest(requrl, jsonObject,
                                new Response.Listener<JSONObject>() {
                                    @Override
                                    public void onResponse(JSONObject response) {

                                        try {
                                            JSONObject obj = new JSONObject(response.toString());
                                            if (obj.has("StatusMsg")) {
                                                Toast.makeText(context, obj.getString("StatusMsg"), Toast.LENGTH_LONG).show();
                                            }
                                            remove(rlist.indexOf(item));
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                    }
                                }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                VolleyLog.e("Error: ", error.getMessage());
                            }
                        }) {

                            @Override
                            public Map<String, String> getHeaders() throws AuthFailureError {
                                String access_token = AppCommon.getAccessToken(context);
                                Map<String, String> params = new HashMap<String, String>();
                                params.put("Content-Type", "application/json");
                                params.put("token", access_token);
                                return params;
                            }
                        };
                        MintShowApplication.getInstance().addToRequestQueue(jsObjRequest);
                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                }
            });

            viewHolder.accept_txt.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    String showroom_tag = rlist.get(viewHolder.getAdapterPosition()).getShowroom_tag();
                    String showroom_id = rlist.get(viewHolder.getAdapterPosition()).getShowroom_id();
                    String message_type = rlist.get(viewHolder.getAdapterPosition()).getActivity_type().trim();

                    String requester_id = rlist.get(viewHolder.getAdapterPosition()).getReq_user_id();
                    if (message_type.equals("invite_collaborator")) {

                        viewHolder.accepted_txt.setVisibility(View.VISIBLE);
                        viewHolder.accept_txt.setVisibility(View.GONE);
                        viewHolder.cancel_txt.setVisibility(View.GONE);

                        Map<String, String> params = new HashMap<String, String>();
                        String access_token = prefs.getString("accesstoken", "");
                        params.put("access_token", access_token);
                        params.put("requester_id", requester_id);
                        params.put("showroom_tag", showroom_tag);
                        params.put("request_type", "1");
                        params.put("action_type", "0");
                        final Request_List item = rlist.get(viewHolder.getAdapterPosition());
                        JSONObject jsonObject = new JSONObject(params);
                        String requrl = "https://api.example/auth/showrooms-request_accept_decline";

                        JsonObjectRequest jsObjRequest = new JsonObjectRequest(requrl, jsonObject,
                                new Response.Listener<JSONObject>() {
                                    @Override
                                    public void onResponse(JSONObject response) {
                                        try {
                                            ComanMethods.aftrShowroomAccept(context, showroom_id, "accept");
                                            remove(rlist.indexOf(item));
                                            Toast.makeText(context, " Showroom Collaborator Accepted ", Toast.LENGTH_LONG).show();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                VolleyLog.e("Error: ", error.getMessage());
                                notifyDataSetChanged();
                                Toast.makeText(context, "Could not accept, please try again", Toast.LENGTH_LONG).show();
                            }
                        }) {

                            @Override
                            public Map<String, String> getHeaders() throws AuthFailureError {
                                String access_token = AppCommon.getAccessToken(context);
                                Map<String, String> params = new HashMap<String, String>();
                                params.put("Content-Type", "application/json");
                                params.put("token", access_token);
                                return params;
                            }
                        };
                        MintShowApplication.getInstance().addToRequestQueue(jsObjRequest);
                    }
                }
            });
            viewHolder.right_img.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    String showroom_tag = rlist.get(viewHolder.getAdapterPosition()).getShowroom_tag();
                    ComanMethods.gotoParticularShowroom(context, showroom_tag);
                }
            });

            String name = viewHolder.request_user_name.getText().toString();
            int Nstart = name.indexOf(rlist.get(viewHolder.getAdapterPosition()).getUser_name());
            int Nend = rlist.get(viewHolder.getAdapterPosition()).getUser_name().length() + Nstart;

            int Sstart = viewHolder.request_user_name.getText().toString().indexOf("*");
            int send = rlist.get(viewHolder.getAdapterPosition()).getShowroom_tag().length() + Sstart;

            Spannable span2 = (Spannable) viewHolder.request_user_name.getText();

            ClickableSpan span1 = new ClickableSpan() {

                @Override
                public void onClick(View widget) {
                    String showroom_tag = rlist.get(viewHolder.getAdapterPosition()).getShowroom_tag();
                    ComanMethods.gotoParticularShowroom(context, showroom_tag);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(Color.parseColor("#e16a2c"));
                    ds.setUnderlineText(false);
                }
            };
            ClickableSpan span11 = new ClickableSpan() {

                @Override
                public void onClick(View widget) {
                    String showroom_tag = rlist.get(viewHolder.getAdapterPosition()).getShowroom_tag();
                    String requesterId = rlist.get(viewHolder.getAdapterPosition()).getReq_user_id();
                    ComanMethods.gotoProfile(requesterId, context);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);
                }

            };

            try {
                span2.setSpan(span1, Sstart, send + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                span2.setSpan(span11, Nstart, Nend, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (Exception e) {
                e.printStackTrace();
            }

            String fallow_status = rlist.get(viewHolder.getAdapterPosition()).getIs_follow_status();
            if (fallow_status.equalsIgnoreCase("yes")) {
                viewHolder.cancel_txt.setVisibility(View.GONE);
                viewHolder.accepted_txt.setVisibility(View.VISIBLE);
                viewHolder.accept_txt.setVisibility(View.GONE);
            }


            //for Request_showroom---------------------------------------------------------------------
        } else if (action_type.compareToIgnoreCase("request_showroom") == 0) {

            CommanFun.imageLoader(rlist.get(viewHolder.getAdapterPosition()).getActivity_image(),
                    rlist.get(viewHolder.getAdapterPosition()).getActivity_image(), viewHolder.request_left_image);
            CommanFun.imageLoader(rlist.get(viewHolder.getAdapterPosition()).getShowroom_thumb_image(),
                    rlist.get(viewHolder.getAdapterPosition()).getShowroom_thumb_image(), viewHolder.right_img);

            viewHolder.Joined_btn.setVisibility(View.GONE);
            viewHolder.accept_txt.setVisibility(View.VISIBLE);
            viewHolder.decline_txt.setVisibility(View.VISIBLE);
            viewHolder.cancel_txt.setVisibility(View.GONE);
            viewHolder.accepted_txt.setVisibility(View.GONE);
            viewHolder.request_user_name.setMovementMethod(LinkMovementMethod.getInstance());


            replace = rlist.get(viewHolder.getAdapterPosition()).getActivity_text();

//Span/////////////////////////////////////////////////////////////////

            try {
                if (replace.contains(rlist.get(viewHolder.getAdapterPosition()).getUser_name())) {
                    String strName = rlist.get(viewHolder.getAdapterPosition()).getUser_name();
                    String strBoldName = "<b><font color=#4a4a4a>" + strName + "</font></b>";
                    replace = replace.replace(strName, strBoldName);

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (replace.contains("You")) {
                    String strName = "You";
                    String strBoldName = "<b><font color=#4a4a4a>" + strName + "</font></b>";
                    replace = replace.replace(strName, strBoldName);

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (replace.contains(rlist.get(viewHolder.getAdapterPosition()).getShowroom_tag())) {
                    String strShowTag = rlist.get(viewHolder.getAdapterPosition()).getShowroom_tag();
                    String strShow = "<b><font color=#e16a2c>" + strShowTag + "</font></b>";
                    replace = replace.replace(strShowTag, strShow);

                    String strCro = "*";
                    String strCros = "<b><font color=#e16a2c><b>" + strCro + "</font></b>";
                    replace = replace.replace(strCro, strCros);

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            viewHolder.request_user_name.setMovementMethod(LinkMovementMethod.getInstance());
            viewHolder.request_user_name.setText(Html.fromHtml(replace + " <font color=#b1b1b1>" +
                    rlist.get(viewHolder.getAdapterPosition()).getActivity_time() + "</font>"));

//Span Ends//////////////////////////////////////////////////////////////////////

            viewHolder.decline_txt.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    String showroom_tag = rlist.get(viewHolder.getAdapterPosition()).getShowroom_tag();
                    String showroom_id = rlist.get(viewHolder.getAdapterPosition()).getShowroom_id();
                    Map<String, String> params = new HashMap<String, String>();
                    String st_req_user_id = rlist.get(viewHolder.getAdapterPosition()).getReq_user_id().toString();
                    String access_token = prefs.getString("accesstoken", "");
                    params.put("access_token", access_token);
                    params.put("requester_id", st_req_user_id);
                    params.put("showroom_tag", showroom_tag);
                    params.put("request_type", "2");
                    params.put("action_type", "1");
                    final Request_List item = rlist.get(viewHolder.getAdapterPosition());
                    JSONObject jsonObject = new JSONObject(params);
                    String requrl = "https://api.example/auth/showrooms-request_accept_decline";

                    JsonObjectRequest jsObjRequest = new JsonObjectRequest(requrl, jsonObject,
                            new Response.Listener<JSONObject>() {
                                @Override
                                public void onResponse(JSONObject response) {

                                    try {
                                        Log.e("Decline", "Response>>>" + response);
                                        remove(rlist.indexOf(item));
                                        Toast.makeText(context, "Declined Successfully", Toast.LENGTH_LONG).show();

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }
                            }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            VolleyLog.e("Error: ", error.getMessage());
                        }
                    }) {

                        @Override
                        public Map<String, String> getHeaders() throws AuthFailureError {
                            String access_token = AppCommon.getAccessToken(context);
                            Map<String, String> params = new HashMap<String, String>();
                            params.put("Content-Type", "application/json");
                            params.put("token", access_token);
                            return params;
                        }
                    };

                    MintShowApplication.getInstance().addToRequestQueue(jsObjRequest);

                }
            });

            viewHolder.accept_txt.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    String type = rlist.get(viewHolder.getAdapterPosition()).getActivity_type();
                    String message_type = type.trim();
                    String userid = rlist.get(viewHolder.getAdapterPosition()).getReq_user_id();
                    String Showroom_tag = rlist.get(viewHolder.getAdapterPosition()).getShowroom_tag();
                    String showroom_id = rlist.get(viewHolder.getAdapterPosition()).getShowroom_id();
                    Map<String, String> params = new HashMap<String, String>();
                    String access_token = prefs.getString("accesstoken", "");
                    params.put("access_token", access_token);
                    params.put("requester_id", userid);
                    params.put("showroom_tag", Showroom_tag);
                    params.put("request_type", "2");
                    params.put("action_type", "0");
                    final Request_List item = rlist.get(viewHolder.getAdapterPosition());
                    JSONObject jsonObject = new JSONObject(params);
                    String requrl = "https://api.example/auth/showrooms-request_accept_decline";

                    JsonObjectRequest jsObjRequest = new JsonObjectRequest(requrl, jsonObject,
                            new Response.Listener<JSONObject>() {
                                @Override
                                public void onResponse(JSONObject response) {

                                    try {
                                        Log.e("Accept", "Response>>>" + response);
                                        ComanMethods.aftrShowroomJoin(context, showroom_id, "join");

                                        remove(rlist.indexOf(item));
                                        Toast.makeText(context, "Accepted successfully", Toast.LENGTH_LONG).show();

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            VolleyLog.e("Error: ", error.getMessage());
                        }
                    }) {

                        @Override
                        public Map<String, String> getHeaders() throws AuthFailureError {
                            String access_token = AppCommon.getAccessToken(context);
                            Map<String, String> params = new HashMap<String, String>();
                            params.put("Content-Type", "application/json");
                            params.put("token", access_token);
                            return params;
                        }
                    };

                    MintShowApplication.getInstance().addToRequestQueue(jsObjRequest);
                }
            });

            viewHolder.right_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String showroom_tag = rlist.get(viewHolder.getAdapterPosition()).getShowroom_tag();
                    ComanMethods.gotoParticularShowroom(context, showroom_tag);
                }
            });


            String name = viewHolder.request_user_name.getText().toString();
            int Nstart = name.indexOf(rlist.get(viewHolder.getAdapterPosition()).getUser_name());
            int Nend = rlist.get(viewHolder.getAdapterPosition()).getUser_name().length() + Nstart;

            int Sstart = viewHolder.request_user_name.getText().toString().indexOf("*");
            int send = rlist.get(viewHolder.getAdapterPosition()).getShowroom_tag().length() + Sstart;

            Spannable span2 = (Spannable) viewHolder.request_user_name.getText();

            ClickableSpan span1 = new ClickableSpan() {

                @Override
                public void onClick(View widget) {

                    String showroom_tag = rlist.get(viewHolder.getAdapterPosition()).getShowroom_tag();
                    ComanMethods.gotoParticularShowroom(context, showroom_tag);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(Color.parseColor("#e16a2c"));
                    ds.setUnderlineText(false);
                }
            };
            ClickableSpan span11 = new ClickableSpan() {

                @Override
                public void onClick(View widget) {

                    ComanMethods.gotoProfile(rlist.get(viewHolder.getAdapterPosition()).getReq_user_id(), context);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);
                }
            };

            try {
                span2.setSpan(span1, Sstart, send + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                span2.setSpan(span11, Nstart, Nend, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (action_type.compareToIgnoreCase("welcome_video") == 0) { //for welcome-video


            CommanFun.imageLoader(rlist.get(viewHolder.getAdapterPosition()).getActivity_image(),
                    rlist.get(viewHolder.getAdapterPosition()).getActivity_image(), viewHolder.request_left_image);

            viewHolder.right_img.setImageResource(R.drawable.request_video_icon);

            viewHolder.Joined_btn.setVisibility(View.GONE);
            viewHolder.accept_txt.setVisibility(View.GONE);
            viewHolder.decline_txt.setVisibility(View.GONE);
            viewHolder.cancel_txt.setVisibility(View.GONE);
            viewHolder.accepted_txt.setVisibility(View.GONE);

            viewHolder.request_user_name.setMovementMethod(LinkMovementMethod.getInstance());

            replace = rlist.get(viewHolder.getAdapterPosition()).getActivity_text();
            String strName = rlist.get(viewHolder.getAdapterPosition()).getUser_name();

//Span/////////////////////////////////////////////////////////////////

            try {
                if (replace.contains(strName)) {
                    String strBoldName = "<b><font color=#4a4a4a>" + strName + "</font></b>";
                    replace = replace.replace(strName, strBoldName);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            viewHolder.request_user_name.setText(Html.fromHtml(replace + " <font color=#b1b1b1>" +
                    rlist.get(viewHolder.getAdapterPosition()).getActivity_time() + "</font>"));

//Span Ends//////////////////////////////////////////////////////////////////////

            viewHolder.right_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    Uri data = Uri.parse(rlist.get(viewHolder.getAdapterPosition()).getVideo_url()); // file url or content uri
                    i.setDataAndType(data, "video/mp4");
                    i.putExtra(android.provider.MediaStore.EXTRA_FINISH_ON_COMPLETION, false);
                    context.startActivity(i);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return rlist.size();
    }

    @Override
    public void response(String result, String requestCode, int position) {
        if (requestCode.equalsIgnoreCase("RequestCountUpdation")) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                String strStatus = jsonObject.getString("Status");
                strStatus.equalsIgnoreCase("Success");
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    private void remove(int pos) {
        if (pos >= 0 && rlist.size() > pos) {
            rlist.remove(pos);
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    messagesFragment.mAdapter.notifyDataSetChanged();
                    if (rlist.size() == 0) {
                        messagesFragment.textRequestCounts.setVisibility(View.GONE);
                        messagesFragment.no_more_notification.setVisibility(View.VISIBLE);
                        messagesFragment.no_more_notification_text.setText(messagesFragment.no_notification);
                    }
                }
            });

            messagesFragment.activityLiveViewModals.setMsgPageNumber(1);
            messagesFragment.getMessageData(1);

        }
    }


    private void checkShowTag(String showroom_tag) {
    }
}
