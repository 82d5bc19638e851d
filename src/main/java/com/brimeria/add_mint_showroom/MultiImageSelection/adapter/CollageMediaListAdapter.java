/*
 * Shows a vertical list of media items in one of two modes picked by comingFrom, and getItemCount
 * and onBindViewHolder test it the same way so the count and the rows come from the same source.
 * In "local" mode each row reads the static CommanFun.upload_media_lists, so the rows can be
 * cropped, deleted and previewed. Any other value renders the MultiMediaMints list passed in, with
 * thumbnails sized to the screen width through AspectRatioCalculator. Deleting a local row changes
 * shared static state: the upload list, Upload_Mint.captured_count, Gallery.imagesSelected and
 * CommanFun.Update_collagview. When the last row is deleted, the host activity is finished. Taps
 * open SingleImageVideo, MediaCrop or FullScreenVideo, or show a StfalconImageViewer in place.
 */
package com.brimeria.add_mint_showroom.MultiImageSelection.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jpeng.progress.CircleProgress;
import com.makeramen.roundedimageview.RoundedImageView;
import com.stfalcon.imageviewer.StfalconImageViewer;
import com.brimeria.R;
import com.brimeria.add_mint_showroom.MultiImageSelection.CollageMediaList;
import com.brimeria.add_mint_showroom.MultiImageSelection.SingleImageVideo;
import com.brimeria.add_mint_showroom.Upload_Mint;
import com.brimeria.mints.FullScreenVideo;
import com.brimeria.mints.image_overlay.ImageOverlayView;
import com.brimeria.models.MultiMediaMints;
import com.brimeria.multi_media_picker.activity.Gallery;
import com.brimeria.multi_media_picker.crop.MediaCrop;
import com.brimeria.utils.AspectRatioCalculator;
import com.brimeria.utils.ComanMethods;
import com.brimeria.utils.CommanFun;

import java.io.File;
import java.util.ArrayList;
import java.util.Random;

public class CollageMediaListAdapter extends RecyclerView.Adapter<CollageMediaListAdapter.ViewHolder> {

    Context context;
    CollageMediaList collageMediaList;
    String comingFrom,mintid;
    ArrayList<MultiMediaMints> multiMediaMintsArrayList;
    /**
     * One calculator instance serves every bind: each bind primes it with AspectRatioCalculatorT
     * and then calls getHeightBy, so those two calls must stay next to each other.
     */
    private AspectRatioCalculator mAspectRatioCalculator;
    /**
     * Full display width in pixels, read once in the constructor; local image rows are sized to
     * this width.
     */
    private int mwidth;
    Random randomColor = new Random();
    TypedArray testArrayIcon;
    /**
     * Resource id picked at random from R.array.random_images when the adapter is built.
     */
    int imageid;
    /**
     * Subtracted from the screen width for server rows; with marginDpi at 0 it is (int)(0 *
     * density + 0.5) = 0, so those rows span the full width.
     */
    int marginPixels;

    /**
     * Takes an Activity rather than a plain Context because it reads the window manager here, and
     * the bind code casts context to Activity for runOnUiThread.
     */
    public CollageMediaListAdapter(Activity context, String comingFrom, ArrayList<MultiMediaMints> multiMediaMintsArrayList, CollageMediaList collageMediaList,String mintid) {
        this.context = context;
        this.comingFrom = comingFrom;
        this.multiMediaMintsArrayList = multiMediaMintsArrayList;

        this.collageMediaList = collageMediaList;
        this.mintid=mintid;
        mAspectRatioCalculator = new AspectRatioCalculator();
        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        mwidth = dm.widthPixels;

        testArrayIcon = context.getResources().obtainTypedArray(R.array.random_images);
        // nextInt(11) gives an index from 0 to 10; getResourceId returns 1 if that entry holds no
        // resource.
        imageid = testArrayIcon.getResourceId(randomColor.nextInt(11), 1);
        // The TypedArray is recycled right after its one read and must not be touched afterwards.
        testArrayIcon.recycle();

        float marginDpi=0;
        // Adding 0.5f before the int cast rounds to the nearest pixel instead of truncating.
        marginPixels = (int) (marginDpi * context.getResources().getDisplayMetrics().density + 0.5f);

    }

