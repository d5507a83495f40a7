// Stand-in for the effect-toon engine's JNI class (native library named by the manifest's
// android.app.lib_name), which does not load on this JVM: the calls the app makes, doing nothing.
package com.renravik.webtoon.lib;

import android.graphics.Bitmap;

import org.cocos2dx.lib.Cocos2dxRenderer;

public class EffectViewNativeLib {
    public static void setCallbackClassname(String className) {}
    public static int[] getGLContextAttrs() { return new int[] {8, 8, 8, 8, 16, 0}; }
    public static void setCocos2dxRenderer(Cocos2dxRenderer renderer) {}
    public static void setPredownloadOn(Boolean on) {}
    public static void setJsonContent(String content, int loadingType) {}
    public static void setScrollPosition(int position, int jump) {}
    public static void setSoundAssetPath(String sound, String path) {}
    public static void setImageAssetPathRule(String folderName, String fileName) {}
    public static void setLocalRootPath(String path) {}
    public static void setDownloadResource(int key, String url, boolean flag) {}
    public static void setDownloadResourceForceUpdate(int key, String url, boolean success) {}
    public static void downloadShowPages() {}
    public static void setJsonAudioAsset(String audioMap) {}
    public static void setHeightInfo(int top, int bottom) {}
    public static void setZoomFactor(float zoom) {}
    public static void setSoundEffectOn(Boolean on) {}
    public static void resetContent() {}
    public static void setBackgroundMusicOn(Boolean on) {}
    public static void setBackgroundFilePath(String folderName) {}
    public static void setBackgroundBitmap(Bitmap bitmap) {}
    public static void deleteFolder(String folderName) {}
    public static void captureScreen(String filePath) {}
    public static void playEffect(String assetPath, int value) {}
    public static void playMotion(String motionTag) {}
    public static void endViewerPrepared() {}
}
