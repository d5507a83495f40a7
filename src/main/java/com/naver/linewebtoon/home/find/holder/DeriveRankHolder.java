/*
 * Shows a module's works three at a time through DeriveCustomizeHolder.showWorks. pageIndex picks
 * the slice, and the change button steps it, wrapping to the first page. bind resets to the first
 * page, since the holder may be reused for another module.
 */
package com.naver.linewebtoon.home.find.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.common.widget.StretchGridLayout;
import com.naver.linewebtoon.home.find.model.bean.ModuleBean;
import com.naver.linewebtoon.home.model.bean.HomeMenu;

/** The ranking module of a home menu's page: three works a page, "change" shows the next three. */
public class DeriveRankHolder extends RecyclerView.ViewHolder {

    private static final int PAGE_SIZE = 3;

    private final TextView moduleName;
    private final StretchGridLayout works;
    private ModuleBean moduleBean;
    private HomeMenu menu;
    private int pageIndex;

    public DeriveRankHolder(View view) {
        super(view);
        moduleName = view.findViewById(R.id.section_title);
        works = view.findViewById(R.id.title_container);
        view.findViewById(R.id.change_btn).setOnClickListener(v -> {
            // Ceiling division: 7 works give (7 + 2) / 3 = 3 pages, so taps cycle 0, 1, 2, 0. No
            // works give 0 pages, and the index stays 0.
            int pages = (moduleBean.getWorkList().size() + PAGE_SIZE - 1) / PAGE_SIZE;
            pageIndex = pages == 0 ? 0 : (pageIndex + 1) % pages;
            showPage();
        });
    }

    public void bind(ModuleBean moduleBean, HomeMenu menu) {
        this.moduleBean = moduleBean;
        this.menu = menu;
        pageIndex = 0;
        moduleName.setText(moduleBean.getModuleName());
        showPage();
    }

    private void showPage() {
        int start = pageIndex * PAGE_SIZE;
        // The last page may be short: with 7 works, page 2 covers indexes 6 up to 7, which is one
        // work.
        int end = Math.min(start + PAGE_SIZE, moduleBean.getWorkList().size());
        DeriveCustomizeHolder.showWorks(works, moduleBean.getWorkList(), start, end);
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public HomeMenu getMenu() {
        return menu;
    }

    public ModuleBean getModuleBean() {
        return moduleBean;
    }
}
