package com.brimeria.mints.adapters;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;
import com.brimeria.R;
import com.brimeria.database.MintShowDB;
import com.brimeria.dialogs.BlockReportDialog;
import com.brimeria.gamification_pop.MintStreakCoachtipPopUp;
import com.brimeria.interfaces.MintsThreeCommentsUpdate;
import com.brimeria.mints.Home_SingleColumnMintsList;
import com.brimeria.mints.MintDetailMuteUnMuteDialog;
import com.brimeria.mints.SingleColumnMintsList;
import com.brimeria.models.Detailed_Mint_list;
import com.brimeria.profile.StrckDisplay;
import com.brimeria.utils.AspectRatioCalculator;
import com.brimeria.utils.Common_fonts;
import com.brimeria.utils.MixPanelEvents;
import com.brimeria.utils.MyUtils;
import com.brimeria.utils.SharedPreferencesData;
import com.brimeria.view_modals.MintsViewModals;
import com.brimeria.view_modals.UpliftViewModals;
import com.brimeria.web_apis.MintShowRequestHandler;
import com.brimeria.web_apis.MintShowResponseHandler;

import java.util.ArrayList;
import java.util.Random;

/**
 * RecyclerView adapter over the detailed mint list. It also acts as its own
 * MintShowResponseHandler and MintsThreeCommentsUpdate, so request results and comment updates
 * come back into this class.
 */
public class MintDetailAdapter_two extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements MintShowResponseHandler, MintsThreeCommentsUpdate {
    Activity activity;
    ArrayList<Detailed_Mint_list> detailed_mint_list;

    AspectRatioCalculator mAspectRatioCalculator;
    int mwidth, marginPixels;
    Typeface tf, tfce, tff;
    String logedInUserId;
    Random randomColor = new Random();
    int imageid;
    private String app_logged_user = "";
    private String user_streak_suffix = "";
    private String is_user_in_mint_streak = "";
    final TypedArray testArrayIcon;
    private final String pagecomingfrom;

    private final StrckDisplay mStrckDisplay;
    private final SharedPreferences prefs;
    private final DisplayImageOptions options1;

    BlockReportDialog blockReportDialog;
    FragmentManager manager;

    SingleColumnMintsList singleColumnMintsList;
    Home_SingleColumnMintsList home_singleColumnMintsList;
    MintsViewModals mintsViewModals;
    UpliftViewModals upliftViewModals;

    int dialogheight;
    int dialogwidth;

    String hashTagUserId;
    MintShowRequestHandler requestHandler;
    MintStreakCoachtipPopUp mintStreakCoachtipPopUp;
    boolean is_shareclick = false, is_profileclick = false, is_moreclick = false, is_hifi_longclick = false;

    long mLastClickTime = 0;
    int mint_position, strick_count = 0;
    MintShowDB mintShowDB;
    String mintType;
    MyUtils myUtils;
    public MintDetailMuteUnMuteDialog ob;

    MixPanelEvents event;

    MintShowResponseHandler responseHandler;
    MintsThreeCommentsUpdate mintsThreeCommentsUpdate;

    /**
     * The activity is used at once for preferences, assets, resources and the window manager, so
     * it must be non-null and attached.
     */
    public MintDetailAdapter_two(Activity act, ArrayList<Detailed_Mint_list> detailed_mint_list, int dialogwidth, int dialogheight,
                                 FragmentManager fm, String mintType, int mint_position, String hashTagUserId,
                                 SingleColumnMintsList singleColumnMintsList, Home_SingleColumnMintsList home_singleColumnMintsList,
                                 String pagecomingfrom, MintsViewModals mintsViewModals, UpliftViewModals upliftViewModals) {
        this.activity = act;
        this.detailed_mint_list = detailed_mint_list;

        this.dialogwidth = dialogwidth;
        this.dialogheight = dialogheight;

        this.manager = fm;
        this.mintType = mintType;
        this.mint_position = mint_position;
        this.hashTagUserId = hashTagUserId;

        this.singleColumnMintsList = singleColumnMintsList;
        this.home_singleColumnMintsList = home_singleColumnMintsList;
        this.pagecomingfrom = pagecomingfrom;

        this.mintsViewModals = mintsViewModals;
        this.upliftViewModals = upliftViewModals;

        prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        // This falls back to an empty string when no "user_id" is stored, so comparisons against
        // it never see null.
        logedInUserId = prefs.getString("user_id", "");
        // The same default avatar shows for an empty URI, a failed load and a load in progress.
        // Images are cut to circles, and EXIF orientation is honoured so rotated photos show
        // upright.
        options1 = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.defaul_user_img)
                .showImageOnFail(R.drawable.defaul_user_img)
                .showImageOnLoading(R.drawable.defaul_user_img)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .displayer(new CircleBitmapDisplayer(0, 0))
                .build();
        tf = Common_fonts.getHelveticaNeueLtstd65Medium(activity);
        tfce = Common_fonts.getHelveticaNeueLTStd55Roman(activity);
        tff = Typeface.createFromAsset(act.getAssets(), "HelveticaNeue.ttf");
        mStrckDisplay = new StrckDisplay();

        // Both callback fields point at this adapter. Handing them to requests routes replies to
        // this instance's interface methods.
        responseHandler = this;
        mintsThreeCommentsUpdate = this;

        testArrayIcon = act.getResources().obtainTypedArray(R.array.random_images);

        app_logged_user = SharedPreferencesData.getUserId(activity);
        mintStreakCoachtipPopUp = new MintStreakCoachtipPopUp();
        requestHandler = new MintShowRequestHandler();

        mAspectRatioCalculator = new AspectRatioCalculator();

        // This is a dp-to-pixel conversion rounded to the nearest pixel by the +0.5f. With a
        // factor of 0 dp, the result is 0 at any density.
        marginPixels = (int) (0 * activity.getResources().getDisplayMetrics().density + 0.5f);
        // This measures the whole default display's width in pixels, not the width of the
        // RecyclerView.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        mwidth = displayMetrics.widthPixels;
        Log.e("Adapter_mintType", ">>>>>>" + mintType);
        myUtils = new MyUtils();

        mintShowDB = new MintShowDB(activity);
        event = new MixPanelEvents(activity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so the item's XML layout params apply. attachToRoot is false
        // because RecyclerView attaches the view itself, and attaching here would throw.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mint_detail_repeat_item2, parent, false);
        return new ViewHolder(view);
    }
}
