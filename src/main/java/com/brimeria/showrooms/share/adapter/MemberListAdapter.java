/*
 * Fills a list with one row per showroom member, showing a circular profile image, the name and a
 * role label, plus a remove button that appears only when the viewing user owns the showroom.
 * Tapping the image or the name opens that member's profile. Removing asks for confirmation and
 * then takes the member out of the backing list and refreshes the rows. It also lowers the member
 * count in whichever shared view-model list the showroom was opened from and updates the count on
 * the detail screen. Last, it posts a removal request whose reply comes back to this adapter's own
 * response method.
 */
package com.brimeria.showrooms.share.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;
import com.brimeria.R;
import com.brimeria.dialogs.CancelDialogAddMint;
import com.brimeria.showrooms.MemberListShowroomDetail;
import com.brimeria.showrooms.share.beans.MemberListBean;
import com.brimeria.utils.AppCommon;
import com.brimeria.utils.ComanMethods;
import com.brimeria.utils.Common_fonts;
import com.brimeria.utils.SharedPreferencesData;
import com.brimeria.utils.upload_mint_list;
import com.brimeria.view_modals.UpliftViewModals;
import com.brimeria.web_apis.MintShowRequestHandler;
import com.brimeria.web_apis.MintShowResponseHandler;
import com.brimeria.web_apis.retromodels.FilterSearchShowrooom;
import com.brimeria.web_apis.retromodels.RecentSearchModel;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Implements the response handler itself, so the removal request started in getView reports back
 * to response() below.
 */
public class MemberListAdapter extends BaseAdapter implements MintShowResponseHandler{
    MintShowRequestHandler requestHandler;
    MintShowResponseHandler responseHandler;
    private Context mContext;
    private LayoutInflater layoutInfator;
    /**
     * A single Holder is shared by all rows; each getView call overwrites its view references, so
     * it only ever points at the row built last.
     */
    private Holder mHolder;
    /**
     * Stored as given, not copied, so removing a member here also changes the caller's list.
     */
    private ArrayList<MemberListBean> mMemberList;
    private DisplayImageOptions options;
    private String showroomName;
    /**
     * Compared with "owner", ignoring case, to decide whether any remove buttons are shown.
     */
    private String show_option;
    private String privacy_settings;
    ComanMethods mComanMethods;
    UpliftViewModals upliftViewModals;
    MemberListShowroomDetail memberListShowroomDetail;

