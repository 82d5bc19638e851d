/*
 * Builds a bottom-anchored options sheet for a mint and shows it as soon as an instance is
 * constructed. The constructor inflates the layout into a Dialog and looks up the option rows,
 * label rows and text views into public fields. It then sets typefaces and wires the cancel button
 * back to this object's onClick. Because the fields are public, the code that created the instance
 * can show, hide or relabel options while the sheet is open. The sheet is closed either by
 * dismissDailog or by the cancel button.
 */
package com.brimeria.mints;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TableRow;
import android.widget.TextView;

import com.brimeria.R;
import com.brimeria.utils.Common_fonts;

public class MintDetailMuteUnMuteDialog implements View.OnClickListener {
    private Activity context;
    private Button cancelButton;
    private Dialog dialog;
    /**
     * Default shared preferences of the given activity, fetched once in the constructor and
     * exposed publicly.
     */
    public SharedPreferences prefs;
    /**
     * Option rows and their label rows from the dialog layout; they are public so the owning code
     * can change them after the constructor has already shown the dialog.
     */
    public TableRow rowMintReportLable,tabMuteUser,rowMintDayLable,tabMintDay,
            rowMuteUserLable,rowMintssDiv,rowMint,tabRowDeleteReMintDiv,
            tabRowEditRemint,tabRowDeleteRemint,tabRowDeleteMintDiv,
            tabRowEditMint,rowRemoveShowLable,tabRowReportInap,tabRemoveShow,
            tabRowNotificSetting,rowReportUserLable,tabRowReportUser,tabRowDeleteMint,
                    rowBlockUserLable,tabRowBlockUser,tabRowNotiDiv,tabRowMuteMint;

    /**
     * Text views inside the option rows; buttonCancel is the same view that cancelButton holds,
     * typed here as TextView, which Button extends.
     */
    public TextView textviewNotification,textviewEditMint,textviewDeleteMint,
            textviewEditRemint,textviewDeleteRemint,textviewMuteMint,textviewMuteUser,
            textviewReportInap,textviewReportUser,textviewBlockUser,textRemoveShow,
            textviewMintDay,buttonCancel;



    /**
     * Construction has side effects: the dialog is created, filled and shown before the
     * constructor returns, so creating an instance is enough to display the sheet.
     */
    public MintDetailMuteUnMuteDialog (final Activity context, final int position, int pos){
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
        this.context = context;
        dialog = new Dialog(context,R.style.DialogSlideAnim);
        dialog.setContentView(R.layout.mute_unmute_dailog);
        // A transparent window background means only the layout's own shapes are drawn, without
        // the default dialog frame behind them.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.transparent)));
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        // Attributes are copied from the window before gravity is changed, so the MATCH_PARENT
        // size set just above survives; a fresh LayoutParams on its own would carry default size
        // values instead.
        WindowManager.LayoutParams wlmp = new WindowManager.LayoutParams();
        wlmp.copyFrom(dialog.getWindow().getAttributes());
        wlmp.gravity = Gravity.BOTTOM;
        dialog.getWindow().setAttributes(wlmp);

        rowMintReportLable = dialog.findViewById(R.id.rowMintReportLable);
        rowMuteUserLable = dialog.findViewById(R.id.rowMuteUserLable);

        rowMintssDiv = dialog.findViewById(R.id.rowMintssDiv);
        tabRowDeleteReMintDiv = dialog.findViewById(R.id.tabRowDeleteReMintDiv);

        tabRowDeleteMintDiv = dialog.findViewById(R.id.tabRowDeleteMintDiv);
        tabRowEditMint = dialog.findViewById(R.id.tabRowEditMint);
        tabRowMuteMint = dialog.findViewById(R.id.tabRowMuteMint);

        // The field name differs from the layout id here: tabMuteUser holds the view with id
        // tabRowMutetUser.
        tabMuteUser = dialog.findViewById(R.id.tabRowMutetUser);
        tabRowReportInap = dialog.findViewById(R.id.tabRowReportInap);

        tabRowDeleteMint = dialog.findViewById(R.id.tabRowDeleteMint);
        // rowMint is looked up by the id rowMints.
        rowMint = dialog.findViewById(R.id.rowMints);
        tabRowEditRemint = dialog.findViewById(R.id.tabRowEditRemint);
        tabRowDeleteRemint = dialog.findViewById(R.id.tabRowDeleteRemint);

        tabRowNotificSetting = dialog.findViewById(R.id.tabRowNotificSetting);

        rowReportUserLable = dialog.findViewById(R.id.rowReportUserLable);
        tabRowReportUser = dialog.findViewById(R.id.tabRowReportUser);

        rowBlockUserLable = dialog.findViewById(R.id.rowBlockUserLable);
        tabRowBlockUser = dialog.findViewById(R.id.tabRowBlockUser);

        tabRowNotiDiv = dialog.findViewById(R.id.tabRowNotiDiv);

        rowMintDayLable = dialog.findViewById(R.id.rowMintDayLable);
        tabMintDay = dialog.findViewById(R.id.tabMintDay);

        rowRemoveShowLable = dialog.findViewById(R.id.rowRemoveShowLable);
        tabRemoveShow = dialog.findViewById(R.id.tabRemoveShow);

        textviewNotification = dialog.findViewById(R.id.textviewNotification);

        textviewEditMint = dialog.findViewById(R.id.textviewEditMint);
        textviewDeleteMint = dialog.findViewById(R.id.textviewDeleteMint);
        textviewEditRemint = dialog.findViewById(R.id.textviewEditRemint);
        textviewDeleteRemint = dialog.findViewById(R.id.textviewDeleteRemint);
        textviewMuteMint = dialog.findViewById(R.id.textviewMuteMint);
        textviewMuteUser = dialog.findViewById(R.id.textviewMuteUser);
        textviewReportInap = dialog.findViewById(R.id.textviewReportInap);
        textviewReportUser = dialog.findViewById(R.id.textviewReportUser);
        textviewBlockUser = dialog.findViewById(R.id.textviewBlockUser);
        textviewMintDay = dialog.findViewById(R.id.textviewMintDay);
        textRemoveShow = dialog.findViewById(R.id.textRemoveShow);
        buttonCancel = dialog.findViewById(R.id.buttonCancel);


        // Labels get the roman typeface from Common_fonts before the dialog is shown, so the first
        // frame already uses it.
        textviewNotification.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(context));
        textviewEditMint.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(context));
        textviewDeleteMint.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(context));
        textviewEditRemint.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(context));
        textviewDeleteRemint.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(context));
        textviewMuteMint.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(context));
        textviewMuteUser.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(context));
        textviewReportInap.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(context));
        textviewReportUser.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(context));
        textviewBlockUser.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(context));
        textviewMintDay.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(context));
        buttonCancel.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(context));

        // Same view as buttonCancel, cast to Button for the listener; the listener is this object,
        // so taps arrive in onClick below.
        cancelButton=(Button) dialog.findViewById(R.id.buttonCancel);
        cancelButton.setOnClickListener(this);

        // Shown last so that every lookup and style step above has run before the user sees the
        // sheet.
        dialog.show();
    }

    /**
     * Lets code holding the instance close the sheet, the same way the cancel button does.
     */
    public void dismissDailog(){
        dialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        // Only the cancel id is handled; a click from any other view falls through to default and
        // leaves the dialog open.
        switch (v.getId()) {
            case R.id.buttonCancel:
                dialog.dismiss();
                break;
            default:
                break;
        }
    }
}
