package com.naver.linewebtoon.sns;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import logging.Logger;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.common.localization.FlavorCountry;
import toast.ToastHelper;
import com.naver.linewebtoon.common.util.PermissionHelper;
import com.naver.linewebtoon.env.EnvConfig;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SnsImageHelper {
    private static void downloadAndSaveImage(final Activity activity,
            String imageUrl) {
        // Images go to a folder named after the app under the public DCIM directory. The mkdirs
        // result is ignored, so a missing folder only shows up as a write failure.
        final File directory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getPath(),FlavorCountry.appName());
        directory.mkdirs();

        // The relative image path is appended to the configured SNS image server prefix.
        Glide.with(activity).asBitmap()
                .load(activity.getString(R.string.default_image_server_sns) + imageUrl)
                .into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                FileOutputStream out = null;
                File imageFile = null;
                try {
                    // The millisecond timestamp names the file, so two saves in the same
                    // millisecond overwrite each other.
                    imageFile = new File(directory, System.currentTimeMillis() + ".png");
                    out = new FileOutputStream(imageFile);
                    resource.compress(Bitmap.CompressFormat.PNG, 100, out);
                    out.flush();
                } catch (Exception e) {
                    Logger.error(e);
                    // On failure no toast or media scan is done.
                    return;
                } finally {
                    if (null != out) {
                        try {
                            out.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                ToastHelper.show(activity,
                        activity.getString(R.string.sns_save_success),
                        Toast.LENGTH_SHORT);
                // Broadcasting the file makes it show up in the gallery without waiting for a
                // rescan.
                notifyMediaScanner(activity, imageFile);
            }
        });

    }

	public static void saveImageWithPermission(
            final Activity activity, final String imageUrl) {
		// An empty or null URL returns before any permission prompt.
		if (TextUtils.isEmpty(imageUrl)) {
			return;
		}

		PermissionHelper.requestStoragePermission(activity, new PermissionHelper.PermissionCallback() {

			@Override
			public void onPermissionResult(int requestCode, boolean isAllGranted, String[] permissions) {
				if (isAllGranted) {
					downloadAndSaveImage(activity, imageUrl);
				} else {
					Toast.makeText(activity,
							R.string.storage_permission_denied_tip,
							Toast.LENGTH_LONG).show();
				}
			}
		});
	}

    private static void notifyMediaScanner(Context ctx, File file) {
        if(file != null && file.exists()) {
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri contentUri = Uri.fromFile(file);
            mediaScanIntent.setData(contentUri);
            ctx.sendBroadcast(mediaScanIntent);
        }
    }

    private static boolean sendToWeChat(Context ctx, WXMediaMessage message, int shareType) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // share type 1 posts to the WeChat timeline, anything else to a chat session
        req.scene = shareType == 1 ? SendMessageToWX.Req.WXSceneTimeline
                : SendMessageToWX.Req.WXSceneSession;
        req.message = message;
        // Prefixing "img" plus the time gives each request its own transaction id.
        req.transaction = "img" + System.currentTimeMillis();
        // The API object is created per send with the app id from the environment config.
        IWXAPI wxapi = WXAPIFactory.createWXAPI(ctx,
                EnvConfig.getInstance().getWeChatAppId(), false);
        return wxapi.sendReq(req);
    }

    public static boolean shareImageToWeChat(int shareType, ShareHelper.ShareParams param) {
        final WXMediaMessage message = new WXMediaMessage();
        if(param.checkUrl(param.imageUrl)){
            Glide.with(param.context).asBitmap().load(param.imageUrl).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    message.mediaObject = new WXImageObject(resource);
                    // Thumbnail is forced to 150x150 without keeping the aspect ratio.
                    Bitmap thumbBitmap = Bitmap.createScaledBitmap(resource, 150, 150, true);
                    message.setThumbImage(thumbBitmap);
                    boolean shareResult = sendToWeChat(param.context, message, shareType);
                    // On failure onShareFailed runs, then onShareResult is still called with
                    // false.
                    if(!shareResult){
                        param.onShareFailed();
                    }
                    param.onShareResult(shareResult);
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    param.onShareFailed();
                    param.onShareResult(false);
                }
            });
        } else {
            param.onShareFailed();
            param.onShareResult(false);
        }
        // Always returns true, even when the URL check fails, because the real outcome arrives
        // later through the param callbacks.
        return true;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface SharePlatform {
    }

}
