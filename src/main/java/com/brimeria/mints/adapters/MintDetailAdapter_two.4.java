package com.brimeria.mints.adapters;

import android.app.Activity;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Toast;
import androidx.recyclerview.widget.RecyclerView;
import com.brimeria.dialogs.BlockReportDialog;
import com.brimeria.dialogs.CancelDialogAddMint;
import com.brimeria.dialogs.GuestAccessDialog;
import com.brimeria.interfaces.MintsThreeCommentsUpdate;
import com.brimeria.mints.MintDetailMuteUnMuteDialog;
import com.brimeria.models.Detailed_Mint_list;
import com.brimeria.utils.AppCommon;
import com.brimeria.utils.ComanMethods;
import com.brimeria.utils.CommanFun;
import com.brimeria.utils.SharedPreferencesData;
import com.brimeria.view_modals.MintsViewModals;
import com.brimeria.web_apis.MintShowResponseHandler;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Adapter for the mint detail list. It also receives mint show responses and three-comment updates
 * through the interfaces it implements.
 */
public class MintDetailAdapter_two extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements MintShowResponseHandler, MintsThreeCommentsUpdate {

BlockReportDialog blockReportDialog;

ArrayList<Detailed_Mint_list> detailed_mint_list;

private String app_logged_user = "";

int dialogwidth,dialogheight;

public MintDetailMuteUnMuteDialog ob;

Activity activity;
String logedInUserId;

String mintType;

MintsViewModals mintsViewModals;

// Builds the per-mint action menu: sets which rows are visible for the mint at the given
// position and attaches the handlers for edit, delete, mute, report, block, notification
// and showroom actions.
private void code8(int j,String type){
    // The type parameter is not read here. Everything below reads the item at this index in
    // detailed_mint_list.
    int i = j;

    // The re-minter id is trimmed because it is compared with logedInUserId below. feed_id is not
    // trimmed. A null from any of these getters throws here, before the menu is built.
    String apiUserId = detailed_mint_list.get(i).getRe_user_id().trim();

    String user_id = detailed_mint_list.get(i).getUser_id().trim();
    String feed_id = detailed_mint_list.get(i).getFeed_id();
    String feed_Type = detailed_mint_list.get(i).getFeed_type();
    String userWho = detailed_mint_list.get(i).getMint_user_name();
    int complimintStatus = detailed_mint_list.get(i).getComplimint_status();
    int position = i;
    String Remiint_Count = detailed_mint_list.get(i).getMint_remint_count();
    String Mint_Id = detailed_mint_list.get(i).getOriginal_feed_id();
    int Re_Icon = detailed_mint_list.get(i).getRe_icon_active();

    // A new dialog is made on every call, so row visibility never carries over from an earlier
    // mint. A row that a branch leaves alone keeps the dialog's own initial state.
    ob = new MintDetailMuteUnMuteDialog(activity,dialogwidth,dialogheight);

    // Status 2 hides the notification toggle. 0 shows the OFF text and any other value shows ON.
    // This block runs before the ownership branches, which hide the row again for the user's own
    // mints and re-mints. Moving it after them would show the toggle on those menus.
    if (complimintStatus == 2) {

        ob.tabRowNotificSetting.setVisibility(View.GONE);
        ob.tabRowNotiDiv.setVisibility(View.GONE);

    } else {
        if (complimintStatus == 0) {
            ob.textviewNotification.setText("Notifications for this Mint OFF");
        } else {
            ob.textviewNotification.setText("Notifications for this Mint ON");
        }
        ob.tabRowNotificSetting.setVisibility(View.VISIBLE);
        ob.tabRowNotiDiv.setVisibility(View.VISIBLE);
    }


    // A re-minted item is judged by the re-minter, not the original author. This covers the menu
    // rows, the block label, mute, report and block. The value must be non-null, or
    // equalsIgnoreCase throws.
    if (detailed_mint_list.get(i).getIs_mint_reminted().equalsIgnoreCase("yes")) {


        // Ownership of a re-mint is an id comparison with the trimmed re-minter id. Only Edit
        // ReMint and Delete ReMint stay visible.
        if (logedInUserId.equalsIgnoreCase(apiUserId)) {
            //Re-mint by ME


            ob.tabRowNotificSetting.setVisibility(View.GONE);
            ob.tabRowNotiDiv.setVisibility(View.GONE);
            ob.rowMintssDiv.setVisibility(View.GONE);
            ob.tabRowDeleteMintDiv.setVisibility(View.GONE);
            ob.tabRowEditRemint.setVisibility(View.VISIBLE);
            ob.tabRowDeleteRemint.setVisibility(View.VISIBLE);
            ob.tabMuteUser.setVisibility(View.GONE);
            ob.tabRowMuteMint.setVisibility(View.GONE);
            ob.tabMuteUser.setVisibility(View.GONE);
            ob.tabRowReportInap.setVisibility(View.GONE);
            ob.tabRowEditMint.setVisibility(View.GONE);
            ob.tabRowDeleteMint.setVisibility(View.GONE);
            ob.rowMint.setVisibility(View.GONE);
            ob.rowMintReportLable.setVisibility(View.GONE);
            ob.rowMuteUserLable.setVisibility(View.GONE);
            ob.rowMintssDiv.setVisibility(View.GONE);
            ob.tabRowDeleteMintDiv.setVisibility(View.GONE);
            ob.rowReportUserLable.setVisibility(View.GONE);
            ob.tabRowReportUser.setVisibility(View.GONE);
            ob.rowBlockUserLable.setVisibility(View.GONE);
            ob.tabRowBlockUser.setVisibility(View.GONE);

            ob.rowMintDayLable.setVisibility(View.GONE);
            ob.tabMintDay.setVisibility(View.GONE);

        } else {
            //Re-Mint by someother user


            if (SharedPreferencesData.getAdminStatus(activity).equalsIgnoreCase("yes")) {
                // An admin viewing someone else's re-mint can mute, delete the re-mint and report
                // or block the user, but cannot report the mint.
                ob.tabRowMuteMint.setVisibility(View.VISIBLE);
                ob.tabMuteUser.setVisibility(View.VISIBLE);
                ob.tabRowDeleteRemint.setVisibility(View.VISIBLE);
                ob.tabRowReportInap.setVisibility(View.GONE);
                ob.tabRowEditMint.setVisibility(View.GONE);
                ob.tabRowDeleteMint.setVisibility(View.GONE);
                ob.tabRowEditRemint.setVisibility(View.GONE);
                ob.rowMintssDiv.setVisibility(View.VISIBLE);
                ob.tabRowDeleteReMintDiv.setVisibility(View.GONE);
                ob.rowMint.setVisibility(View.GONE);
                ob.tabRowDeleteMintDiv.setVisibility(View.GONE);
                ob.rowReportUserLable.setVisibility(View.VISIBLE);
                ob.tabRowReportUser.setVisibility(View.VISIBLE);
                ob.rowBlockUserLable.setVisibility(View.VISIBLE);
                ob.tabRowBlockUser.setVisibility(View.VISIBLE);

                ob.rowMintDayLable.setVisibility(View.GONE);
                ob.tabMintDay.setVisibility(View.GONE);


            } else {
                // A non-admin viewing someone else's re-mint can mute, report the mint and report
                // or block the user. Edit and delete rows stay hidden.
                ob.tabRowMuteMint.setVisibility(View.VISIBLE);
                ob.tabMuteUser.setVisibility(View.VISIBLE);
                ob.tabRowReportInap.setVisibility(View.VISIBLE);
                ob.tabRowEditMint.setVisibility(View.GONE);
                ob.tabRowDeleteMint.setVisibility(View.GONE);
                ob.tabRowEditRemint.setVisibility(View.GONE);
                ob.tabRowDeleteRemint.setVisibility(View.GONE);
                ob.rowMintssDiv.setVisibility(View.GONE);
                ob.tabRowDeleteReMintDiv.setVisibility(View.GONE);
                ob.rowMint.setVisibility(View.GONE);
                ob.tabRowDeleteMintDiv.setVisibility(View.GONE);
                ob.rowReportUserLable.setVisibility(View.VISIBLE);
                ob.tabRowReportUser.setVisibility(View.VISIBLE);
                ob.rowBlockUserLable.setVisibility(View.VISIBLE);
                ob.tabRowBlockUser.setVisibility(View.VISIBLE);

                ob.rowMintDayLable.setVisibility(View.GONE);
                ob.tabMintDay.setVisibility(View.GONE);

            }

        }

        // Follow status "2" is the blocked state and gives the Unblock label. The block handler
        // tests the same field for the same item, so the label and the dialog it opens always
        // agree.
        if (detailed_mint_list.get(i).getRe_is_follow_status().equalsIgnoreCase("2")) {
            ob.textviewBlockUser.setText("Unblock User");
        } else {
            ob.textviewBlockUser.setText("Block User");
        }

    } else {
        // An original mint counts as the user's own when its author name is "you" in any case, not
        // by user id. The showroom check below uses user_id instead.
        if (userWho.equalsIgnoreCase("you")) {

            detailed_mint_list.get(i).getMint_post_time();


            ob.tabRowNotificSetting.setVisibility(View.GONE);
            ob.tabRowNotiDiv.setVisibility(View.GONE);
            ob.rowMintssDiv.setVisibility(View.GONE);
            ob.rowMint.setVisibility(View.GONE);
            ob.tabRowDeleteReMintDiv.setVisibility(View.GONE);

            // On the user's own original mint only Edit and Delete are offered.
            ob.tabRowEditMint.setVisibility(View.VISIBLE);
            ob.tabRowDeleteMint.setVisibility(View.VISIBLE);
            ob.tabMuteUser.setVisibility(View.GONE);
            ob.tabRowMuteMint.setVisibility(View.GONE);
            ob.tabMuteUser.setVisibility(View.GONE);
            ob.tabRowReportInap.setVisibility(View.GONE);
            ob.tabRowEditRemint.setVisibility(View.GONE);
            ob.tabRowDeleteRemint.setVisibility(View.GONE);
            ob.rowMintReportLable.setVisibility(View.GONE);
            ob.rowMuteUserLable.setVisibility(View.GONE);
            ob.rowMintssDiv.setVisibility(View.GONE);
            ob.tabRowDeleteReMintDiv.setVisibility(View.GONE);
            ob.rowMint.setVisibility(View.GONE);
            ob.rowReportUserLable.setVisibility(View.GONE);
            ob.tabRowReportUser.setVisibility(View.GONE);
            ob.rowBlockUserLable.setVisibility(View.GONE);
            ob.tabRowBlockUser.setVisibility(View.GONE);

            ob.rowMintDayLable.setVisibility(View.GONE);
            ob.tabMintDay.setVisibility(View.GONE);

        } else {
            if (SharedPreferencesData.getAdminStatus(activity).equalsIgnoreCase("yes")) {

                // Only this path, an admin viewing someone else's original mint, shows Delete Mint
                // together with the Mint Day row.
                ob.tabRowMuteMint.setVisibility(View.VISIBLE);
                ob.tabMuteUser.setVisibility(View.VISIBLE);
                ob.tabRowDeleteMint.setVisibility(View.VISIBLE);
                ob.tabRowReportInap.setVisibility(View.GONE);
                ob.tabRowEditMint.setVisibility(View.GONE);
                ob.rowMint.setVisibility(View.VISIBLE);

                ob.tabRowEditRemint.setVisibility(View.GONE);
                ob.tabRowDeleteRemint.setVisibility(View.GONE);
                ob.rowMintssDiv.setVisibility(View.GONE);
                ob.tabRowDeleteReMintDiv.setVisibility(View.GONE);
                ob.tabRowDeleteMintDiv.setVisibility(View.GONE);
                ob.rowReportUserLable.setVisibility(View.VISIBLE);
                ob.tabRowReportUser.setVisibility(View.VISIBLE);
                ob.rowBlockUserLable.setVisibility(View.VISIBLE);
                ob.tabRowBlockUser.setVisibility(View.VISIBLE);


                ob.rowMintDayLable.setVisibility(View.VISIBLE);
                ob.tabMintDay.setVisibility(View.VISIBLE);


            } else {

                // A non-admin viewing someone else's original mint gets mute, report mint and
                // report/block user, with no delete.
                ob.tabRowMuteMint.setVisibility(View.VISIBLE);
                ob.tabMuteUser.setVisibility(View.VISIBLE);
                ob.tabRowReportInap.setVisibility(View.VISIBLE);
                ob.tabRowEditMint.setVisibility(View.GONE);
                ob.tabRowDeleteMint.setVisibility(View.GONE);
                ob.rowMint.setVisibility(View.GONE);
                ob.tabRowEditRemint.setVisibility(View.GONE);
                ob.tabRowDeleteRemint.setVisibility(View.GONE);
                ob.rowMintssDiv.setVisibility(View.GONE);
                ob.tabRowDeleteReMintDiv.setVisibility(View.GONE);
                ob.tabRowDeleteMintDiv.setVisibility(View.GONE);
                ob.rowReportUserLable.setVisibility(View.VISIBLE);
                ob.tabRowReportUser.setVisibility(View.VISIBLE);
                ob.rowBlockUserLable.setVisibility(View.VISIBLE);
                ob.tabRowBlockUser.setVisibility(View.VISIBLE);


                ob.rowMintDayLable.setVisibility(View.GONE);
                ob.tabMintDay.setVisibility(View.GONE);


            }

        }

        // Same rule as for re-mints, but it reads the original author's follow status.
        if (detailed_mint_list.get(i).getUser_follow_status().equalsIgnoreCase("2")) {
            ob.textviewBlockUser.setText("Unblock User");
        } else {
            ob.textviewBlockUser.setText("Block User");
        }
    }


    //For Showroom Mint

    if (mintType.equalsIgnoreCase("ShowroomDoubleMinte")) {

        // The poster checked against the logged-in user is the re-minter for re-mints and the
        // original author otherwise. A user never sees this row for their own post.
        if (detailed_mint_list.get(i).getIs_mint_reminted().equalsIgnoreCase("yes")) {

            if (apiUserId.equalsIgnoreCase(logedInUserId)) {
                ob.rowRemoveShowLable.setVisibility(View.GONE);
                ob.tabRemoveShow.setVisibility(View.GONE);

            } else {

                // Showroom owners can always remove. A collaborator needs access "all" or
                // "remove_mint". A null show option or collaborator value makes equalsIgnoreCase
                // throw.
                if (((String) mintsViewModals.getShowOption().getValue()).equalsIgnoreCase("owner")) {

                    ob.rowRemoveShowLable.setVisibility(View.VISIBLE);
                    ob.tabRemoveShow.setVisibility(View.VISIBLE);
                } else if (((String) mintsViewModals.isCollaborator().getValue()).equalsIgnoreCase("yes") &&
                        (CommanFun.checkAccessAvailable((String) mintsViewModals.getPrevAccess().getValue(), "all")
                                || CommanFun.checkAccessAvailable((String) mintsViewModals.getPrevAccess().getValue(),
                                "remove_mint"))) {


                    ob.rowRemoveShowLable.setVisibility(View.VISIBLE);
                    ob.tabRemoveShow.setVisibility(View.VISIBLE);

                } else {

                    ob.rowRemoveShowLable.setVisibility(View.GONE);
                    ob.tabRemoveShow.setVisibility(View.GONE);
                }


            }
        } else {

            if (user_id.equalsIgnoreCase(logedInUserId)) {
                ob.rowRemoveShowLable.setVisibility(View.GONE);
                ob.tabRemoveShow.setVisibility(View.GONE);

            } else {
                if (((String) mintsViewModals.getShowOption().getValue()).equalsIgnoreCase("owner")) {

                    ob.rowRemoveShowLable.setVisibility(View.VISIBLE);
                    ob.tabRemoveShow.setVisibility(View.VISIBLE);

                } else if (((String) mintsViewModals.isCollaborator().getValue()).equalsIgnoreCase("yes") &&
                        (CommanFun.checkAccessAvailable((String) mintsViewModals.getPrevAccess().getValue(), "all")
                                || CommanFun.checkAccessAvailable((String) mintsViewModals.getPrevAccess().getValue(),
                                "remove_mint"))) {

                    ob.rowRemoveShowLable.setVisibility(View.VISIBLE);
                    ob.tabRemoveShow.setVisibility(View.VISIBLE);

                } else {
                    ob.rowRemoveShowLable.setVisibility(View.GONE);
                    ob.tabRemoveShow.setVisibility(View.GONE);
                }

            }


        }
    } else {
        ob.rowRemoveShowLable.setVisibility(View.GONE);
        ob.tabRemoveShow.setVisibility(View.GONE);
    }


    // Handlers capture index i from when the menu was built. Calls to detailed_mint_list.get(i)
    // inside them read the item at tap time. Values such as feed_id were fixed at build time.
    ob.tabRowEditRemint.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // Guests get the guest access dialog instead of the action. The menu is dismissed
            // either way.
            if (!SharedPreferencesData.getUserMembType(activity).equalsIgnoreCase("guest")) {
                EditRemint(i);

            } else {
                new GuestAccessDialog(activity, ComanMethods.guest);
            }
            ob.dismissDailog();

        }
    });

    ob.tabRowDeleteRemint.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!SharedPreferencesData.getUserMembType(activity).equalsIgnoreCase("guest")) {


                CancelDialogAddMint mSureLogoutDialog = new CancelDialogAddMint(activity);
                mSureLogoutDialog.displayDialog();

                mSureLogoutDialog.edit_list_title.setText("Delete this ReMint?");

                mSureLogoutDialog.edit_list_subtitle.setVisibility(View.VISIBLE);
                // This subtitle compares the re-minter with app_logged_user, not logedInUserId as
                // the row visibility does.
                if (app_logged_user.equalsIgnoreCase(apiUserId)) {
                    mSureLogoutDialog.edit_list_subtitle.setText("Your ReMint will be deleted.");
                } else {

                    if (SharedPreferencesData.getAdminStatus(activity).equalsIgnoreCase("yes")) {
                        mSureLogoutDialog.edit_list_subtitle.setText("This ReMint will no longer available after deleting in Uplift.");
                    } else {
                        mSureLogoutDialog.edit_list_subtitle.setText("Your ReMint will be deleted.");
                    }

                }

                mSureLogoutDialog.keep.setText("Keep");
                mSureLogoutDialog.yes.setText("Yes");

                mSureLogoutDialog.yes.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        mSureLogoutDialog.dissmisDialog();
                        // The third argument is 1 for a re-mint and 0 for a mint. The last
                        // argument is the re-minter id here and the original author id on the mint
                        // path.
                        deleteMyMint(feed_id, position, 1, Remiint_Count, Mint_Id, Re_Icon, mintType, apiUserId);
                    }
                });

                mSureLogoutDialog.keep.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        mSureLogoutDialog.dissmisDialog();
                    }
                });


            } else {
                new GuestAccessDialog(activity, ComanMethods.guest);
            }
            ob.dismissDailog();

        }
    });


    ob.tabRowEditMint.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            if (!SharedPreferencesData.getUserMembType(activity).equalsIgnoreCase("guest")) {
                gotoEditMint(i);


            } else {
                new GuestAccessDialog(activity, ComanMethods.guest);
            }
            ob.dismissDailog();

        }
    });

    ob.tabMuteUser.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // Mute targets the re-minter for re-mints and the original author otherwise.
            if (detailed_mint_list.get(i).getIs_mint_reminted().equalsIgnoreCase("yes")) {
                setMuteUser(apiUserId, mintType);
            } else {
                setMuteUser(user_id, mintType);
            }

            ob.dismissDailog();

        }
    });

    ob.tabRowMuteMint.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            setMuteMint(feed_id, feed_Type, i, mintType);

            ob.dismissDailog();

        }
    });

    ob.tabRowDeleteMint.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!SharedPreferencesData.getUserMembType(activity).equalsIgnoreCase("guest")) {
                CancelDialogAddMint mSureLogoutDialog = new CancelDialogAddMint(activity);
                mSureLogoutDialog.displayDialog();

                mSureLogoutDialog.edit_list_title.setText("Delete this Mint?");

                mSureLogoutDialog.edit_list_subtitle.setVisibility(View.VISIBLE);
                if (userWho.equalsIgnoreCase("you")) {
                    mSureLogoutDialog.edit_list_subtitle.setText("Your Mint will be deleted.");
                } else {

                    if (SharedPreferencesData.getAdminStatus(activity).equalsIgnoreCase("yes")) {
                        mSureLogoutDialog.edit_list_subtitle.setText("This Mint will no longer available after deleting in Uplift.");
                    } else {
                        mSureLogoutDialog.edit_list_subtitle.setText("Your Mint will be deleted.");
                    }

                }

                mSureLogoutDialog.keep.setText("Keep");
                mSureLogoutDialog.yes.setText("Yes");

                mSureLogoutDialog.yes.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        mSureLogoutDialog.dissmisDialog();
                        deleteMyMint(feed_id, position, 0, Remiint_Count, Mint_Id, Re_Icon, mintType, user_id);
                    }
                });

                mSureLogoutDialog.keep.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        mSureLogoutDialog.dissmisDialog();
                    }
                });


            } else {
                new GuestAccessDialog(activity, ComanMethods.guest);
            }
            ob.dismissDailog();

        }
    });

    ob.tabRowReportInap.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            HashMap<String, String> userparams = new HashMap<>();

            userparams.put("access_token", AppCommon.getAccessToken(activity));
            userparams.put("mint_id", feed_id);

            reportMint(userparams, position, mintType, feed_id);


            ob.dismissDailog();

        }
    });


    ob.tabRowNotificSetting.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // This toggles from the item's status at tap time. 0 sends action "1" (alerts on), and
            // any other value sends "0".
            int status = 0;

            HashMap<String, String> userparams = new HashMap<>();
            userparams.put("mint_id", feed_id);
            // The user id comes from the default shared preferences key "user_id" and falls back
            // to an empty string.
            userparams.put("user_id", PreferenceManager.getDefaultSharedPreferences(activity).getString("user_id", ""));


            if (detailed_mint_list.get(i).getComplimint_status() == 0) {

                status = 1;
                userparams.put("action", "1");
                Toast.makeText(activity, "Conversation alerts are turned on for this mint.", Toast.LENGTH_LONG).show();

            } else {
                status = 0;
                userparams.put("action", "0");
                Toast.makeText(activity, "Conversation alerts are turned off for this mint.", Toast.LENGTH_LONG).show();

            }

            MintNotificationON_OFF(userparams, i);

            ob.dismissDailog();

            // The new status is written to the list item. Reopening the menu for this mint then
            // shows the matching ON/OFF text, and the next tap toggles back.
            detailed_mint_list.get(i).setComplimint_status(status);

        }
    });


    ob.tabRowReportUser.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {


            // The menu is closed before the report dialog opens, so only one dialog is on screen.
            ob.dismissDailog();

            String report_user_id;
            String user_name;
            //Report Api
            if (detailed_mint_list.get(i).getIs_mint_reminted().equalsIgnoreCase("yes")) {
                user_name = detailed_mint_list.get(i).getRe_name();
                report_user_id = detailed_mint_list.get(i).getRe_user_id();

            } else {
                user_name = detailed_mint_list.get(i).getMint_user_name();
                report_user_id = detailed_mint_list.get(i).getUser_id();
            }

            blockReportDialog = new BlockReportDialog(activity);
            blockReportDialog.showDialog("report", user_name);

            String finalUser_id1 = report_user_id;
            blockReportDialog.getBinding().reportTabUnfollow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

            blockReportDialog.getBinding().reportCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    blockReportDialog.dismiss();
                }
            });

            blockReportDialog.getBinding().reportConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    blockReportDialog.dismiss();

                    HashMap<String, String> userparams = new HashMap<>();
                    userparams.put("user_id", SharedPreferencesData.getUserId(activity));

                    userparams.put("other_user_id", finalUser_id1);
                    // The report is sent with an empty reason.
                    userparams.put("reason", "");

                    userReportApiCall(userparams, position);
                }
            });

        }
    });


    ob.tabRowBlockUser.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            String user_name;
            String block_user_id;
            String is_follow_status;

            // The user, name and follow status all come from the same party, re-minter or author,
            // so the dialog text and the request match.
            if (detailed_mint_list.get(i).getIs_mint_reminted().equalsIgnoreCase("yes")) {

                user_name = detailed_mint_list.get(i).getRe_name();
                block_user_id = detailed_mint_list.get(i).getRe_user_id();
                is_follow_status = detailed_mint_list.get(i).getRe_is_follow_status();

            } else {
                user_name = detailed_mint_list.get(i).getMint_user_name();
                block_user_id = detailed_mint_list.get(i).getUser_id();
                is_follow_status = detailed_mint_list.get(i).getUser_follow_status();
            }

            ob.dismissDailog();


            // Status "2" means already blocked. It opens the unblock dialog, which passes false to
            // userBlockApiCall. Any other status opens the block dialog, which passes true.
            if (is_follow_status.equalsIgnoreCase("2")) {

                String finalUser_name1 = user_name;
                String finalUser_id5 = block_user_id;

                blockReportDialog = new BlockReportDialog(activity);
                blockReportDialog.showDialog("unblock", user_name);

                blockReportDialog.getBinding().unBlockCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        blockReportDialog.dismiss();
                    }
                });

                blockReportDialog.getBinding().unBlockConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        blockReportDialog.dismiss();

                        HashMap<String, String> userparams = new HashMap<>();
                        userparams.put("user_id", SharedPreferencesData.getUserId(activity));

                        userparams.put("other_user_id", finalUser_id5);

                        userBlockApiCall(userparams, finalUser_id5, position, finalUser_name1, false);

                    }
                });


            } else {

                String finalUser_name = user_name;
                String finalUser_id4 = block_user_id;
                blockReportDialog = new BlockReportDialog(activity);
                blockReportDialog.showDialog("block", user_name);

                blockReportDialog.getBinding().blockCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        blockReportDialog.dismiss();
                    }
                });

                blockReportDialog.getBinding().blockOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        blockReportDialog.dismiss();

                        HashMap<String, String> userparams = new HashMap<>();
                        userparams.put("user_id", SharedPreferencesData.getUserId(activity));

                        userparams.put("other_user_id", finalUser_id4);

                        userBlockApiCall(userparams, finalUser_id4, position, finalUser_name, true);

                    }
                });

            }

        }
    });

    // The menu is dismissed before moving on to the Mint Day screen.
    ob.tabMintDay.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ob.dismissDailog();
            gotoPostMintDay(i);
        }
    });

    // This row is only visible under the showroom rules above. It removes the feed id captured
    // when the menu was built, along with its index.
    ob.tabRemoveShow.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ob.dismissDailog();
            removeShowroomMint(feed_id,i);
        }
    });
}

}
