/*
 * Turns one HomeDeriveBean into list rows. setData records each row's view type and its ModuleBean
 * in two parallel lists. getItemViewType, onCreateViewHolder and onBindViewHolder then read those
 * lists by position. Index i of types and of modules always describes the same row, since add is
 * their only writer. The banner row carries no module; its holder binds the bean's whole banner
 * list instead.
 */
package com.naver.linewebtoon.home.find.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.home.find.holder.DeriveBannerHolder;
import com.naver.linewebtoon.home.find.holder.DeriveCustomizeHolder;
import com.naver.linewebtoon.home.find.holder.DeriveRankHolder;
import com.naver.linewebtoon.home.find.model.bean.HomeDeriveBean;
import com.naver.linewebtoon.home.find.model.bean.ModuleBean;
import com.naver.linewebtoon.home.model.bean.HomeMenu;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of a home menu's page (HomeDeriveBean): the banner carousel (view type 0), the modules
 * (1), the finished-titles module (2) and the ranking (4), the view types ExposureTracker reads.
 */
public class HomeDeriveAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_BANNER = 0;
    private static final int TYPE_MODULE = 1;
    private static final int TYPE_FINISH = 2;
    private static final int TYPE_RANK = 4;

    /**
     * Kept equal in length by add; modules holds null for the banner row.
     */
    private final List<Integer> types = new ArrayList<>();
    private final List<ModuleBean> modules = new ArrayList<>();
    private HomeDeriveBean data;
    private HomeMenu menu;

    public void setData(HomeDeriveBean data, HomeMenu menu) {
        this.data = data;
        this.menu = menu;
        // Rows are rebuilt from scratch in a fixed order: banner, rank, the modules in list order,
        // then finish. For a bean with banners, a rank, three modules and no finish, types becomes
        // [0, 4, 1, 1, 1] and the count is 5.
        types.clear();
        modules.clear();
        // A null or empty banner list adds no row at all.
        if (data.getBannerList() != null && !data.getBannerList().isEmpty()) {
            add(TYPE_BANNER, null);
        }
        if (data.getRank() != null) {
            add(TYPE_RANK, data.getRank());
        }
        if (data.getModuleListNew() != null) {
            for (ModuleBean module : data.getModuleListNew()) {
                add(TYPE_MODULE, module);
            }
        }
        if (data.getFinish() != null) {
            add(TYPE_FINISH, data.getFinish());
        }
        notifyDataSetChanged();
    }

    private void add(int type, ModuleBean module) {
        types.add(type);
        modules.add(module);
    }

    @Override
    public int getItemViewType(int position) {
        return types.get(position);
    }

    @Override
    public int getItemCount() {
        return types.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_BANNER) {
            return new DeriveBannerHolder(inflater.inflate(R.layout.home_section_banner, parent, false));
        }
        // Rank rows get DeriveRankHolder on the shared grid layout. Module and finish rows both
        // fall through to DeriveCustomizeHolder on the same layout.
        if (viewType == TYPE_RANK) {
            return new DeriveRankHolder(inflater.inflate(R.layout.home_section_grid, parent, false));
        }
        return new DeriveCustomizeHolder(inflater.inflate(R.layout.home_section_grid, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's class, which matches the row's type because RecyclerView only
        // hands a holder to positions of the type it was created for.
        if (holder instanceof DeriveBannerHolder) {
            ((DeriveBannerHolder) holder).bind(data.getBannerList(), menu);
        } else if (holder instanceof DeriveRankHolder) {
            ((DeriveRankHolder) holder).bind(modules.get(position), menu);
        } else {
            ((DeriveCustomizeHolder) holder).bind(modules.get(position), menu);
        }
    }
}
