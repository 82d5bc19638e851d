/*
 * Shows a full-screen dialog that charts a user's progress through twelve stages, using a JSON
 * response string. The constructor creates and shows the dialog. InitView then binds the views and
 * fonts, and getJson parses the response. Only when the message matches does getJson fill the
 * texts, put a zero point at the front, and call checkdensity, horizontal_stages and CreateChart,
 * in that order. The level_points list is the shared state: getJson fills it, and CreateChart
 * reads it to plot the line and place the marker for the user's level. Lookups by stage pick the
 * colour, image and y-axis ceiling, and density thresholds pick text sizes, margins and heights.
 */
package com.brimeria.profile_tab;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.brimeria.R;
import com.brimeria.utils.ComanMethods;
import com.brimeria.utils.Common_fonts;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Does all its work in the constructor, so creating an instance is enough to display the dialog;
 * the caller keeps no other handle on it.
 */
public class StageChartDialog {
    private Context context;
    private String point_response;
    /**
     * Holds one entry per chart point in plot order; getJson puts a level 0, point "0" entry at
     * index 0 after the parsed entries are added.
     */
    private ArrayList<Level_Points> level_points;
    private ImageView close_chart,left_trophy,right_trophy,chart_img;
    private LinearLayout stage_num_linear;
    private TextView chart_title,stage_val_txt,level_up_txt,stage_up_txt,level_val_txt,stage_name,stage_desc;
    private RelativeLayout chart_rela;
    private LineChart linechart;
    /**
     * Owns the content layout that InitView searches with findViewById.
     */
    private Dialog stagechartdialog;

    /**
     * InitView must run before getJson, because getJson writes into the views that InitView looks
     * up; swapping them would leave the fields null when getJson sets text.
     */
    public StageChartDialog(Context ctx,String point_response) {
        this.context = ctx;
        this.point_response = point_response;
        level_points = new ArrayList<>();

        // The transparent window background and MATCH_PARENT layout let the stage_chart_popup
        // layout control the whole visible area.
        stagechartdialog = new Dialog(context, R.style.chartDialog);
        stagechartdialog.setCancelable(true);
        stagechartdialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        stagechartdialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        stagechartdialog.setContentView(R.layout.stage_chart_popup);
        // The dialog appears before its views are filled, so a failed parse leaves it on screen
        // with only what was set before the failure.
        stagechartdialog.show();

        InitView();
        getJson();
    }

    /**
     * Looks up every view in the dialog's content, so it depends on setContentView having already
     * run in the constructor.
     */
    private void InitView() {
        close_chart = stagechartdialog.findViewById(R.id.close_chart);
        left_trophy = stagechartdialog.findViewById(R.id.left_trophy);
        right_trophy = stagechartdialog.findViewById(R.id.right_trophy);
        stage_num_linear = stagechartdialog.findViewById(R.id.stage_num_linear);
        chart_title = stagechartdialog.findViewById(R.id.chart_title);
        stage_val_txt = stagechartdialog.findViewById(R.id.stage_val_txt);
        level_up_txt = stagechartdialog.findViewById(R.id.level_up_txt);
        stage_up_txt = stagechartdialog.findViewById(R.id.stage_up_txt);
        level_val_txt = stagechartdialog.findViewById(R.id.level_val_txt);
        stage_name = stagechartdialog.findViewById(R.id.stage_name);
        stage_desc = stagechartdialog.findViewById(R.id.stage_desc);
        chart_rela = stagechartdialog.findViewById(R.id.chart_rela);
        chart_img = stagechartdialog.findViewById(R.id.chart_img);
        linechart = stagechartdialog.findViewById(R.id.linechart);

        chart_title.setTypeface(Common_fonts.getHelveticaNeueLtstd65Medium(context));
        stage_val_txt.setTypeface(Common_fonts.getHelveticaNeueLtstd65Medium(context));
        level_up_txt.setTypeface(Common_fonts.getHelveticaNeueLtstd65Medium(context));
        stage_up_txt.setTypeface(Common_fonts.getHelveticaNeueLtstd65Medium(context));
        stage_name.setTypeface(Common_fonts.getBebasNewRegular(context));
        stage_desc.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(context));

