/*
 * Shows the device's contacts, either those with an email address or those with a phone number,
 * and sends a profile, post or showroom link to one of them by email or SMS. onCreate reads the
 * intent extras for the share kind, and InitUIControls either fills the list from the local cache
 * and refreshes it in the background, or shows a sync panel that starts a permission check and a
 * contact fetch. The fetch tasks replace both the in-memory `contacts` list and the cache table.
 * ShareTo stores the recipient in the `current_*` fields, builds an encoded link and posts it to a
 * shortening service. response() then puts the short link in `share_url` and calls Sharelinktomail
 * or Sharelinktosms, so those two methods depend on `share_url` being set first.
 */
package com.brimeria.invite_and_share.Contacts_Share;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brimeria.R;
import com.brimeria.database.MintShowDB;
import com.brimeria.utils.ComanMethods;
import com.brimeria.utils.Common_fonts;
import com.brimeria.utils.MixPanelEvents;
import com.brimeria.web_apis.HttpUrls;
import com.brimeria.web_apis.MintShowRequestHandler;
import com.brimeria.web_apis.MintShowResponseHandler;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class Mint_showroom_ContactEmail_share extends AppCompatActivity implements View.OnClickListener, MintShowResponseHandler {

    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult;
     * any other code is ignored there.
     */
    private static final int PERMISSIONS_REQUEST_READ_CONTACTS = 100;
    TextView no_contact_txt, shareAnim;
    RecyclerView contactList;
    EditText searchEtxt;
    ImageView back_arrrow;
    TextView share_text;
    private ImageView close_ic;
    private RelativeLayout sync_rela;
    private ProgressBar simpleProgressBar;
    private TextView sync_txt_one, sync_txt_two;
    private TextView select_contacts, not_txt;
    /**
     * Full, unfiltered list behind the adapter; filter() reads it without changing it, the cached
     * path replaces the reference, and the fetch tasks clear and refill it in place.
     */
    ArrayList<ContactBean> contacts = new ArrayList<>();
    /**
     * `share_from` ("email" or "contact") chooses which list and title are used, and `Type`
     * chooses the payload; both must be present in the extras because they are compared with
     * equalsIgnoreCase without a null check.
     */
    String share_from, Type, loginUserId;
    ContactEmailAdapter mAdapter;
    RelativeLayout progress_lays;
    /**
     * Set to "email" or "sms" by the two send methods and passed on to trackSharing and the
     * analytics calls.
     */
    String sharetype = "";
    String event_name = "";

    String profile_desc, username, email, yaac_user_id;

    MintShowDB mMintShowDB;
    MixPanelEvents event;

    MintShowRequestHandler requestHandler;
    MintShowResponseHandler responseHandler;
    String feed_id;
    String mintUserId;

    /**
     * Recipient details kept by ShareTo so that response(), which runs after the short-link
     * request, knows whom to send to; createsharelink also compares the name with `current_num`.
     */
    String current_social_type = "", current_name = "";
    String[] current_recep;
    String current_num = "";

    /**
     * Cleared 2000 ms after each send and when a share fails.
     */
    public boolean clickstatus = false;
    String showroom_tag;

    String image_url, owner_name,showroom_id;

    /**
     * Extras are read before InitUIControls because that method branches on `share_from` and may
     * start a fetch right away.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contact_email_main);
        ComanMethods.statusBarUpdate(getWindow(), this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        mMintShowDB = new MintShowDB(Mint_showroom_ContactEmail_share.this);
        event = new MixPanelEvents(Mint_showroom_ContactEmail_share.this);
        requestHandler = new MintShowRequestHandler();
        responseHandler = this;
        shareAnim = (TextView) findViewById(R.id.shareAnim);
        shareAnim.setTypeface(Common_fonts.getGameCuben(Mint_showroom_ContactEmail_share.this));

        current_social_type = "";
        current_name = "";
        current_num = "";
        // Cleared so that a send cannot pick up a link before response() has stored a new one.
        share_url = "";

        share_from = getIntent().getStringExtra("share_from");

        loginUserId = getIntent().getStringExtra("loginUserId");
        Type = getIntent().getStringExtra("Type");
        // Only the three values "profile", "Mint" and "share_showroom" set any fields; any other
        // Type leaves the payload fields null and `event_name` empty.
        if (Type.equalsIgnoreCase("profile")) {
            profile_desc = getIntent().getStringExtra("profile_desc");
            username = getIntent().getStringExtra("username");
            email = getIntent().getStringExtra("email");
            yaac_user_id = getIntent().getStringExtra("yaac_user_id");
            event.ViewScreen("Share Profile", "Share");
            event_name = "Share Profile";
        } else if (Type.equalsIgnoreCase("Mint")) {
            event.ViewScreen("Share Mint", "Mint");
            event_name = "Share Mint";
            feed_id = getIntent().getStringExtra("feed_id");
            mintUserId = getIntent().getStringExtra("mintUserId");
            image_url = getIntent().getStringExtra("image_url");
            owner_name = getIntent().getStringExtra("owner_name");
        } else if (Type.equalsIgnoreCase("share_showroom")) {
            event.ViewScreen("Share Showroom", "Share");
            event_name = "Share Showroom";
            showroom_id = getIntent().getStringExtra("showroom_id");
            showroom_tag = getIntent().getStringExtra("showroom_tag");
            mintUserId = getIntent().getStringExtra("mintUserId");
            image_url = getIntent().getStringExtra("image_url");
            owner_name = getIntent().getStringExtra("owner_name");
        }
        InitUIControls();
        InitListeners();
        // Added after InitUIControls, because that is where `searchEtxt` is assigned.
        searchEtxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The size check is needed because `mAdapter` is only created once a non-empty
                // list has been loaded, so while `contacts` is empty it may be null; an empty
                // query puts the full list back.
                if (s.length() == 0) {
                    if (contacts.size() > 0)
                        mAdapter.updateList(contacts);
                } else {
                    if (contacts.size() > 0) {
                        filter(s.toString());
                    }
                }

            }
        });
    }

    /**
     * Binds every view and picks the first screen: either the cached list or the sync panel.
     */
    private void InitUIControls() {
        no_contact_txt = (TextView) findViewById(R.id.no_contact_txt);
        contactList = (RecyclerView) findViewById(R.id.contactList);
        searchEtxt = (EditText) findViewById(R.id.searchEtxt);
        back_arrrow = (ImageView) findViewById(R.id.back_arrrow);
        share_text = (TextView) findViewById(R.id.share_text);
        close_ic = (ImageView) findViewById(R.id.close_ic);
        sync_rela = (RelativeLayout) findViewById(R.id.sync_rela);
        simpleProgressBar = (ProgressBar) findViewById(R.id.simpleProgressBar);
        sync_txt_one = (TextView) findViewById(R.id.sync_txt_one);
        sync_txt_two = (TextView) findViewById(R.id.sync_txt_two);
        select_contacts = (TextView) findViewById(R.id.select_contacts);
        not_txt = (TextView) findViewById(R.id.not_txt);
        progress_lays = (RelativeLayout) findViewById(R.id.progress_lays);

        // Stays hidden until the user taps `select_contacts`, which shows it as part of the
        // syncing state.
        sync_txt_two.setVisibility(View.GONE);

        if (share_from.equalsIgnoreCase("email")) {
            share_text.setText("Email Share");
            // Either cache counts as cached. For example, with 0 email rows and 5 number rows on
            // an email share, the panel is hidden and showEmailContacts takes its uncached branch,
            // so the fetch there runs with its blocking dialog.
            if (mMintShowDB.getcontactsfornumberCount() > 0 || mMintShowDB.getcontactsforemailCount() > 0) {
                sync_rela.setVisibility(View.GONE);
                showEmailContacts();
            } else {
                // With both caches empty, nothing loads until the user taps `select_contacts` or
                // `not_txt`.
                sync_rela.setVisibility(View.VISIBLE);
            }
        } else if (share_from.equalsIgnoreCase("contact")) {
            share_text.setText("Contact Share");
            if (mMintShowDB.getcontactsfornumberCount() > 0 || mMintShowDB.getcontactsforemailCount() > 0) {
                sync_rela.setVisibility(View.GONE);
                showContacts();
            } else {
                sync_rela.setVisibility(View.VISIBLE);
            }
        }


    }

    private void InitListeners() {
        back_arrrow.setOnClickListener(this);
        close_ic.setOnClickListener(this);
        select_contacts.setOnClickListener(this);
        not_txt.setOnClickListener(this);
    }


    /**
     * With a cached email list, the rows are shown at once and a silent refresh follows. Without
     * one, the method asks for READ_CONTACTS or fetches with a dialog; the permission result calls
     * this method again.
     */
    private void showEmailContacts() {
        if (mMintShowDB.getcontactsforemailCount() > 0) {
            contacts = mMintShowDB.getcontactsforemailAll();

            contactList.setHasFixedSize(true);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(Mint_showroom_ContactEmail_share.this);
            contactList.setLayoutManager(mLayoutManager);

            mAdapter = new ContactEmailAdapter(Mint_showroom_ContactEmail_share.this, contacts, share_from, Mint_showroom_ContactEmail_share.this);
            contactList.setAdapter(mAdapter);
            // Passing `load` as false suppresses the dialog over a list that is already visible;
            // onPostExecute later swaps in a new adapter with the fresh data.
            new FetchContacts(Mint_showroom_ContactEmail_share.this, false).execute();
        } else {
            if (checkSelfPermission(Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, PERMISSIONS_REQUEST_READ_CONTACTS);
            } else {
                new FetchContacts(Mint_showroom_ContactEmail_share.this, true).execute();
            }
        }
    }

    /**
     * Phone-number counterpart of showEmailContacts, with the same cached and uncached branches,
     * using the number cache and FetchOnlyContacts.
     */
    private void showContacts() {
        if (mMintShowDB.getcontactsfornumberCount() > 0) {
            contacts = mMintShowDB.getcontactsfornumberAll();

            contactList.setHasFixedSize(true);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(Mint_showroom_ContactEmail_share.this);
            contactList.setLayoutManager(mLayoutManager);

            mAdapter = new ContactEmailAdapter(Mint_showroom_ContactEmail_share.this, contacts, share_from, Mint_showroom_ContactEmail_share.this);
            contactList.setAdapter(mAdapter);
            new FetchOnlyContacts(Mint_showroom_ContactEmail_share.this, false).execute();
        } else {
            if (checkSelfPermission(Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, PERMISSIONS_REQUEST_READ_CONTACTS);
            } else {
                new FetchOnlyContacts(Mint_showroom_ContactEmail_share.this, true).execute();
            }
        }
    }


    /**
     * On a grant, the show method for the current `share_from` runs again and now reaches its
     * fetch branch; a denial shows a toast and closes the screen.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSIONS_REQUEST_READ_CONTACTS:
                // An empty results array, which the platform returns when the request is
                // interrupted, is treated like a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (share_from.equalsIgnoreCase("email"))
                        showEmailContacts();
                    else if (share_from.equalsIgnoreCase("contact"))
                        showContacts();
                } else {
                    Toast.makeText(this, "Until you grant the permission, we can't display the names", Toast.LENGTH_SHORT).show();
                    finish();
                }
                break;
        }
    }


    /**
     * Case-insensitive substring match on the display name: the query "an" keeps both "Dana" and
     * "ANNA". Only the adapter receives the subset; `contacts` keeps every entry for the next
     * query.
     */
    public void filter(String text) {
        ArrayList<ContactBean> temp = new ArrayList();
        for (ContactBean d : contacts) {
            if (d.getName().toLowerCase().contains(text.toLowerCase())) {
                temp.add(d);
            }
        }
        mAdapter.updateList(temp);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_arrrow:
                finish();
                break;
            case R.id.close_ic:
                finish();
                break;
            // Switches the sync panel to its progress state. The panel stays visible until
            // onPostExecute hides it, so onPreExecute sees it visible and skips its own dialog.
            case R.id.select_contacts:
                simpleProgressBar.setVisibility(View.VISIBLE);
                sync_txt_one.setText("Syncing Device Contacts...");
                sync_txt_two.setVisibility(View.VISIBLE);
                select_contacts.setVisibility(View.GONE);
                not_txt.setVisibility(View.GONE);
                if (share_from.equalsIgnoreCase("email")) {
                    share_text.setText("Email Share");
                    showEmailContacts();
                } else if (share_from.equalsIgnoreCase("contact")) {
                    share_text.setText("Contact Share");
                    showContacts();
                }
                break;
            case R.id.not_txt:
                finish();
                break;
        }
    }


    /**
     * Builds the subject and body for the current Type and greets the recipient by the first word
     * of the name, so "Ana Lopez" becomes "Hey Ana". The body ends with `share_url`, which
     * response() must have set already.
     */
    public void Sharelinktomail(String reciver_name, String[] email_id) {
        sharetype = "email";
        // Splitting an empty name yields a single empty string, so the greeting becomes "Hey ,"
        // rather than failing.
        String[] username_showroom = reciver_name.split(" ");
        String share_text = "", share_head = "";
        if (Type.equalsIgnoreCase("profile")) {
            share_text = this.profile_desc + ". #Uplift @MintShareApp\n\n " + share_url;
            share_head = "Check out this Uplift profile";
        } else if (Type.equalsIgnoreCase("Mint")) {
            share_text = " Hey " + username_showroom[0] + ", I wanted to share this post that will uplift you. This app is all about exercising your mind. We have to exercise our bodies, we should exercise our minds too.\n\n " + share_url;
            share_head = "Need something to pep up your day?";
        } else if (Type.equalsIgnoreCase("share_showroom")) {
            share_text = " Hey " + username_showroom[0] + ", I wanted to share this Showroom that will uplift you. This app is all about exercising your mind. We have to exercise our bodies, we should exercise our minds too.\n\n " + share_url;
            share_head = "Need something to pep up your day?";
        }


        final Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.putExtra(Intent.EXTRA_EMAIL, email_id);
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, share_head);
        emailIntent.putExtra(Intent.EXTRA_TEXT, share_text);
        emailIntent.setType("text/html");
        // The send intent is limited to one fixed mail app package, and the chooser below wraps
        // it.
        emailIntent.setPackage("com.google.android.gm");
        // Tracking runs only for posts and showrooms. The point animation is skipped when the
        // sharer owns the item, so `mintUserId` must be non-null for these Types.
        if (!Type.equalsIgnoreCase("profile")) {
            trackSharing(sharetype);
            if (!mintUserId.equalsIgnoreCase(loginUserId)) {
                pointAnimation();
            }
        }
        // Request code 101 is returned to onActivityResult, which does nothing beyond calling
        // super.
        startActivityForResult(Intent.createChooser(emailIntent, "Send mail"), 101);
        // Records a different analytics call for each Type; the showroom call reads its own extras
        // ("userName", "id", "showroom_name") rather than fields.
        if (Type.equalsIgnoreCase("profile")) {
            event.ShareMint(event_name, username, "", "", sharetype, "");
        } else if (Type.equalsIgnoreCase("Mint")) {
            event.ShareMint(event_name, getIntent().getStringExtra("userName"), getIntent().getStringExtra("feed_id"), getIntent().getStringExtra("mintdetail_url"), sharetype, "");
        } else if (Type.equalsIgnoreCase("share_showroom")) {
            event.showroomshare(getIntent().getStringExtra("userName"), getIntent().getStringExtra("id"), share_url, sharetype, getIntent().getStringExtra("showroom_name"), "");
        }
        // A Handler created with no arguments posts to the calling thread's looper, so the flag
        // resets 2000 ms later on that thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                clickstatus = false;
            }
        }, 2000);
    }

    /**
     * SMS counterpart of Sharelinktomail. It first tries an intent typed for the messaging app; if
     * starting that throws, for example because no activity handles it, it falls back to an
     * `smsto:` URI with the same address and body.
     */
    public void Sharelinktosms(String reciver_name, String mobileNumber) {
        sharetype = "sms";
        String share_text = "";
        String[] username_showroom = reciver_name.split(" ");
        if (Type.equalsIgnoreCase("profile")) {
            share_text = this.profile_desc + ". #Uplift @MintShareApp\n\n " + share_url;
        } else if (Type.equalsIgnoreCase("Mint")) {
            share_text = "Hey " + username_showroom[0] + "! Check out this inspiring post. I think you’ll find it uplifting.\n\n " + share_url;
        } else if (Type.equalsIgnoreCase("share_showroom")) {
            share_text = "Hey " + username_showroom[0] + "! Check out this inspiring showroom. I think you’ll find it uplifting.\n\n " + share_url;
        }
        try {
            Intent sendIntent = new Intent(Intent.ACTION_VIEW);
            sendIntent.setType("vnd.android-dir/mms-sms");
            sendIntent.putExtra("address", mobileNumber);
            sendIntent.putExtra("sms_body", share_text);
            startActivityForResult(sendIntent, 101);
            // Tracking sits inside each branch so that whichever send path is taken records the
            // share.
            if (!Type.equalsIgnoreCase("profile")) {
                trackSharing(sharetype);
                if (!mintUserId.equalsIgnoreCase(loginUserId)) {
                    pointAnimation();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Intent smsIntent = new Intent(android.content.Intent.ACTION_VIEW);
            smsIntent.setData(Uri.parse("smsto:"));
            smsIntent.putExtra("address", mobileNumber);
            smsIntent.putExtra("sms_body", share_text);
            if (!Type.equalsIgnoreCase("profile")) {
                trackSharing(sharetype);
                if (!mintUserId.equalsIgnoreCase(loginUserId)) {
                    pointAnimation();
                }
            }
            startActivityForResult(smsIntent, 101);
        }
        // The analytics calls match those in Sharelinktomail, with `sharetype` now set to "sms".
        if (Type.equalsIgnoreCase("profile")) {
            event.ShareMint(event_name, username, "", "", sharetype, "");
        } else if (Type.equalsIgnoreCase("Mint")) {
            event.ShareMint(event_name, getIntent().getStringExtra("userName"), getIntent().getStringExtra("feed_id"), getIntent().getStringExtra("mintdetail_url"), sharetype, "");
        } else if (Type.equalsIgnoreCase("share_showroom")) {
            event.showroomshare(getIntent().getStringExtra("userName"), getIntent().getStringExtra("id"), share_url, sharetype, getIntent().getStringExtra("showroom_name"), "");
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                clickstatus = false;
            }
        }, 2000);
    }


    /*-----------------On Activity Result------------------*/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for request code 101 from either send method end here and are not used.
        super.onActivityResult(requestCode, resultCode, data);


    }


    /*-----------------FetchContacts for Email contact------------------*/
    public class FetchContacts extends AsyncTask<Void, Void, ArrayList> {
        /**
         * Created only when onPreExecute decides to show it; onPostExecute checks for null before
         * dismissing.
         */
        ProgressDialog pDialog;
        private Context activity;
        boolean load;

        public FetchContacts(Context con, boolean load_res) {
            this.activity = con;
            this.load = load_res;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog appears only on an uncached load with the sync panel hidden; when the
            // panel is visible, it already shows progress.
            if (sync_rela.getVisibility() == View.GONE && load) {
                pDialog = new ProgressDialog(Mint_showroom_ContactEmail_share.this);
                pDialog.setMessage("Please wait...");
                pDialog.setCancelable(false);
                pDialog.show();
            }
        }

        @Override
        protected ArrayList doInBackground(Void... voids) {
            ArrayList<ContactBean> foundContacts = new ArrayList();
            try {
                ContentResolver cr = this.activity.getContentResolver();
                // Cursor over all contacts; each row provides the ID that the email and phone
                // queries below filter on.
                Cursor cur = cr.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);

                if (cur.getCount() > 0) {
                    while (cur.moveToNext()) {
                        String id = cur.getString(cur.getColumnIndex(ContactsContract.Contacts._ID));
                        String whereName = ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = " + id;
                        Cursor emailCur = cr.query(ContactsContract.CommonDataKinds.Email.CONTENT_URI, null, whereName, null, null);
                        String photo = cur.getString(cur.getColumnIndex(ContactsContract.Contacts.PHOTO_URI));
                        while (emailCur.moveToNext()) {
                            Cursor phones = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + id,
                                    null, null);
                            // moveToFirst means only the first phone row is used, however many
                            // numbers the contact has.
                            if (phones != null && phones.moveToFirst()) {
                                String emailAddr = emailCur.getString(emailCur.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA1));
                                String cont_name = cur.getString(cur.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                                String cont_num = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                                ContactBean contactDTO = new ContactBean();
                                contactDTO.setImage(photo);
                                contactDTO.setEmail(emailAddr);
                                contactDTO.setName(cont_name);
                                contactDTO.setPhone_number(cont_num);
                                foundContacts.add(contactDTO);
                            }
                            if (phones != null) {
                                phones.close();
                            }
                        }
                        emailCur.close();
                    }
                }
                // Any exception thrown while reading cursors is swallowed, and the beans collected
                // up to that point are returned.
                cur.close();
            } catch (Exception e) {

            }
            return foundContacts;
        }

        @Override
        protected void onPostExecute(ArrayList resultList) {
            super.onPostExecute(resultList);
            if (pDialog != null && pDialog.isShowing()) {
                pDialog.dismiss();
            }
            sync_rela.setVisibility(View.GONE);
            contacts.clear();
            if (resultList.size() > 0) {
                contactList.setVisibility(View.VISIBLE);
                no_contact_txt.setVisibility(View.GONE);
                contacts.addAll(resultList);
                contactList.setHasFixedSize(true);
                // String.compareTo is case-sensitive, so uppercase initials sort first: "Zed"
                // comes before "amy".
                Collections.sort(contacts, new Comparator<ContactBean>() {
                    public int compare(ContactBean v1, ContactBean v2) {
                        return v1.getName().compareTo(v2.getName());
                    }
                });
                // The table is deleted and then refilled so that the cache matches this fetch
                // exactly, in sorted order, and the next start can show it without a device query.
                mMintShowDB.deletecontactsforemail();
                for (int i = 0; i < contacts.size(); i++) {
                    mMintShowDB.insertcontactsforemail(contacts.get(i).getImage(), contacts.get(i).getName(), contacts.get(i).getEmail(), contacts.get(i).getPhone_number());
                }
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(Mint_showroom_ContactEmail_share.this);
                contactList.setLayoutManager(mLayoutManager);

                mAdapter = new ContactEmailAdapter(Mint_showroom_ContactEmail_share.this, contacts, share_from, Mint_showroom_ContactEmail_share.this);
                contactList.setAdapter(mAdapter);
            } else {
                contactList.setVisibility(View.GONE);
                no_contact_txt.setVisibility(View.VISIBLE);
            }
        }
    }

    /*-----------------FetchOnlyContacts for mobile contact------------------*/
    public class FetchOnlyContacts extends AsyncTask<Void, Void, ArrayList> {
        ProgressDialog pDialog;
        private Context activity;
        boolean load;

        public FetchOnlyContacts(Context con, boolean load_res) {
            this.activity = con;
            this.load = load_res;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (sync_rela.getVisibility() == View.GONE && load) {
                pDialog = new ProgressDialog(Mint_showroom_ContactEmail_share.this);
                pDialog.setMessage("Please wait...");
                pDialog.setCancelable(false);
                pDialog.show();
            }
        }

        @Override
        protected ArrayList doInBackground(Void... voids) {
            ArrayList<ContactBean> foundContacts = new ArrayList();

            ContentResolver cr = getContentResolver();
            Cursor cursor = cr.query(ContactsContract.Contacts.CONTENT_URI, null, null, null,
                    null);

            // A null cursor is treated as zero contacts, so the loop is skipped and an empty list
            // is returned.
            int contactsCount = (cursor == null) ? 0 : cursor.getCount();
            if (contactsCount > 0) {
                while (cursor != null && cursor.moveToNext()) {
                    String id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                    String name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                    String photo = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.PHOTO_URI));

                    // HAS_PHONE_NUMBER is read from the contacts cursor through the Phone
                    // constant, which names the same column.
                    if (cursor.getInt(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER)) > 0) {

                        Cursor pCur = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{id}, null);
                        while (pCur.moveToNext()) {
                            String phoneNo = pCur.getString(pCur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                            ContactBean contactDTO = new ContactBean();
                            contactDTO.setImage(photo);
                            contactDTO.setEmail("");
                            contactDTO.setName(name);
                            contactDTO.setPhone_number(phoneNo);
                            foundContacts.add(contactDTO);
                        }
                        pCur.close();
                    }

                }
            }
            if (cursor != null) {
                cursor.close();
            }
            return foundContacts;
        }

        @Override
        protected void onPostExecute(ArrayList resultList) {
            super.onPostExecute(resultList);
            if (pDialog != null && pDialog.isShowing()) {
                pDialog.dismiss();
            }
            sync_rela.setVisibility(View.GONE);
            contacts.clear();
            contactList.setHasFixedSize(true);
            // Duplicates are removed by display name before sorting, so a contact with three
            // numbers ends up as a single row.
            contacts.addAll(clearListFromDuplicateFirstName(resultList));
            Collections.sort(contacts, new Comparator<ContactBean>() {
                public int compare(ContactBean v1, ContactBean v2) {
                    return v1.getName().compareTo(v2.getName());
                }
            });
            // Same delete-then-insert pattern as the email task, applied to the number cache.
            mMintShowDB.deletecontactsfornumber();
            for (int i = 0; i < contacts.size(); i++) {
                mMintShowDB.insertcontactsfornumber(contacts.get(i).getImage(), contacts.get(i).getName(), contacts.get(i).getEmail(), contacts.get(i).getPhone_number());
            }
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(Mint_showroom_ContactEmail_share.this);
            contactList.setLayoutManager(mLayoutManager);

            mAdapter = new ContactEmailAdapter(Mint_showroom_ContactEmail_share.this, contacts, share_from, Mint_showroom_ContactEmail_share.this);
            contactList.setAdapter(mAdapter);

        }
    }


    /**
     * Delegates to the shared helper, which animates `shareAnim`, the view given the game font in
     * onCreate.
     */
    public void pointAnimation() {
        ComanMethods.pointAnimation(shareAnim, Mint_showroom_ContactEmail_share.this);
    }


    /**
     * Re-reads Type from the intent into a local variable that shadows the field. A showroom sends
     * its tag; every other Type is reported as a mint with `feed_id`. The reply comes back with
     * the tag "Share_Mint_Showroom", which response() does not handle.
     */
    private void trackSharing(String sharetype) {
        String Type = getIntent().getStringExtra("Type");
        HashMap<String, String> hashMap = new HashMap<>();
        if (Type.equalsIgnoreCase("share_showroom")) {
            hashMap.put("share_object", "showroom");
            hashMap.put("showroom_tag", showroom_tag);
        } else {
            hashMap.put("share_object", "mint");
            hashMap.put("feed_id", feed_id);
        }
        hashMap.put("share_type", sharetype);
        requestHandler.postRequestWithHeader("https://api.prod.mintshare.example/auth/track-mint-showroom?service_type=mint", hashMap, "Share_Mint_Showroom", Mint_showroom_ContactEmail_share.this, responseHandler, 1);
    }


    // Keeps one entry per display name, preserving the first-seen order
    private List<ContactBean> clearListFromDuplicateFirstName(List<ContactBean> list) {
        // Putting a name that is already in the map replaces its value but keeps its original
        // position. So [Ana/111, Bo/222, Ana/333] becomes [Ana/333, Bo/222]: the last bean seen
        // for a name, placed where that name first appeared.
        Map<String, ContactBean> cleanMap = new LinkedHashMap<>();
        for (int i = 0; i < list.size(); i++) {
            cleanMap.put(list.get(i).getName(), list.get(i));
        }
        return new ArrayList<>(cleanMap.values());
    }

    /**
     * Entry point for a send. It saves the recipient for response() and starts the request for a
     * short link; no message is sent until that request's reply arrives.
     */
    public void ShareTo(String social_type, String name, String[] recep, String phoneNo) {
        current_social_type = social_type;
        current_name = name;
        current_recep = recep;
        current_num = phoneNo;
        String link = createsharelink(social_type, name);
        ShareTinyUrlApicall(link);
    }

    /**
     * Builds a JSON payload for the Type, encodes it as Base64 and then URL-encodes it, and
     * appends it to a base link chosen by Type. Posts and showrooms carry the item's ID, image,
     * owner and sender. A profile carries the sender's details plus a name to address the invitee
     * by.
     */
    private String createsharelink(String social_type, String name) {

        JSONObject object = new JSONObject();
        try {
            if (!Type.equalsIgnoreCase("profile")) {
                if (Type.equalsIgnoreCase("Mint")) {
                    object.put("mint_id", "" + feed_id);
                } else if (Type.equalsIgnoreCase("share_showroom")) {
                    object.put("showroom_id", showroom_id);
                }
                object.put("image_url", image_url);
                object.put("user_name", owner_name);
                object.put("social_type", social_type);
                // Concatenating with "" turns a missing ID into the text "null" rather than a JSON
                // null.
                object.put("user_id", loginUserId + "");
                if (name.isEmpty()) {
                    object.put("first_name", "");
                } else {
                    String[] username = name.split(" ");
                    if (social_type.equalsIgnoreCase("contact")) {
                        // For contact shares, a name equal to the phone number means there is no
                        // real name, so the greeting name is left empty.
                        if (name.equalsIgnoreCase(current_num)) {
                            object.put("first_name", "");
                        } else {
                            object.put("first_name", username[0]);
                        }
                    } else {
                        object.put("first_name", username[0]);
                    }
                }
            } else {
                // The profile branch takes the sender's first name from the `username` extra,
                // which must be present for profile shares.
                String username_array[] = username.split(" ");

                object.put("user_id", loginUserId + "");
                object.put("social_type", social_type);
                object.put("email", email);
                object.put("firstname", username_array[0]);
                object.put("from", HttpUrls.BUILD_TYPE);
                object.put("yaac_userid", yaac_user_id);

                if (name.isEmpty()) {
                    if (social_type.equalsIgnoreCase("email")) {
                        // With no name on an email share, the invitee is addressed by the part
                        // before "@" in the first recipient address.
                        String[] email_username = current_recep[0].split("@");
                        object.put("invite_username", email_username[0]);
                    } else {
                        object.put("invite_username", "someone");
                    }
                } else {
                    String[] username = name.split(" ");
                    if (social_type.equalsIgnoreCase("contact")) {
                        if (name.equalsIgnoreCase(current_num)) {
                            object.put("invite_username", "someone");
                        } else {
                            object.put("invite_username", username[0]);
                        }
                    } else {
                        object.put("invite_username", username[0]);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        String share_json = object.toString();
        String share_link = null;
        String encodedString = null;
        try {
            // Base64.DEFAULT inserts a line break every 76 characters and at the end, which
            // URL-encoding turns into %0A. A payload whose length leaves remainder 1 when divided
            // by 3 ends in "==", which becomes %3D%3D.
            encodedString = URLEncoder.encode(Base64.encodeToString(share_json.getBytes("UTF-8"), Base64.DEFAULT), "UTF-8");
            if (Type.equalsIgnoreCase("profile")) {
                share_link = "https://www.profilepage.example/profile-landing-page?invite=" + encodedString;
            } else if (Type.equalsIgnoreCase("Mint")) {
                share_link = "https://share.mintshare.example/mintdetails/" + encodedString;
            } else if (Type.equalsIgnoreCase("share_showroom")) {
                share_link = "https://share.mintshare.example/showroomdetails/" + encodedString;
            }
            // The line breaks are removed and double padding is restored. A single "=" of padding
            // stays encoded as %3D.
            share_link = share_link.replace("%0A", "").replace("%3D%3D", "==");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return share_link;
    }

    /**
     * The overlay is hidden in response(), once shortUrl has been parsed or the reply fails to
     * parse.
     */
    private void ShareTinyUrlApicall(String originalUrl) {
        // The overlay blocks the screen while the shortening request runs. The reply arrives at
        // response() under the tag "SHARE".
        progress_lays.setVisibility(View.VISIBLE);
        Map<String, String> map = new HashMap<>();
        map.put("shortBaseUrl", "https://tiny.mintshare.example/tiny/url");
        map.put("originalUrl", originalUrl);
        requestHandler.postRequest("https://tiny.mintshare.example/tiny/url/api/item", map, "SHARE", Mint_showroom_ContactEmail_share.this, responseHandler, 0);
    }

    /**
     * Short link stored by response(); both send methods append it to the message body.
     */
    String share_url;

    /**
     * Handles only the "SHARE" tag, and `status_code` is not read. Invalid JSON, a missing
     * shortUrl, or an exception thrown by a send method all end in the catch, which hides the
     * overlay, clears `clickstatus` and shows a toast.
     */
    @Override
    public void response(String resultdata, String tag, int status_code) {
        if (tag.equalsIgnoreCase("SHARE")) {
            try {
                JSONObject jsonObject = new JSONObject(resultdata);
                share_url = jsonObject.getString("shortUrl");
                progress_lays.setVisibility(View.GONE);

                // Dispatches on the type saved by ShareTo. Any value other than "email" or
                // "contact" only hides the overlay and sends nothing.
                if (current_social_type.equalsIgnoreCase("email")) {
                    Sharelinktomail(current_name, current_recep);
                } else if (current_social_type.equalsIgnoreCase("contact")) {
                    Sharelinktosms(current_name, current_num);
                }
            } catch (Exception e) {
                e.printStackTrace();
                progress_lays.setVisibility(View.GONE);
                clickstatus = false;
                Toast.makeText(this, "Unable to share right now, please try again", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
