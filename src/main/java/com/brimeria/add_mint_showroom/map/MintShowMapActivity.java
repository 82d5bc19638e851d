/*
 * Lets the user pick a place for Upload_Mint, either by panning the map under a fixed pin or by
 * choosing from a list of nearby or searched places. onCreate builds the views, reads a position
 * once from GPSTracker, reverse-geocodes it into the address label and starts a Places nearby
 * search. onMapReady later zooms to that position and re-geocodes the camera target after every
 * move. Both web requests go through MintShowRequestHandler and return into response, which routes
 * them by tag to JSON parsers that fill PlaceBean lists shown by PlaceSuggestAdapter. The chosen
 * place is handed over by writing Upload_Mint's static fields and then finishing, from either a
 * list row or the pin button.
 */
package com.brimeria.add_mint_showroom.map;

import android.content.Context;
import android.graphics.Typeface;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.brimeria.R;
import com.brimeria.add_mint_showroom.Upload_Mint;
import com.brimeria.global_search.ActionEditText;
import com.brimeria.utils.AppCommon;
import com.brimeria.utils.ComanMethods;
import com.brimeria.utils.Common_fonts;
import com.brimeria.utils.GPSTracker;
import com.brimeria.web_apis.MintShowRequestHandler;
import com.brimeria.web_apis.MintShowResponseHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MintShowMapActivity extends FragmentActivity implements OnMapReadyCallback,View.OnClickListener,LocationListener,MintShowResponseHandler {

    private GoogleMap mMap;
    private GPSTracker tracker;
    /**
     * Position read once in onCreate; the starting zoom and the my-location button both return
     * here, not to any newer fix from the tracker.
     */
    private LatLng mylocation;
    /**
     * nearPlaceBeans is filled by the nearby search and shown whenever the search box is empty;
     * searchplacebeans is cleared and refilled by each autocomplete response that has predictions.
     */
    private ArrayList<PlaceBean> nearPlaceBeans,searchplacebeans;
    /**
     * selectedBean is set when a list row is tapped and cleared on every camera move; the pin
     * button prefers it over the address label.
     */
    private PlaceBean myLocationDefaultBean,selectedBean;
    MintShowRequestHandler requestHandler;
    MintShowResponseHandler responseHandler;
    private Geocoder geocoder;
    private ImageView close_icon;
    private TextView loc_append;
    private ActionEditText userQuery;
    private ListView places_suggestion;
    private RelativeLayout online_status_rela;
    private String googleplace_apikey = "";
    /**
     * Set true by an explicit search and false by any camera move; a search_loc response opens the
     * suggestion list only while it is true.
     */
    private boolean issearch = false;
    private Typeface font;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps);
        ComanMethods.statusBarUpdate(getWindow(),this);
        googleplace_apikey = "YOUR_GOOGLE_PLACES_API_KEY";
        responseHandler = this;
        requestHandler = new MintShowRequestHandler();
        font = AppCommon.getTypeface(MintShowMapActivity.this);
        tracker = new GPSTracker(MintShowMapActivity.this);
        mylocation = new LatLng(tracker.getLatitude(), tracker.getLongitude());
        geocoder = new Geocoder(this);
        nearPlaceBeans = new ArrayList<>();
        searchplacebeans = new ArrayList<>();
        ImageView myloc = (ImageView) findViewById(R.id.imageMyLocation);
        close_icon = (ImageView) findViewById(R.id.close_icon);
        loc_append = (TextView) findViewById(R.id.loc_append);
        userQuery = (ActionEditText) findViewById(R.id.place_search);
        loc_append.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(MintShowMapActivity.this));
        userQuery.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(MintShowMapActivity.this));
        ImageView back = (ImageView) findViewById(R.id.back_arrrow);
        ImageView search_icon = (ImageView) findViewById(R.id.search_icon);
        ImageView pin = (ImageView) findViewById(R.id.imagePin);
        places_suggestion = (ListView) findViewById(R.id.places_suggestion);
        online_status_rela = (RelativeLayout) findViewById(R.id.online_status_rela);
        // Obtain the SupportMapFragment and get notified when the map is ready to be used.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // onMapReady runs later, so mMap stays null until then and the click handlers that use it
        // must check for that.
        mapFragment.getMapAsync(this);
        close_icon.setOnClickListener(this);
        myloc.setOnClickListener(this);
        back.setOnClickListener(this);
        pin.setOnClickListener(this);

        userQuery.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // An empty box falls back to the nearby list; returning false lets the edit text
                // still handle the touch for focus and cursor placement.
                if(userQuery.getText().toString().isEmpty()){
                    places_suggestion.setVisibility(View.VISIBLE);
                    places_suggestion.setAdapter(new PlaceSuggestAdapter(MintShowMapActivity.this,nearPlaceBeans,true));
                }
                return false;
            }
        });

        loc_append.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Swaps the read-only address label for the editable search box, starting empty
                // and listing nearby places.
                userQuery.getText().clear();
                userQuery.setVisibility(View.VISIBLE);
                loc_append.setVisibility(View.GONE);
                places_suggestion.setVisibility(View.VISIBLE);
                places_suggestion.setAdapter(new PlaceSuggestAdapter(MintShowMapActivity.this,nearPlaceBeans,true));
            }
        });

        search_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty queries send no request.
                if(userQuery.getText().length()>=1){
                    issearch = true;
                    APIcallforplaces(userQuery.getText().toString());
                }
            }
        });

 userQuery.setOnEditorActionListener(new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
        {
            // Only the keyboard's search action sends a request; other actions return false so
            // their default handling still runs.
            if (actionId == EditorInfo.IME_ACTION_SEARCH)
            {
             issearch = true;
             APIcallforplaces(userQuery.getText().toString());
                return true;
            }
            return false;
        }
    });
        // Fills the label before the map is ready, so the pin button has text to hand over even if
        // the camera has not moved yet.
        String address = getAddressFromRawLocation(MintShowMapActivity.this,tracker.getLatitude(),tracker.getLongitude());
        userQuery.setVisibility(View.GONE);
        loc_append.setVisibility(View.VISIBLE);
        loc_append.setText(address);

        // The banner only informs; the nearby request below is still sent when offline.
        if(!ComanMethods.isNetworkOnline1(MintShowMapActivity.this)){
            online_status_rela.setVisibility(View.VISIBLE);
        }
        else{
            online_status_rela.setVisibility(View.GONE);
        }

        // Its result comes back through response under the near_loc tag.
        MintNearBySearch();
    }

    /**
     * Called once the map is available: zooms to the current location and
     * keeps the shown address in sync with the camera target.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        mMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {

                // A tap on the map closes the suggestion list and the keyboard, returning focus to
                // the map.
                places_suggestion.setVisibility(View.GONE);

                InputMethodManager inputMethodManager3 = (InputMethodManager) MintShowMapActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager3.hideSoftInputFromWindow(userQuery.getWindowToken(), 0);

            }
        });
        
            // Zoom 18 is street level; the animation itself fires the camera listener below, so
            // the label is refreshed from the map's own target.
            CameraUpdate camera =
                        CameraUpdateFactory.newLatLngZoom(mylocation, 18);
             mMap.animateCamera(camera);
             
             // Functionality to get address from rawlocation
             mMap.setOnCameraChangeListener(new GoogleMap.OnCameraChangeListener() {

                  @Override
                  public void onCameraChange(CameraPosition position) {
                   // Any pan drops a list choice and stops a pending search from reopening the
                   // list, so the pin then hands over the address under the pin.
                   selectedBean = null;
                   issearch = false;
                   LatLng loc = mMap.getCameraPosition().target;
                   String location = getAddressFromRawLocation(MintShowMapActivity.this,loc.latitude,loc.longitude);
                   userQuery.setVisibility(View.GONE);
                   loc_append.setVisibility(View.VISIBLE);
                   loc_append.setText(location);
                  }
                 });
        
    }
    
        @Override
        public void onClick(View view) {

        switch (view.getId()){

            case R.id.back_arrrow :

                // Back first collapses the search box to the label, and only a second back from
                // the label closes the screen.
                if(userQuery.getVisibility() == View.VISIBLE){
                    userQuery.setVisibility(View.GONE);
                    loc_append.setVisibility(View.VISIBLE);
                    places_suggestion.setVisibility(View.GONE);
                }
                else if(loc_append.getVisibility() == View.VISIBLE){
                    finish();
                }

                break;

            case R.id.imagePin :

                InputMethodManager inputMethodManager3 = (InputMethodManager) MintShowMapActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager3.hideSoftInputFromWindow(userQuery.getWindowToken(), 0);

                // A tapped list row wins; otherwise the label text, which holds the
                // reverse-geocoded address under the pin, becomes name and address at once.
                if(selectedBean!=null){

                    Upload_Mint.location_list_textView.setText(selectedBean.getPlaceIdentification());
                    Upload_Mint.location_name = selectedBean.getLocalityName();
                    Upload_Mint.location_address = selectedBean.getPlaceIdentification();
                    Upload_Mint.locationInfo = selectedBean.getLocation();
                    Upload_Mint.is_new_location = selectedBean.getPlaceId();
                }
                else if(!loc_append.getText().toString().isEmpty()){
                    Upload_Mint.location_list_textView.setText(loc_append.getText().toString().trim());
                    Upload_Mint.location_name = loc_append.getText().toString().trim();
                    Upload_Mint.location_address = loc_append.getText().toString().trim();
                    // mMap is set only in onMapReady; before that the label comes from the start-up position.
                    Upload_Mint.locationInfo = mMap != null ? mMap.getCameraPosition().target : mylocation;
                    // Marks a place that is not a list entry; list beans built in this class carry
                    // the same "-1" as their place id.
                    Upload_Mint.is_new_location = "-1";
                }
                finish();

                break;

            case R.id.imageMyLocation :

                // Does nothing until the map is ready.
                if (mMap != null) {
                    CameraUpdate camera =
                            CameraUpdateFactory.newLatLngZoom(mylocation, 18);
                    mMap.animateCamera(camera);
                }

                break;

            case R.id.close_icon :
                // Clears the query and returns to the label without touching the camera or
                // selectedBean.
                userQuery.getText().clear();
                places_suggestion.setVisibility(View.GONE);
                userQuery.setVisibility(View.GONE);
                loc_append.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onLocationChanged(Location location) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    /**
     * Reverse-geocodes to the first result and joins its address line, locality, admin area and
     * country, each followed by a space and skipped when null; for example a null address line
     * with locality Pune, admin area Maharashtra and country India gives "Pune Maharashtra India
     * ". An IOException or an empty result yields an empty string, and the trailing space is
     * trimmed by the pin handler.
     */
    public String  getAddressFromRawLocation(Context con,double  laditude , double longitude) {

        StringBuilder strReturnedAddress = new StringBuilder();
        try {
            List<Address> addresses = geocoder.getFromLocation(laditude, longitude,1);

            if (addresses.size() > 0)
            {
                String address = addresses.get(0).getAddressLine(0);
                String city = addresses.get(0).getLocality();
                String state = addresses.get(0).getAdminArea();
                String country = addresses.get(0).getCountryName();
                addresses.get(0).getPostalCode();
                addresses.get(0).getFeatureName();

                if (address!= null)
                    strReturnedAddress.append(address+" ");

                if (city != null)
                    strReturnedAddress.append(city+" ");

                if (state != null)
                    strReturnedAddress.append(state+" ");

                if (country != null)
                    strReturnedAddress.append(country+" ");

            }

        }
        catch (IOException e) {
        }
        return strReturnedAddress.toString();
    }

    private void MintNearBySearch() {

         // Searches a 9000 metre radius around the tracker position read at start, not the map
         // centre; the tag near_loc selects the parser in response.
         String append = "https://maps.googleapis.com/maps/api/place/nearbysearch/json?"+"location="+tracker.getLatitude() +","+tracker.getLongitude()+"&"
                     +"radius=9000" +"&sensor=false&key="+googleplace_apikey;
                requestHandler.getRequest(append,"near_loc", MintShowMapActivity.this,responseHandler,0);
    }

    private void APIcallforplaces(String userQuery) {

      // The query is trimmed and URI-encoded; types=geocode limits predictions to addresses and
      // areas rather than businesses.
      String append  =  "https://maps.googleapis.com/maps/api/place/autocomplete/json?"+"input="+Uri.encode(userQuery.trim())
                      +"&types=geocode&sensor=false&key="+googleplace_apikey;
                      requestHandler.getRequest(append,"search_loc",MintShowMapActivity.this,responseHandler,0);
    }

    @Override
    public void response(String res, String pattern, int key) {

        // The tag passed to getRequest comes back as pattern; key is not used for routing.
        if(pattern.equalsIgnoreCase("near_loc")){
            NearBySearchResponse(res);
        }
        else if(pattern.equalsIgnoreCase("search_loc")){

            // for showing and refresing the list view

            if(issearch){
                places_suggestion.setVisibility(View.VISIBLE);
            }
            else{
                places_suggestion.setVisibility(View.GONE);
            }
            SearchLocResponse(res);
        }
    }

    private void SearchLocResponse(String res) {
        try {
            JSONObject jsonObject = new JSONObject(res);
            // An empty or missing predictions array leaves the previous results and adapter in
            // place.
            if (jsonObject.has("predictions")){
                JSONArray jsonArray = jsonObject.getJSONArray("predictions");
                if (jsonArray != null && jsonArray.length() > 0) {

                    searchplacebeans.clear();

                    for (int i=0;i<jsonArray.length();i++){
                      // Each prediction is geocoded again from its description to get coordinates.
                      // A prediction whose description cannot be geocoded is skipped.
                      LatLng place = getLocationFromAddress(this, jsonArray.getJSONObject(i).getString("description"));
                      // Skipping means the list can hold fewer rows than predictions, or none
                      // while still replacing the adapter.
                      if (place == null) {
                          continue;
                      }

                            // secondary_text becomes the place identification and main_text the
                            // locality name; a missing key throws, and the outer catch ends the
                            // loop with the adapter not replaced. The int casts truncate toward
                            // zero, so 18.52 gives 18.
                            searchplacebeans.add(new PlaceBean(jsonArray.getJSONObject(i).getJSONObject("structured_formatting").getString("secondary_text"),
                                                jsonArray.getJSONObject(i).getJSONObject("structured_formatting").getString("main_text"),
                                                place,
                                                "",
                                                "-1",
                                                (int) place.latitude,
                                                (int) place.longitude));
                    }
                    places_suggestion.setAdapter(new PlaceSuggestAdapter(MintShowMapActivity.this,searchplacebeans,false));
                }
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Forward-geocodes to the first of up to five matches. Returns null when the geocoder returns
     * null, when there are no matches (get(0) then throws and is caught), or when the lookup
     * fails.
     */
    public LatLng getLocationFromAddress(Context context, String strAddress) {

        List<Address> address;

        LatLng point =  null;

        try {
            address = geocoder.getFromLocationName(strAddress, 5);

            if (address == null) {
                return null;
            }

            Address location = address.get(0);

            location.getLatitude();
            location.getLongitude();

            point = new LatLng(location.getLatitude(), location.getLongitude());
        }
        catch (Exception e){
            e.printStackTrace();
        }

        return point;
    }

    /**
     * Appends to nearPlaceBeans without clearing it; the only near_loc request is the one started
     * from onCreate.
     */
    private void NearBySearchResponse(String res) {

        try {
          LatLng latLng;
          JSONObject jsonObject = new JSONObject(res);
          if(jsonObject.has("results")){
            JSONArray nearArray = jsonObject.getJSONArray("results");
            if(nearArray!=null && nearArray.length()>0){
                for(int i=0;i<nearArray.length(); i++){
                  // lat and lng are read as strings and parsed; a result without geometry falls
                  // back to the tracker position.
                  if(nearArray.getJSONObject(i).has("geometry") && nearArray.getJSONObject(i).getJSONObject("geometry").has("location")){
                  latLng = new LatLng(Double.parseDouble(nearArray.getJSONObject(i).getJSONObject("geometry").getJSONObject("location").getString("lat")),Double.parseDouble(nearArray.getJSONObject(i).getJSONObject("geometry").getJSONObject("location").getString("lng")));
                  }
                  else{
                  latLng = new LatLng(tracker.getLatitude(),tracker.getLongitude());
                  }
                  
                  // vicinity becomes the identification, name the locality and icon the icon
                  // string; any missing field throws and stops the loop, keeping the rows added so
                  // far.
                  nearPlaceBeans.add(new PlaceBean(nearArray.getJSONObject(i).getString("vicinity"),
                  nearArray.getJSONObject(i).getString("name"),
                  latLng,
                  nearArray.getJSONObject(i).getString("icon"),
                  "-1",
                  (int) latLng.latitude,
                  (int) latLng.longitude));

                }
            }
        }
    }catch (Exception e){
            e.printStackTrace();
    }
}

    /**
     * Renders a PlaceBean list as two-line rows; tapping a row selects that place and closes the
     * screen.
     */
    public class PlaceSuggestAdapter extends BaseAdapter{

        ArrayList<PlaceBean> placeBeans;
        Context context;
        boolean is_near;

        public PlaceSuggestAdapter(Context context,ArrayList<PlaceBean> placeBeans,boolean near) {

            this.context = context;
            this.placeBeans = placeBeans;
            this.is_near = near;
        }

        @Override
        public int getCount() {
            return placeBeans.size();
        }

        @Override
        public Object getItem(int i) {
            return placeBeans.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {

            // A new holder is built each call but replaced by the tag when a view is recycled;
            // only the last setTag call sticks, so the tag is the holder.
            ViewHolder holder = new ViewHolder();

            if(view == null) {
                view = AppCommon.createView(MintShowMapActivity.this,R.layout.place_list_item);
                holder.place_item = (TextView) view.findViewById(R.id.place_item);
                holder.location_img = (ImageView)view.findViewById(R.id.location_img);
                view.setTag(holder.place_item);
                view.setTag(holder.location_img);
                view.setTag(holder);
            }
            else {
                holder = (ViewHolder) view.getTag();
            }
            holder.place_item.setTypeface(font);
            holder.location_img.setImageResource(R.drawable.icon_location);
            String data = "";
            // Locality name in black on the first line and the identification in small grey text
            // below it.
            data = "<font color=#000000> "+placeBeans.get(position).getLocalityName()+"</font><br> " +
                    "<small> " + "<font color=#303030>" + placeBeans.get(position).getPlaceIdentification() + "</small> </font>";

            holder.place_item.setText(Html.fromHtml(data));
            holder.place_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    selectedBean = placeBeans.get(position);
                    // Label shows "locality, identification", unlike the pin path, which hands
                    // over only the identification for a selected bean.
                    Upload_Mint.location_list_textView.setText(placeBeans.get(position).getLocalityName()+", "+placeBeans.get(position).getPlaceIdentification());
                    Upload_Mint.location_name = placeBeans.get(position).getLocalityName();
                    Upload_Mint.location_address = placeBeans.get(position).getPlaceIdentification();
                    Upload_Mint.locationInfo = placeBeans.get(position).getLocation();
                    Upload_Mint.is_new_location = placeBeans.get(position).getPlaceId();
                    // The row tap hands the place over itself, so the pin's selectedBean branch is
                    // never reached from here.
                    MintShowMapActivity.this.finish();

                }
            });

            return view;
        }
        public class ViewHolder{
            TextView place_item;
            ImageView location_img;
        }
    }
}
