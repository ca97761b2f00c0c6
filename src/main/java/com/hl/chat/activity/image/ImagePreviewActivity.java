/*
 * Shows a list of image paths as full-screen horizontal pages. The static intoImagePreview helpers
 * pack the paths and a starting index into the Intent. onCreate reads the paths back and builds
 * the pager only when the list is non-empty. initVivePager then reads the starting index, jumps to
 * it without animation, and closes the screen when an item child view is clicked.
 */
package com.hl.chat.activity.image;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.hl.chat.R;
import com.hl.chat.adapter.image.ImagePreviewAdapter;

import java.util.ArrayList;

public class ImagePreviewActivity extends AppCompatActivity {

    private ViewPager2 vpImage;

    /**
     * Opens the preview at the first image, the same as passing position 0.
     */
    public static void intoImagePreview(Context context, ArrayList<String> imagePaths) {
        intoImagePreview(context, 0, imagePaths);
    }

    public static void intoImagePreview(Context context, int position, ArrayList<String> imagePaths) {
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        intent.putExtra("imagePaths", imagePaths);
        intent.putExtra("position", position);
        // An Activity context can start the screen in its own task. Any other context, such as an
        // Application, needs FLAG_ACTIVITY_NEW_TASK or startActivity throws.
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_preview);
        vpImage = findViewById(R.id.vp_image);
        ArrayList<String> imagePaths = getIntent().getStringArrayListExtra("imagePaths");
        // With a null or empty list no adapter is set, so the pager stays blank.
        if (imagePaths != null && imagePaths.size() > 0) {
            initVivePager(imagePaths);
        }

    }

    private void initVivePager(ArrayList<String> imagePaths) {
        ImagePreviewAdapter imagePreviewAdapter = new ImagePreviewAdapter(imagePaths);
        vpImage.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        vpImage.setAdapter(imagePreviewAdapter);
        int currentItem = getIntent().getIntExtra("position", 0);
        // Passing false skips the smooth-scroll animation, so position 3 opens directly on the
        // fourth image.
        vpImage.setCurrentItem(currentItem, false);
        imagePreviewAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            //单击退出相册界面
            onBackPressed();
        });
    }
}
