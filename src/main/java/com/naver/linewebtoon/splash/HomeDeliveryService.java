package com.naver.linewebtoon.splash;

import android.app.Service;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.naver.linewebtoon.base.model.ServiceInfo;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.cn.common.model.SplashInfo;
import com.naver.linewebtoon.common.network.ApiRequest;
import com.naver.linewebtoon.common.network.UrlHelper;
import app.session.AppPreferences;
import com.naver.linewebtoon.common.volley.RequestQueueManager;
import com.naver.linewebtoon.ServiceInfoRequest;
import com.naver.linewebtoon.home.model.HomeDataRepository;
import com.naver.linewebtoon.home.model.bean.Banner;
import com.naver.linewebtoon.home.model.bean.HomeResult;
import logging.Logger;

import java.util.ArrayList;

public class HomeDeliveryService extends Service {

	ArrayList<Messenger> clients = new ArrayList<Messenger>();
	/**
	 * getClass() here returns java.lang.Class, so the prefix is always "java.lang.Class"; the
	 * timestamp is what separates instances.
	 */
	private final String serviceTag = HomeDeliveryService.class.getClass().getName() + "_" + System.currentTimeMillis();

	@Override
	public IBinder onBind(Intent intent) {
		// Each bind builds a new Messenger over a ClientHandler bound to this service.
		final Messenger msger = new Messenger(new ClientHandler(this));
		return msger.getBinder();
	}

	public void loadServiceInfo(){
		final ServiceInfoRequest request = new ServiceInfoRequest(new Response.Listener<ServiceInfo.ServiceInfoResult>(){

			@Override
			public void onResponse(ServiceInfo.ServiceInfoResult response) {
				// Sends code 28673 to clients on success and also, with a null payload, on
				// failure, so clients must handle null.
				sendToClients(28673, response);

			}},
		new Response.ErrorListener(){

			@Override
			public void onErrorResponse(VolleyError error) {
				sendToClients(28673, null);
				Logger.error(error);
			}});
		request.setTag(serviceTag);
		RequestQueueManager.getInstance().add(request);

	}

	public void loadSplashInfo() {
		ApiRequest<SplashInfo> request = new ApiRequest<SplashInfo>(UrlHelper.getUrl(R.id.splash_info),SplashInfo.class, new Response.Listener<SplashInfo>() {

					@Override
					public void onResponse(SplashInfo response) {
						sendToClients(29697, response);
					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						sendToClients(29697, null);
						Logger.error(error);
					}
				});
		request.setShouldCache(false);
		// Not tagged with serviceTag, so onDestroy does not cancel this request.
		RequestQueueManager.getInstance().add(request);
	}

	/**
	 * currentHash is not used; the home data is always loaded without it.
	 */
	private void loadHomeData2(String currentHash) {
		HomeDataRepository mHomeRepository = new HomeDataRepository();
		mHomeRepository.preLoadHomeData(new HomeDataRepository.HomeDataListener() {
			@Override
			public void onResult(HomeResult result) {
				sendToClients(28929, result);
			}
		});
	}

	private void handleHomeResult(HomeResult resultData) {
		// Only the first top banner is preloaded; a missing or empty banner list goes straight to
		// the else branch.
		if (resultData != null && resultData.getTopBanner() != null && resultData.getTopBanner().getBannerList() != null && !resultData.getTopBanner().getBannerList().isEmpty()) {
			Banner banner = resultData.getTopBanner().getBannerList().get(0);
			final String imagePath = AppPreferences.getInstance().getImageDomain() + banner.getImageUrl();
			Glide.with(this)
					.load(imagePath)
					.listener(new RequestListener<Drawable> (){
						@Override
						public boolean onLoadFailed(
								GlideException e,
								Object model,
								Target<Drawable> target,
								boolean isFirstResource) {
							sendToClients(28931, null);
							Logger.warn(e, "banner loading failed");
							// Returning true marks the failure as handled; clients still get 28931
							// so they do not wait forever.
							return true;
						}

						@Override
						public boolean onResourceReady(
								Drawable resource,
								Object model,
								Target<Drawable> target,
								DataSource dataSource,
								boolean isFirstResource) {
							sendToClients(28931, null);
							Logger.debug("Ready First Banner Loading");
							// Returning false lets Glide go on with its normal handling of the
							// loaded image.
							return false;
						}
					})
					.preload();
		} else {
			// Sends the same 28931 signal when there is nothing to preload, so clients get one
			// completion message either way.
			sendToClients(28931, null);

		}
	}

	// Sends a message with the given code and payload to every bound client
	public void sendToClients(int key, Object object) {
		// A failed send is logged and skipped without removing the client from the list.
		for (int i = 0; i < clients.size(); i++) {
			try {
				// A fresh Message per client is needed because a Message cannot be reused once it
				// has been sent.
				Message message = Message.obtain(null, key);
				message.obj = object;
				clients.get(i).send(message);
			} catch (RemoteException e) {
				Logger.error(e);
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cancels only the requests tagged with serviceTag; the splash request keeps running.
		RequestQueueManager.getInstance().cancelAll(serviceTag);
	}

}
