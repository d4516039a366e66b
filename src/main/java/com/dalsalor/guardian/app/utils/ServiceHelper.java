/*
 * Opens customer service from UserServiceResult data: a chat when an installed app handles the
 * chat URI, otherwise the dialler.
 */
package com.dalsalor.guardian.app.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;

/** Customer service: a QQ chat with the service account, or the service phone in the dialler. */
public class ServiceHelper {
    private static final ServiceHelper INSTANCE = new ServiceHelper();

    public static ServiceHelper getInstance() {
        return INSTANCE;
    }

    public void openService(Activity activity, UserServiceResult.DataBean data) {
        String qq = text(data.getQq());
        String phone = text(data.getPhone());
        Intent chat = new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + qq));
        // resolveActivity checks that some app handles the chat URI before startActivity is
        // called. An empty id goes straight to the phone, and nothing opens when both values are
        // empty.
        if (!qq.isEmpty() && chat.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(chat);
        } else if (!phone.isEmpty()) {
            // ACTION_DIAL only fills in the number, so no call permission is needed.
            activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
        }
    }

    private static String text(Object value) {
        // Accepts whatever type the fields have; null becomes "" and surrounding spaces are
        // trimmed.
        return value == null ? "" : value.toString().trim();
    }
}
