/*
 * Runs the web-page file upload. showFileChooser or openChooserForType requests camera or
 * microphone permission to suit the accepted type, and then openChooser builds and starts an
 * intent with request code 128. The host must forward the activity result to handleActivityResult.
 * That method takes the returned URI, or the photo written at cameraFilePath, gives it to
 * whichever callback is pending, and clears the callbacks and the capture state.
 * createContentIntent offers photo, video or sound-recording options only for the permissions that
 * are currently granted.
 */
package browser;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.ValueCallback;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.nhn.android.searchserviceapi.R;
import com.nhn.webkit.InAppWebView;

import permission.PermissionHelper;

import java.io.File;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class FileChooser {
	Context context;
	Fragment fragment = null;
	/**
	 * Set as a side effect of createCameraIntent. handleActivityResult falls back to this file
	 * when the result carries no URI, then clears the path.
	 */
	String cameraFilePath = null;

	/**
	 * Maps an exact MIME type to the name of a method that openChooser looks up by reflection; the
	 * static block at the end fills it.
	 */
	static  Map<String, String> mimeActions = new HashMap<String, String>();

	/**
	 * At most one callback receives a result: handleActivityResult checks this one before
	 * filePathsCallback and clears whichever one it used.
	 */
	ValueCallback<Uri> filePathCallback = null;
	ValueCallback<Uri[]> filePathsCallback = null;

	/**
	 * Set when the fallback content intent is launched. A cancelled result while it is set returns
	 * early without calling or clearing either callback.
	 */
	boolean awaitingCapture = false;

	/**
	 * Interface for FileChooser presenter.
	 */
	public interface FileChooserHandler {

		/**
		 * Launch file selection dialog.
		 *
		 * @param webView           Host WebView
		 * @param filePathsCallback Callback for resulting file path or canceled
		 * @param fileChooserParams Parameters
		 */
		public boolean onShowFileChooser(InAppWebView webView, ValueCallback<Uri[]> filePathsCallback, com.nhn.webkit.WebFileChooserParams fileChooserParams);
	}

	public FileChooser(Context context) {
		this.context = context;
	}

	public FileChooser(Context context, Fragment fragment) {
		this.fragment = fragment;
		this.context = context;
	}

	@SuppressLint("NewApi")
	private Intent createCameraIntent() {
		Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// The public DCIM folder is used only with write permission; otherwise the photo goes
		// beside the app-specific external files directory.
		File externalDataDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);

		if (!PermissionHelper.canWriteExternalStorage(context)) {
			externalDataDir = context.getExternalFilesDir(null).getParentFile();
		}

		File cameraDataDir = new File(externalDataDir.getAbsolutePath() + File.separator + "browser-photos");
		// The boolean from mkdirs is ignored, and it is false when the folder already exists.
		cameraDataDir.mkdirs();

		// A millisecond timestamp names the file, for example ".../browser-photos/1234.jpg"; the
		// camera app writes the photo there through EXTRA_OUTPUT.
		cameraFilePath = cameraDataDir.getAbsolutePath() + File.separator + System.currentTimeMillis() + ".jpg";
		cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(cameraFilePath)));

		return cameraIntent;
	}

	/**
	 * Only EXTRA_INITIAL_INTENTS is set here; the caller must add EXTRA_INTENT, which
	 * createContentIntent does at its end.
	 */
	private Intent createChooserIntent(Intent... intents) {
		Intent chooser = new Intent(Intent.ACTION_CHOOSER);

		chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, intents);
		chooser.putExtra(Intent.EXTRA_TITLE, "Select File");

		return chooser;
	}

	private Intent createContentIntent() {
		Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
		contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
		contentSelectionIntent.setType("*/*");

		boolean hasCamera = PermissionHelper.hasCameraPermission(context);
		boolean hasMic = PermissionHelper.hasMicrophonePermission(context);
		Intent intent;

		// Camera only gives photo and video; microphone only gives the sound recorder; both give
		// all three. With neither, the plain GET_CONTENT intent is returned without a chooser
		// wrapper.
		if (hasCamera && !hasMic) {
			intent = createChooserIntent(createCameraIntent(), new Intent(MediaStore.ACTION_VIDEO_CAPTURE));
		}
		else if (!hasCamera && hasMic) {
			intent = createChooserIntent(new Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION));
		}
		else if (hasCamera && hasMic) {
			intent = createChooserIntent(createCameraIntent(), new Intent(MediaStore.ACTION_VIDEO_CAPTURE), new Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION));
		}
		else {
			return createContentIntentForType("*/*");
		}

		intent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);

		return intent;
	}

	private Intent createContentIntentForType(String type) {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);

		intent.addCategory(Intent.CATEGORY_OPENABLE);
		intent.setType(type);

		return intent;
	}

	private void notifyMediaScanner(Uri uri) {
		// The uri argument is replaced with one rebuilt from cameraFilePath; the broadcast asks
		// the media scanner to index the new photo.
		File f = new File(cameraFilePath);

		if (f.exists()) {
			uri = Uri.fromFile(f);
			Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);

			context.sendBroadcast(mediaScanIntent);
		}
	}

	private void startActivity(Intent intent) {
		try {
			if (fragment != null) {
				// Request code 128 must match the check in handleActivityResult, or the result is
				// ignored.
				fragment.startActivityForResult(intent, 128);

			} else {
				((Activity)context).startActivityForResult(intent, 128);
			}

		} catch (ActivityNotFoundException e1) {
			try {
				// When no app handles the intent, the permission-dependent content intent is tried
				// through the Activity, even when a fragment was given; a second failure shows a
				// toast.
				awaitingCapture = true;
				((Activity)context).startActivityForResult(createContentIntent(), 128);

			} catch (ActivityNotFoundException e2) {
				Toast.makeText(context, R.string.t, Toast.LENGTH_LONG).show();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@SuppressLint("NewApi") public
	void handleActivityResult(int requestCode, int resultCode, Intent intent) {
		// A cancel that arrives while awaitingCapture is set ends here, before the request-code
		// check.
		if (resultCode == Activity.RESULT_CANCELED && awaitingCapture) {
			awaitingCapture = false;
			return;
		}

		if (requestCode == 128) {
			if (filePathCallback == null && filePathsCallback == null) {
				return;
			}

			Uri result = null;

			// Data is read only for RESULT_OK; a cancel leaves result null.
			if (intent != null && resultCode == Activity.RESULT_OK) {
				result = intent.getData();
			}

			// Camera apps that write to EXTRA_OUTPUT may return no data URI, so an existing photo
			// file at cameraFilePath is used instead.
			if (result == null && cameraFilePath != null) {
				if (new File(cameraFilePath).exists()) {
					result = Uri.fromFile(new File(cameraFilePath));
					notifyMediaScanner(result);
				}
			}

			if (filePathCallback != null) {
				filePathCallback.onReceiveValue(result);
				filePathCallback = null;
			} else if (filePathsCallback != null) {
				// The multi-file callback receives a one-element array, or null, which means
				// nothing was chosen.
				if (result != null) {
					filePathsCallback.onReceiveValue(new Uri[]{ result });
				} else {
					filePathsCallback.onReceiveValue(null);
				}

				filePathsCallback = null;
			}

			// Reset so that the next chooser does not reuse a stale capture flag or photo path.
			awaitingCapture = false;
			cameraFilePath = null;
		}

	}

	// When capture is requested, the capture mode is derived from the first accepted type.
	public
	boolean showFileChooser(InAppWebView view, ValueCallback<Uri[]> filePathsCallback, com.nhn.webkit.WebFileChooserParams fileChooserParams) {
		// Stored before any permission prompt. openChooserForType receives a null callback, so
		// openChooser sets filePathCallback to null and only this callback is delivered.
		this.filePathsCallback = filePathsCallback;

		if (fileChooserParams.b()) {
			String[] acceptTypes = fileChooserParams.a();
			String type = "*/*";

			if (acceptTypes != null && acceptTypes.length != 0) {
				type = acceptTypes[0];
			}

			String capture = "filesystem";

			if (type.startsWith("image")) {
				capture = "camera";
			} else if (type.startsWith("video")) {
				capture = "camcorder";
			} else if (type.startsWith("audio")) {
				capture = "microphone";
			}

			// trigger chooser dialog
			openChooserForType(null, type, capture);

		} else {
			String[] acceptTypes = fileChooserParams.a();
			String type = "*/*";

			if (acceptTypes != null && acceptTypes.length != 0) {
				type = acceptTypes[0];
			}

			openChooserForType(null, type, null);
		}

		return true;
	}

	public
	void openChooser(ValueCallback<Uri> callback, String accept_type, String capture_mode) {
		if (accept_type == null && capture_mode == null) {
			filePathCallback = callback;
			startActivity(Intent.createChooser(createContentIntentForType("*/*"), "Select File"));
			return;
		}

		if (accept_type == null || accept_type.trim().length() == 0) {
			accept_type = "*/*";
		}

		String[] seg = accept_type.split(";");

		String type = seg[0];
		String capture = "filesystem";

		if (capture_mode != null && capture_mode.length() > 0) {
			capture = capture_mode;
		}

		if (capture_mode != null && capture_mode.equals("filesystem") == true) {
			// 기본 값 처리
			for (String param : seg) {
				seg = param.split("=");
				if (seg.length == 2 && "capture".equals(seg[0])) {
					capture = seg[1];
				}
			}
		}

		// The lookup uses getDeclaredMethod on the runtime class with (String, String).
		// NoSuchMethodException falls back to launchDefaultChooser; any other exception is printed
		// and nothing is started.
		String action = mimeActions.get(type);

		if (action != null) {
			try {
				Method method = this.getClass().getDeclaredMethod(action, String.class, String.class);

				method.invoke(this, type, capture);

			} catch (NoSuchMethodException e) {
				launchDefaultChooser(type, capture);
			} catch (Exception e) {
				e.printStackTrace();
			}

		} else {
			// 알 수 없는 타입 인 경우
			launchDefaultChooser(type, capture);
		}

		// Stored after the launch; handleActivityResult reads it once the host forwards the
		// result.
		filePathCallback = callback;

	}

	void checkPermissionAndOpen(final ValueCallback<Uri> callback, final String accept_type, final String capture_mode) {
		// openChooser runs whatever the granted flag says; createContentIntent then checks the
		// real permission state.
		PermissionHelper.requestCameraPermissions(((Activity)context), new PermissionHelper.Callback() {
			@Override
			public void onResult(int requestCode, boolean granted, String[] permissions) {
				openChooser(callback, accept_type, capture_mode);
			}
		});
	}

	public
	void openChooserForType(final ValueCallback<Uri> callback, final String accept_type, final String capture_mode) {
		Activity activity = ((Activity)context);

		if (accept_type == null || accept_type.length() == 0) {
			checkPermissionAndOpen(callback, accept_type, capture_mode);

		} else if (accept_type.equals("audio/*") || (capture_mode != null && capture_mode.equals("microphone"))) {
			PermissionHelper.requestMicrophonePermissions(activity,
				new PermissionHelper.Callback() {
					@Override
					public void onResult(int requestCode, boolean granted, String[] permissions) {
						openChooser(callback, accept_type, capture_mode);
					}
				});

		} else if (accept_type.equals("video/*") || accept_type.equals("image/*") || (capture_mode != null && (capture_mode.equals("camera") || capture_mode.equals("camcorder")))) {
			PermissionHelper.requestCameraPermissions(activity,
				new PermissionHelper.Callback() {
					@Override
					public void onResult(int requestCode, boolean granted, String[] permissions) {
						openChooser(callback, accept_type, capture_mode);
					}
				});

		} else if (accept_type.equals("*/*")) {
			checkPermissionAndOpen(callback, accept_type, capture_mode);

		} else {
			checkPermissionAndOpen(callback, accept_type, capture_mode);
		}

	}

	/**
	 * Starts createContentIntent through startActivity, so the result also returns with request
	 * code 128.
	 */
	void launchDefaultChooser(String type, String capture) {
		startActivity(createContentIntent());
	}

	static {
		// Keys must match the type exactly as split from accept_type; "image/png" has no entry and
		// goes to launchDefaultChooser.
		mimeActions.put("*/*", "selectAll");
		mimeActions.put("image/*", "selectImage");
		mimeActions.put("video/*", "selectVideo");
		mimeActions.put("audio/*", "selectAudio");
	}

}
