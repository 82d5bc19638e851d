/*
 * Callers set the options, then call play. Each call adds count ImageViews to the holder on the UI
 * thread. Each view is sized from the image's intrinsic size times scalingFactor and animated by a
 * TranslateAnimation from a point just outside one side of the holder to a point outside another,
 * with a random duration. Settings are read as each copy is built, so changing a setter between
 * plays affects only later copies. A finished copy is hidden and then removed a frame later, and
 * every callback is also passed to the optional listener.
 */
package com.brimeria.livestream.live_anim;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

/**
 * Floats copies of an image across a container, from one side (the origination direction) to
 * another (the destination), each on its own random path and speed; a finished copy is removed.
 * The listener hears every copy's start and end.
 */
public class ZeroGravityAnimation {

    /**
     * The number of copies each play launches; zero or a negative value launches none.
     */
    private int count = 1;
    /**
     * Multiplies the drawable's intrinsic size; for example, a 48×48 image at 0.5 gives 24×24
     * views.
     */
    private float scalingFactor = 1f;
    private Direction originationDirection = Direction.RANDOM;
    private Direction destinationDirection = Direction.RANDOM;
    private int image;
    private Animation.AnimationListener animationListener;

    public void setCount(int count) {
        this.count = count;
    }

    public void setScalingFactor(float scalingFactor) {
        this.scalingFactor = scalingFactor;
    }

    public void setOriginationDirection(Direction originationDirection) {
        this.originationDirection = originationDirection;
    }

    public void setDestinationDirection(Direction destinationDirection) {
        this.destinationDirection = destinationDirection;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public void setAnimationListener(Animation.AnimationListener animationListener) {
        this.animationListener = animationListener;
    }

    /**
     * A null holder makes play do nothing. runOnUiThread lets play be called from any thread,
     * since views may only be added on the UI thread.
     */
    public void play(final Activity activity, final ViewGroup holder) {
        if (holder == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < count; i++) {
                    flyOne(activity, holder);
                }
            }
        });
    }

    private void flyOne(Activity activity, final ViewGroup holder) {
        final ImageView view = new ImageView(activity);
        view.setImageResource(image);
        Drawable drawable = view.getDrawable();
        // A view without a drawable uses 48 px. Math.max keeps each side at least 1 px when the
        // scale or the intrinsic size (−1 for drawables that have none) gives zero or less.
        int w = Math.max(1, (int) ((drawable == null ? 48 : drawable.getIntrinsicWidth()) * scalingFactor));
        int h = Math.max(1, (int) ((drawable == null ? 48 : drawable.getIntrinsicHeight()) * scalingFactor));
        // The origin is resolved first so that the destination can avoid it. A fixed destination
        // equal to the origin is also replaced by a random other side.
        Direction from = resolve(originationDirection, null);
        Direction to = resolve(destinationDirection, from);
        float[] start = pointOn(from, holder, w, h);
        float[] end = pointOn(to, holder, w, h);
        // The arguments are fromX, toX, fromY, toY, as pixel offsets from the view's laid-out
        // position.
        TranslateAnimation animation = new TranslateAnimation(start[0], end[0], start[1], end[1]);
        animation.setDuration(RandomUtil.generateRandomBetween(2500, 4500));
        // fillAfter keeps the view at its end point instead of snapping back to its layout
        // position before it is hidden.
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation a) {
                if (animationListener != null) {
                    animationListener.onAnimationStart(a);
                }
            }

            @Override
            public void onAnimationEnd(Animation a) {
                // The view is hidden at once, but removal is posted, so the holder is not changed
                // from inside the animation callback while it draws.
                view.setVisibility(View.GONE);
                holder.post(new Runnable() {
                    @Override
                    public void run() {
                        holder.removeView(view);
                    }
                });
                if (animationListener != null) {
                    animationListener.onAnimationEnd(a);
                }
            }

            @Override
            public void onAnimationRepeat(Animation a) {
                if (animationListener != null) {
                    animationListener.onAnimationRepeat(a);
                }
            }
        });
        // The view is added with its w×h size before its animation starts.
        holder.addView(view, new ViewGroup.LayoutParams(w, h));
        view.startAnimation(animation);
    }

    /** A fixed side as given; RANDOM picks one of the four, other than the origin's. */
    private static Direction resolve(Direction direction, Direction not) {
        Direction d = direction;
        // A null direction counts as RANDOM, and so does a side equal to the one to avoid.
        while (d == null || d == Direction.RANDOM || d == not) {
            d = Direction.values()[RandomUtil.generateRandomBetween(0, 4)];
        }
        return d;
    }

    /** A random point just outside the given side of the holder, in the holder's coordinates. */
    private static float[] pointOn(Direction side, ViewGroup holder, int w, int h) {
        // This gives a random offset along the side. For a 1080 px wide holder and w 100, x falls
        // in [0, 980). Math.max gives 0 when the image is larger than the holder.
        float x = (float) Math.random() * Math.max(0, holder.getWidth() - w);
        float y = (float) Math.random() * Math.max(0, holder.getHeight() - h);
        switch (side) {
            case TOP:
                // y of −h places the image wholly above the top; BOTTOM uses the holder's height
                // to place it wholly below.
                return new float[]{x, -h};
            case BOTTOM:
                return new float[]{x, holder.getHeight()};
            case LEFT:
                return new float[]{-w, y};
            default:
                // The default case covers RIGHT; an x equal to the holder's width starts the image
                // just past the right edge.
                return new float[]{holder.getWidth(), y};
        }
    }
}
