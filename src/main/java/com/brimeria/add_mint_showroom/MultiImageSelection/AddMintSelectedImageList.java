/*
 * Shows the images passed in the launching intent as a vertical list, opened at a given row, with
 * a close icon that ends the screen. The list is filled only when the "from" extra equals
 * "viewMint" (case ignored). Otherwise the adapter gets an empty list. The adapter receives the
 * "from" tag, the list and the close icon view.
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
import com.brimeria.add_mint_showroom.MultiImageSelection.adapter.MultiImageListAdaper;
import com.brimeria.models.MultiImagesMint;
import com.brimeria.utils.ComanMethods;

import java.util.ArrayList;

public class AddMintSelectedImageList extends AppCompatActivity {
    private ArrayList<MultiImagesMint> imageList1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_mint_multiimagelist);
        ComanMethods.statusBarUpdate(getWindow(),AddMintSelectedImageList.this);
        imageList1 = new ArrayList<>();

        // Read with no null default, and then compared against "viewMint" to choose whether the
        // intent's image list is used.
        String from = getIntent().getStringExtra("from");

        if (from.equalsIgnoreCase("viewMint"))
        {
            // Replaces the empty list made above, so only this branch gives the adapter any items.
            imageList1 = getIntent().getParcelableArrayListExtra("imageList");
        }

        // Defaults to 0, so a missing extra opens the list at its first row; a childpos of 3
        // scrolls so the fourth image is shown.
        int childpos = getIntent().getIntExtra("childpos",0);
        ImageView imageClose = (ImageView) findViewById(R.id.imageClose);
        RecyclerView recyclerList = (RecyclerView)findViewById(R.id.recyclerList);
        recyclerList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerList.setItemAnimator(new DefaultItemAnimator());
        // The close ImageView goes to the adapter as well as getting its own finish listener
        // below.
        recyclerList.setAdapter(new MultiImageListAdaper(AddMintSelectedImageList.this,from,imageList1,imageClose));
        // Runs after setAdapter so the position is counted against the adapter's items.
        recyclerList.getLayoutManager().scrollToPosition(childpos);

        imageClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        ComanMethods.deleteCache(AddMintSelectedImageList.this);
    }
}
