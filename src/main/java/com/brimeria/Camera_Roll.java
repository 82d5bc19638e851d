/*
 * Lets the user pick a photo from device storage or switch to the camera. onCreate sizes and wires
 * the views, then getFilePaths asks MediaStore for image paths, reduces them to their parent
 * directories, lists each directory's image files newest first and appends them to imageList and
 * CopyimageList after a "default" entry at index 0, which the grid draws as the camera cell.
 * getFilePaths also collects capitalized folder names. The folder drop-down (handleDropDown,
 * FolderAdapter) feeds FilterImages, which replaces imageList and the grid adapter. A grid tap
 * reads imageList at the tapped position, so the adapter's list and imageList must hold the same
 * entries in the same order.
 */
package com.brimeria;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;
import com.brimeria.adapters.Camera_Adapter;
import com.brimeria.add_mint_showroom.Mint;
import com.brimeria.onborading.Global_Discover_Login;
import com.brimeria.utils.AppCommon;
import com.brimeria.utils.Camera_grid_list;
import com.brimeria.utils.MarshMallowPermission;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.TreeSet;

import org.apache.commons.io.comparator.LastModifiedFileComparator;

public class Camera_Roll extends Activity {

    public Cursor cursor;
    private int columnIndex;
    private String arrPath;
    GridView camera_gridView;
    Camera_Adapter mAdapter;
    ArrayList<Camera_grid_list> cam_list;
    int i;
    int imageID;
    private Uri highResUri;
    private Uri lowResUri;

    GridView sdcardImages;
    public ImageButton camera_roll_close_btn;
    String image_path;
    Typeface font;
    public ImageButton btn_cameracapture;
    /**
     * Points at the live instance; onDestroy clears it only while it still refers to that
     * instance, so a newer instance created before the old one is destroyed keeps its reference.
     */
    public static Activity activity;
    private int count;
    private Bitmap[] thumbnails;
    private boolean[] thumbnailsselection;
    private String coming_from = "";

    ImageAdapter imageAdapter;