    /**
     * One item layout holds both groups of views, the local group and the response group. Binding
     * shows one group and hides the other, because holders are reused across positions.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        RelativeLayout local_rela;
        RoundedImageView roundedImageView;
        ImageView img_gif,crop_img,trash_img,play_btn_img;


        RelativeLayout response_rela;
        SimpleDraweeView mintImage_draw;
        ImageView mintImgGif,play_btn_img_two;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            local_rela=itemView.findViewById(R.id.local_rela);
            roundedImageView=itemView.findViewById(R.id.img_v);
            img_gif=itemView.findViewById(R.id.img_gif);
            crop_img=itemView.findViewById(R.id.crop_img);
            trash_img=itemView.findViewById(R.id.trash_img);
            play_btn_img=itemView.findViewById(R.id.play_btn_img);

            response_rela=itemView.findViewById(R.id.response_rela);
            mintImage_draw=itemView.findViewById(R.id.mintImage_draw);
            mintImgGif=itemView.findViewById(R.id.mintImgGif);
            play_btn_img_two=itemView.findViewById(R.id.play_btn_img_two);

        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View view=LayoutInflater.from(parent.getContext()).inflate(R.layout.collagemedialist_items,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (comingFrom.equalsIgnoreCase("local")){
            holder.local_rela.setVisibility(View.VISIBLE);
            holder.response_rela.setVisibility(View.GONE);

            try{
                // Indexes the static upload list with getAdapterPosition. Any exception here, such
                // as an index out of range or a null path, is caught by the outer catch and
                // logged, which leaves the row partly bound.
                String filepath=CommanFun.upload_media_lists.get(holder.getAdapterPosition()).getCropped_filepath();
                // The suffix check runs before CheckImageorVideo, so a gif never gets the crop
                // button; only still images show crop_img.
                if (filepath.endsWith(".gif")){
                    holder.img_gif.setVisibility(View.VISIBLE);
                    holder.roundedImageView.setVisibility(View.GONE);
                    holder.play_btn_img.setVisibility(View.GONE);
                    holder.crop_img.setVisibility(View.GONE);

                    Glide.with(context).load("file://" + filepath)
                            .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                            .into(holder.img_gif);
                }
                else if (ComanMethods.CheckImageorVideo(filepath)){
                    holder.img_gif.setVisibility(View.GONE);
                    holder.play_btn_img.setVisibility(View.GONE);
                    holder.roundedImageView.setVisibility(View.VISIBLE);
                    holder.crop_img.setVisibility(View.VISIBLE);


                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // inJustDecodeBounds makes decodeFile fill only outWidth and outHeight,
                    // without allocating pixels.
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(filepath, options);
                    // The height is kept in a one-element array so the anonymous Runnable can
                    // reassign it, since captured locals must be effectively final.
                    final int[] height = {options.outHeight};
                    final int width = options.outWidth;
                    mAspectRatioCalculator.AspectRatioCalculatorT( width, height[0]);
                    int div=2;
                    // The calculator, primed with this file's width and height, returns the height
                    // for a row mwidth wide. That height is set on the layout params before
                    // loading, so the row has its size before Glide delivers the bitmap.
                    int tartgetheight=mAspectRatioCalculator.getHeightBy(mwidth);
                    holder.roundedImageView.getLayoutParams().height=tartgetheight;
                    holder.roundedImageView.requestLayout();


                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try{
                                // very tall images are loaded at a reduced size
                                if (height[0] > 4000) {
                                    height[0] = 1800;
                                    float pixels = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1800, context.getResources().getDisplayMetrics());
                                    float htfull = pixels/div;

                                    Glide.with(context)
                                            .load(filepath)
                                            .override(650, (int)htfull)
                                            .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                                            .into(holder.roundedImageView);
                                }else{
                                    // adjustViewBounds lets the view keep the drawable's aspect
                                    // ratio within the height set above.
                                    holder.roundedImageView.setAdjustViewBounds(true);
                                    Glide.with(context)
                                            .load(filepath)
                                            .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                                            .into(holder.roundedImageView);
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    });

                }
                else if (!ComanMethods.CheckImageorVideo(filepath)){
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try{
                                holder.img_gif.setVisibility(View.GONE);
                                holder.play_btn_img.setVisibility(View.VISIBLE);
                                holder.roundedImageView.setVisibility(View.VISIBLE);
                                holder.crop_img.setVisibility(View.GONE);

                                if (CommanFun.upload_media_lists.get(holder.getAdapterPosition()).getFrom().equalsIgnoreCase("gallery")){
                                    Glide.with(context).load("file://" + filepath).dontAnimate()
                                            .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                                            .into(holder.roundedImageView);
                                }else{
                                    Glide.with(context)
                                            .load(Uri.fromFile(new File(filepath)))
                                            .into(holder.roundedImageView);
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    });

                }
            }catch (Exception e){
                e.printStackTrace();
            }

            // Listeners are set again on every bind and read getAdapterPosition at click time, so
            // they act on the row's current index after items shift.
            holder.crop_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is stored on the host before MediaCrop starts. The crop always
                    // begins from the original getFilepath, not from the cropped file shown in the
                    // row.
                    collageMediaList.selected_crop_pos=holder.getAdapterPosition();
                    Intent intent=new Intent(context, MediaCrop.class);
                    intent.putExtra("from","mint");
                    intent.putExtra("filepath", "file://" + CommanFun.upload_media_lists.get(holder.getAdapterPosition()).getFilepath());
                    context.startActivity(intent);
                }
            });
            holder.trash_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Removing a captured item lowers Upload_Mint.captured_count, so the counter
                    // follows the number of captured items left in the list.
                    if (CommanFun.upload_media_lists.get(holder.getAdapterPosition()).getFrom().equalsIgnoreCase("capture")){
                        Upload_Mint.captured_count--;
                     }
                   // The path must be read and cleared from the gallery selection before the entry
                   // is removed, because the position would then point at a different item.
                   RemovefromGallery(CommanFun.upload_media_lists.get(holder.getAdapterPosition()).getFilepath());
                   CommanFun.upload_media_lists.remove(holder.getAdapterPosition());
                   // notifyDataSetChanged rebinds every row, so each one picks up its new index.
                   // Update_collagview is raised as a flag for code outside this adapter.
                   notifyDataSetChanged();
                   CommanFun.Update_collagview=true;
                   // With nothing left to show, the host activity is closed.
                   if (CommanFun.upload_media_lists.size()==0){
                       collageMediaList.finish();
                   }
                }
            });
            // Preview sends the cropped path, typed "image" or "video" by CheckImageorVideo, with
            // from set to comingFrom and an empty videourl.
            holder.roundedImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i=new Intent(context, SingleImageVideo.class);
                    String cropped_filepath=CommanFun.upload_media_lists.get(holder.getAdapterPosition()).getCropped_filepath();
                    if (ComanMethods.CheckImageorVideo(cropped_filepath)){
                        i.putExtra("type","image");
                    }else if (!ComanMethods.CheckImageorVideo(cropped_filepath)){
                        i.putExtra("type","video");
                    }
                    i.putExtra("path",cropped_filepath);
                    i.putExtra("from",comingFrom);
                    i.putExtra("videourl","");
                    context.startActivity(i);
                }
            });
            // A gif preview sends the original filepath rather than the cropped one, typed "gif".
            holder.img_gif.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String cropped_filepath=CommanFun.upload_media_lists.get(holder.getAdapterPosition()).getFilepath();
                    Intent i=new Intent(context, SingleImageVideo.class);
                    i.putExtra("type","gif");
                    i.putExtra("path",cropped_filepath);
                    i.putExtra("from","local");
                    i.putExtra("videourl","");
                    context.startActivity(i);
                }
            });
        }else{
            holder.local_rela.setVisibility(View.GONE);
            holder.response_rela.setVisibility(View.VISIBLE);
            // Width and height stay 0 if either string is null or not numeric; the exception is
            // logged and the calculator is primed with those zeros.
            int height = 0,width = 0;
            try{
                height = Integer.parseInt(multiMediaMintsArrayList.get(holder.getAdapterPosition()).getHeight());
                width = Integer.parseInt(multiMediaMintsArrayList.get(holder.getAdapterPosition()).getWidth());
            }catch (Exception e){
                e.printStackTrace();
            }
            String filepath = multiMediaMintsArrayList.get(holder.getAdapterPosition()).getFeed_thumb_image();

            // Server items are classed as gif by the suffix of the thumbnail URL.
            if (filepath.endsWith(".gif")){
                holder.mintImgGif.setVisibility(View.VISIBLE);
                holder.mintImage_draw.setVisibility(View.GONE);
                holder.play_btn_img_two.setVisibility(View.GONE);

                mAspectRatioCalculator.AspectRatioCalculatorT( width, height);
                // The row width is the screen width minus marginPixels, which is 0 here, and the
                // height comes from the calculator primed with the server's dimensions. The layout
                // params are changed in place, without a requestLayout call.
                int w = holder.mintImgGif.getResources().getDisplayMetrics().widthPixels - marginPixels;
                int h = mAspectRatioCalculator.getHeightBy(w);

                ViewGroup.LayoutParams layoutParams = holder.mintImgGif.getLayoutParams();
                layoutParams.width = w;
                layoutParams.height = h;

                Glide.with(context)
                        .load(multiMediaMintsArrayList.get(holder.getAdapterPosition()).getFeed_thumb_image())
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .into(holder.mintImgGif);

                holder.mintImgGif.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i=new Intent(context, SingleImageVideo.class);
                        i.putExtra("type","gif");
                        i.putExtra("path",multiMediaMintsArrayList.get(holder.getAdapterPosition()).getFeed_thumb_image());
                        i.putExtra("from","viewMint");
                        i.putExtra("videourl","");
                        i.putExtra("width",multiMediaMintsArrayList.get(holder.getAdapterPosition()).getWidth());
                        i.putExtra("height",multiMediaMintsArrayList.get(holder.getAdapterPosition()).getHeight());
                        context.startActivity(i);
                    }
                });

            }else{

                holder.mintImgGif.setVisibility(View.GONE);
                holder.mintImage_draw.setVisibility(View.VISIBLE);

                mAspectRatioCalculator.AspectRatioCalculatorT( width, height);
                int w = holder.mintImage_draw.getResources().getDisplayMetrics().widthPixels - marginPixels;
                int h = mAspectRatioCalculator.getHeightBy(w);

                ViewGroup.LayoutParams layoutParams = holder.mintImage_draw.getLayoutParams();
                layoutParams.width = w;
                layoutParams.height = h;

                // CENTER_CROP fills the sized box, trimming whatever does not match its ratio.
                holder.mintImage_draw.setScaleType(ImageView.ScaleType.CENTER_CROP);

                Glide.with(context)
                        .load(multiMediaMintsArrayList.get(holder.getAdapterPosition()).getFeed_thumb_image())
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .into(holder.mintImage_draw);

                // A CircleProgress with radius 90, the given colour and no text is attached to the
                // SimpleDraweeView through injectFresco.
                CircleProgress.Builder progressBuilder = new CircleProgress.Builder().setCircleRadius(90).setProgressColor(Color.parseColor("#e16a2c"));
                CircleProgress circleProgress = progressBuilder.build();
                circleProgress.setTextShow(false);
                circleProgress.injectFresco(holder.mintImage_draw);


                // The play overlay is hidden for "image" and shown for "video", matched
                // case-insensitively.
                if (multiMediaMintsArrayList.get(holder.getAdapterPosition()).getMultimedia_file_type().equalsIgnoreCase("image")){
                    holder.play_btn_img_two.setVisibility(View.GONE);
                }else if (multiMediaMintsArrayList.get(holder.getAdapterPosition()).getMultimedia_file_type().equalsIgnoreCase("video")){
                    holder.play_btn_img_two.setVisibility(View.VISIBLE);
                }

                holder.mintImage_draw.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v){

                        // Images open in a StfalconImageViewer over a one-element array holding
                        // the thumbnail URL. Its loader lambda fills the viewer's ImageView with
                        // Glide, caches skipped, and an ImageOverlayView sits on top.
                        if (multiMediaMintsArrayList.get(holder.getAdapterPosition()).getMultimedia_file_type().equalsIgnoreCase("image")){
                            String[] imagesall = new String[] {multiMediaMintsArrayList.get(holder.getAdapterPosition()).getFeed_thumb_image()};
                            ImageOverlayView overlayView = new ImageOverlayView(context);

                            StfalconImageViewer<String> stfalconImageViewer =  new StfalconImageViewer.Builder<String>(context, imagesall, (view, image) ->
                                    Glide.with(context).load(image).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(view)).withOverlayView(overlayView).show();
                            // The close button detaches the overlay from its parent before
                            // dismissing the viewer.
                            overlayView.close.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ((ViewGroup)overlayView.getParent()).removeView(overlayView);
                                    stfalconImageViewer.dismiss();
                                }
                            });
                        }else if (multiMediaMintsArrayList.get(holder.getAdapterPosition()).getMultimedia_file_type().equalsIgnoreCase("video")){
                            // Videos go to FullScreenVideo with from set to "collage", islive
                            // false, the mint id, the server's width and height strings, the video
                            // URL, and the thumbnail URL passed as both img and img_large.
                            Intent i = new Intent(context, FullScreenVideo.class);
                            i.putExtra("from","collage");
                            i.putExtra("islive",false);
                            i.putExtra("mintid",mintid);
                            i.putExtra("width",multiMediaMintsArrayList.get(holder.getAdapterPosition()).getWidth());
                            i.putExtra("height",multiMediaMintsArrayList.get(holder.getAdapterPosition()).getHeight());
                            i.putExtra("videourl",multiMediaMintsArrayList.get(holder.getAdapterPosition()).getVideo_url());
                            i.putExtra("img",multiMediaMintsArrayList.get(holder.getAdapterPosition()).getFeed_thumb_image());
                            i.putExtra("img_large",multiMediaMintsArrayList.get(holder.getAdapterPosition()).getFeed_thumb_image());
                            context.startActivity(i);
                        }
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        if (comingFrom.equalsIgnoreCase("local")){
            return CommanFun.upload_media_lists.size();
        }else{
            return multiMediaMintsArrayList.size();
        }
    }

    /**
     * Clears a path from Gallery.imagesSelected using a case-insensitive match; if that list is
     * null, nothing is done.
     */
    private void RemovefromGallery(String filepath){
        if (Gallery.imagesSelected!=null){
            for (int i=0;i<Gallery.imagesSelected.size();i++){
                if (Gallery.imagesSelected.get(i).equalsIgnoreCase(filepath)){
                    Gallery.imagesSelected.remove(i);
                }
            }

        }
    }
}
