/*
 * Lists collage media items passed in the intent, and refreshes the row of a cropped item when the
 * screen comes back from cropping. State is shared through static CommanFun fields: two flags mark
 * that a crop finished, a source tag tells where the path came from, and a shared media list takes
 * the new path. The index into that list is `selected_crop_pos`. Both `onCreate` and `onResume`
 * use the same adapter field, so `onCreate` must have built it before any refresh.
 */
package com.brimeria.add_mint_showroom.MultiImageSelection;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brimeria.R;
import com.brimeria.add_mint_showroom.MultiImageSelection.adapter.CollageMediaListAdapter;
import com.brimeria.models.MultiMediaMints;
import com.brimeria.utils.ComanMethods;
import com.brimeria.utils.CommanFun;

import java.util.ArrayList;

public class CollageMediaList extends AppCompatActivity {
    CollageMediaListAdapter collageMediaListAdapter;
    /**
     * Starts empty so the adapter gets a non-null list when the "from" extra is not "viewMint".
     */
    private ArrayList<MultiMediaMints> multiMediaMintsArrayList = new ArrayList<>();
    /**
     * Index into `CommanFun.upload_media_lists` used by `onResume`; it is public and this class
     * only reads it.
     */
    public int selected_crop_pos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_mint_multiimagelist);
        ComanMethods.statusBarUpdate(getWindow(), CollageMediaList.this);
        String mint_Id = "";
        String from = "";
        mint_Id = getIntent().getStringExtra("mintid");
        from = getIntent().getStringExtra("from");
        if (from.equalsIgnoreCase("viewMint")) {
            multiMediaMintsArrayList = getIntent().getParcelableArrayListExtra("imageList");
        }
        RecyclerView recyclerList = (RecyclerView) findViewById(R.id.recyclerList);
        recyclerList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerList.setItemAnimator(new DefaultItemAnimator());
        // This activity is passed twice, once as the context and once more, together with the mint
        // id from the intent.
        collageMediaListAdapter = new CollageMediaListAdapter(CollageMediaList.this, from, multiMediaMintsArrayList, CollageMediaList.this, mint_Id);
        recyclerList.setAdapter(collageMediaListAdapter);

        ImageView imageClose = (ImageView) findViewById(R.id.imageClose);
        imageClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Acts only when both flags are set, and clears them and `croppe_for` first, so a later
        // resume does not apply the same crop again.
        if (CommanFun.filepathselected && CommanFun.is_cropped) {
            CommanFun.filepathselected = false;
            CommanFun.is_cropped = false;
            CommanFun.croppe_for = "";
            // Only a path tagged "cropped" (case ignored) is written into the shared list and sets
            // `Update_collagview`. Any other tag just consumes the flags.
            if (CommanFun.path_selected_from.equalsIgnoreCase("cropped")) {
                CommanFun.Update_collagview = true;
                CommanFun.upload_media_lists.get(selected_crop_pos).setCropped_filepath(CommanFun.update_attach_path);
                // Rebinds every row, so the row at `selected_crop_pos` shows the new cropped path.
                collageMediaListAdapter.notifyDataSetChanged();
            }
        }
    }
}
