/*
 * Shows the photos or videos of one MediaStore album in a three-column grid and turns taps into
 * picks that other screens read from static fields. onCreate reads the album name and the "FROM"
 * extra, then getPictures or getVideos fills mediaList along with the parallel selected and broken
 * flag lists, and populateRecyclerView builds the adapter and the tap handling. Gallery.mode picks
 * the behavior: mode 2 records one path in CommanFun and closes, mode 3 opens the video editor,
 * and any other mode toggles a multi-selection capped at 30 items, counted together with captured
 * and already confirmed media. Pending picks sit in selected_images until the done button merges
 * them into Gallery.imagesSelected; back discards them.
 */
package com.brimeria.multi_media_picker.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brimeria.R;
import com.brimeria.add_mint_showroom.Upload_Mint;
import com.brimeria.multi_media_picker.adapter.MediaAdapter;
import com.brimeria.profile_tab.bio_module.Edit_image_video_Activity;
import com.brimeria.utils.ComanMethods;
import com.brimeria.utils.CommanFun;
import com.brimeria.utils.ErrorDialogPopUp;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class OpenGallery extends AppCompatActivity {


    /**
     * Running total shown in the badge: captured items plus confirmed gallery picks, plus pending
     * picks once a tap has been handled; compared against the 30-item cap.
     */
    int total_selectedcount;

    private MediaAdapter mAdapter;
    private RecyclerView recyclerView;
    private List<String> mediaList = new ArrayList<>();
    /**
     * Paths picked on this screen but not yet confirmed; static, so it outlives the activity until
     * done or back clears it.
     */
    public static ArrayList<String> selected_images = new ArrayList<>();
    /**
     * One flag per mediaList entry at the same index; the loaders add exactly one false per kept
     * path to keep the lists aligned.
     */
    public static List<Boolean> selected = new ArrayList<>();
    /**
     * Parallel to mediaList like selected; the loaders here only ever add false.
     */
    public List<Boolean> broken = new ArrayList<>();
    /**
     * Index 1, the DATA column, is read as the file path by both loaders.
     */
    final private String[] projection2 = {MediaStore.Files.FileColumns.DISPLAY_NAME,MediaStore.Files.FileColumns.DATA};
    public String bucketName,parent;
    TextView selectedCount;
    SharedPreferences prefs;

    /**
     * Callback used by RecyclerTouchListener to report a tap or long press on a grid cell with its
     * adapter position.
     */
    public interface ClickListener {
        void onClick(View view, int position);

        void onLongClick(View view, int position);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_open_gallery);

        ComanMethods.statusBarUpdate(getWindow(),OpenGallery.this);

        prefs = PreferenceManager.getDefaultSharedPreferences(OpenGallery.this);


        ImageView back=(ImageView)findViewById(R.id.backarrow);

        TextView done=(TextView)findViewById(R.id.doneTxt);

        selectedCount=(TextView)findViewById(R.id.selectedCount);

        back.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {   selected_images.clear();
                onBackPressed();
            }
        });

        done.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                Gallery.imagesSelected.addAll(selected_images);
                selected_images.clear();
                OpenGallery.this.finish();
            }
        });

        // Modes 2 and 3 finish on the first valid tap, so the count badge and done button are
        // hidden.
        if(Gallery.mode == 2 )
        {
            selectedCount.setVisibility(View.GONE);
            done.setVisibility(View.GONE);
        }

        else if(Gallery.mode == 3) {
            selectedCount.setVisibility(View.GONE);
            done.setVisibility(View.GONE);
        }
        else
        {
            done.setVisibility(View.VISIBLE);

            // Pending picks are not counted here; the tap handler adds selected_images.size() when
            // it recomputes.
            total_selectedcount= Upload_Mint.captured_count+Gallery.imagesSelected.size();

            if (total_selectedcount != 0) {
            selectedCount.setVisibility(View.VISIBLE);
            selectedCount.setText(String.valueOf(total_selectedcount));
            }
            else{   selectedCount.setVisibility(View.GONE);}
        }

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // getExtras() is dereferenced directly, so the launching intent must carry both extras;
        // "Images" selects the picture query, any other value the video query.
        parent=getIntent().getExtras().getString("FROM");
        bucketName = getIntent().getExtras().getString("BucketName");
        mediaList.clear();
        selected.clear();
        broken.clear();
        if (parent.equals("Images"))
            getPictures(bucketName);
        else
            getVideos(bucketName);

        Log.e("gallery","one_selectedcount---->>"+total_selectedcount);


    }


    private void populateRecyclerView() {

        // Marks cells whose path is already in Gallery.imagesSelected, so picks confirmed on an
        // earlier visit show as checked.
        for(int i = 0; i< selected.size(); i++)
        {
            if(Gallery.imagesSelected.contains(mediaList.get(i)))
                selected.set(i,true);
            else
                selected.set(i,false);
        }


        mAdapter = new MediaAdapter(mediaList, selected,broken, getApplicationContext(),parent);
        final GridLayoutManager mLayoutManager = new GridLayoutManager(getApplicationContext(), 3);
        recyclerView.setLayoutManager(mLayoutManager);
        // A zero change duration makes notifyItemChanged redraw the toggled cell at once instead
        // of cross-fading it.
        recyclerView.getItemAnimator().setChangeDuration(0);

        recyclerView.setAdapter(mAdapter);
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(OpenGallery.this, recyclerView, new ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                // The limits below are compared with this value using the units the error messages
                // state (20 and 200 MB, and 1500 for 1.5 GB).
                final long file_size = CommanFun.getFileSize(mediaList.get(position));

                if(Gallery.mode == 2 )
                {
                    if(file_size>20)
                    {
                        new ErrorDialogPopUp(OpenGallery.this).ErrorDialog("Please select media less than 20 mb!!");
                    }
                    else
                        checkForBrokenImage(Gallery.from,position);
                }
                else if(Gallery.mode == 3)
                {
                    if(file_size>200)
                    {
                        new ErrorDialogPopUp(OpenGallery.this).ErrorDialog("Please select media less than 200 mb!!");
                    }

                    else
                        gotoBio(position);
                }
                else
                {
                        Log.e("gallery", "two_selectedcount--->>>" + total_selectedcount);
                        // A new pick is accepted only while under the cap and only on an
                        // unselected cell; a selected cell falls to the else branch, so it can
                        // still be unselected after the cap is reached.
                        if (total_selectedcount < 30 && !selected.get(position).equals(true)) {
                            Log.e("gallery", "If_selectedcount--->>>" + total_selectedcount);
                            if (file_size > 1500) {
                                new ErrorDialogPopUp(OpenGallery.this).ErrorDialog("Please select Video less than 1.5 gb!!");
                            } else {

                                if (broken.get(position))
                                {
                                    Toast.makeText(OpenGallery.this, "Broken file's are not allowed", Toast.LENGTH_SHORT).show();
                                }
                                else
                                    {
                                    // Adds the path to the pending list, flips the flag to true,
                                    // and takes the path off Gallery.removed_images in case it had
                                    // been unselected earlier.
                                    selected_images.add(mediaList.get(position));
                                    selected.set(position, !selected.get(position));
                                    CheckFromRemoved(mediaList.get(position));
                                    mAdapter.notifyItemChanged(position);
                                }

                            }

                        }

                        else {

                            // Unselecting drops the path from both the pending and the confirmed
                            // lists and records it in Gallery.removed_images.
                            if (selected.get(position).equals(true)) {
                                Log.e("gallery", "Else_If");
                                RemoveFromSelectedMedia(mediaList.get(position));
                                selected.set(position, !selected.get(position));
                                mAdapter.notifyItemChanged(position);
                            }

                            else
                                {   Log.e("gallery","Else_Toast");
                                    CommanFun.showCurtonToast(OpenGallery.this, "You have selected 30 files, Limit is Reached");
                                }

                        }
                    // Recomputed after every tap; for example 2 captured, 5 confirmed and 3
                    // pending gives 10, and the next new pick stays allowed until this reaches 30.
                    total_selectedcount= Upload_Mint.captured_count+Gallery.imagesSelected.size()+selected_images.size();

                    if (total_selectedcount != 0) {
                        selectedCount.setVisibility(View.VISIBLE);
                        selectedCount.setText(String.valueOf(total_selectedcount));
                    }
                    else{   selectedCount.setVisibility(View.GONE);}

                    // The same total is published to Gallery for its title.
                    Gallery.selectionTitle=total_selectedcount;

                }
            }

            @Override
            public void onLongClick(View view, int position) {

            }


        }));

    }

    /**
     * Handles a single pick in mode 2 by storing the path and crop state in CommanFun fields for
     * the caller and finishing. For "comments", a pick is recorded only while filepathselected is
     * false, and GIFs are not rejected; once a path is held, the screen just closes. Other sources
     * reject GIFs and broken files; "bio" sets croppe_for to "bio", "addshow" and "edit" set it to
     * empty, and any other source closes without recording a path.
     */
    private void checkForBrokenImage(String from,int position)
    {
        if(from.equalsIgnoreCase("comments")&&!CommanFun.filepathselected)
        {
            if(broken.get(position))
            {
                Toast.makeText(OpenGallery.this, "Broken file's are not allowed", Toast.LENGTH_SHORT).show();
            }
            else
            {
                CommanFun.filepathselected = true;
                CommanFun.is_cropped = false;
                CommanFun.croppe_for = "";
                CommanFun.path_selected_from = "gallery";
                CommanFun.update_attach_path = mediaList.get(position);
                OpenGallery.this.finish();
            }

        }
        else if(from.equalsIgnoreCase("comments")&&CommanFun.filepathselected)
        {
            OpenGallery.this.finish();
        }
        else
        {
            if(mediaList.get(position).endsWith(".gif"))
                Toast.makeText(this, "gif's are not allowed", Toast.LENGTH_SHORT).show();
            else {
                if (!broken.get(position)) {

                    if(from.equalsIgnoreCase("bio"))

                    {
                        CommanFun.croppe_for = "bio";
                        CommanFun.filepathselected = true;
                        CommanFun.is_cropped = false;
                        CommanFun.path_selected_from = "gallery";
                        CommanFun.update_attach_path = mediaList.get(position);
                        OpenGallery.this.finish();
                    }

                    else if(from.equalsIgnoreCase("addshow"))
                    {
                        CommanFun.croppe_for = "";
                        CommanFun.filepathselected = true;
                        CommanFun.is_cropped = false;
                        CommanFun.path_selected_from = "gallery";
                        CommanFun.update_attach_path = mediaList.get(position);
                        OpenGallery.this.finish();
                    }

                    else if(from.equalsIgnoreCase("edit"))
                    {
                        CommanFun.croppe_for = "";
                        CommanFun.filepathselected = true;
                        CommanFun.is_cropped = false;
                        CommanFun.path_selected_from = "gallery";
                        CommanFun.update_attach_path = mediaList.get(position);
                        OpenGallery.this.finish();
                    }

                    else
                    OpenGallery.this.finish();

                } else {

                    Toast.makeText(OpenGallery.this, "Broken file's are not allowed", Toast.LENGTH_SHORT).show();
                }
            }
        }


        }


    /**
     * Mode 3 path: flags the bio video choice and hands the tapped path to the editor as a video.
     * CLEAR_TOP removes activities above an existing editor instance in the task; this screen then
     * finishes itself.
     */
    private void gotoBio(int position)
    {
        CommanFun.isBioVideoSelected=true;
        Intent intent=new Intent(this, Edit_image_video_Activity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("VideoPath",mediaList.get(position));
        intent.putExtra("MEDIA_TYPE","video");
        startActivity(intent);
        finish();
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if(selected_images!=null)
            selected_images.clear();
    }


    /**
     * Matches paths case-insensitively in both the pending and the confirmed lists, then logs the
     * path in Gallery.removed_images so other screens can see it was dropped.
     */
    private void RemoveFromSelectedMedia(String ImagePath)
    {
        for(int i=0;i<selected_images.size();i++)
        {
            if(selected_images.get(i).equalsIgnoreCase(ImagePath))
                selected_images.remove(i);
        }

        for(int j=0;j<Gallery.imagesSelected.size();j++)
        {
            if(Gallery.imagesSelected.get(j).equalsIgnoreCase(ImagePath))
                Gallery.imagesSelected.remove(j);
        }


        Gallery.removed_images.add(ImagePath);


    }

    private void RemovefromCollagList(String removeImagePath)
    {
        if(CommanFun.upload_media_lists!=null)
        {
            for(int i=0;i<CommanFun.upload_media_lists.size();i++)
            {
                if(CommanFun.upload_media_lists.get(i).getFilepath().equalsIgnoreCase(removeImagePath))
                {
                    if(CommanFun.upload_media_lists.get(i).getFrom().equalsIgnoreCase("capture"))
                        Upload_Mint.captured_count--;

                    CommanFun.upload_media_lists.remove(i);
                }
            }
        }
    }

    /**
     * Called when a path is picked again, removing its case-insensitive match from
     * Gallery.removed_images so it is no longer treated as dropped.
     */
    private void CheckFromRemoved(String Imgepath)
    {
        for(int i=0;i<Gallery.removed_images.size();i++)
        {
            if(Gallery.removed_images.get(i).equalsIgnoreCase(Imgepath))
                Gallery.removed_images.remove(i);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Once a single-pick path has been recorded, coming back to this screen closes it straight
        // away.
        if(CommanFun.filepathselected)
            OpenGallery.this.finish();
    }

    /**
     * Turns raw touches on the RecyclerView into per-cell tap and long-press callbacks through a
     * GestureDetector.
     */
    public static class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

        private GestureDetector gestureDetector;
        private OpenGallery.ClickListener clickListener;

        public RecyclerTouchListener(Context context, final RecyclerView recyclerView, final OpenGallery.ClickListener clickListener) {
            this.clickListener = clickListener;
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    // Returning true here makes gestureDetector.onTouchEvent return true on the
                    // finger-up event of a tap, which is what fires onClick below.
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    // Long presses are resolved to the cell under the finger; this activity's
                    // onLongClick does nothing.
                    View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (child != null && clickListener != null) {
                        clickListener.onLongClick(child, recyclerView.getChildPosition(child));
                    }
                }
            });
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {

            View child = rv.findChildViewUnder(e.getX(), e.getY());
            // Only a completed tap over a cell reports a click; a scroll or fling returns false
            // from the detector and reports nothing.
            if (child != null && clickListener != null && gestureDetector.onTouchEvent(e)) {
                clickListener.onClick(child, rv.getChildPosition(child));
            }
            // Never intercepts, so the RecyclerView still receives every event and scrolling keeps
            // working.
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

        }
    }


    /**
     * Loads image paths from the given album, newest first, then builds the grid.
     */
    public void getPictures(String bucketName) {
        selected.clear();
        broken.clear();
        final String orderBy = MediaStore.Images.Media.DATE_ADDED;
        // The query sorts DATE_ADDED ascending, and the loop below walks it from last to first, so
        // the newest images come first.
        Cursor cursor = this.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection2, MediaStore.Images.Media.BUCKET_DISPLAY_NAME + " =?", new String[]{bucketName}, orderBy);
        ArrayList<String> result = new ArrayList<>(cursor.getCount());
        // Tracks paths already added so duplicates are skipped
        Set<String> result2= new HashSet<>();
        if (cursor.moveToLast()) {
            do {
                // On thread interruption the scan stops at once, and the grid is not built.
                if(Thread.interrupted()) {
                    return;
                }
                final String data = cursor.getString(cursor.getColumnIndex(projection2[1]));
                final File file = new File(data);
                // Skips paths whose file no longer exists on disk and paths already seen, since
                // the media store can list the same DATA path more than once.
                if (file.exists() && !result2.contains(data))
                {
                // Images are also held to a size limit of 100 by the same measure used for the tap
                // checks; videos get no such filter at load time.
                if(CommanFun.getFileSize(data)<100)
                {
                    result.add(data);
                    result2.add(data);
                    selected.add(false);
                    broken.add(false);
                    }
                }
            } while (cursor.moveToPrevious());
        }
        cursor.close();

        // The list is replaced in one step after the scan, so mediaList and the flag lists end
        // with equal lengths.
        mediaList.clear();
        mediaList.addAll(result);

        populateRecyclerView();
    }

    /**
     * Same newest-first scan as getPictures over the video collection, with the existence and
     * duplicate checks but no size filter.
     */
    public void getVideos(String bucketName){
        selected.clear();
        broken.clear();
        final String orderBy = MediaStore.Video.Media.DATE_ADDED;
        Cursor cursor = this.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection2, MediaStore.Video.Media.BUCKET_DISPLAY_NAME + " =?", new String[]{bucketName}, orderBy);
        ArrayList<String> result = new ArrayList<>(cursor.getCount());
        Set<String> result2= new HashSet<>();
        if (cursor.moveToLast()) {
            do {
                if(Thread.interrupted()) {
                    return;
                }
                final String data = cursor.getString(cursor.getColumnIndex(projection2[1]));
                final File file = new File(data);
                if (file.exists() && !result2.contains(data))
                {
                    result.add(data);
                    result2.add(data);
                    selected.add(false);
                    broken.add(false);
                }
            } while (cursor.moveToPrevious());
        }
        cursor.close();
        mediaList.clear();
        mediaList.addAll(result);
        populateRecyclerView();
    }



}
