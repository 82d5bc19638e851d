package com.brimeria.add_mint_showroom;

import android.location.LocationListener;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MultiAutoCompleteTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import com.makeramen.roundedimageview.RoundedImageView;
import com.brimeria.multi_media_picker.activity.Gallery;
import com.brimeria.utils.CommanFun;
import com.brimeria.utils.MyUtils;
import com.brimeria.web_apis.MintShowResponseHandler;

// Holds the view fields and the method that lays out the selected media as a collage,
// wiring each tile's crop and trash controls.
// Members used from the rest of the class:
//   private void CheckmediahasGallery()
//   private void CheckRemovedIsCapturedMedia(int i)
//   private void RemovefromGallery(String s)
//   private void SetCollagImage(String filepath, RoundedImageView roundedImageView, ImageView gif_imageView, ImageView play_btn, String from, ImageView crop_img)
//   private void goforCrop(int crop_select_pos)
//   public void ImageSelection(int i)
//   private void setMintTheme(boolean z, String selectedColor, boolean colorEnable, int i)
public class Upload_Mint extends FragmentActivity implements LocationListener, MintShowResponseHandler {

    private RelativeLayout foto_video_lay;
    /**
     * photo_view is the single-item view. The rest are collage tiles, named by layout size and
     * position, giving 2 + 3 + 4 + 5 tiles.
     */
    RoundedImageView photo_view, collag_three_one, collag_three_two, collag_three_three, collag_four_one, collag_four_two, collag_four_three, collag_four_four, collag_five_one, collag_five_two, collag_five_three, collag_five_four, collag_five_five, collag_two_one, collag_two_two;
    LinearLayout collage_linear_two, collage_linear_three, collage_linear_four, collage_linear_five;
    MyUtils myUtils;
    /**
     * img_trash and img_crop belong to the single-item view. collag_two_one_crop is the crop
     * control of the first two-tile slot; it is declared here rather than with the other crop
     * controls.
     */
    ImageView img_trash, img_crop, collag_two_one_crop;
    /**
     * There is one trash control per collage tile. Each one removes the item at its tile's
     * position and rebuilds the preview.
     */
    ImageView collag_five_one_trash, collag_five_two_trash, collag_five_three_trash, collag_five_four_trash, collag_five_five_trash,
            collag_four_one_trash, collag_four_two_trash, collag_four_three_trash, collag_four_four_trash,
            collag_three_one_trash, collag_three_two_trash, collag_three_three_trash, collag_two_one_trash, collag_two_two_trash;

    /**
     * For each tile, the gif view, play button and crop control are passed with it to
     * SetCollagImage.
     */
    ImageView collag_five_one_gif, collag_five_two_gif, collag_five_three_gif, collag_five_four_gif, collag_five_five_gif,
            collag_four_one_gif, collag_four_two_gif, collag_four_three_gif, collag_four_four_gif,
            collag_three_one_gif, collag_three_two_gif, collag_three_three_gif, collag_two_one_gif, collag_two_two_gif;

    ImageView collag_five_one_play, collag_five_two_play, collag_five_three_play, collag_five_four_play, collag_five_five_play,
            collag_four_one_play, collag_four_two_play, collag_four_three_play, collag_four_four_play,
            collag_three_one_play, collag_three_two_play, collag_three_three_play, collag_two_one_play, collag_two_two_play;

    /**
     * The crop control for the first two-tile slot is missing from this list because it is
     * declared with img_crop above.
     */
    ImageView collag_five_one_crop, collag_five_two_crop, collag_five_three_crop, collag_five_four_crop, collag_five_five_crop,
            collag_four_one_crop, collag_four_two_crop, collag_four_three_crop, collag_four_four_crop,
            collag_three_one_crop, collag_three_two_crop, collag_three_three_crop, collag_two_two_crop;

    ImageView single_gif, play_btn;
    /**
     * single_rela holds the one-item view. transparent_rela overlays the fifth collage tile when
     * the list has more than five items.
     */
    RelativeLayout single_rela, transparent_rela;
    /**
     * This shows the "+N" count of items beyond the fifth tile.
     */
    TextView remaining_imagecount;
    private MultiAutoCompleteTextView showRooms;
    private LinearLayout youtub_layout2;
    /**
     * This color is passed to setMintTheme on every rebuild and when the only single item is
     * removed.
     */
    String whiteColor = "#ffffff";

