/*
 * Holds the row views that UserFilterAdapter looks up and tags onto each row.
 */
package com.brimeria.invite_and_share.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class View_Holder
{
	TextView user_name,user_detail,share;
	TextView add_mess,toshare;

	ImageView user_thumb_image;

}
