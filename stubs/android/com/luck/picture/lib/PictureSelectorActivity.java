// Stand-in for PictureSelector 2's picker screen (the served build lacks members the app
// calls): lists the image files in the app's pictures folder
// (getExternalFilesDir(DIRECTORY_PICTURES)); a tap returns that file, back returns nothing.
// The app's manifest declares it.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PictureSelectorActivity extends Activity {

    private final List<File> files = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("选择图片");
        // Unlike the library's picker, which queries the device's MediaStore, files come only from
        // this one app folder, and subfolders are not searched.
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File[] all = dir == null ? null : dir.listFiles();
        List<String> names = new ArrayList<>();
        if (all != null) {
            for (File file : all) {
                String name = file.getName().toLowerCase();
                if (file.isFile() && (name.endsWith(".png") || name.endsWith(".jpg")
                        || name.endsWith(".jpeg") || name.endsWith(".webp"))) {
                    files.add(file);
                }
            }
        }
        Collections.sort(files);
        for (File file : files) {
            names.add(file.getName());
        }
        ListView listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ArrayList<String> paths = new ArrayList<>();
                paths.add(files.get(position).getAbsolutePath());
                Intent data = new Intent();
                data.putStringArrayListExtra(PictureSelector.EXTRA_PATHS, paths);
                data.putExtra(PictureSelector.EXTRA_COMPRESS,
                        getIntent().getBooleanExtra(PictureSelector.EXTRA_COMPRESS, false));
                setResult(RESULT_OK, data);
                finish();
            }
        });
        setContentView(listView);
    }
}
