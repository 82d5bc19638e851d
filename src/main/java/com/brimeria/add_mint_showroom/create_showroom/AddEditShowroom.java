package com.brimeria.add_mint_showroom.create_showroom;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.brimeria.interfaces.MediaPermission;
import com.brimeria.add_mint_showroom.create_showroom.add_showroom_utils.ContactsCompletionView;
import com.brimeria.add_mint_showroom.create_showroom.beans.Person;
import com.brimeria.add_mint_showroom.create_showroom.beans.collaborator_list;
import com.brimeria.add_mint_showroom.create_showroom.croppart.ImageParser;
import com.brimeria.multi_media_picker.crop.CropConfirmDialog;
import com.brimeria.utils.CommanFun;
import com.brimeria.view_modals.UpliftViewModals;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * The showroom editor (create, or edit with "Flag" = "Edit") under the name its callers use. It is
 * CreateShowRoom; the static names below are the ones AddKeyword and Collaborators use for
 * CreateShowRoom's keyword field, keyword list, more-keywords icon and collaborator list.
 */
public class AddEditShowroom extends CreateShowRoom {
    public static ContactsCompletionView custom_keywords;
    public static ArrayList<Person> typedKeywords = selectedKeywords;
    public static ImageView more_keywords_img;
    public static ArrayList<collaborator_list> selected_collaboratorList = selectedCollaborator;

    public AddEditShowroom() {
        super(null);
    }

    /**
     * mediaPermission is what the add-cover button calls to open the picker.
     */
    public static AddEditShowroom newInstance(MediaPermission mediaPermission, String check, UpliftViewModals upliftViewModals) {
        AddEditShowroom fragment = new AddEditShowroom();
        fragment.mediaPermission = mediaPermission;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        custom_keywords = keywords;
        more_keywords_img = more_keywords;
        typedKeywords = selectedKeywords;
        selected_collaboratorList = selectedCollaborator;
        return view;
    }

    /**
     * The cover picked in the gallery (or its crop) comes back through CommanFun, as on the other
     * screens that pick media. It becomes the cover that CreateShowRoom.onResume uploads; a plain
     * pick is also offered for cropping to the showroom's 10:6 shape.
     */
    @Override
    public void onResume() {
        if (CommanFun.filepathselected) {
            CommanFun.filepathselected = false;
            CommanFun.is_cropped = false;
            if (CommanFun.path_selected_from.equalsIgnoreCase("gallery")) {
                new CropConfirmDialog(getActivity(), "showroom", "file://" + CommanFun.update_attach_path);
            }
            setCover(CommanFun.update_attach_path);
        }
        super.onResume();
    }

    private void setCover(String path) {
        Bitmap cover = BitmapFactory.decodeFile(path);
        if (cover == null) {
            return;
        }
        File file = new File(Environment.getExternalStorageDirectory().toString() + File.separator + "mintshow_images" + File.separator + "cropped_image.jpg");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            cover.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        ImageParser.setBitmap(cover);
        isImageSelected = true;
        showroom_cover_image.setImageBitmap(cover);
    }
}
