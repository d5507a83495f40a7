/*
 * Binds one ModuleBean into the home_section_grid layout: the name goes to the section title, and
 * showWorks fills the grid with one inflated cell per work. showWorks is static and takes a range,
 * so DeriveRankHolder reuses it to show one page of its works in the same layout. The bound module
 * and menu stay readable through the getters.
 */
package com.naver.linewebtoon.home.find.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.cn.episode.EpisodeDetailActivity;
import com.naver.linewebtoon.common.util.ImageUrlUtils;
import com.naver.linewebtoon.common.widget.StretchGridLayout;
import com.naver.linewebtoon.home.find.model.bean.ModuleBean;
import com.naver.linewebtoon.home.find.model.bean.ModuleBeanSubItem;
import com.naver.linewebtoon.home.model.bean.HomeMenu;

import java.util.List;

/** A module of a home menu's page: its name over a grid of its works; a tap opens the work's title page. */
public class DeriveCustomizeHolder extends RecyclerView.ViewHolder {

    private final TextView moduleName;
    private final StretchGridLayout works;
    private ModuleBean moduleBean;
    private HomeMenu menu;

    public DeriveCustomizeHolder(View view) {
        super(view);
        moduleName = view.findViewById(R.id.section_title);
        works = view.findViewById(R.id.title_container);
        // The shared layout's change button serves the ranking row. A plain module shows all its
        // works at once, so it hides the button.
        view.findViewById(R.id.change_btn).setVisibility(View.GONE);
    }

    public void bind(ModuleBean moduleBean, HomeMenu menu) {
        this.moduleBean = moduleBean;
        this.menu = menu;
        moduleName.setText(moduleBean.getModuleName());
        // Shows the whole list, from 0 to its size; a module with no works leaves the grid empty.
        showWorks(works, moduleBean.getWorkList(), 0, moduleBean.getWorkList().size());
    }

    /** Fills the grid with the works from start (inclusive) to end (exclusive). */
    static void showWorks(StretchGridLayout grid, List<ModuleBeanSubItem> workList, int start, int end) {
        // Clears the grid first, so a recycled holder or a new page never keeps the cells of the
        // last bind.
        grid.removeAllViews();
        for (int i = start; i < end; i++) {
            ModuleBeanSubItem work = workList.get(i);
            // Inflated without attaching, so the grid's layout params apply and addView below adds
            // the cell exactly once.
            View cell = LayoutInflater.from(grid.getContext()).inflate(R.layout.home_section_grid_item2, grid, false);
            ((TextView) cell.findViewById(R.id.title_name)).setText(work.getWorkName());
            ((TextView) cell.findViewById(R.id.title_desc)).setText(work.getShortSynopsis());
            ImageView thumbnail = cell.findViewById(R.id.title_thumbnail);
            Glide.with(thumbnail).load(ImageUrlUtils.getFullUrl(work.getThumbnailMobile())).into(thumbnail);
            // Each cell's lambda captures its own work, so a tap opens that work's id.
            cell.setOnClickListener(v -> EpisodeDetailActivity.Companion.launch(v.getContext(), work.getWorkId()));
            grid.addView(cell);
        }
    }

    public ModuleBean getModuleBean() {
        return moduleBean;
    }

    public HomeMenu getMenu() {
        return menu;
    }
}
