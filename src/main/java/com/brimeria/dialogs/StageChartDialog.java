/*
 * Shows a full-screen dialog that turns a JSON points response into a stage and level progress
 * view: header texts, a row of twelve numbered stage markers, a stage image and a line chart of
 * points per level with a dot icon on the user's current level. The constructor shows the dialog,
 * binds views in InitView, then getJson parses the response and, only when the message matches,
 * fills the texts and calls checkdensity, horizontal_stages and CreateChart in that order. The
 * level_points list is shared state: getJson fills it and prepends a level-0 point, and
 * CreateChart reads it by index. Colour, image and y-axis ceiling are looked up by the stage
 * string "1" to "12", and view sizes branch on screen density.
 */
package com.brimeria.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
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

public class StageChartDialog {

    private Context context;
    private Dialog stagechartdialog;

    /**
     * Points per level in response order, with a level-0 "0" point inserted at index 0 after
     * parsing, so list index i is the chart's x value i.
     */
    private ArrayList<Level_Points> level_points;

    /**
     * Raw JSON text from the caller, parsed once in getJson.
     */
    private String point_response;

    private ImageView close_chart;

    private ImageView chart_img,left_trophy,right_trophy;

    private LineChart linechart;

    private LinearLayout stage_num_linear;

    private TextView chart_title,stage_val_txt,level_up_txt,stage_up_txt,level_val_txt,stage_name,stage_desc;

    private RelativeLayout chart_rela;

    /**
     * The order matters: setContentView must come before InitView, because findViewById on the
     * dialog only finds views once content is set, and InitView must come before getJson, which
     * writes into the bound views. The dialog is shown first and then filled within this same
     * call.
     */
    public StageChartDialog(Context cntxt,String points){
        this.context = cntxt;
        this.point_response = points;
        level_points = new ArrayList<>();
        stagechartdialog = new Dialog(context,R.style.chartDialog);
        // Cancelable, so the back key also dismisses the dialog, besides the close_chart button.
        stagechartdialog.setCancelable(true);
        stagechartdialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        stagechartdialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        stagechartdialog.setContentView(R.layout.stage_chart_popup);
        stagechartdialog.show();
        InitView();
        getJson();
    }

