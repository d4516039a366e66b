/*
 * Shows a full-screen pager over the image URLs of the "imageuri" extra. Each page is an ImageView
 * created on demand and filled by the app's image loader, a tap on any image closes the screen,
 * and a label shows the position as "n/total".
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalsalor.guardian.R;
import com.jess.arms.base.App;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;

import java.util.ArrayList;

/**
 * 查看大图: the pictures of extra "imageuri" full screen, one a page, starting at index "code".
 */
public class ViewBigImageActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_big_image);
        final ArrayList<String> images = getIntent().getStringArrayListExtra("imageuri");
        final TextView index = findViewById(R.id.tv_image_index);
        ViewPager pager = findViewById(R.id.vp_big_image);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the ImageView itself as the page key, so identity is the
                // right test, and destroyItem can cast the key back to a View.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(ViewBigImageActivity.this);
                imageView.setOnClickListener(v -> finish());
                container.addView(imageView);
                ((App) getApplication()).getAppComponent().imageLoader().loadImage(ViewBigImageActivity.this,
                        GlideImageConfig.builder().url(images.get(position)).imageView(imageView).build());
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // Registered before setCurrentItem so the jump to the start page updates the label.
        // Position is zero-based, so with 4 images, page 2 shows "3/4".
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                index.setText((position + 1) + "/" + images.size());
            }
        });
        int start = getIntent().getIntExtra("code", 0);
        // Set by hand because setCurrentItem gives no onPageSelected when the page does not
        // change, as with the default start of 0.
        index.setText((start + 1) + "/" + images.size());
        pager.setCurrentItem(start);
    }
}
