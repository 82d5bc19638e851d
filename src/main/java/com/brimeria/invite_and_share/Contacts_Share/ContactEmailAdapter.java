/*
 * Shows ContactBean rows in a RecyclerView, either as email contacts or as phone contacts
 * depending on the share_from mode fixed at construction, and starts a share for a tapped row.
 * Each bind fills two text views, shows either the contact photo or a colored letter tile, and
 * attaches click handlers that call OpenShare. OpenShare passes the row's name and address or
 * number to ShareTo on the owning share screen. That screen's clickstatus flag is shared by all
 * rows and gates every tap.
 */
package com.brimeria.invite_and_share.Contacts_Share;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.makeramen.roundedimageview.RoundedImageView;
import com.brimeria.R;

import java.util.ArrayList;
import java.util.Random;

public class ContactEmailAdapter extends RecyclerView.Adapter<ContactEmailAdapter.MyViewHolder> {
    /**
     * contacts is the list that every bind, click and count reads; the constructor points
     * inner_contacts at the same list object, and updateList replaces only contacts.
     */
    ArrayList<ContactBean> contacts, inner_contacts;
    Context context;
    /**
     * Compared case-insensitively against "email" and "contact"; any other value sets no texts and
     * makes OpenShare share nothing.
     */
    String share_from;
    Mint_showroom_ContactEmail_share mintShowroomContactEmailShare;

    public ContactEmailAdapter(Context _context, ArrayList<ContactBean> _contacts, String share_from_, Mint_showroom_ContactEmail_share mintShowroomContactEmailShare) {
        contacts = _contacts;
       inner_contacts = _contacts;
        context = _context;
        share_from = share_from_;
        this.mintShowroomContactEmailShare = mintShowroomContactEmailShare;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.contact_repeatitem, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(listItem);
        return myViewHolder;
    }

    /**
     * Swaps in another list, such as a filtered one, and redraws every row; getItemCount then
     * reports the new list's size.
     */
    public void updateList(ArrayList<ContactBean> list) {
        contacts = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // In email mode the upper text shows the address and phoneTxt the name; in contact mode
        // the upper text shows the phone number instead.
        if (share_from.equalsIgnoreCase("email")) {
            holder.emailTxt.setText(contacts.get(holder.getAdapterPosition()).getEmail());
            holder.phoneTxt.setText(contacts.get(holder.getAdapterPosition()).getName());
        }
            else if(share_from.equalsIgnoreCase("contact")) {
            holder.emailTxt.setText(contacts.get(holder.getAdapterPosition()).getPhone_number());
            holder.phoneTxt.setText(contacts.get(holder.getAdapterPosition()).getName());
        }
        // A photo is shown only when the image string is non-null and not the literal text "null"
        // in any letter case; the string is parsed as a URI.
        if(contacts.get(holder.getAdapterPosition()).getImage() != null && !contacts.get(holder.getAdapterPosition()).getImage().equalsIgnoreCase("null"))
        {

                holder.img_rela.setVisibility(View.GONE);
                holder.first_txt.setVisibility(View.GONE);
            holder.name_image.setVisibility(View.GONE);
            holder.contactImage.setVisibility(View.VISIBLE);
            holder.contactImage.setImageURI(Uri.parse(contacts.get(holder.getAdapterPosition()).getImage()));
        }else{
            holder.img_rela.setVisibility(View.VISIBLE);
            holder.first_txt.setVisibility(View.VISIBLE);
            holder.name_image.setVisibility(View.VISIBLE);
            holder.contactImage.setVisibility(View.GONE);
            // Without a photo, a tile shows the name's first character on a random opaque color;
            // the color is drawn anew on every bind, so a row scrolled away and back can change
            // color.
            Random rnd = new Random();
            int color = Color.argb(255, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256));
            TextDrawable drawable = TextDrawable.builder().buildRect("", color);
            holder.name_image.setImageDrawable(drawable);
            holder.first_txt.setText(String.valueOf((contacts.get(holder.getAdapterPosition()).getName()).charAt(0)));
        }
        holder.main_rela.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both the row and the name text open the share. The first tap sets clickstatus
                // and calls OpenShare, and while the flag stays true, taps on any row do nothing.
                // This adapter only ever sets it to true. The position is read at click time, so
                // it reflects where the row is now.
                if(!mintShowroomContactEmailShare.clickstatus) {
                    mintShowroomContactEmailShare.clickstatus = true;
                    OpenShare(holder.getAdapterPosition());
                }
            }
        });
        holder.phoneTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!mintShowroomContactEmailShare.clickstatus) {
                    mintShowroomContactEmailShare.clickstatus = true;
                    OpenShare(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView first_txt,phoneTxt, emailTxt;
        RelativeLayout img_rela;
        RoundedImageView name_image;
        LinearLayout main_rela;
        RoundedImageView contactImage;
        public MyViewHolder(View itemView) {
            super(itemView);
            this.main_rela = (LinearLayout) itemView.findViewById(R.id.main_rela);
            this.img_rela = (RelativeLayout) itemView.findViewById(R.id.img_rela);
            this.first_txt = (TextView) itemView.findViewById(R.id.first_txt);
            this.emailTxt = (TextView) itemView.findViewById(R.id.emailTxt);
            this.phoneTxt = (TextView) itemView.findViewById(R.id.phoneTxt);
            this.name_image= (RoundedImageView) itemView.findViewById(R.id.name_image);
            this.contactImage= (RoundedImageView) itemView.findViewById(R.id.contactImage);

        }
    }

    /**
     * Email mode passes a one-element recipient array and an empty final string; contact mode
     * passes null recipients and a copy of the phone number. Only the email branch catches
     * exceptions, printing them.
     */
    private void OpenShare(int pos) {
        if (share_from.equalsIgnoreCase("email")) {
            try {
                String[] to = {contacts.get(pos).getEmail()};
                mintShowroomContactEmailShare.ShareTo("email", contacts.get(pos).getName(), to, "");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        else if (share_from.equalsIgnoreCase("contact")) {
            mintShowroomContactEmailShare.ShareTo("contact", contacts.get(pos).getName(), null, new String(contacts.get(pos).getPhone_number()));
        }
    }
}
