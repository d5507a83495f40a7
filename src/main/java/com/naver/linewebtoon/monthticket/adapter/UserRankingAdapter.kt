/*
 * Supplies a pager with three ranking fragments of one title, each built from the title number and
 * a period key taken from TYPES by page position.
 */
package com.naver.linewebtoon.monthticket.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.naver.linewebtoon.monthticket.UserRankingFragment

/**
 * The fan-ranking pages of a title, in the order UserRankingActivity2 reads the pager position:
 * week, month, all. Only the page shown is resumed, and a resumed page asks for its ranking.
 */
class UserRankingAdapter(fragmentManager: FragmentManager, private val titleNo: Int) :
    FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = TYPES.size

    /**
     * Called only when the pager holds no fragment for this position yet; position 0 gives "week"
     * and position 2 gives "all".
     */
    override fun getItem(position: Int): Fragment = UserRankingFragment.newInstance(titleNo, TYPES[position])

    companion object {
        private val TYPES = arrayOf("week", "month", "all")
    }
}