    /**
     * Rebuilds the media preview from CommanFun.upload_media_lists and picks a layout by list
     * size: a single view for one item, or a two-, three-, four- or five-tile collage for more.
     * Every collage trash control removes its item and calls this method again, so the preview
     * follows the current list and each tile's listeners are bound again for the new positions.
     * When nothing is selected, the preview is hidden and ImageSelection(5) is called instead.
     */
    private void CreateCollagView() {
        // The theme and the YouTube row are reset on the calling thread before the background work
        // starts. They change even when the list turns out to be empty.
        setMintTheme(false, whiteColor, false, 1);
        youtub_layout2.setVisibility(View.GONE);
        // Every call starts a new thread, including each trash click, so CheckmediahasGallery
        // never runs on the main thread.
        new Thread() {
            @Override
            public void run() {
                // This runs on the worker thread, so anything it does must stay clear of views.
                // All view work in this method is posted below.
                CheckmediahasGallery();
                // View changes are posted back to the main thread. The post is made only after
                // CheckmediahasGallery returns, so the size checks below see whatever that call
                // left in the lists.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Both sources must be empty to fall back to the picker. The same
                            // ImageSelection(5) call is made when the only single item is trashed.
                            if (Gallery.imagesSelected.isEmpty() && CommanFun.upload_media_lists.isEmpty()) {
                                // This code is already on the main thread, so this and the other
                                // nested runOnUiThread calls run their body at once instead of
                                // queueing it. Their exceptions therefore still reach the catch at
                                // the end.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        foto_video_lay.setVisibility(View.GONE);
                                        ImageSelection(5);
                                    }
                                });
                            } else {
                                foto_video_lay.setVisibility(View.VISIBLE);
                                // Each branch makes exactly one of single_rela and the four
                                // collage rows visible and sets the rest GONE. Without that, the
                                // layout from a previous list size would stay on screen under the
                                // new one.
                                if (CommanFun.upload_media_lists.size() == 1) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            single_rela.setVisibility(View.VISIBLE);
                                            collage_linear_two.setVisibility(View.GONE);
                                            collage_linear_three.setVisibility(View.GONE);
                                            collage_linear_four.setVisibility(View.GONE);
                                            collage_linear_five.setVisibility(View.GONE);
                                            // Tiles show the cropped path, but removal hands
                                            // getFilepath to RemovefromGallery. After a crop, an
                                            // item's two paths can differ.
                                            SetCollagImage(CommanFun.upload_media_lists.get(0).getCropped_filepath(), photo_view, single_gif, play_btn, CommanFun.upload_media_lists.get(0).getFrom(), img_crop);

                                            // Removing the only item does not call
                                            // CreateCollagView again. It handles the empty state
                                            // itself: it hides the preview, reopens the picker and
                                            // reapplies the theme with different arguments from
                                            // the ones used when building.
                                            img_trash.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    // The order is fixed. CheckRemovedIsCapturedMedia
                                                    // and RemovefromGallery both need the item still at
                                                    // its index, so remove(0) must come last. Reading
                                                    // getFilepath after the removal would pick up the
                                                    // next item, or fail on an empty list.
                                                    CheckRemovedIsCapturedMedia(0);
                                                    RemovefromGallery(CommanFun.upload_media_lists.get(0).getFilepath());
                                                    CommanFun.upload_media_lists.remove(0);
                                                    single_rela.setVisibility(View.GONE);
                                                    foto_video_lay.setVisibility(View.GONE);
                                                    ImageSelection(5);
                                                    setMintTheme(false, whiteColor, true, 8);
                                                    // The color is reapplied and the cursor moved past
                                                    // the last character only when the showroom text is
                                                    // not blank. Empty text is left as it is.
                                                    if (!showRooms.getText().toString().trim().isEmpty()) {
                                                        myUtils.setTextColorNoReDirection(Upload_Mint.this, showRooms, false);
                                                        showRooms.setSelection(showRooms.getText().length());
                                                    }
                                                }
                                            });

                                            // Crop controls pass a list position to goforCrop, not
                                            // the item itself. Every removal triggers a rebuild,
                                            // so the positions are bound again to match the
                                            // shifted list.
                                            img_crop.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    goforCrop(0);
                                                }
                                            });

                                        }
                                    });

                                } else if (CommanFun.upload_media_lists.size() == 2) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            single_rela.setVisibility(View.GONE);
                                            collage_linear_two.setVisibility(View.VISIBLE);
                                            collage_linear_three.setVisibility(View.GONE);
                                            collage_linear_four.setVisibility(View.GONE);
                                            collage_linear_five.setVisibility(View.GONE);

                                            // Tile order follows list order: index 0 fills the
                                            // first tile, index 1 the second, and so on in every
                                            // layout.
                                            SetCollagImage(CommanFun.upload_media_lists.get(0).getCropped_filepath(), collag_two_one, collag_two_one_gif, collag_two_one_play, CommanFun.upload_media_lists.get(0).getFrom(), collag_two_one_crop);
                                            SetCollagImage(CommanFun.upload_media_lists.get(1).getCropped_filepath(), collag_two_two, collag_two_two_gif, collag_two_two_play, CommanFun.upload_media_lists.get(1).getFrom(), collag_two_two_crop);

                                            // Each listener holds a fixed index rather than the
                                            // item. The rebuild after a removal binds them again
                                            // for the shifted positions. setOnClickListener
                                            // replaces the listener from an earlier build, so
                                            // repeated builds never stack handlers on one control.
                                            collag_two_one_trash.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    CheckRemovedIsCapturedMedia(0);
                                                    RemovefromGallery(CommanFun.upload_media_lists.get(0).getFilepath());
                                                    CommanFun.upload_media_lists.remove(0);
                                                    // The rebuild moves the preview to the layout for
                                                    // the new size. For example, removing one of three
                                                    // items switches to the two-tile row.
                                                    CreateCollagView();
                                                }
                                            });

                                            collag_two_two_trash.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    CheckRemovedIsCapturedMedia(1);
                                                    RemovefromGallery(CommanFun.upload_media_lists.get(1).getFilepath());
                                                    CommanFun.upload_media_lists.remove(1);
                                                    CreateCollagView();
                                                }
                                            });

                                            collag_two_one_crop.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    goforCrop(0);
                                                }
                                            });
                                            collag_two_two_crop.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    goforCrop(1);
                                                }
                                            });
                                        }
                                    });

                                } else if (CommanFun.upload_media_lists.size() == 3) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            single_rela.setVisibility(View.GONE);
                                            collage_linear_two.setVisibility(View.GONE);
                                            collage_linear_three.setVisibility(View.VISIBLE);
                                            collage_linear_four.setVisibility(View.GONE);
                                            collage_linear_five.setVisibility(View.GONE);

                                            SetCollagImage(CommanFun.upload_media_lists.get(0).getCropped_filepath(), collag_three_one, collag_three_one_gif, collag_three_one_play, CommanFun.upload_media_lists.get(0).getFrom(), collag_three_one_crop);
                                            SetCollagImage(CommanFun.upload_media_lists.get(1).getCropped_filepath(), collag_three_two, collag_three_two_gif, collag_three_two_play, CommanFun.upload_media_lists.get(1).getFrom(), collag_three_two_crop);
                                            SetCollagImage(CommanFun.upload_media_lists.get(2).getCropped_filepath(), collag_three_three, collag_three_three_gif, collag_three_three_play, CommanFun.upload_media_lists.get(2).getFrom(), collag_three_three_crop);
                                            collag_three_one_trash.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    CheckRemovedIsCapturedMedia(0);
                                                    RemovefromGallery(CommanFun.upload_media_lists.get(0).getFilepath());
                                                    CommanFun.upload_media_lists.remove(0);
                                                    CreateCollagView();
                                                }
                                            });

                                            collag_three_two_trash.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    CheckRemovedIsCapturedMedia(1);
                                                    RemovefromGallery(CommanFun.upload_media_lists.get(1).getFilepath());
                                                    CommanFun.upload_media_lists.remove(1);
                                                    CreateCollagView();
                                                }
                                            });

                                            collag_three_three_trash.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    CheckRemovedIsCapturedMedia(2);
                                                    RemovefromGallery(CommanFun.upload_media_lists.get(2).getFilepath());
                                                    CommanFun.upload_media_lists.remove(2);
                                                    CreateCollagView();
                                                }
                                            });

                                            collag_three_one_crop.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    goforCrop(0);
                                                }
                                            });

                                            collag_three_two_crop.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    goforCrop(1);
                                                }
                                            });

                                            collag_three_three_crop.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    goforCrop(2);
                                                }
                                            });

                                        }
                                    });


                                } else if (CommanFun.upload_media_lists.size() == 4) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {

                                            single_rela.setVisibility(View.GONE);
                                            collage_linear_two.setVisibility(View.GONE);
                                            collage_linear_three.setVisibility(View.GONE);
                                            collage_linear_four.setVisibility(View.VISIBLE);
                                            collage_linear_five.setVisibility(View.GONE);

                                            SetCollagImage(CommanFun.upload_media_lists.get(0).getCropped_filepath(), collag_four_one, collag_four_one_gif, collag_four_one_play, CommanFun.upload_media_lists.get(0).getFrom(), collag_four_one_crop);
                                            SetCollagImage(CommanFun.upload_media_lists.get(1).getCropped_filepath(), collag_four_two, collag_four_two_gif, collag_four_two_play, CommanFun.upload_media_lists.get(1).getFrom(), collag_four_two_crop);
                                            SetCollagImage(CommanFun.upload_media_lists.get(2).getCropped_filepath(), collag_four_three, collag_four_three_gif, collag_four_three_play, CommanFun.upload_media_lists.get(2).getFrom(), collag_four_three_crop);
                                            SetCollagImage(CommanFun.upload_media_lists.get(3).getCropped_filepath(), collag_four_four, collag_four_four_gif, collag_four_four_play, CommanFun.upload_media_lists.get(3).getFrom(), collag_four_four_crop);


                                            collag_four_one_trash.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    CheckRemovedIsCapturedMedia(0);
                                                    RemovefromGallery(CommanFun.upload_media_lists.get(0).getFilepath());
                                                    CommanFun.upload_media_lists.remove(0);
                                                    CreateCollagView();
                                                }
                                            });

                                            collag_four_two_trash.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    CheckRemovedIsCapturedMedia(1);
                                                    RemovefromGallery(CommanFun.upload_media_lists.get(1).getFilepath());
                                                    CommanFun.upload_media_lists.remove(1);
                                                    CreateCollagView();
                                                }
                                            });

                                            collag_four_three_trash.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    CheckRemovedIsCapturedMedia(2);
                                                    RemovefromGallery(CommanFun.upload_media_lists.get(2).getFilepath());
                                                    CommanFun.upload_media_lists.remove(2);
                                                    CreateCollagView();
                                                }
                                            });

                                            collag_four_four_trash.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    CheckRemovedIsCapturedMedia(3);
                                                    RemovefromGallery(CommanFun.upload_media_lists.get(3).getFilepath());
                                                    CommanFun.upload_media_lists.remove(3);
                                                    CreateCollagView();
                                                }
                                            });

                                            collag_four_one_crop.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    goforCrop(0);
                                                }
                                            });

                                            collag_four_two_crop.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    goforCrop(1);
                                                }
                                            });

                                            collag_four_three_crop.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    goforCrop(2);
                                                }
                                            });

                                            collag_four_four_crop.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    goforCrop(3);
                                                }
                                            });

                                        }
                                    });

                                } else if (CommanFun.upload_media_lists.size() == 5 || CommanFun.upload_media_lists.size() > 5) {
                                    // Any list of five or more uses the five-tile layout. Items
                                    // from index 5 on get no tile, so they can't be trashed or
                                    // cropped from this view.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {

                                            single_rela.setVisibility(View.GONE);
                                            collage_linear_two.setVisibility(View.GONE);
                                            collage_linear_three.setVisibility(View.GONE);
                                            collage_linear_four.setVisibility(View.GONE);
                                            collage_linear_five.setVisibility(View.VISIBLE);

                                            // All five tiles are filled from indices 0 to 4
                                            // whatever the list size. The extra count is handled
                                            // at the end of this branch.
                                            SetCollagImage(CommanFun.upload_media_lists.get(0).getCropped_filepath(), collag_five_one, collag_five_one_gif, collag_five_one_play, CommanFun.upload_media_lists.get(0).getFrom(), collag_five_one_crop);
                                            SetCollagImage(CommanFun.upload_media_lists.get(1).getCropped_filepath(), collag_five_two, collag_five_two_gif, collag_five_two_play, CommanFun.upload_media_lists.get(1).getFrom(), collag_five_two_crop);
                                            SetCollagImage(CommanFun.upload_media_lists.get(2).getCropped_filepath(), collag_five_three, collag_five_three_gif, collag_five_three_play, CommanFun.upload_media_lists.get(2).getFrom(), collag_five_three_crop);
                                            SetCollagImage(CommanFun.upload_media_lists.get(3).getCropped_filepath(), collag_five_four, collag_five_four_gif, collag_five_four_play, CommanFun.upload_media_lists.get(3).getFrom(), collag_five_four_crop);
                                            SetCollagImage(CommanFun.upload_media_lists.get(4).getCropped_filepath(), collag_five_five, collag_five_five_gif, collag_five_five_play, CommanFun.upload_media_lists.get(4).getFrom(), collag_five_five_crop);

                                            collag_five_one_trash.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    CheckRemovedIsCapturedMedia(0);
                                                    RemovefromGallery(CommanFun.upload_media_lists.get(0).getFilepath());
                                                    CommanFun.upload_media_lists.remove(0);
                                                    CreateCollagView();
                                                }
                                            });

                                            collag_five_two_trash.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    CheckRemovedIsCapturedMedia(1);
                                                    RemovefromGallery(CommanFun.upload_media_lists.get(1).getFilepath());
                                                    CommanFun.upload_media_lists.remove(1);
                                                    CreateCollagView();
                                                }
                                            });

                                            collag_five_three_trash.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    CheckRemovedIsCapturedMedia(2);
                                                    RemovefromGallery(CommanFun.upload_media_lists.get(2).getFilepath());
                                                    CommanFun.upload_media_lists.remove(2);
                                                    CreateCollagView();
                                                }
                                            });

                                            collag_five_four_trash.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    CheckRemovedIsCapturedMedia(3);
                                                    RemovefromGallery(CommanFun.upload_media_lists.get(3).getFilepath());
                                                    CommanFun.upload_media_lists.remove(3);
                                                    CreateCollagView();
                                                }
                                            });

                                            collag_five_five_trash.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    CheckRemovedIsCapturedMedia(4);
                                                    RemovefromGallery(CommanFun.upload_media_lists.get(4).getFilepath());
                                                    // This follows the same order as the other trash
                                                    // controls: look up and unregister the item before
                                                    // removing it. With more than five items, the next
                                                    // item moves into this tile on the rebuild.
                                                    CommanFun.upload_media_lists.remove(4);
                                                    CreateCollagView();
                                                }
                                            });

                                            // Crop on the fifth tile still targets index 4 when
                                            // the "+N" overlay covers it.
                                            collag_five_one_crop.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    goforCrop(0);
                                                }
                                            });

                                            collag_five_two_crop.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    goforCrop(1);
                                                }
                                            });

                                            collag_five_three_crop.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    goforCrop(2);
                                                }
                                            });

                                            collag_five_four_crop.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    goforCrop(3);
                                                }
                                            });

                                            collag_five_five_crop.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    goforCrop(4);
                                                }
                                            });

                                            // Overlay the fifth tile with the count of media beyond the first five
                                            if (CommanFun.upload_media_lists.size() > 5) {
                                                transparent_rela.setVisibility(View.VISIBLE);
                                                // This is the number of items beyond the five tiles,
                                                // shown as "+N" on the fifth tile. For example, 8
                                                // items give "+3".
                                                final int remaining = CommanFun.upload_media_lists.size() - 5;
                                                remaining_imagecount.setText("+" + remaining);
                                            } else {
                                                // With exactly five items, no overlay is shown.
                                                transparent_rela.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }
                        } catch (Exception e) {
                            // Exceptions from building the layout end here, including those from
                            // the nested runnables, which run inline. The preview is left as far
                            // as it got. Click handlers run later and are outside this catch.
                            e.printStackTrace();
                        }
                    }
                });
            }
        }.start();
    }

}
