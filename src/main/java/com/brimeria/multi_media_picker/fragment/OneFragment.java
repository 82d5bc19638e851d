/*
 * Queries MediaStore for the bucket name of every item in collection(), newest first, and counts
 * items per bucket. It shows one row per bucket as "name (count)". A tap starts OpenGallery with
 * FROM and the bucket's name. TwoFragment overrides collection and from, so the same code lists
 * video folders. The list is built once, when the view is created.
 */
package com.brimeria.multi_media_picker.fragment;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.brimeria.multi_media_picker.activity.OpenGallery;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The Images tab of the media picker: the device's image folders with their item counts. A tap
 * opens the folder in OpenGallery.
 */
public class OneFragment extends Fragment {

    /**
     * The collection listed and the FROM value OpenGallery gets ("Images" lists images, any other
     * value videos).
     */
    Uri collection() {
        return MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    }

    String from() {
        return "Images";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // LinkedHashMap keeps first-seen order, so with DATE_ADDED DESC the folder holding the
        // newest item comes first. For example, items newest to oldest in Camera, Screenshots,
        // Camera give "Camera (2)" then "Screenshots (1)".
        final LinkedHashMap<String, Integer> buckets = new LinkedHashMap<>();
        try (Cursor cursor = requireContext().getContentResolver().query(collection(),
                new String[]{MediaStore.MediaColumns.BUCKET_DISPLAY_NAME}, null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            // A null cursor or any exception leaves the map partly or wholly empty, and the list
            // then shows fewer rows or none. Items without a bucket name are skipped.
            while (cursor != null && cursor.moveToNext()) {
                String name = cursor.getString(0);
                if (name != null) {
                    buckets.put(name, buckets.containsKey(name) ? buckets.get(name) + 1 : 1);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // names and rows walk the same map in the same order, so a tapped row's position indexes
        // its bucket name.
        final ArrayList<String> names = new ArrayList<>(buckets.keySet());
        ArrayList<String> rows = new ArrayList<>();
        for (Map.Entry<String, Integer> bucket : buckets.entrySet()) {
            rows.add(bucket.getKey() + " (" + bucket.getValue() + ")");
        }
        ListView list = new ListView(getContext());
        list.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, rows));
        list.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(getActivity(), OpenGallery.class);
            intent.putExtra("FROM", from());
            intent.putExtra("BucketName", names.get(position));
            startActivity(intent);
        });
        return list;
    }
}