    ImageView btn_drop_down;
    public static Fragment fragment, fragmentPortrait;
    public Fragment fragmentMain = null;
    /**
     * Paths the grid click handler reads by position; index 0 is always the "default" camera
     * placeholder, and FilterImages replaces this list.
     */
    ArrayList<String> imageList = new ArrayList<String>();
    /**
     * Full unfiltered path list with the same placeholder at index 0; FilterImages reads it to
     * rebuild imageList, and "All Photos" makes imageList this same list object.
     */
    ArrayList<String> CopyimageList = new ArrayList<String>();
    ArrayList<String> gallery_list = new ArrayList<String>();
    /**
     * Folder names for the drop-down, shared by position with FolderAdapter rows; duplicates are
     * removed and the list is sorted each time getFilePaths appends to it and each time the
     * drop-down opens.
     */
    ArrayList<String> folderNames = new ArrayList<String>();
    TextView mint_from_text;
    ListView listView;
    /**
     * Uses the system display metrics rather than this window's, so the value is the full display
     * height in pixels.
     */
    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
    boolean select_flag = false;
    private static String[] strUrls;
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.camera_roll);
        marshMallowPermission = new MarshMallowPermission(Camera_Roll.this);
        activity = this;
        Intent intent = getIntent();

        // getStringExtra returns null when the extra is absent, so coming_from can become null
        // despite its "" initializer; it is passed on unchanged to the next screen.
        if (intent != null) {
            coming_from = intent.getStringExtra("COMING_FROM");
        }

        // The placeholder must be added before getFilePaths appends real paths, so that grid
        // position 0 is the camera cell and positions 1 and up are images.
        imageList.add("default");

        CopyimageList.add("default");
        font = AppCommon.getTypeface(Camera_Roll.this);
        popup_panel = (LinearLayout) findViewById(R.id.popup_panel);
        popupParent = (RelativeLayout) findViewById(R.id.rl1);

        sdcardImages = (GridView) findViewById(R.id.camera_gridView);
        mint_from_text = (TextView) findViewById(R.id.mint_from_text);
        TextView null_valueF = (TextView) findViewById(R.id.null_value);
        TextView camera_roll_textF = (TextView) findViewById(R.id.camera_roll_textF);
        btn_drop_down = (ImageView) findViewById(R.id.btn_drop_down);
        listView = (ListView)findViewById(R.id.listView);
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Half the screen plus 100 px, for example 1920 / 2 + 100 = 1060 on a 1920 px display;
        // getFilePaths later resets this height according to the number of folders.
        params.height = getScreenHeight() / 2 + 100;
        listView.setLayoutParams(params);


        camera_roll_close_btn = (ImageButton) findViewById(R.id.camera_roll_close_btn);

        camera_roll_close_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is valid for folderNames because the FolderAdapter set in
                // handleDropDown wraps that same list object.
                FilterImages(folderNames.get(position));
                popup_panel.setVisibility(View.GONE);
            }
        });

        // Must run before the adapter is created below so that both path lists are already filled.
        getFilePaths(Camera_Roll.this);

        sdcardImages.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // A touch on the grid closes the open folder panel; returning false lets the grid
                // still scroll and handle the tap.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (listView.getVisibility() == View.VISIBLE)
                        popup_panel.setVisibility(View.GONE);
                }

                return false;
            }
        });

        sdcardImages.setPadding(5, 0, 5, 0);

        // The adapter shows CopyimageList while taps read imageList; getFilePaths fills both in
        // lockstep, so positions match until FilterImages swaps lists.
        imageAdapter = new ImageAdapter(Camera_Roll.this, CopyimageList);
        sdcardImages.setAdapter(imageAdapter);


        btn_drop_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleDropDown();
            }
        });

        camera_roll_textF.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleDropDown();
            }
        });
        sdcardImages.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1,
                                    int imagePosition, long arg3) {

                // the first cell opens the camera, the others crop the chosen image
                if (imagePosition == 0) {
                    // From API 23 on, camera permission is checked at run time; when missing it is
                    // only requested, and onRequestPermissionsResult opens the same camera screen
                    // when request code 3 is granted.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (!marshMallowPermission.checkPermissionForCamera()) {
                            marshMallowPermission.requestPermissionForCamera();
                        } else {


                            Intent intent = new Intent(Camera_Roll.this, Mint.class);
                            intent.putExtra("COMING_FROM", coming_from);
                            intent.putExtra("video_camera", "Camera");
                            intent.putExtra("is_front", false);
                            // CLEAR_TOP together with finish removes this picker, so going back
                            // from the camera does not return here.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            finish();
                        }
                    } else {

                        Intent intent = new Intent(Camera_Roll.this, Mint.class);
                        intent.putExtra("COMING_FROM", coming_from);
                        intent.putExtra("video_camera", "Camera");
                        intent.putExtra("is_front", false);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                    }


                } else {
                    // Unlike the camera path, this activity is not finished, so returning from the
                    // crop screen shows the grid again.
                    Intent intent = new Intent(Camera_Roll.this, camera_crop.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("image_path", imageList.get(imagePosition));
                    intent.putExtra("taken_from", "Gallery");
                    intent.putExtra("COMING_FROM", coming_from);
                    image_path = imageList.get(imagePosition);
                    Log.v("image_path", image_path);
                    startActivity(intent);
                }
            }
        });

    }

    /**
     * Draws an anti-aliased rounded rectangle with a 20 px corner radius, then draws the bitmap
     * with SRC_IN so only pixels inside that shape stay; the output has the source's size and the
     * source is left untouched.
     */
    private Bitmap getRoundedCornerImage(Bitmap bitmap) {
        final int roundingPx = 20;

        final Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(output);

        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final RectF rectF = new RectF(rect);

        paint.setAntiAlias(true);
        canvas.drawRoundRect(rectF, roundingPx, roundingPx, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);

        return output;
    }

    /**
     * Picasso transformation that paints the source through a BitmapShader onto a rounded
     * rectangle inset by margin on every side; with margin 0 the rectangle covers the whole
     * bitmap.
     */
    public class RoundedTransformation implements com.squareup.picasso.Transformation {
        private final int radius;
        private final int margin;

        // radius is the corner radius, margin the inset of the rounded rectangle
        public RoundedTransformation(final int radius, final int margin) {
            this.radius = radius;
            this.margin = margin;
        }

        @Override
        public Bitmap transform(final Bitmap source) {
            final Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));

            Bitmap output = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(output);
            canvas.drawRoundRect(new RectF(margin, margin, source.getWidth() - margin, source.getHeight() - margin), radius, radius, paint);

            // Picasso requires the source to be recycled when a different bitmap is returned; here
            // output is always newly created, so the source is always recycled.
            if (source != output) {
                source.recycle();
            }

            return output;
        }

        @Override
        public String key() {
            // The key is the same for any radius or margin, so cached results cannot tell settings
            // apart; every use in this class passes 20 and 0.
            return "rounded";
        }
    }

    /**
     * Grid adapter over a list of file paths whose position 0 is drawn as the camera cell instead
     * of an image.
     */
    class ImageAdapter extends BaseAdapter {
        private Context context;
        private ArrayList<String> imageList;
        public Typeface gotham_book;

        private final LayoutInflater mLayoutInflater;


        public ImageAdapter(Context context, ArrayList<String> imageList) {
            this.context = context;
            this.imageList = imageList;
            this.mLayoutInflater = LayoutInflater.from(this.context);
        }


        public int getCount() {
            return imageList.size();
        }

        /**
         * Returns the position, not the path; callers use the position to index the list
         * themselves.
         */
        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        /**
         * Inflates a new cell on every call without reusing convertView, so no state from a
         * recycled cell carries over to the next position.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder vh = new ViewHolder();
            View gridCell;
            gridCell = mLayoutInflater.inflate(R.layout.camera_listitem, parent, false);
            gotham_book = Typeface.createFromAsset(context.getAssets(), "GothamBook.ttf");

            vh.camera_image = (ImageView) gridCell.findViewById(R.id.cam_item_image);
            vh.cam_alto = (ImageView) gridCell.findViewById(R.id.cam_item_alto);
            vh.cam1x = (ImageView) gridCell.findViewById(R.id.cam_1x);

            // The camera cell shows its two overlay views and hides the image view, then loads a
            // black cover drawable rounded to match the image cells.
            if (position == 0) {
                vh.cam_alto.setVisibility(View.VISIBLE);
                vh.cam1x.setVisibility(View.VISIBLE);
                vh.camera_image.setVisibility(View.INVISIBLE);
                vh.camera_image.setAlpha(180);
                Picasso.with(Camera_Roll.this).load(R.drawable.black_cover).transform(new RoundedTransformation(20, 0)).fit().into(vh.cam_alto);
            } else {

                vh.cam_alto.setVisibility(View.GONE);
                vh.cam1x.setVisibility(View.GONE);
                vh.camera_image.clearColorFilter();
                vh.camera_image.setVisibility(View.VISIBLE);

                // Loads the file at this position; fit() waits for the view's measured size, and
                // the placeholder shows until decoding finishes.
                Picasso.with(getApplicationContext()).load(new File(imageList.get(position))).placeholder(R.drawable.gallery_placeholder).transform(new RoundedTransformation(20, 0)).fit().into(vh.camera_image);
            }

            return gridCell;
        }
    }

    /**
     * Drop-down rows that show each folder name in the activity's typeface; getItem returns null,
     * so a row's name is only reachable by position in data.
     */
    public class FolderAdapter extends BaseAdapter {
        ArrayList<String> data;
        LayoutInflater layoutInflater;
        Context context;
        public FolderAdapter(ArrayList<String> data, Context context) {
            this.data = data;
            this.context = context;
            layoutInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            View itemview;
            itemview = layoutInflater.inflate(R.layout.camera_roll_popup_layout, null);
            TextView folder_name = (TextView)itemview.findViewById(R.id.folder_name);
            folder_name.setTypeface(font);
            folder_name.setText(data.get(i));
            return itemview;
        }
    }
    static class ViewHolder {
        ImageView cam_alto, cam1x, camera_image;
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Appends the path only if the file exists, together with its raw (not capitalized) parent
     * folder name; for "/sdcard/DCIM/a.jpg" that name is "DCIM". A path without a parent makes
     * getParentFile return null, and that exception is caught and printed.
     */
    public void add(String string) {
        try {
            File f = new File(string);
            if (f.exists()) {
                imageList.add(string);
                File p = new File(string);
                String g = p.getParentFile().getName();
                folderNames.add(g);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uppercases a letter when it is first or follows whitespace; any other non-letter clears the
     * flag, so "my photos_2x" gives "My Photos_2x" and "new-york" gives "New-york".
     */
    public static String UppercaseFirstLetters(String str)
    {
        boolean prevWasWhiteSp = true;
        char[] chars = str.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            if (Character.isLetter(chars[i])) {
                if (prevWasWhiteSp) {
                    chars[i] = Character.toUpperCase(chars[i]);
                }
                prevWasWhiteSp = false;
            } else {
                prevWasWhiteSp = Character.isWhitespace(chars[i]);
            }
        }
        return new String(chars);
    }


    LinearLayout popup_panel;
    RelativeLayout popupParent;

    /**
     * Toggles the folder panel; when opening, duplicates are removed through a HashSet, whose
     * order is arbitrary, so the case-insensitive sort afterwards restores a stable alphabetical
     * order.
     */
    public void handleDropDown() {
        if (popup_panel.getVisibility() == View.GONE)
        {
            popup_panel.setVisibility(View.VISIBLE);
            // drop duplicate folder names, then sort them alphabetically
            HashSet<String> hashSet = new HashSet<>();
            hashSet.addAll(folderNames);
            folderNames.clear();
            folderNames.addAll(hashSet);
            Collections.sort(folderNames, new Comparator<String>() {
                @Override
                public int compare(final String object1, final String object2) {
                    return object1.compareToIgnoreCase(object2);
                }
            });
            // The adapter wraps folderNames itself, not a copy, so the item click handler can
            // index folderNames by row position.
            listView.setAdapter(new FolderAdapter(folderNames, Camera_Roll.this));
        }
        else
            popup_panel.setVisibility(View.GONE);
    }
    MarshMallowPermission marshMallowPermission;
    /**
     * Builds the image lists from the MediaStore rows in three stages: collect each image's
     * directory, remove duplicate directories and order them by modification time, then list and
     * filter every directory's files.
     */
    public void getFilePaths(Activity activity) {

        Uri uri;
        Cursor cursor1;
        uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

        String[] projection = {MediaStore.MediaColumns.DATA, MediaStore.Images.ImageColumns._ID, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.ImageColumns.DATE_ADDED};

        TreeSet<String> dirList = new TreeSet<String>();

        final ArrayList<String> imagePaths = new ArrayList<String>();
        final ArrayList<File> al = new ArrayList<File>();
        String[] imageUrls;
        if (uri != null) {
            // managedQuery ties the cursor's lifecycle to the activity; the row order only sets
            // which directory is seen first, and the later modification-time sorts decide the
            // final order.
            cursor1 = activity.managedQuery(uri, projection, null, null, MediaStore.Images.Media.DATE_TAKEN + " DESC");
        } else {
            cursor1 = null;
        }

        // collect the folders that contain images
        if (cursor1 != null && cursor1.moveToFirst()) {
            do {
                String vfilepath = cursor1.getString(0);
                // Cuts the path at its last '/', so "/storage/emulated/0/DCIM/Camera/a.jpg" gives
                // "/storage/emulated/0/DCIM/Camera".
                String sdCardPath = vfilepath.substring(0, vfilepath.lastIndexOf("/"));

                try {
                    dirList.add(sdCardPath);
                    File vFile = new File(sdCardPath);

                    al.add(vFile);

                } catch (Exception ex) {
                }
            } while (cursor1.moveToNext());
            imageUrls = new String[al.size()];
            imageUrls = dirList.toArray(imageUrls);
        }

        // File equality compares paths, so the LinkedHashSet keeps one entry per directory in
        // first-seen order.
        LinkedHashSet<File> hashSet = new LinkedHashSet<File>(al);
        al.clear();
        al.addAll(hashSet);

        File[] nn = al.toArray(new File[0]);
        // Most recently modified directory first; the grid lists images folder by folder in that
        // order, not as one list sorted by time.
        Arrays.sort(nn, LastModifiedFileComparator.LASTMODIFIED_REVERSE);

        for (int i = 0; i < nn.length; i++) {


            // listFiles returns null for a path that is not a readable directory, and such entries
            // are skipped.
            File[] files = nn[i].listFiles();
            if (imageList != null && files != null && files.length > 0) {

                ArrayList<File> file_list = new ArrayList<File>();
                for (File f : files) {
                    try {
                        if (f.isDirectory()) {
                            File[] subfiles = f.listFiles();
                        }
                        // Matching is a case-insensitive test on the file extension, so ".Jpg" is
                        // matched while "a.jpg.bak" is not.
                        String lowerName = f.getName().toLowerCase(Locale.ROOT);
                        if (lowerName.endsWith(".jpg") || lowerName.endsWith(".jpeg") || lowerName.endsWith(".png") || lowerName.endsWith(".gif") || lowerName.endsWith(".bmp")) {
                            imagePaths.add(f.getAbsolutePath());

                            // Only existing, non-empty files reach the grid; zero-length matches
                            // are still recorded in imagePaths.
                            if (f.exists() && f.length() != 0)
                                file_list.add(new File(f.getAbsolutePath()));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                File[] imageFile_list = file_list.toArray(new File[0]);
                // Within each directory the newest file comes first.
                Arrays.sort(imageFile_list, LastModifiedFileComparator.LASTMODIFIED_REVERSE);
                for (File ff : imageFile_list) {
                    imageList.add(ff.getAbsolutePath());
                    CopyimageList.add(ff.getAbsolutePath());
                    String g = ff.getParentFile().getName();
                    g = UppercaseFirstLetters(g);
                    folderNames.add(g);
                }
                // "All Photos" is added on every directory pass; the HashSet pass below keeps a
                // single copy, and the case-insensitive sort can put a name such as "Album" ahead
                // of it.
                folderNames.add(0, "All Photos");
                HashSet<String> hashSet1 = new HashSet<>();
                hashSet1.addAll(folderNames);
                folderNames.clear();
                folderNames.addAll(hashSet1);
                Collections.sort(folderNames, new Comparator<String>() {
                    @Override
                    public int compare(final String object1, final String object2) {
                        return object1.compareToIgnoreCase(object2);
                    }
                });
                // limit the folder list to half the screen only when it is long
                ViewGroup.LayoutParams params = listView.getLayoutParams();
                params.height = getScreenHeight() / 2 + 100;
                // More than 8 folder names gives the fixed height computed above; 8 or fewer lets
                // the list wrap its content.
                if(folderNames.size() > 8) {
                    listView.setLayoutParams(params);
                } else {
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    listView.setLayoutParams(params);
                }
            }
        }

    }

    /**
     * "All Photos" reuses CopyimageList itself, placeholder included. Any other keyword builds a
     * new list of paths whose parent folder name matches ignoring case, and this list also begins
     * with the placeholder.
     */
    public void FilterImages(String keyWord) {
        imageList = new ArrayList<>();
        System.out.println("keyWord : " + keyWord);
        if (keyWord.compareToIgnoreCase("All Photos") == 0)
            imageList = CopyimageList;
        else {
            imageList.add("default");
            for (String fileName : CopyimageList) {
                if (fileName.equalsIgnoreCase("default") == false) {
                    // The raw folder name is compared ignoring case, so the capitalized name from
                    // the drop-down, such as "Camera", still matches a folder named "camera".
                    if (new File(fileName).getParentFile().getName().compareToIgnoreCase(keyWord) == 0) {
                        imageList.add(fileName);
                        System.out.println("fileName filtered : " + fileName);
                    }
                }
            }
        }
        select_flag = true;
        mint_from_text.setText(keyWord);
        // A new adapter over imageList keeps the grid's positions matching what the click handler
        // reads.
        imageAdapter = new ImageAdapter(Camera_Roll.this, imageList);
        sdcardImages.setAdapter(imageAdapter);
    }

    /**
     * Builds a focusable drop-down popup whose list shows the given adapter, anchored 1 px right
     * and 1 px below popupParent.
     */
    public void  cameraRollPopup(ImageAdapter imageAdapter) {
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View customView = layoutInflater.inflate(R.layout.showtag_suggest_popup_layout, null);
        popupWindow = new PopupWindow(customView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(customView);
        // Giving the popup a background drawable is what lets touches outside it dismiss it on
        // older Android versions.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        ListView listView = (ListView) customView.findViewById(R.id.name);
        listView.setAdapter(imageAdapter);
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            popupWindow.showAsDropDown(popupParent, 1, 1);
        }
    }

    PopupWindow popupWindow;

    @Override
    public void onResume() {
        super.onResume();
        // An empty or blank access token sends the user to the login screen in a fresh task and
        // closes this picker.
        if (AppCommon.getAccessToken(this).trim().isEmpty()) {
            startActivity(new Intent(this, Global_Discover_Login.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK));
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        if (activity == this) {
            activity = null;
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            // Request code 3 is handled as the camera permission; on a grant the camera screen
            // opens exactly as it does from a tap on the first grid cell, and a denial leaves this
            // screen as it is.
            case 3: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(Camera_Roll.this, Mint.class);
                    intent.putExtra("COMING_FROM", coming_from);
                    intent.putExtra("video_camera", "Camera");
                    intent.putExtra("is_front",false);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                }
                return;
            }
        }

    }
}