        // Closing only dismisses the dialog; setCancelable(true) also lets back or an outside
        // touch close it.
        close_chart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stagechartdialog.dismiss();
            }
        });
    }

    /**
     * Each getString, getInt and getJSONObject call throws a JSONException when its key is
     * missing, which the catch below absorbs. The whole body is skipped unless message equals
     * "Listed successfully", ignoring case.
     */
    private void getJson() {
        try {
            JSONObject jo = new JSONObject(point_response);
            if (jo.getString("message").equalsIgnoreCase("Listed successfully")){
                String stage_name = jo.getString("user_stage_name");
                String user_stage = jo.getString("user_stage");
                String user_level = jo.getString("user_level");
                String level_up = jo.getString("level_up");
                String stage_up = jo.getString("stage_up");
                String stage_desc = jo.getString("user_stage_description");
                // Expects data.stage to be an array of objects, each with an integer level and a
                // points value read as a string.
                JSONArray chart_ja = jo.getJSONObject("data").getJSONArray("stage");
                for (int i=0;i<chart_ja.length();i++){
                    // Points stay strings here and are parsed with Float.parseFloat in
                    // CreateChart, so a non-numeric value fails there rather than during parsing.
                    level_points.add(new Level_Points(chart_ja.getJSONObject(i).getInt("level"),chart_ja.getJSONObject(i).getString("points")));
                }

                // user_stage and user_level are put into the text exactly as received; the same
                // strings later drive every stage lookup.
                chart_title.setText("YOU ARE IN STAGE "+user_stage+" ON LEVEL "+user_level);
                stage_val_txt.setText("STAGE "+user_stage);
                // Html.fromHtml bolds the label and breaks the line, so a level_up of "250" shows
                // "Level Up" above "250 to go".
                level_up_txt.setText(Html.fromHtml("<b>Level Up</b> <br>"+level_up+" to go"));
                stage_up_txt.setText(Html.fromHtml("<b>Stage Up</b> <br>"+stage_up+" to go"));
                level_val_txt.setText(user_level);
                // The this. prefix is needed because the local strings stage_name and stage_desc
                // shadow the TextView fields with the same names.
                this.stage_name.setText(stage_name);
                this.stage_desc.setText(Html.fromHtml(stage_desc));

                // Inserting at index 0 after the loop makes the line start from zero and shifts
                // every parsed point by one. Three parsed stage points become four entries at x =
                // 0, 1, 2 and 3.
                Level_Points lp = new Level_Points(0,"0");
                level_points.add(0,lp);

                // checkdensity sets chart_img and linechart layout params before CreateChart fills
                // them; all three calls are inside the try, so a NumberFormatException from
                // horizontal_stages or CreateChart, or a ClassCastException from checkdensity, is
                // caught below.
                checkdensity(user_stage);
                horizontal_stages(user_stage);
                CreateChart(user_stage,user_level);
            }
        } catch (Exception e) {
            // Every failure ends here, with only a stack trace and no message to the user,
            // whatever the dialog already shows.
            e.printStackTrace();
        }
    }

    /**
     * Adds twelve numbered circles to stage_num_linear, each followed by a connector view.
     * Integer.parseInt throws on a non-integer stage such as "" or "3a", and getJson catches that.
     */
    private void horizontal_stages(String user_stage) {

        int uspos = Integer.parseInt(user_stage);

        // Runs for i = 1 through 12 inclusive, so the row always has exactly twelve stages,
        // whatever stage the user is in.
        for (int i=1;i<13;i++){
            View view = LayoutInflater.from(context).inflate(R.layout.stage_chart_num_view, null);
            TextView snt = (TextView) view.findViewById(R.id.stage_num_txt);
            View sv = (View) view.findViewById(R.id.stage_v);
            snt.setText(""+i);

            // The first threshold that matches wins. A density of 2.625 skips 3.0 and 2.75 and
            // lands on 2.6, giving a 23dp circle and a 5dp connector. A density below 1.5 matches
            // no branch and keeps the sizes from the layout file.
            float density = context.getResources().getDisplayMetrics().density;
            Log.e("inside","density--->"+density);
            if (density>=3.0){
                Log.e("inside","-->3.0");
                snt.getLayoutParams().width = ComanMethods.dpToPx(19,context);
                snt.getLayoutParams().height = ComanMethods.dpToPx(19,context);
                sv.getLayoutParams().width = ComanMethods.dpToPx(5,context);
            }else if (density>=2.75){
                Log.e("inside","-->2.75");
                snt.getLayoutParams().width = ComanMethods.dpToPx(21,context);
                snt.getLayoutParams().height = ComanMethods.dpToPx(21,context);
                sv.getLayoutParams().width = ComanMethods.dpToPx(5,context);
            }else if (density>=2.6){
                Log.e("inside","-->2.6");
                snt.getLayoutParams().width = ComanMethods.dpToPx(23,context);
                snt.getLayoutParams().height = ComanMethods.dpToPx(23,context);
                sv.getLayoutParams().width = ComanMethods.dpToPx(5,context);
            }else if (density>=2.5){
                Log.e("inside","-->2.5");
                snt.getLayoutParams().width = ComanMethods.dpToPx(23,context);
                snt.getLayoutParams().height = ComanMethods.dpToPx(23,context);
                sv.getLayoutParams().width = ComanMethods.dpToPx(6,context);
            }else if (density>=2.0){
                Log.e("inside","-->2.0");
                snt.getLayoutParams().width = ComanMethods.dpToPx(19,context);
                snt.getLayoutParams().height = ComanMethods.dpToPx(19,context);
                sv.getLayoutParams().width = ComanMethods.dpToPx(5,context);
            }else if (density>=1.5){
                Log.e("inside","-->1.5");
                snt.getLayoutParams().width = ComanMethods.dpToPx(23,context);
                snt.getLayoutParams().height = ComanMethods.dpToPx(23,context);
                sv.getLayoutParams().width = ComanMethods.dpToPx(5,context);
            }


            // The twelfth circle is the end of the row, so its trailing connector is hidden.
            if (i == 12) {
                sv.setVisibility(View.GONE);
            }else {
                sv.setVisibility(View.VISIBLE);
            }


            // Circles up to and including the user's stage are blue. Connectors before that stage
            // are blue and the rest are grey. With uspos 3, circles 1 to 3 are blue, the
            // connectors after 1 and 2 are blue, and the connectors from 3 onward are grey.
            if (i<=uspos){
                snt.setBackground(context.getResources().getDrawable(R.drawable.chart_circle_blue));
                if (i == uspos){
                    sv.setBackgroundColor(context.getResources().getColor(R.color.chart_grey));
                }else {
                    sv.setBackgroundColor(context.getResources().getColor(R.color.chart_blue));
                }
            }else {
                snt.setBackground(context.getResources().getDrawable(R.drawable.chart_circle_gray_bg));
                sv.setBackgroundColor(context.getResources().getColor(R.color.chart_grey));
            }

            stage_num_linear.addView(view);
        }
    }

    /**
     * Both lookup helpers return 0 when the stage string is not "1" through "12", and that 0 is
     * then used directly as a drawable or colour resource id.
     */
    private void CreateChart(String user_stage, String user_level) {
        int color = checkchartcolor(user_stage);
        int chartimg = checkchartimage(user_stage);
        chart_img.setImageDrawable(context.getResources().getDrawable(chartimg));

        ArrayList<Entry> entries = new ArrayList<>();
        int dotpos = 0;
        // Each point's x is its list index, not its level. dotpos becomes the last index whose
        // level, as a string, equals user_level. With user_level "2" and levels [0, 1, 2], dotpos
        // is 2. If no level matches, it stays 0 and the marker sits on the zero origin point.
        for (int i=0;i<level_points.size();i++){
            entries.add(new Entry(i, Float.parseFloat(level_points.get(i).getPoint())));
            if (user_level.equalsIgnoreCase(String.valueOf(level_points.get(i).getLevel()))){
                dotpos = i;
            }
        }

        LineDataSet set1;
        set1 = new LineDataSet(entries, "");
        // Drawing icons is turned on while circles, values and highlighting are turned off, so the
        // chart_dot icon set below is the only marker on the line.
        set1.setDrawIcons(true);
        set1.setColor(ContextCompat.getColor(context, color));
        set1.setLineWidth(1.1111111e-09f);
        set1.setCircleRadius(0f);
        set1.setDrawCircleHole(false);
        set1.setValueTextSize(0f);
        set1.setDrawFilled(false);
        set1.setFormLineWidth(0f);
        set1.setFormLineDashEffect(new DashPathEffect(new float[]{0f, 0f}, 0f));
        set1.setFormSize(10.f);
        set1.setDrawCircles(false);
        set1.setDrawValues(false);
        set1.setHighlightEnabled(false);
        // Index dotpos always exists because the list holds at least the zero point added in
        // getJson.
        set1.getEntryForIndex(dotpos).setIcon(ContextCompat.getDrawable(context, R.drawable.chart_dot));


        if (Utils.getSDKInt() >= 18) {
            set1.setFillDrawable(ContextCompat.getDrawable(context, color));
        } else {
            set1.setFillColor(color);
        }


        ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
        dataSets.add(set1);


        // The chart holds this one data set and nothing else.
        LineData data = new LineData(dataSets);
        linechart.setData(data);

        linechart.setDrawBorders(false);
        // Scaling is turned off so the user cannot zoom or stretch the fixed stage view.
        linechart.setScaleEnabled(false);
        linechart.getXAxis().setAxisLineColor(ContextCompat.getColor(context, color));
        linechart.getXAxis().setEnabled(false);

        linechart.getAxisRight().setEnabled(false);
        linechart.getAxisLeft().setDrawGridLines(false);
        linechart.getXAxis().setDrawGridLines(false); //here is to disable grid lines
        linechart.getAxisLeft().setEnabled(false);

        linechart.getAxisLeft().setLabelCount(5);
        linechart.getAxisLeft().setDrawLabels(false);
        // The y-axis ceiling depends on the stage. For stage "8" it is 300000, so a point of
        // 150000 is drawn halfway up. No minimum is set here.
        linechart.getAxisLeft().setAxisMaxValue(checkmaxvalue(user_stage));

        //Remove Legend
        linechart.getLegend().setEnabled(false);

        //Remove Description
        linechart.getDescription().setEnabled(false);
    }

    /**
     * Maps the stage strings "1" through "12" to colour resource ids, not colour values;
     * CreateChart resolves them with ContextCompat.getColor. Forms such as "05" or " 5" match
     * nothing and return 0.
     */
    private int checkchartcolor(String user_stage) {
        int color = 0;
        if (user_stage.equalsIgnoreCase("1")){
            color = R.color.chart_1;
        }else if (user_stage.equalsIgnoreCase("2")){
            color = R.color.chart_2;
        }else if (user_stage.equalsIgnoreCase("3")){
            color = R.color.chart_3;
        }else if (user_stage.equalsIgnoreCase("4")){
            color = R.color.chart_4;
        }else if (user_stage.equalsIgnoreCase("5")){
            color = R.color.chart_5;
        }else if (user_stage.equalsIgnoreCase("6")){
            color = R.color.chart_6;
        }else if (user_stage.equalsIgnoreCase("7")){
            color = R.color.chart_7;
        }else if (user_stage.equalsIgnoreCase("8")){
            color = R.color.chart_8;
        }else if (user_stage.equalsIgnoreCase("9")){
            color = R.color.chart_9;
        }else if (user_stage.equalsIgnoreCase("10")){
            color = R.color.chart_10;
        }else if (user_stage.equalsIgnoreCase("11")){
            color = R.color.chart_11;
        }else if (user_stage.equalsIgnoreCase("12")){
            color = R.color.chart_12;
        }

        return color;
    }

    /**
     * Maps the stage strings "1" through "12" to the matching chart_ drawable id. Any other string
     * returns 0.
     */
    private int checkchartimage(String user_stage) {
        int image = 0;
        if (user_stage.equalsIgnoreCase("1")){
            image = R.drawable.chart_one;
        }else if (user_stage.equalsIgnoreCase("2")){
            image = R.drawable.chart_two;
        }else if (user_stage.equalsIgnoreCase("3")){
            image = R.drawable.chart_three;
        }else if (user_stage.equalsIgnoreCase("4")){
            image = R.drawable.chart_four;
        }else if (user_stage.equalsIgnoreCase("5")){
            image = R.drawable.chart_five;
        }else if (user_stage.equalsIgnoreCase("6")){
            image = R.drawable.chart_six;
        }else if (user_stage.equalsIgnoreCase("7")){
            image = R.drawable.chart_seven;
        }else if (user_stage.equalsIgnoreCase("8")){
            image = R.drawable.chart_eight;
        }else if (user_stage.equalsIgnoreCase("9")){
            image = R.drawable.chart_nine;
        }else if (user_stage.equalsIgnoreCase("10")){
            image = R.drawable.chart_ten;
        }else if (user_stage.equalsIgnoreCase("11")){
            image = R.drawable.chart_eleven;
        }else if (user_stage.equalsIgnoreCase("12")){
            image = R.drawable.chart_twelve;
        }

        return image;
    }

    /**
     * Gives the y-axis ceiling for each stage: 8000 for stages 1 to 4, 80000 for 5 to 7, 300000
     * for 8, 150000 for 9 and 10, and 800000 for 11 and 12. Any other string returns 0.
     */
    private float checkmaxvalue(String user_stage) {
        float maxval= 0;
        if (user_stage.equalsIgnoreCase("1")){
            maxval = 8000f;
        }else if (user_stage.equalsIgnoreCase("2")){
            maxval = 8000f;
        }else if (user_stage.equalsIgnoreCase("3")){
            maxval = 8000f;
        }else if (user_stage.equalsIgnoreCase("4")){
            maxval = 8000f;
        }else if (user_stage.equalsIgnoreCase("5")){
            maxval = 80000f;
        }else if (user_stage.equalsIgnoreCase("6")){
            maxval = 80000f;
        }else if (user_stage.equalsIgnoreCase("7")){
            maxval = 80000f;
        }else if (user_stage.equalsIgnoreCase("8")){
            maxval = 300000f;
        }else if (user_stage.equalsIgnoreCase("9")){
            maxval = 150000f;
        }else if (user_stage.equalsIgnoreCase("10")){
            maxval = 150000f;
        }else if (user_stage.equalsIgnoreCase("11")){
            maxval = 800000f;
        }else if (user_stage.equalsIgnoreCase("12")){
            maxval = 800000f;
        }

        return maxval;
    }

    /**
     * Uses two separate threshold ladders on the same density. A density of 2.75 matches 2.7 in
     * the first ladder, giving title 16 and description 10, and matches 2.5 in the second, giving
     * a 25dp image margin and a 160dp chart area. The casts assume that chart_img and linechart
     * have margin-capable layout params.
     */
    private void checkdensity(String user_stage) {
        float density = context.getResources().getDisplayMetrics().density;
        ViewGroup.MarginLayoutParams cli = (ViewGroup.MarginLayoutParams) chart_img.getLayoutParams();
        ViewGroup.MarginLayoutParams lv = (ViewGroup.MarginLayoutParams) linechart.getLayoutParams();
        Log.e("chart","density--->"+density);
        // Text sizes use COMPLEX_UNIT_DIP, so they scale with density but not with the user's
        // font-size setting.
        if (density>=3.0){
            chart_title.setTextSize(TypedValue.COMPLEX_UNIT_DIP,15);
            stage_desc.setTextSize(TypedValue.COMPLEX_UNIT_DIP,8);
        }else if (density>=2.7){
            chart_title.setTextSize(TypedValue.COMPLEX_UNIT_DIP,16);
            stage_desc.setTextSize(TypedValue.COMPLEX_UNIT_DIP,10);
        }else if (density>=2.5){
            chart_title.setTextSize(TypedValue.COMPLEX_UNIT_DIP,17);
            stage_desc.setTextSize(TypedValue.COMPLEX_UNIT_DIP,10);
        }else if(density>=2.0){
            chart_title.setTextSize(TypedValue.COMPLEX_UNIT_DIP,15);
            stage_desc.setTextSize(TypedValue.COMPLEX_UNIT_DIP,10);
        }else if(density>=1.5){
            chart_title.setTextSize(TypedValue.COMPLEX_UNIT_DIP,16);
            stage_desc.setTextSize(TypedValue.COMPLEX_UNIT_DIP,10);
        }else {
            chart_title.setTextSize(TypedValue.COMPLEX_UNIT_DIP,16);
            stage_desc.setTextSize(TypedValue.COMPLEX_UNIT_DIP,10);
        }


        // The second ladder has no else branch, so at a density below 1.5 the image margin, chart
        // area height and chart top margin keep their layout values.
        if (density>=3.0){
            cli.leftMargin = ComanMethods.dpToPx(24,context);
            chart_img.setLayoutParams(cli);
            if (user_stage.equalsIgnoreCase("4")){
                chart_rela.getLayoutParams().height = ComanMethods.dpToPx(140,context);
                // topMargin is assigned raw pixels, unlike the heights and left margins that go
                // through dpToPx, so the same number places the chart at a different dp offset on
                // each density.
                lv.topMargin = 115;
                linechart.setLayoutParams(lv);
            }else if (user_stage.equalsIgnoreCase("7")) {
                chart_rela.getLayoutParams().height = ComanMethods.dpToPx(140,context);
                lv.topMargin = 25;
                linechart.setLayoutParams(lv);
            }else if (user_stage.equalsIgnoreCase("8")){
                chart_rela.getLayoutParams().height = ComanMethods.dpToPx(140,context);
                lv.topMargin = 15;
                linechart.setLayoutParams(lv);
            }else {
                chart_rela.getLayoutParams().height = ComanMethods.dpToPx(140,context);
                lv.topMargin = 65;
                linechart.setLayoutParams(lv);
            }
        }else if (density>=2.5){
            cli.leftMargin = ComanMethods.dpToPx(25,context);
            chart_img.setLayoutParams(cli);
            if (user_stage.equalsIgnoreCase("4")){
                chart_rela.getLayoutParams().height = ComanMethods.dpToPx(160,context);
                lv.topMargin = 115;
                linechart.setLayoutParams(lv);
            }else if (user_stage.equalsIgnoreCase("7")) {
                chart_rela.getLayoutParams().height = ComanMethods.dpToPx(160,context);
                lv.topMargin = 25;
                linechart.setLayoutParams(lv);
            }else if (user_stage.equalsIgnoreCase("8")){
                chart_rela.getLayoutParams().height = ComanMethods.dpToPx(160,context);
                lv.topMargin = 15;
                linechart.setLayoutParams(lv);
            }else {
                chart_rela.getLayoutParams().height = ComanMethods.dpToPx(160,context);
                lv.topMargin = 65;
                linechart.setLayoutParams(lv);
            }
        }else if(density>=2.0){
            cli.leftMargin = ComanMethods.dpToPx(25,context);
            chart_img.setLayoutParams(cli);
            if (user_stage.equalsIgnoreCase("4")){
                chart_rela.getLayoutParams().height = ComanMethods.dpToPx(160,context);
                // Only this ladder and the 1.5 ladder have a case for stage "6"; at densities of
                // 2.5 and above, stage 6 uses the default branch.
                lv.topMargin = 85;
                linechart.setLayoutParams(lv);
            }else if (user_stage.equalsIgnoreCase("6")) {
                chart_rela.getLayoutParams().height = ComanMethods.dpToPx(150,context);
                lv.topMargin = 38;
                linechart.setLayoutParams(lv);
            }else if (user_stage.equalsIgnoreCase("7")) {
                chart_rela.getLayoutParams().height = ComanMethods.dpToPx(160,context);
                lv.topMargin = 30;
                linechart.setLayoutParams(lv);
            }else if (user_stage.equalsIgnoreCase("8")){
                chart_rela.getLayoutParams().height = ComanMethods.dpToPx(160,context);
                lv.topMargin = 0;
                linechart.setLayoutParams(lv);
            }else {
                // In the 2.0 ladder the default case uses 140dp, while stages 4, 7 and 8 use 160dp
                // and stage 6 uses 150dp.
                chart_rela.getLayoutParams().height = ComanMethods.dpToPx(140,context);
                lv.topMargin = 50;
                linechart.setLayoutParams(lv);
            }
        }else if(density>=1.5){
            cli.leftMargin = ComanMethods.dpToPx(25,context);
            chart_img.setLayoutParams(cli);
            if (user_stage.equalsIgnoreCase("4")){
                chart_rela.getLayoutParams().height = ComanMethods.dpToPx(160,context);
                lv.topMargin = 70;
                linechart.setLayoutParams(lv);
            }else if (user_stage.equalsIgnoreCase("6")){
                chart_rela.getLayoutParams().height = ComanMethods.dpToPx(160,context);
                lv.topMargin = 38;
                linechart.setLayoutParams(lv);
            }else if (user_stage.equalsIgnoreCase("7")) {
                // Stage "7" at this density is the only case that uses a 170dp chart area.
                chart_rela.getLayoutParams().height = ComanMethods.dpToPx(170,context);
                lv.topMargin = 20;
                linechart.setLayoutParams(lv);
            }else if (user_stage.equalsIgnoreCase("8")){
                chart_rela.getLayoutParams().height = ComanMethods.dpToPx(160,context);
                lv.topMargin = 0;
                linechart.setLayoutParams(lv);
            }else {
                chart_rela.getLayoutParams().height = ComanMethods.dpToPx(160,context);
                lv.topMargin = 45;
                linechart.setLayoutParams(lv);
            }
        }
    }

    /**
     * Pairs one level number with its point value. It is an inner, non-static class, so each
     * instance holds a reference to the dialog object that created it.
     */
    public class Level_Points{
        int level;
        /**
         * Holds the points value as a string; nothing here checks that it is numeric.
         */
        String point;

        public Level_Points(int level, String point) {
            this.level = level;
            this.point = point;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getPoint() {
            return point;
        }

        public void setPoint(String point) {
            this.point = point;
        }
    }


}
