package app.webkit;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.webkit.PermissionRequest;

import com.nhn.android.searchserviceapi.R;

/**
 * Asks the user whether to grant a web page's permission request and answers the request either
 * way.
 */
@SuppressLint("NewApi")
public class PermissionDialog {
	String[] audioPermissions = {PermissionRequest.RESOURCE_AUDIO_CAPTURE, PermissionRequest.RESOURCE_PROTECTED_MEDIA_ID, PermissionRequest.RESOURCE_VIDEO_CAPTURE};
	String[] midiPermissions = {PermissionRequest.RESOURCE_MIDI_SYSEX};
	
	/**
	 * Each label sits at the same index as its resource in the matching permission array, so both
	 * arrays must stay the same length and order.
	 */
	int[] audioLabels = {R.string.z, R.string.B, R.string.y};
	int[] midiLabels = {R.string.A};
	
	Context context = null;
	PermissionRequest request = null;
	
	public PermissionDialog(Context context, PermissionRequest request) {
		super();
		this.request = request;
		this.context = context;
	}

	/**
	 * Returns null when the resource is not in the given array.
	 */
	private String lookupLabel(String resource, String[] resources, int[] resourceLabels) {
		for (int i = 0 ; i < resources.length ; i++) {
			if (resources[i].equals(resource)) {
				return context.getResources().getString(resourceLabels[i]);
			}
		}

		return null;
	}
	
	public void deny() {
		if (request != null) {
			request.deny();
		}
	}
	
	/**
	 * Dismissing the dialog counts as a denial, so the request is never left unanswered.
	 */
	DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {
		public void onCancel(DialogInterface dialog) {
			deny();
		}
	};
	
	DialogInterface.OnClickListener grantListener = new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			// Grants every resource the page asked for, including ones that got no label.
			request.grant(request.getResources());
		}
	};
	
	DialogInterface.OnClickListener denyListener = new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			deny();
		}
	};
	
	/**
	 * Joins the known labels with commas and no space, such as "A,B"; unknown resources are
	 * skipped, so the result may be empty.
	 */
	String describeResources() {
		String description = "";
		String resources[] = request.getResources();
		
		for ( String res : resources ) {
			String label = lookupLabel(res, audioPermissions, audioLabels);
			if (label == null) {
				label = lookupLabel(res, midiPermissions, midiLabels);
			}
			
			if (label != null) {
				if (description.length() > 0) {
					description += ",";
					description += label;
				}
				else {
					description = label;
				}
			}
		}
		
		return description;
	}
	
	public void show() {
		String description = String.format(context.getResources().getString(R.string.x), request.getOrigin(), describeResources());
		
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		
		builder.setTitle(R.string.C);
		builder.setMessage(description);
		builder.setPositiveButton(R.string.v, grantListener);
		builder.setNegativeButton(R.string.w, denyListener);
		builder.setOnCancelListener(cancelListener);
		
		builder.show();
	}
}
