/*
 * Shows the month-ticket ranking through RankDalvoLixAdapter and reloads it whenever the adapter's
 * sort bar reports a type. Each load fetches the member ranking for that type on the IO
 * dispatcher, picks the week, all or month list and hands it to update(). Loads run in the view
 * lifecycle's scope, so they stop when the view is destroyed.
 */
package com.naver.linewebtoon.title.rank.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.garrevio.api.GarreVioService
import app.network2.ServiceFactory
import com.naver.linewebtoon.cn.R
import com.naver.linewebtoon.mvvmbase.extension.internal.requireData
import com.naver.linewebtoon.title.rank.adapter.RankDalvoLixAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The rank page's month-ticket tab: the titles by monthly tickets of the week (type 1), of all time
 * (2) or of the month (3), as the sort bar picks.
 */
class RankDalvoLixFragment : Fragment() {

    /**
     * message.what from the sort bar is used directly as the ranking type to load.
     */
    private val adapter = RankDalvoLixAdapter { _, message -> load(message.what) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.top_rated_title_page, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)!!
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        // Opens on type 1, the week list.
        load(1)
    }

    private fun load(type: Int) {
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                val ranking = withContext(Dispatchers.IO) {
                    ServiceFactory.createService(GarreVioService::class.java).fetchMemberRanking(type.toString()).requireData()
                }
                // Any type other than 2 or 3 shows the week list. A null list becomes empty, which
                // leaves only the sort bar.
                adapter.update(when (type) {
                    2 -> ranking.garreVioAllTop
                    3 -> ranking.garreVioMonthTop
                    else -> ranking.garreVioWeekTop
                } ?: emptyList())
            } catch (e: Exception) {
                // A failed request or requireData leaves the current rows as they were.
                e.printStackTrace()
            }
        }
    }
}
