package com.naver.linewebtoon.services;

import android.content.Intent;
import android.os.IBinder;

import com.j256.ormlite.android.apptools.OrmLiteBaseService;
import com.naver.linewebtoon.common.db.OrmLiteOpenHelper;
import logging.Logger;

/**
 * Service that starts the local resource delete task on its first start command and also serves a
 * local binder.
 */
public class LocalResourcesDeleteService extends OrmLiteBaseService<OrmLiteOpenHelper> {

  private IBinder binder = new LocalBinder(this);
  private boolean resourcesDeleteStarted = false;

  @Override
  public IBinder onBind(Intent intent) {
    return binder;
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    // The flag makes repeated start commands run the delete task at most once per service
    // instance; it is never reset here.
    if (!resourcesDeleteStarted) {
      Logger.debug("Execute LocalResourcesDeleteService");
      resourcesDeleteStarted = true;
      new DeleteLocalResourcesTask(LocalResourcesDeleteService.this).execute();
    }
    return super.onStartCommand(intent, flags, startId);
  }

}
