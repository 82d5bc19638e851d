/*
 * Inflates one fixed layout into this RelativeLayout and exposes its close image so callers can
 * attach a listener to it. All three constructors run the same setup.
 */
package com.brimeria.mints.image_overlay;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.brimeria.R;

public class ImageOverlayView
        extends RelativeLayout
{
    public
    ImageOverlayView ( Context context )
    {
        super ( context );
        init();
    }

    public
    ImageOverlayView ( Context context , AttributeSet attrs )
    {
        super ( context , attrs );
        init();
    }

    public
    ImageOverlayView ( Context context , AttributeSet attrs , int defStyle )
    {
        super ( context , attrs , defStyle );
        init();
    }

    private
    void init ( )
    {
        // Passing this as the parent adds the layout's views directly to this view, so the lookup
        // below searches them.
        View rootView = inflate ( getContext() , R.layout.view_image_overlay , this );
        close = rootView.findViewById( R.id.close );
    }

    public ImageView close;
}