    public MemberListAdapter(Context mContext, ArrayList<MemberListBean> mMemberList,String showroomName,String show_option,String privacy_settings,
                             UpliftViewModals upliftViewModals, MemberListShowroomDetail memberListShowroomDetail) {
        this.mContext = mContext;
        this.mMemberList = mMemberList;
        this.showroomName = showroomName;
        this.show_option = show_option;
        this.privacy_settings = privacy_settings;
        this.upliftViewModals = upliftViewModals;
        this.memberListShowroomDetail = memberListShowroomDetail;

        layoutInfator = LayoutInflater.from(mContext);
        responseHandler = this;
        requestHandler=new MintShowRequestHandler();

        mHolder = new Holder();
        // Rows with an empty or failing image URL show the default user picture; images are cached
        // in memory and on disk and drawn cropped to a circle.
        this.options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.defaul_user_img)
                .showImageOnFail(R.drawable.defaul_user_img)
                .cacheInMemory(true).cacheOnDisk(true)
                .considerExifParams(true)
                .displayer(new CircleBitmapDisplayer(0, 0))
                .build();
    }

    @Override
    public int getCount() {
        // Follows the backing list, so after a removal and notifyDataSetChanged the list is one
        // row shorter.
        return mMemberList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // Inflates a fresh row on every call instead of reusing convertView, so each row gets its
        // own views and listeners.
        convertView = layoutInfator.inflate(R.layout.child4memberlist_showroomdetail, null);
        mHolder.imageProfile = (ImageView) convertView.findViewById(R.id.imageProfile);
        mHolder.textviewMemberType = (TextView) convertView.findViewById(R.id.textviewMemberType);
        mHolder.textviewMemebrName = (TextView) convertView.findViewById(R.id.textviewMemebrName);
        mHolder.membClose = (ImageView) convertView.findViewById(R.id.membClose);


        mHolder.textviewMemebrName.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(mContext));

        mHolder.imageProfile.setTag(position);
        mHolder.textviewMemberType.setTag(position);
        mHolder.textviewMemebrName.setTag(position);

        mHolder.textviewMemebrName.setText(mMemberList.get(position).getName());

        ImageLoader.getInstance().displayImage(mMemberList.get(position).getUser_image_url(), mHolder.imageProfile, options);

        // The member's own show_option of "owner" gives "Creator"; otherwise is_collaborator "yes"
        // gives "Collaborator"; anything else leaves the label blank. Both checks ignore case.
        if(mMemberList.get(position).getShow_option().equalsIgnoreCase("owner")){
            mHolder.textviewMemberType.setText("Creator");
        }else {
            if(mMemberList.get(position).getIs_collaborator().equalsIgnoreCase("yes")){
                mHolder.textviewMemberType.setText("Collaborator");
            }else {
                mHolder.textviewMemberType.setText("");
            }
        }

        /*
        * check for showroom member close or not
        * */
        if(show_option.equalsIgnoreCase("owner")
                && mMemberList.get(position).getUser_id().equalsIgnoreCase(SharedPreferencesData.getUserId(mContext))){
            /*
            * the owner cannot remove themselves
            * */
            mHolder.membClose.setVisibility(View.GONE);
        }else {
            // Reached when the viewer is not the owner, or when the row is someone other than the
            // viewer; only the second case, with an owning viewer, shows the button.
            if (show_option.equalsIgnoreCase("owner")) {
                mHolder.membClose.setVisibility(View.VISIBLE);
            } else {
                mHolder.membClose.setVisibility(View.GONE);
            }
        }

        // Both the picture and the name open the profile for this row's user id, which is looked
        // up at tap time from the captured position.
        mHolder.imageProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ComanMethods.gotoProfile(mMemberList.get(position).getUser_id(),mContext);
            }
        });

        mHolder.textviewMemebrName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ComanMethods.gotoProfile(mMemberList.get(position).getUser_id(),mContext);
            }
        });

        mHolder.membClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirmation dialog is shown first and its texts and buttons are filled in
                // afterwards; "Keep" only closes it.
                final CancelDialogAddMint mSureLogoutDialog = new CancelDialogAddMint(mContext);
                mSureLogoutDialog.displayDialog();
                mSureLogoutDialog.edit_list_title.setText("Remove this Member?");
                mSureLogoutDialog.edit_list_subtitle.setText("Are you sure you want to remove " + mMemberList.get(position).getName() + " from this showroom?");
                mSureLogoutDialog.keep.setText("Keep");
                mSureLogoutDialog.yes.setText("Yes");
                mSureLogoutDialog.keep.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mSureLogoutDialog.dissmisDialog();
                    }
                });
                mSureLogoutDialog.yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mSureLogoutDialog.dissmisDialog();
                        // The id is read before the removal, because removing shifts later members
                        // down and position would then name the next one.
                        String user_id= mMemberList.get(position).getUser_id();
                        mMemberList.remove(position);
                        notifyDataSetChanged();
                        // With no view model, only the local list and the detail screen's counts
                        // change.
                        if (upliftViewModals != null) {
                            // getShowroomFrom names the cached list holding this showroom
                            // ("filter", "recent" or "profile") and getShowroomPos is its index
                            // there; for example, a count of 6 at that index becomes 5 and the
                            // matching notify flag is set.
                            if (upliftViewModals.getShowroomFrom().equalsIgnoreCase("filter")) {
                                Log.e("memb", ">>>filter");
                                int mCount=upliftViewModals.getFilterShowRooms().get(upliftViewModals.getShowroomPos()).getMember_count();
                                upliftViewModals.getFilterShowRooms().get(upliftViewModals.getShowroomPos()).setMember_count((mCount-1));
                                upliftViewModals.filterNeedToNotify(true);
                            } else if (upliftViewModals.getShowroomFrom().equalsIgnoreCase("recent")) {
                                Log.e("memb", ">>>recent");
                                int mCount=upliftViewModals.getRecentSearchData().get(upliftViewModals.getShowroomPos()).getMember_count();
                                upliftViewModals.getRecentSearchData().get(upliftViewModals.getShowroomPos()).setMember_count((mCount-1));
                                upliftViewModals.recentNeedToNotify(true);
                            } else if (upliftViewModals.getShowroomFrom().equalsIgnoreCase("profile")) {
                                Log.e("memb", ">>>profile");
                                // Profile lists keep member_count as a string, so it is parsed,
                                // lowered and written back, for example "4" becomes "3"; both the
                                // joined and the created branch then set the joined notify flag.
                                if(upliftViewModals.getShowroomProfileFrom().equalsIgnoreCase("joined")){
                                    int mCount=Integer.parseInt(upliftViewModals.getJoinedUploadeList().get(upliftViewModals.getShowroomPos()).getMember_count());
                                    upliftViewModals.getJoinedUploadeList().get(upliftViewModals.getShowroomPos()).setMember_count(""+(mCount-1));
                                }else {
                                    int mCount = Integer.parseInt(upliftViewModals.getCreatedUploadList().get(upliftViewModals.getShowroomPos()).getMember_count());
                                    upliftViewModals.getCreatedUploadList().get(upliftViewModals.getShowroomPos()).setMember_count("" + (mCount - 1));
                                }
                                upliftViewModals.joinedNeedToNotify(true);
                            }
                        }
                        // UsersCount is lowered by one and shown, e.g. UsersCount 6 becomes 5 and
                        // shows "5" and "5 Members".
                        memberListShowroomDetail.UsersCount--;
                        // UsersCount is lowered by one and shown, for example 6 becomes 5 and
                        // shows "5" and "5 Members".
                        memberListShowroomDetail.memberCount.setText(""+memberListShowroomDetail.UsersCount);
                        memberListShowroomDetail.txtviewTitle.setText(memberListShowroomDetail.UsersCount+" Members");

                        // The body carries the access token, the removed user's id, and
                        // showroomName sent under the key showroom_tag.
                        HashMap<String, String> map = new HashMap<>();
                        map.put("access_token",AppCommon.getAccessToken(mContext));
                        map.put("user_id",user_id);
                        map.put("showroom_tag",showroomName);
                        // Posted under the type "RemoveMemb", which response() matches on. The
                        // list and counts are already lowered at this point, and nothing in
                        // response() puts the member back, so a failed request leaves the screen
                        // showing the removal.
                        requestHandler.postRequestWithHeader("https://api.showroom-service.example/auth/remove-showroom-member", map,"RemoveMemb",mContext,responseHandler,0);
                    }
                });

            }
        });
        return convertView;
    }

    @Override
    public void response(String response, String requestType, int responseCode) {
        // Only the removal reply is handled, and it is only logged; any other request type is
        // ignored.
        if(requestType.equalsIgnoreCase("RemoveMemb")){
            Log.e("RemoveMemb","Response>>>>"+response);
        }
    }

    /**
     * Row view references; imageBorder is never assigned in getView.
     */
    class Holder {
        ImageView imageProfile;
        ImageView imageBorder, membClose;
        TextView textviewMemebrName;
        TextView textviewMemberType;

    }
}
