package com.brimeria.mints.adapters;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import com.brimeria.R;
import com.brimeria.add_mint_showroom.MultiImageSelection.AddMintSelectedImageList;
import com.brimeria.add_mint_showroom.MultiImageSelection.CollageMediaList;
import com.brimeria.complimint.ComplimintPopup;
import com.brimeria.complimint.modal.Comment;
import com.brimeria.interfaces.MintsThreeCommentsUpdate;
import com.brimeria.models.Detailed_Mint_list;
import com.brimeria.utils.AppCommon;
import com.brimeria.utils.ComanMethods;
import com.brimeria.web_apis.MintShowRequestHandler;
import com.brimeria.web_apis.MintShowResponseHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MintDetailAdapter_two extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements MintShowResponseHandler, MintsThreeCommentsUpdate {

    ArrayList<Detailed_Mint_list> detailed_mint_list;
    Activity activity;
    String mintType, hashTagUserId;
    MintShowResponseHandler responseHandler;
    MintShowRequestHandler requestHandler;
    private final String pagecomingfrom;
    MintsThreeCommentsUpdate mintsThreeCommentsUpdate;

    @Override
    public int getItemCount() {
        // A null list shows as empty rather than failing.
        return detailed_mint_list == null ? 0 : detailed_mint_list.size();
    }

    @Override
    public void mintThreeComment(ArrayList<Comment> mintCommentArray, int commentcount, ViewHolder holder, int position, String feedId, boolean isCommented) {
        // The same feed can appear at more than one position, so every row with a matching feed id
        // gets the new comment state.
        for (int i = 0; i < detailed_mint_list.size(); i++){
            if (detailed_mint_list.get(i).getFeed_id().equalsIgnoreCase(feedId)){

                // The tapped row is redrawn straight through its holder, while any other copy of
                // the feed needs a full list refresh.
                if (i == position){
                    detailed_mint_list.get(position).setIsCommented(isCommented);
                    detailed_mint_list.get(position).setMint_comment_count(commentcount);
                    detailed_mint_list.get(position).setComment(mintCommentArray);
                    firstThreeComments(mintCommentArray, commentcount, holder, position);
                }else {
                    detailed_mint_list.get(i).setIsCommented(isCommented);
                    detailed_mint_list.get(i).setMint_comment_count(commentcount);
                    detailed_mint_list.get(i).setComment(mintCommentArray);
                    notifyDataSetChanged();
                }
            }
        }
    }

    private void code1(int position, ViewHolder holder) {
        // This static flag stops a second popup from stacking while one is showing. It is set
        // before the fragment is added, so a repeated tap is ignored.
        if (!ComplimintPopup.isComplimintOpen) {
            ComplimintPopup.isComplimintOpen = true;
            // Only the exact value "HOME" (case ignored) sets the home flag; any other source sets
            // the not-home flag.
            if (pagecomingfrom.equalsIgnoreCase("HOME")) {
                ComanMethods.is_complimint_openfrom_home_singlemint = true;
            } else {
                ComanMethods.is_complimint_openfrom_nothome_singlemint = true;
            }
            ComplimintPopup fragment = ComplimintPopup.newInstance(activity, detailed_mint_list.get(position).getFeed_id(), detailed_mint_list.get(position).getFeed_type(), position, mintType, detailed_mint_list, hashTagUserId, null, null, holder, mintsThreeCommentsUpdate);
            FragmentTransaction trans = ((AppCompatActivity) activity).getSupportFragmentManager()
                    .beginTransaction();
            // The popup is added on top of framMain, not replacing it, and goes on the back stack
            // under "complimint" so Back closes it.
            trans.add(R.id.framMain, fragment, "complimint");
            trans.addToBackStack("complimint");
            trans.commit();
        }
    }

    /**
     * Same flow as the overload above, but it also passes the hashtag names through to the popup.
     */
    private void code1(int position, String hastagname, String hashTagname, ViewHolder holder) {
        if (!ComplimintPopup.isComplimintOpen) {
            ComplimintPopup.isComplimintOpen = true;
            if (pagecomingfrom.equalsIgnoreCase("HOME")) {
                ComanMethods.is_complimint_openfrom_home_singlemint = true;
            } else {
                ComanMethods.is_complimint_openfrom_nothome_singlemint = true;
            }
            ComplimintPopup fragment = ComplimintPopup.newInstance(activity, detailed_mint_list.get(position).getFeed_id(), detailed_mint_list.get(position).getFeed_type(), position, mintType, detailed_mint_list, hashTagname, hastagname, hashTagUserId, null, null, holder, mintsThreeCommentsUpdate);
            FragmentTransaction trans = ((AppCompatActivity) activity).getSupportFragmentManager()
                    .beginTransaction();
            trans.add(R.id.framMain, fragment, "complimint");
            trans.addToBackStack("complimint");
            trans.commit();
        }
    }

    private void favUnfavApiCall(String feedid, int favOrUnfav) {
        String accessToken = AppCommon.getAccessToken(activity);
        Map<String, String> map = new HashMap<>();
        map.put("token", accessToken);
        map.put("mint_id", feedid);
        // The int is sent as text because the request map holds only strings.
        map.put("type", "" + favOrUnfav);

        // The "favUnfav" tag names this request when its response comes back to responseHandler.
        requestHandler.postRequestWithHeader("https://api.app-backend.example/auth/addremovefavorites_v2?service_type=favorites", map, "favUnfav", activity, responseHandler, 1);
    }

    private void movetoimagelist(int position, int pos) {
        Intent in = new Intent(activity, AddMintSelectedImageList.class);
        in.putExtra("from", "viewMint");
        in.putExtra("childpos", pos);
        in.putParcelableArrayListExtra("imageList", detailed_mint_list.get(position).getMultiImagesList());
        activity.startActivity(in);
    }

    private void movemultimediamintlist(int position, int pos) {
        Intent in = new Intent(activity, CollageMediaList.class);
        in.putExtra("from", "viewMint");
        in.putExtra("childpos", pos);
        in.putExtra("mintid", detailed_mint_list.get(0).getFeed_id());
        in.putParcelableArrayListExtra("imageList", detailed_mint_list.get(position).getMultiMediaMintsList());
        activity.startActivity(in);
    }
}
