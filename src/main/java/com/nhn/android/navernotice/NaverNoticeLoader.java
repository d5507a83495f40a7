/*
 * Fetches a notice feed on a NoticeRequestThread and streams the response body into a SAX parser
 * whose NoticeXmlHandler reports to the given manager. A successful parse, a parse error and a
 * failed request all end in finish(), which tells the manager the load is over and stops the
 * thread. load sets the context and manager before queuing the request, and the callback reads
 * them.
 */
package com.nhn.android.navernotice;

import android.content.Context;
import android.os.Handler;

import java.io.IOException;
import java.io.InputStream;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.XMLReaderFactory;

public class NaverNoticeLoader {
	private NoticeRequestThread sender;
	private Context context;
	private NaverNoticeManager manager;
	/**
	 * Posting to the main looper lets onLoadEnd open dialogs even though this runs on the request
	 * thread; with no context it runs on the current thread instead.
	 */
	private void finish() {
		if (context != null) {
			(new Handler(context.getMainLooper())).post(new Runnable() {
				public void run() {
					if (manager != null) {
						manager.onLoadEnd();
					}
				}
			});
		} else {
			if (manager != null) {
				manager.onLoadEnd();
			}
		}
		if (sender != null) {
			sender.stop();
			sender = null;
		}
	}
	
	private NoticeRequestThread.NoticeRequestCallback requestCallback = new NoticeRequestThread.NoticeRequestCallback() {
		public void onSuccess(String url, InputStream body) {
			try {
				XMLReader xr = XMLReaderFactory.createXMLReader();
				NoticeXmlHandler handler = new NoticeXmlHandler(manager);
				
				xr.setContentHandler(handler);
				xr.setErrorHandler(handler);
				
				// Parse errors are only printed; the finally block still ends the load so the
				// manager can move on.
				xr.parse(new InputSource(body));
			} catch (SAXException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				finish();
			}
		}

		public void onFailure(String url) {
			finish();
		}
	};
	
	public void load(String url, Context context, NaverNoticeManager manager){
		this.context = context;
		this.manager = manager;
		this.sender = new NoticeRequestThread(requestCallback, "NaverNoticeRequestThread");
		sender.enqueueGet(url);
	}
}