    /**
     * Binds every view field that getJson, checkdensity, horizontal_stages and CreateChart use
     * later, and applies the fonts from Common_fonts.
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

        close_chart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stagechartdialog.dismiss();
            }
        });

    }

    /**
     * Any failure here, such as malformed JSON, a missing key, or a non-numeric stage or point, is
     * caught and only printed, so the dialog stays open with whatever was set before the failing
     * step. Nothing is filled unless "message" equals "Listed successfully", ignoring case.
     */
    private void getJson() {
        try{
            JSONObject jsonObject = new JSONObject(point_response);
            if (jsonObject.getString("message").equalsIgnoreCase("Listed successfully")){
                // This local shadows the stage_name field, which is why the field is written
                // through this. further down.
                String stage_name = jsonObject.getString("user_stage_name");
                String user_stage = jsonObject.getString("user_stage");
                String user_level = jsonObject.getString("user_level");
                String level_up = jsonObject.getString("level_up");
                String stage_up = jsonObject.getString("stage_up");
                String stage_desc = jsonObject.getString("user_stage_description");
                // Each element must supply an int "level" and a "points" value; points are kept as
                // strings and only turned into floats in CreateChart.
                JSONArray stage_array = jsonObject.getJSONObject("data").getJSONArray("stage");
                for (int i=0;i<stage_array.length();i++){
                    level_points.add(new Level_Points(stage_array.getJSONObject(i).getInt("level"),stage_array.getJSONObject(i).getString("points")));
                }
                chart_title.setText("YOU ARE IN STAGE "+user_stage+" ON LEVEL "+user_level);
                stage_val_txt.setText("STAGE "+user_stage);
                // Renders a bold label, a line break, then the count; for example level_up "250"
                // shows "Level Up" in bold over "250 to go".
                level_up_txt.setText(Html.fromHtml("<b>Level Up</b> <br>"+level_up+" to go"));
                stage_up_txt.setText(Html.fromHtml("<b>Stage Up</b> <br>"+stage_up+" to go"));
                level_val_txt.setText(user_level);
                this.stage_name.setText(stage_name);
                this.stage_desc.setText(Html.fromHtml(stage_desc));

                // Inserted after parsing so the line starts at (0, 0); with three stage entries
                // the list holds four points and x runs 0 to 3.
                Level_Points point = new Level_Points(0,"0");
                level_points.add(0,point);

                // Runs before the chart is built so the container height and chart margins are in
                // place when the data is set.
                checkdensity(user_stage);

                horizontal_stages(user_stage);

                CreateChart(user_stage,user_level);
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Inflates twelve marker views into stage_num_linear, each a number circle plus a connector
     * view. Integer.parseInt throws on a non-integer stage; getJson catches it, so checkdensity
     * has already run while CreateChart is skipped.
     */
    private void horizontal_stages(String user_stage) {
        int selected = Integer.parseInt(user_stage);
        for (int i=1;i<13;i++){
            View mView = LayoutInflater.from(context).inflate(R.layout.stage_chart_num_view,null);
            TextView stage_num = mView.findViewById(R.id.stage_num_txt);
            View stage_v = mView.findViewById(R.id.stage_v);
            stage_num.setText(""+i);

            // The density is the same on every pass; it is read per marker only to pick the size
            // band. Below 1.5 no branch matches and the sizes from the inflated layout stay as
            // they are.
            float density = context.getResources().getDisplayMetrics().density;
            Log.e("inside","density--->"+density);

            // Bands are tested from the highest down and the first match wins; for example density
            // 2.625 skips 2.75 and lands in the 2.6 band, giving a 23 dp circle and a 5 dp
            // connector.
            if(density >= 3.0){
                stage_num.getLayoutParams().width = ComanMethods.dpToPx(19,context);
                stage_num.getLayoutParams().height = ComanMethods.dpToPx(19,context);
                stage_v.getLayoutParams().width = ComanMethods.dpToPx(5,context);
            }else if(density >= 2.75){
                stage_num.getLayoutParams().width = ComanMethods.dpToPx(21,context);
                stage_num.getLayoutParams().height = ComanMethods.dpToPx(21,context);
                stage_v.getLayoutParams().width = ComanMethods.dpToPx(5,context);
            }else if (density >= 2.6){
                stage_num.getLayoutParams().width = ComanMethods.dpToPx(23,context);
                stage_num.getLayoutParams().height = ComanMethods.dpToPx(23,context);
                stage_v.getLayoutParams().width = ComanMethods.dpToPx(5,context);
            }else if (density >= 2.5){
                stage_num.getLayoutParams().width = ComanMethods.dpToPx(23,context);
                stage_num.getLayoutParams().height = ComanMethods.dpToPx(23,context);
                stage_v.getLayoutParams().width = ComanMethods.dpToPx(6,context);
            }else if (density >= 2.0){
                stage_num.getLayoutParams().width = ComanMethods.dpToPx(19,context);
                stage_num.getLayoutParams().height = ComanMethods.dpToPx(19,context);
                stage_v.getLayoutParams().width = ComanMethods.dpToPx(5,context);
            }else if (density >= 1.5){
                stage_num.getLayoutParams().width = ComanMethods.dpToPx(23,context);
                stage_num.getLayoutParams().height = ComanMethods.dpToPx(23,context);
                stage_v.getLayoutParams().width = ComanMethods.dpToPx(5,context);
            }

            // The twelfth marker has nothing after it, so its connector is hidden.
            if(i==12){
                stage_v.setVisibility(View.GONE);
            }else {
                stage_v.setVisibility(View.VISIBLE);
            }

            // With selected 5, circles 1 to 5 are blue, connectors 1 to 4 are blue, connector 5 is
            // grey because it leads to an unreached stage, and markers 6 to 12 are grey.
            if (i <= selected){
                stage_num.setBackground(context.getResources().getDrawable(R.drawable.chart_circle_blue));
                if (i==selected){
                    stage_v.setBackgroundColor(context.getResources().getColor(R.color.chart_grey));
                }else {
                    stage_v.setBackgroundColor(context.getResources().getColor(R.color.chart_blue));
                }
            }else {
                stage_num.setBackground(context.getResources().getDrawable(R.drawable.chart_circle_gray_bg));
                stage_v.setBackgroundColor(context.getResources().getColor(R.color.chart_grey));
            }
            stage_num_linear.addView(mView);
        }
    }

    /**
     * Builds one data set from level_points, x being the list index and y the point value parsed
     * with Float.parseFloat, then hides axes, legend and description so only the series and its
     * icon are drawn.
     */
    private void CreateChart(String stage_value,String current_level) {
        int chartcolor = checkchartcolor(stage_value);
        int image = checkchartimage(stage_value);
        Drawable chart = context.getResources().getDrawable(image);
        chart_img.setImageDrawable(chart);
        ArrayList<Entry> values = new ArrayList<Entry>();
        int icon_pos = 0;
        // There is no break, so icon_pos ends as the last index whose level text equals
        // current_level; when no level matches it stays 0 and the dot sits on the inserted origin
        // point.
        for (int i =0;i<level_points.size();i++){
            values.add(new Entry(i,Float.parseFloat(level_points.get(i).getPoint())));
            if (current_level.equalsIgnoreCase(String.valueOf(level_points.get(i).getLevel()))){
                icon_pos = i;
            }
        }
        LineDataSet set1;
        set1 = new LineDataSet(values, "");
        set1.setDrawIcons(true);
        set1.setColor(ContextCompat.getColor(context, chartcolor));
        // Near-zero line width with circles, value labels and highlighting all turned off leaves
        // the stroke practically invisible.
        set1.setLineWidth(0.00000000111f);
        set1.setCircleRadius(0.0f);
        set1.setDrawCircleHole(false);
        set1.setValueTextSize(0.0f);
        set1.setDrawFilled(false);
        set1.setFormLineWidth(0.0f);
        set1.setFormLineDashEffect(new DashPathEffect(new float[]{0.0f, 0.0f}, 0.0f));
        set1.setFormSize(10.0f);
        set1.setDrawCircles(false);
        set1.setDrawValues(false);
        set1.setHighlightEnabled(false);
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.chart_dot);
        // The index is always valid: icon_pos is either 0 or an index the loop visited, and the
        // list always holds at least the inserted level-0 point.
        set1.getEntryForIndex(icon_pos).setIcon(drawable);

        // On API 18 and above, the stage's colour resource is loaded as a drawable and used for
        // the fill.
        if (Utils.getSDKInt() >= 18) {
            // fill drawable only supported on api level 18 and above
            Drawable drawable_chart = ContextCompat.getDrawable(context, chartcolor);
            set1.setFillDrawable(drawable_chart);
        }
        else {
            set1.setFillColor(chartcolor);
        }

        ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
        dataSets.add(set1); // add the data sets

        // create a data object with the data sets
        LineData data = new LineData(dataSets);
        // Data is attached first; the axis, legend and description settings below then change how
        // this chart is drawn.
        linechart.setData(data);
        linechart.setDrawBorders(false);
        linechart.setScaleEnabled(false);

        linechart.getXAxis().setAxisLineColor(ContextCompat.getColor(context, chartcolor));
        linechart.getXAxis().setEnabled(false);
        linechart.getAxisRight().setEnabled(false);
        linechart.getAxisLeft().setDrawGridLines(false);
        linechart.getXAxis().setDrawGridLines(false);
        linechart.getAxisLeft().setEnabled(false);
        linechart.getAxisLeft().setLabelCount(5);
        linechart.getAxisLeft().setDrawLabels(false);

        // Fixes the top of the y range per stage so points are scaled against that stage's ceiling
        // even though the left axis itself is hidden; for stage "8" the ceiling is 300000.
        linechart.getAxisLeft().setAxisMaxValue(checkmaxvalue(stage_value));
        linechart.getLegend().setEnabled(false);

        linechart.getDescription().setEnabled(false);

    }

    /**
     * Maps the stage strings "1" to "12" to colour resource ids; any other string returns 0.
     */
    private int checkchartcolor(String stage_num){
        int chart_color = 0;
        if (stage_num.equalsIgnoreCase("1")){
            chart_color = R.color.chart_1;
        }else if (stage_num.equalsIgnoreCase("2")){
            chart_color = R.color.chart_2;
        }else if (stage_num.equalsIgnoreCase("3")){
            chart_color = R.color.chart_3;
        }else if (stage_num.equalsIgnoreCase("4")){
            chart_color = R.color.chart_4;
        }else if (stage_num.equalsIgnoreCase("5")){
            chart_color = R.color.chart_5;
        }else if (stage_num.equalsIgnoreCase("6")){
            chart_color = R.color.chart_6;
        }else if (stage_num.equalsIgnoreCase("7")){
            chart_color = R.color.chart_7;
        }else if (stage_num.equalsIgnoreCase("8")){
            chart_color = R.color.chart_8;
        }else if (stage_num.equalsIgnoreCase("9")){
            chart_color = R.color.chart_9;
        }else if (stage_num.equalsIgnoreCase("10")){
            chart_color = R.color.chart_10;
        }else if (stage_num.equalsIgnoreCase("11")){
            chart_color = R.color.chart_11;
        }else if (stage_num.equalsIgnoreCase("12")){
            chart_color = R.color.chart_12;
        }
        return chart_color;
    }

    /**
     * Maps the stage strings "1" to "12" to the stage image drawables; any other string returns 0.
     */
    private int checkchartimage(String stage_num){
        int chart_image = 0;
        if (stage_num.equalsIgnoreCase("1")){
            chart_image = R.drawable.chart_one;
        }else if (stage_num.equalsIgnoreCase("2")){
            chart_image = R.drawable.chart_two;
        }else if (stage_num.equalsIgnoreCase("3")){
            chart_image = R.drawable.chart_three;
        }else if (stage_num.equalsIgnoreCase("4")){
            chart_image = R.drawable.chart_four;
        }else if (stage_num.equalsIgnoreCase("5")){
            chart_image = R.drawable.chart_five;
        }else if (stage_num.equalsIgnoreCase("6")){
            chart_image = R.drawable.chart_six;
        }else if (stage_num.equalsIgnoreCase("7")){
            chart_image = R.drawable.chart_seven;
        }else if (stage_num.equalsIgnoreCase("8")){
            chart_image = R.drawable.chart_eight;
        }else if (stage_num.equalsIgnoreCase("9")){
            chart_image = R.drawable.chart_nine;
        }else if (stage_num.equalsIgnoreCase("10")){
            chart_image = R.drawable.chart_ten;
        }else if (stage_num.equalsIgnoreCase("11")){
            chart_image = R.drawable.chart_eleven;
        }else if (stage_num.equalsIgnoreCase("12")){
            chart_image = R.drawable.chart_twelve;
        }
        return chart_image;
    }

    /**
     * Y-axis ceilings: 8000 for stages 1 to 4, 80000 for 5 to 7, 300000 for 8, 150000 for 9 and
     * 10, 800000 for 11 and 12, and 0 for any other string.
     */
    private float checkmaxvalue(String stage_num){
        float max_val = 0.0f;
        if (stage_num.equalsIgnoreCase("1")){
            max_val = 8000;
        }else if (stage_num.equalsIgnoreCase("2")){
            max_val = 8000;
        }else if (stage_num.equalsIgnoreCase("3")){
            max_val = 8000;
        }else if (stage_num.equalsIgnoreCase("4")){
            max_val = 8000;
        }else if (stage_num.equalsIgnoreCase("5")){
            max_val = 80000;
        }else if (stage_num.equalsIgnoreCase("6")){
            max_val = 80000;
        }else if (stage_num.equalsIgnoreCase("7")){
            max_val = 80000;
        }else if (stage_num.equalsIgnoreCase("8")){
            max_val = 300000;
        }else if (stage_num.equalsIgnoreCase("9")){
            max_val = 150000;
        }else if (stage_num.equalsIgnoreCase("10")){
            max_val = 150000;
        }else if (stage_num.equalsIgnoreCase("11")){
            max_val = 800000;
        }else if (stage_num.equalsIgnoreCase("12")){
            max_val = 800000;
        }
        return max_val;
    }

    /**
     * Sets title and description text sizes by density, then for densities of 1.5 and up sets the
     * image's left margin, the chart container's height and the chart's top margin for the given
     * stage. Heights and left margins go through dpToPx, while the top margins are assigned as raw
     * pixel values. Below 1.5 only the text sizes change.
     */
    private void checkdensity(String stage_num) {

        float density = context.getResources().getDisplayMetrics().density;

        // The casts assume both views sit in a parent whose layout params extend
        // MarginLayoutParams; otherwise a ClassCastException is thrown and caught in getJson.
        ViewGroup.MarginLayoutParams img_params = (ViewGroup.MarginLayoutParams) chart_img.getLayoutParams();

        ViewGroup.MarginLayoutParams line_params = (ViewGroup.MarginLayoutParams) linechart.getLayoutParams();

        Log.e("chart","density--->"+density);

        // First match wins from the top; for example density 2.75 lands in the 2.7 band, giving a
        // 16 dip title and a 10 dip description.
        if(density >= 3.0){
            chart_title.setTextSize(TypedValue.COMPLEX_UNIT_DIP,15.0f);
            stage_desc.setTextSize(TypedValue.COMPLEX_UNIT_DIP,8.0f);
        }else if(density >= 2.7){
            chart_title.setTextSize(TypedValue.COMPLEX_UNIT_DIP,16.0f);
            stage_desc.setTextSize(TypedValue.COMPLEX_UNIT_DIP,10.0f);
        } else if(density >= 2.5){
            chart_title.setTextSize(TypedValue.COMPLEX_UNIT_DIP,17.0f);
            stage_desc.setTextSize(TypedValue.COMPLEX_UNIT_DIP,10.0f);
        }else if(density >= 2.0){
            chart_title.setTextSize(TypedValue.COMPLEX_UNIT_DIP,15.0f);
            stage_desc.setTextSize(TypedValue.COMPLEX_UNIT_DIP,10.0f);
        }else if (density >= 1.5){
            chart_title.setTextSize(TypedValue.COMPLEX_UNIT_DIP,16.0f);
            stage_desc.setTextSize(TypedValue.COMPLEX_UNIT_DIP,10.0f);
        }else {
            chart_title.setTextSize(TypedValue.COMPLEX_UNIT_DIP,16.0f);
            stage_desc.setTextSize(TypedValue.COMPLEX_UNIT_DIP,10.0f);
        }

        // This chain has no 2.7 band, so density 2.75 falls into the 2.5 band here: 25 dp left
        // margin and a 160 dp container.
        if(density >= 3.0){
            img_params.leftMargin = ComanMethods.dpToPx(24,context);
            chart_img.setLayoutParams(img_params);
            // Stages 4, 7 and 8 get their own top margins; every other stage uses the final else
            // branch, 65 px in this band.
            if(stage_num.equalsIgnoreCase("4")){
                chart_rela.getLayoutParams().height = ComanMethods.dpToPx(140,context);
                // Assigned in pixels without dpToPx, so the offset's visual size changes with
                // density.
                line_params.topMargin=115;
                linechart.setLayoutParams(line_params);
            }else if(stage_num.equalsIgnoreCase("7")){
                chart_rela.getLayoutParams().height = ComanMethods.dpToPx(140,context);
                line_params.topMargin=25;
                linechart.setLayoutParams(line_params);
            }else if(stage_num.equalsIgnoreCase("8")){
                chart_rela.getLayoutParams().height = ComanMethods.dpToPx(140,context);
                line_params.topMargin=15;
                linechart.setLayoutParams(line_params);
            }else {
                chart_rela.getLayoutParams().height = ComanMethods.dpToPx(140,context);
                line_params.topMargin=65;
                linechart.setLayoutParams(line_params);
            }
        }else if (density >= 2.5){
            img_params.leftMargin = ComanMethods.dpToPx(25,context);
            chart_img.setLayoutParams(img_params);
            if(stage_num.equalsIgnoreCase("4")){
                chart_rela.getLayoutParams().height = ComanMethods.dpToPx(160,context);
                line_params.topMargin=115;
                linechart.setLayoutParams(line_params);
            }else if(stage_num.equalsIgnoreCase("7")){
                chart_rela.getLayoutParams().height = ComanMethods.dpToPx(160,context);
                line_params.topMargin=25;
                linechart.setLayoutParams(line_params);
            }else if(stage_num.equalsIgnoreCase("8")){
                chart_rela.getLayoutParams().height = ComanMethods.dpToPx(160,context);
                line_params.topMargin=15;
                linechart.setLayoutParams(line_params);
            }else {
                chart_rela.getLayoutParams().height = ComanMethods.dpToPx(160,context);
                line_params.topMargin=65;
                linechart.setLayoutParams(line_params);
            }

        }else if (density >= 2.0){
            img_params.leftMargin = ComanMethods.dpToPx(25,context);
            chart_img.setLayoutParams(img_params);
            if(stage_num.equalsIgnoreCase("4")){
                chart_rela.getLayoutParams().height = ComanMethods.dpToPx(160,context);
                line_params.topMargin=85;
                linechart.setLayoutParams(line_params);
            }else if(stage_num.equalsIgnoreCase("6")){
                chart_rela.getLayoutParams().height = ComanMethods.dpToPx(150,context);
                line_params.topMargin=38;
                linechart.setLayoutParams(line_params);
            }else if(stage_num.equalsIgnoreCase("7")){
                chart_rela.getLayoutParams().height = ComanMethods.dpToPx(160,context);
                line_params.topMargin=30;
                linechart.setLayoutParams(line_params);
            }else if(stage_num.equalsIgnoreCase("8")){
                chart_rela.getLayoutParams().height = ComanMethods.dpToPx(160,context);
                // Zero top margin: in this band the stage 8 chart starts at the top of its
                // parent's content area.
                line_params.topMargin=0;
                linechart.setLayoutParams(line_params);
            }else {
                chart_rela.getLayoutParams().height = ComanMethods.dpToPx(140,context);
                line_params.topMargin=50;
                linechart.setLayoutParams(line_params);
            }

        }else if (density >= 1.5){
            img_params.leftMargin = ComanMethods.dpToPx(25,context);
            chart_img.setLayoutParams(img_params);
            if(stage_num.equalsIgnoreCase("4")){
                chart_rela.getLayoutParams().height = ComanMethods.dpToPx(160,context);
                line_params.topMargin=70;
                linechart.setLayoutParams(line_params);
            }else if(stage_num.equalsIgnoreCase("6")){
                chart_rela.getLayoutParams().height = ComanMethods.dpToPx(160,context);
                line_params.topMargin=38;
                linechart.setLayoutParams(line_params);
            }else if(stage_num.equalsIgnoreCase("7")){
                chart_rela.getLayoutParams().height = ComanMethods.dpToPx(170,context);
                line_params.topMargin=20;
                linechart.setLayoutParams(line_params);
            }else if(stage_num.equalsIgnoreCase("8")){
                chart_rela.getLayoutParams().height = ComanMethods.dpToPx(160,context);
                line_params.topMargin=0;
                linechart.setLayoutParams(line_params);
            }else {
                chart_rela.getLayoutParams().height = ComanMethods.dpToPx(160,context);
                line_params.topMargin=45;
                linechart.setLayoutParams(line_params);
            }
        }

    }

    /**
     * One level number with its points value. Points stay a string and are parsed to float only in
     * CreateChart. As a non-static inner class, each instance also holds a reference to its dialog
     * object.
     */
    public class Level_Points{
        int level;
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

        /**
         * Setters are not called within this class; values are set through the constructor.
         */
        public void setPoint(String point) {
            this.point = point;
        }
    }
}
