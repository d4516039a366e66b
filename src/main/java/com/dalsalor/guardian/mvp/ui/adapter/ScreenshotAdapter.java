/*
 * Supplies a strip of screenshot cells from an array of image URLs. The constructor computes one
 * shared cell size from the screen width and takes the image loader from the application's
 * AppComponent. getView reuses cells through a ViewHolder kept in the view's tag and hands each
 * URL to that loader. The application context must be an App, or the cast in the constructor
 * fails.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dalsalor.guardian.R;
import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.UiUtils;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;

public class ScreenshotAdapter extends BaseAdapter {
    private Context context;
    private String[] images;
    private ImageLoader imageLoader;
    private RelativeLayout.LayoutParams itemLayoutParams;
    private AppComponent appComponent;
    public ScreenshotAdapter(Context context, String[] images) {
        this.context = context;
        this.images = images;
        //计算出每个imagview的大小
        int itemWidth = (int) (UiUtils.getScreenWidth(context)/2.7);
        // A single LayoutParams instance is shared by every cell, so changing it changes all of
        // them.
        itemLayoutParams = new RelativeLayout.LayoutParams(itemWidth,
                ViewGroup.LayoutParams.MATCH_PARENT);
        appComponent = ((App)context.getApplicationContext()).getAppComponent();
        imageLoader = appComponent.imageLoader();
    }

    @Override
    public int getCount() {
        // The count always follows the array length; a null array throws here.
        return images.length;
    }

    @Override
    public Object getItem(int i) {
        return images[i];
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.screen_item, null);
            holder = new ViewHolder();
            holder.imageView = view.findViewById(R.id.iv_screen);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // The image loads with the current activity as the context when there is one, and with the
        // application otherwise.
        ImageView imageView = holder.imageView;
        // The params are applied on every bind, so a recycled cell always ends up at the computed
        // width.
        imageView.setLayoutParams(itemLayoutParams);

        //设置图片显示
        imageLoader.loadImage(appComponent.appManager().getCurrentActivity()==null?appComponent.application():appComponent.appManager().getCurrentActivity(), GlideImageConfig
                .builder()
                .url(images[i])
                .imageView(imageView)
                .build());
        return view;
    }

    static class ViewHolder {
        public ImageView imageView;

    }
}
