package com.naver.linewebtoon.home.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Parcelable wrapper so a whole menu list can go in one Bundle or Intent extra.
 */
public class HomeMenuList implements Parcelable {
    private List<HomeMenu> menuList;

    public HomeMenuList() {
    }

    protected HomeMenuList(Parcel in) {
        // The list must be written with writeTypedList using the same CREATOR for this read to
        // line up.
        menuList=in.createTypedArrayList(HomeMenu.CREATOR);
    }

    public static final Creator<HomeMenuList> CREATOR = new Creator<HomeMenuList>() {
        @Override
        public HomeMenuList createFromParcel(Parcel in) {
            return new HomeMenuList(in);
        }

        @Override
        public HomeMenuList[] newArray(int size) {
            return new HomeMenuList[size];
        }
    };

    public List<HomeMenu> getMenuList() {
        return menuList;
    }

    public void setMenuList(List<HomeMenu> menuList) {
        this.menuList = menuList;
    }

    public boolean hasValidData() {
        // False for both a null and an empty list.
        return menuList != null && menuList.size() > 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(menuList);
    }
}
