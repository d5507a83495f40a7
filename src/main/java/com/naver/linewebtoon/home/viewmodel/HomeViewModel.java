/*
 * Keeps the home menus in a ViewModel's LiveData. The first read of getMenuListLiveData starts
 * loadMenuList, which runs the request on the io scheduler. The result is set on the main thread,
 * where setValue must run. release disposes the request in flight, and onCleared calls it.
 */
package com.naver.linewebtoon.home.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.naver.linewebtoon.home.model.bean.HomeMenuList;
import com.naver.linewebtoon.home.model.net.HomeService;

import app.network2.ServiceFactory;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/** Loads the home tab's menus; a failed or empty answer posts null (HomeFragment then shows its error page). */
public class HomeViewModel extends ViewModel {

    private final MutableLiveData<HomeMenuList> menuListLiveData = new MutableLiveData<>();
    private Disposable disposable;

    public LiveData<HomeMenuList> getMenuListLiveData() {
        // The disposable stays set after a request ends, so a failed load that left null is not
        // retried here. Callers retry by calling loadMenuList.
        if (menuListLiveData.getValue() == null && disposable == null) {
            loadMenuList();
        }
        return menuListLiveData;
    }

    public void loadMenuList() {
        // Disposes any earlier request first, so only the newest answer can set the value.
        release();
        disposable = ServiceFactory.createService(HomeService.class).getHomeMenus(3)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> menuListLiveData.setValue(response.getMessage() == null ? null : response.getMessage().getResult()),
                        error -> menuListLiveData.setValue(null));
    }

    public void release() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        disposable = null;
    }

    @Override
    protected void onCleared() {
        release();
    }
}
