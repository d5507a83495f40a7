/*
 * Holds the Service passed in and returns it typed as Service, so callers cast it to the concrete
 * class they bound to; handing out the object itself works only within one process.
 */
package com.naver.linewebtoon.services;

import android.app.Service;
import android.os.Binder;

/**
 * The binder a local service hands to the clients of this process: it gives them the service.
 */
public class LocalBinder extends Binder {

    private final Service service;

    public LocalBinder(Service service) {
        this.service = service;
    }

    public Service getService() {
        return service;
    }
}
