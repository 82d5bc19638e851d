/*
 * Plays the video of one mint inside a row of a RecyclerView feed. The constructor finds the row's
 * view at the given position and looks up its player widgets. startVideo then picks a URL, starts
 * the ToroVideoView and, once the media is prepared, wires up seeking, mute, buffering and
 * full-screen controls. Pause state and playback position are kept in static fields on CommanFun,
 * with one set for the "home" page and another for every other page. The once-per-second runnable
 * writes those fields, and pauseVideoPlay and resumeVideoPlay read them back. resumeVideoPlay
 * reposts the runnable that only startVideo creates, and mediaPlayer is set only in onPrepared.
 */
package com.brimeria.mints.videoplayer

import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.brimeria.R
import com.brimeria.mints.FullScreenVideo
import com.brimeria.models.Detailed_Mint_list
import com.brimeria.utils.ComanMethods
import com.brimeria.utils.CommanFun
import im.ene.lab.toro.widget.ToroVideoView
import java.util.ArrayList

/**
 * mStickyListview must use a LinearLayoutManager, or the cast in init throws. positionView must be
 * a row that is currently laid out, or every widget field stays null.
 */
class CommonPlayer(
    contextt: Context?,
    positionView: Int,
    detailedMintList: ArrayList<Detailed_Mint_list>,
    mStickyListview: RecyclerView,
    pageFromText: String,
    videoMute: Boolean
) {
    val position: Int = positionView
    /**
     * init replaces this with the caller's own list reference, so videoProgres written into its
     * items is visible to the caller.
     */
    var detailed_mint_list = ArrayList<Detailed_Mint_list>()
    /**
     * Compared case-insensitively with "home" to choose between CommanFun's home_* fields and its
     * single_* fields.
     */
    val pageFrom: String = pageFromText
    val context: Context?
    var currentFocusedLayout: View? = null
    var videoView: ToroVideoView? = null
    var vcv_seekbar: SeekBar? = null
    var vcv_txt_elapsed: TextView? = null
    var vcv_txt_total: TextView? = null
    var thumbnailVideo: SimpleDraweeView? = null
    var video_progress: ProgressBar? = null
    var imgMuteUnmuteLocal: ImageView? = null
    var imgPlayPauseLocal: ImageView? = null
    var imgfullic: ImageView? = null
    var videoplayIcon: ImageView? = null
    var layoutMuteUnMute: LinearLayout? = null

    /**
     * True means muted. It starts as videoMute and is flipped by the mute controls and by
     * muteVideo; onPrepared reads it to set the volume.
     */
    var boolVideoMuteUnmute = false
    /**
     * Created anew by each startVideo call and posted on the seek bar's handler.
     */
    var onEverySecond: Runnable? = null
    /**
     * Stays null until onPrepared stores the prepared player.
     */
    var mediaPlayer: MediaPlayer? = null

    init {
        this.detailed_mint_list = detailedMintList
        this.context = contextt
        boolVideoMuteUnmute = videoMute
        val layoutManager: LinearLayoutManager =
            mStickyListview.getLayoutManager() as LinearLayoutManager
        // findViewByPosition returns null for a position that is scrolled off or not yet laid out.
        currentFocusedLayout = layoutManager.findViewByPosition(positionView)
        // The safe call makes a missing row, or a row without a videoView, skip the whole lookup.
        if (currentFocusedLayout?.findViewById<View>(R.id.videoView) != null) {
            videoView = currentFocusedLayout!!.findViewById<View>(R.id.videoView) as ToroVideoView
            vcv_seekbar = currentFocusedLayout!!.findViewById<View>(R.id.vcv_seekbar) as SeekBar
            vcv_txt_elapsed =
                currentFocusedLayout!!.findViewById<View>(R.id.vcv_txt_elapsed) as TextView
            vcv_txt_total =
                currentFocusedLayout!!.findViewById<View>(R.id.vcv_txt_total) as TextView
            thumbnailVideo =
                currentFocusedLayout!!.findViewById<View>(R.id.thumbnailVideo) as SimpleDraweeView
            video_progress =
                currentFocusedLayout!!.findViewById<View>(R.id.video_progress) as ProgressBar
            imgMuteUnmuteLocal =
                currentFocusedLayout!!.findViewById<View>(R.id.imageMuteUnmute) as ImageView
            imgPlayPauseLocal =
                currentFocusedLayout!!.findViewById<View>(R.id.imagePlayPause) as ImageView
            imgfullic = currentFocusedLayout!!.findViewById<View>(R.id.full_ic) as ImageView
            videoplayIcon = currentFocusedLayout!!.findViewById<View>(R.id.imagePlayPauseCenter) as ImageView
            layoutMuteUnMute = currentFocusedLayout!!.findViewById<View>(R.id.layoutmuteUnmute) as LinearLayout
            // Starting state: all controls and the spinner are hidden and the thumbnail shows,
            // until onPrepared reveals the controls.
            imgPlayPauseLocal!!.setVisibility(View.GONE)
            imgMuteUnmuteLocal!!.setVisibility(View.GONE)
            imgfullic!!.setVisibility(View.GONE)
            vcv_txt_elapsed!!.setVisibility(View.GONE)
            vcv_txt_total!!.setVisibility(View.GONE)
            vcv_seekbar!!.setVisibility(View.GONE)
            video_progress!!.setVisibility(View.GONE)
            videoView!!.setVisibility(View.VISIBLE)
            thumbnailVideo!!.setVisibility(View.VISIBLE)
        }

    }

    /**
     * Returns the row's video view, or null when the row had none.
     */
    fun getCurrentVideoView(): ToroVideoView? {
        return videoView ?: return null
    }

    /**
     * mintPosition indexes detailed_mint_list and is not tied to the constructor's position.
     */
    fun startVideo(mintPosition: Int) {
        var videoUrl: String? = ""
        // Each start resets this page's saved progress to 0; resumeVideoPlay later seeks to this
        // counter.
        if (pageFrom.equals("home", true)) {
            CommanFun.home_videoProg = 0
        } else {

            CommanFun.single_videoProg = 0

        }

        // Live mints play from their connection URL, otherwise from the uploaded media id
        if (detailed_mint_list.get(mintPosition).mint_from != null &&
            !detailed_mint_list.get(mintPosition).mint_from.equals("", true) &&
            detailed_mint_list.get(mintPosition).mint_from.equals("live", true)
        )
            // This if is the unbraced body of the live check, so a non-empty app_connetion_url
            // wins for live mints and media_id is only the fallback.
            if (detailed_mint_list[mintPosition].app_connetion_url != null && detailed_mint_list[mintPosition].app_connetion_url.length != 0) {

                videoUrl = detailed_mint_list[mintPosition].app_connetion_url
            } else {
                val imageLink = detailed_mint_list.get(mintPosition).media_id
                // A media_id without "|" is trimmed of characters at or below a space and used
                // whole: " abc " becomes the file name abc.mp4 on the fixed host.
                if (!imageLink.contains("|")) {
                    videoUrl =
                        "https://videos.example/" + detailed_mint_list.get(
                            mintPosition
                        ).media_id.trim { it <= ' ' } + ".mp4"
                } else {
                    // With a "|", the second segment is the file name, so "x|y" gives y.mp4. For
                    // "x|" the split gives ["x", ""], and videoUrl stays the empty string.
                    val mArrMIntMedia = detailed_mint_list.get(mintPosition).media_id.split("|")
                        .toTypedArray()
                    if (mArrMIntMedia.size > 1 && !mArrMIntMedia[1].equals("", true)) {
                        videoUrl =
                            "https://videos.example/" + mArrMIntMedia[1] + ".mp4"
                    }
                }
            }
        else {
            // Every mint that is not live, including one whose mint_from is null or empty, plays
            // video_url as stored.
            videoUrl = detailed_mint_list.get(mintPosition).video_url
        }


        // Each tick copies the position to the seek bar and re-posts itself after 1000 ms only
        // while the video is playing, so the loop ends by itself once playback stops. Each tick
        // also saves the position to the page counter and to the item.
        onEverySecond = Runnable {
            vcv_seekbar!!.progress = videoView!!.currentPosition
            if (videoView!!.isPlaying) {
                vcv_seekbar!!.postDelayed(onEverySecond, 1000)
            }
            if (pageFrom.equals("home", true)){
                CommanFun.home_videoProg=videoView!!.currentPosition
            }else{
                CommanFun.single_videoProg=videoView!!.currentPosition
            }
            ComanMethods.updateCounter(
                videoView!!.currentPosition,
                vcv_txt_elapsed
            )
            // A zero position is not stored, so a tick before playback has moved does not wipe the
            // item's saved resume point.
            if (videoView!!.currentPosition != 0 && detailed_mint_list.size > 0) {
                detailed_mint_list[mintPosition].videoProgres = videoView!!.currentPosition
            }
        }
        vcv_seekbar!!.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only user drags seek the video. The runnable's own progress updates arrive with
                // fromUser false, so they do not loop back into seekTo.
                if (fromUser) {
                    videoView!!.seekTo(progress)
                }
            }

            // The spinner shown here is hidden by the seek-complete listener that onPrepared sets.
            override fun onStartTrackingTouch(seekBar: SeekBar) {
                video_progress!!.setVisibility(View.VISIBLE)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        Log.e("MintVideo", "PlayerVideo>>>>$videoUrl")
        video_progress!!.setVisibility(View.VISIBLE)
        videoplayIcon!!.setVisibility(View.GONE)
        videoView!!.setVideoURI(Uri.parse(videoUrl!!))
        videoView!!.start()
        // When the media is ready, playback stays paused if either the per-video pause flag or the
        // page-level pause flag is set for this page. Otherwise it resumes from the item's saved
        // position and enables the controls.
        videoView!!.setOnPreparedListener(object : MediaPlayer.OnPreparedListener {
            override fun onPrepared(player: MediaPlayer?) {
                mediaPlayer = player

                val isPause: Boolean
                val pagePause: Boolean
                if (pageFrom.equals("home", true)) {
                    isPause = CommanFun.home_videoPause
                    pagePause = CommanFun.homepage_paused

                } else {
                    isPause = CommanFun.single_videoPause
                    pagePause = CommanFun.singlepage_paused
                }
                Log.e("MintVideo", "isPause>>>>" + CommanFun.home_videoPause)
                Log.e("MintVideo", "pagePause>>>>" + CommanFun.homepage_paused)


                if (isPause || pagePause) {
                    Log.e("MintVideo", "player>>>>Else")
                    video_progress!!.setVisibility(View.GONE)
                    pauseVideoPlay()

                } else {
                    Log.e("MintVideo", "player>>>>If")


                    // videoProgres is kept current by the runnable, so a restarted mint continues
                    // where its last tick left it.
                    player!!.seekTo(detailed_mint_list.get(mintPosition).videoProgres)

                    // The seek bar range is the duration, in the same units as currentPosition,
                    // which the runnable writes as progress.
                    vcv_seekbar!!.setMax(videoView!!.duration)
                    vcv_seekbar!!.postDelayed(onEverySecond, 1000)

                    ComanMethods.updateCounter(
                        videoView!!.duration,
                        vcv_txt_total
                    )
                    // Marks this page's video as played and not paused; pauseVideoPlay sets the
                    // pause flag back.
                    try {
                        if (pageFrom.equals("home", true)) {
                            CommanFun.home_currentVideoPlayed = true
                            CommanFun.home_videoPause = false

                        } else {
                            CommanFun.single_currentVideoPlayed = true
                            CommanFun.single_videoPause = false
                        }

                        // A muted player shows the unmute_audio drawable, and an unmuted one shows
                        // mute_audio; the toggles below keep that pairing.
                        if (boolVideoMuteUnmute) {
                            player.setVolume(0f, 0f)
                            imgMuteUnmuteLocal!!.setImageResource(R.drawable.unmute_audio)
                        } else {
                            player.setVolume(1f, 1f)
                            imgMuteUnmuteLocal!!.setImageResource(R.drawable.mute_audio)

                        }

                        imgMuteUnmuteLocal!!.setVisibility(View.VISIBLE)
                        imgfullic!!.setVisibility(View.VISIBLE)
                        videoplayIcon!!.setVisibility(View.GONE)
                        video_progress!!.setVisibility(View.GONE)
                        thumbnailVideo!!.setVisibility(View.GONE)
                        videoView!!.start()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // The same toggle is set on both the layout and the icon, so a tap on either
                    // flips boolVideoMuteUnmute and the volume of this prepared player.
                    layoutMuteUnMute!!.setOnClickListener {
                        try {
                            if (!boolVideoMuteUnmute) {
                                boolVideoMuteUnmute = true
                                player.setVolume(0f, 0f)
                                imgMuteUnmuteLocal!!.setImageResource(R.drawable.unmute_audio)

                            } else {
                                boolVideoMuteUnmute = false
                                player.setVolume(1f, 1f)
                                imgMuteUnmuteLocal!!.setImageResource(R.drawable.mute_audio)

                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    imgMuteUnmuteLocal!!.setOnClickListener {
                        try {
                            if (!boolVideoMuteUnmute) {
                                boolVideoMuteUnmute = true
                                player.setVolume(0f, 0f)
                                imgMuteUnmuteLocal!!.setImageResource(R.drawable.unmute_audio)

                            } else {
                                boolVideoMuteUnmute = false
                                player.setVolume(1f, 1f)
                                imgMuteUnmuteLocal!!.setImageResource(R.drawable.mute_audio)

                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    // Hides the spinner that onStartTrackingTouch showed once the seek finishes.
                    player.setOnSeekCompleteListener { video_progress!!.setVisibility(View.GONE) }
                    // Shows the spinner while the player buffers and hides the centre play icon.
                    player.setOnInfoListener { mp, what, extra ->
                        when (what) {
                            MediaPlayer.MEDIA_INFO_BUFFERING_START -> {
                                video_progress!!.setVisibility(View.VISIBLE)
                                videoplayIcon!!.setVisibility(View.GONE)
                            }
                            MediaPlayer.MEDIA_INFO_BUFFERING_END -> video_progress!!.setVisibility(
                                View.GONE
                            )
                        }
                        // Returning false leaves the info event reported as unhandled.
                        false
                    }




                    // Pauses the inline video and opens FullScreenVideo with the mint's id, size,
                    // images and the URL chosen above.
                    imgfullic!!.setOnClickListener {
                        videoView!!.pause()
                        imgPlayPauseLocal!!.setImageResource(R.drawable.playback_play)
                        val i = Intent(context, FullScreenVideo::class.java)
                        i.putExtra("from", pageFrom)
                        if (detailed_mint_list.get(mintPosition).isIs_live) {
                            i.putExtra("islive", true)

                        } else {
                            i.putExtra("islive", false)
                        }
                        // A remint passes original_feed_id, so the full-screen screen refers to
                        // the source mint rather than the remint.
                        if (detailed_mint_list.get(mintPosition).isRemint) {
                            i.putExtra("mintid", detailed_mint_list.get(mintPosition).original_feed_id)
                        } else {
                            i.putExtra("mintid", detailed_mint_list.get(mintPosition).feed_id)
                        }

                        i.putExtra("width", detailed_mint_list.get(mintPosition).width)
                        i.putExtra("height", detailed_mint_list.get(mintPosition).height)
                        i.putExtra("videourl", videoUrl)
                        i.putExtra("img", detailed_mint_list.get(mintPosition).mint_img)
                        i.putExtra("img_large", detailed_mint_list.get(mintPosition).imageLarge)
                        // With a null context the safe call starts nothing.
                        context?.startActivity(i)
                    }
                }
            }


        })
        // Loops the video: on completion it seeks to 0 and starts again.
        videoView!!.setOnCompletionListener {
            videoView!!.seekTo(0)
            videoView!!.start()
        }
    }


    /**
     * Sets this page's pause flag, which a later onPrepared checks. It also removes the runnable
     * so the tick loop stops, and brings the thumbnail and centre play icon to the front. The safe
     * calls let it run on a row that had no video view.
     */
    fun pauseVideoPlay() {
        if (pageFrom.equals("home", true)) {
            CommanFun.home_videoPause = true
        } else {
            CommanFun.single_videoPause = true
        }
        vcv_seekbar?.removeCallbacks(onEverySecond)
        videoView?.pause()
        thumbnailVideo?.setVisibility(View.VISIBLE)
        thumbnailVideo?.bringToFront()
        imgMuteUnmuteLocal?.setVisibility(View.GONE)
        videoplayIcon?.setVisibility(View.VISIBLE)
        videoplayIcon?.bringToFront()

    }

    /**
     * Resumes from the page-level counter, not from the item's videoProgres. The counter is 0
     * right after startVideo and then follows each tick.
     */
    fun resumeVideoPlay() {
        videoView?.start()
        if (pageFrom.equals("home", true)) {
            CommanFun.home_videoPause = false
            videoView?.seekTo(CommanFun.home_videoProg)
        } else {
            CommanFun.single_videoPause = false
            videoView?.seekTo(CommanFun.single_videoProg)

        }
        videoplayIcon?.setVisibility(View.GONE)
        thumbnailVideo?.setVisibility(View.GONE)
        imgMuteUnmuteLocal?.setVisibility(View.VISIBLE)
        // Restarts the tick loop that pauseVideoPlay removed.
        vcv_seekbar?.postDelayed(onEverySecond, 1000)
    }

    /**
     * Before onPrepared, mediaPlayer is null and no volume changes. The flag is still set, so
     * onPrepared applies the mute when it runs.
     */
    fun muteVideo() {
        try {
            boolVideoMuteUnmute = true
            mediaPlayer?.setVolume(0f, 0f)
            imgMuteUnmuteLocal?.setImageResource(R.drawable.unmute_audio)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
