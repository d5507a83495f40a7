/*
 * Shares UserRankingViewModel with the hosting activity, so every page observes the same ranking
 * LiveData and filters it by its own "type" argument. For a match it rebuilds the list: the
 * members as view type 1 rows, then one footer row of view type 2 with an empty string as its
 * data. Each resume asks the hosting UserRankingActivity2 to refresh. The page's view is a plain
 * RecyclerView with a vertical linear layout.
 */
package com.naver.linewebtoon.monthticket

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.naver.linewebtoon.dalvolix.adapter.holder.UserRankingBodyHolder
import com.naver.linewebtoon.dalvolix.adapter.holder.UserRankingFooterHolder
import com.naver.linewebtoon.dalvolix.viewmodel.UserRankingViewModel
import com.naver.linewebtoon.mvvmbase.recyclerview.adapter.BaseRecyclerViewAdapter
import com.naver.linewebtoon.mvvmbase.recyclerview.adapter.holder.BaseRecyclerViewHolder
import kotlin.reflect.KClass

/**
 * One page of UserRankingActivity2: the fans of the title for one ranking type, then the footer.
 * It shows the screen's ranking answers of its own type only.
 */
class UserRankingFragment : Fragment() {

    private val viewModel: UserRankingViewModel by activityViewModels()

    private val listAdapter = object : BaseRecyclerViewAdapter() {
        // These numbers pair each row type with its holder class; the rows added below use the
        // same 1 and 2.
        override fun getHolderTypes(): List<Pair<Int, KClass<out BaseRecyclerViewHolder<*, *>>>> =
            listOf(1 to UserRankingBodyHolder::class, 2 to UserRankingFooterHolder::class)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            adapter = listAdapter
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observed with the view's lifecycle, so updates stop when the view is destroyed and start
        // again with a new view.
        viewModel.ranking.observe(viewLifecycleOwner) { bean ->
            if (bean.type != requireArguments().getString("type")) return@observe
            listAdapter.clearData(false)
            // A null member list leaves the page with the footer alone.
            bean.rankingMemberList?.forEach { listAdapter.getDataList().add(1 to it) }
            listAdapter.getDataList().add(2 to "")
            listAdapter.refreshData(true)
        }
    }

    override fun onResume() {
        super.onResume()
        (activity as? UserRankingActivity2)?.refreshData()
    }

    companion object {
        fun newInstance(titleNo: Int, type: String) = UserRankingFragment().apply {
            arguments = Bundle().apply {
                putInt("titleNo", titleNo)
                putString("type", type)
            }
        }
    }
}
