package com.jess.arms.widget.imageloader;

import android.content.Context;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;

/** Stand-in for MVPArms' ImageLoader with its Glide (3.x) strategy. */
public class ImageLoader {
    /**
     * Always loads through Glide, while MVPArms' ImageLoader hands the config to the
     * BaseImageLoaderStrategy it was set with.
     */
    public <T extends ImageConfig> void loadImage(Context context, T config) {
        DrawableRequestBuilder<String> request = Glide.with(context).load(config.getUrl());
        if (config.getPlaceholder() != 0) {
            request = request.placeholder(config.getPlaceholder());
        }
        if (config.getErrorPic() != 0) {
            request = request.error(config.getErrorPic());
        }
        if (config instanceof GlideImageConfig) {
            switch (((GlideImageConfig) config).getCacheStrategy()) {
                case 1:
                    request = request.diskCacheStrategy(DiskCacheStrategy.NONE);
                    break;
                case 2:
                    request = request.diskCacheStrategy(DiskCacheStrategy.SOURCE);
                    break;
                case 3:
                    request = request.diskCacheStrategy(DiskCacheStrategy.RESULT);
                    break;
                default:
                    request = request.diskCacheStrategy(DiskCacheStrategy.ALL);
                    break;
            }
        }
        request.into(config.getImageView());
    }
}
