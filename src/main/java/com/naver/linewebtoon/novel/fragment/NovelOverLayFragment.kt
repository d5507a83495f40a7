/*
 * Reaches the reader through NovelViewerActivity's public viewModel and shares an activity-scoped
 * NovelViewerTailViewModel. Each new episode info enables or disables the arrows, sets the like
 * state and reloads comments, so the count follows the episode. Like and unlike requests go to the
 * tail view model, and the icon changes when their results are posted. The mode and settings
 * panels replace this bar in its container.
 */
package com.naver.linewebtoon.novel.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.naver.linewebtoon.cn.R
import com.naver.linewebtoon.databinding.FragmentNovelSettingBottomBarBinding
import com.naver.linewebtoon.novel.NovelViewerActivity
import com.naver.linewebtoon.novel.viewmodel.NovelViewerTailViewModel

/**
 * The reader's bottom bar: previous and next episode, like (the icon selected while liked), the
 * episode's comment count from the tail's top comments, page mode and settings panels.
 */
class NovelOverLayFragment : Hilt_NovelOverLayFragment<FragmentNovelSettingBottomBarBinding>() {

    override fun getLayoutId(): Int = R.layout.fragment_novel_setting_bottom_bar

    override fun initEvent() {
        val activity = requireActivity() as NovelViewerActivity
        val binding = mFragmentBinding
        val tailViewModel = ViewModelProvider(activity).get(NovelViewerTailViewModel::class.java)
        // The view model decides which episode is previous or next.
        binding.novelSettingBottomPreChapter.setOnClickListener { activity.viewModel.loadPreviousEpisode() }
        binding.novelSettingBottomNextChapter.setOnClickListener { activity.viewModel.loadNextEpisode() }
        // The icon's selected state stands for "liked"; taps before the episode info loads do
        // nothing.
        binding.novelSettingBottomPraise.setOnClickListener { praise ->
            activity.viewModel.episodeInfo.value?.let {
                if (praise.isSelected) tailViewModel.unPraiseNovel(it.novelId, it.novelEpisodeNo)
                else tailViewModel.praiseNovel(it.novelId, it.novelEpisodeNo)
            }
        }
        binding.bottomBarScrollType.setOnClickListener { showPanel(NovelScrollTypeContentFragment()) }
        binding.novelSettingBottomSetting.setOnClickListener { showPanel(NovelSettingContentFragment()) }
    }

    override fun observeData() {
        val activity = requireActivity() as NovelViewerActivity
        val binding = mFragmentBinding
        val tailViewModel = ViewModelProvider(activity).get(NovelViewerTailViewModel::class.java)
        activity.viewModel.episodeInfo.observe(viewLifecycleOwner) {
            // A number of 0 or less means there is no such episode, so the arrow is disabled at
            // the first or last episode.
            binding.novelSettingBottomPreChapter.isEnabled = it.previousNovelEpisodeNo > 0
            binding.novelSettingBottomNextChapter.isEnabled = it.nextNovelEpisodeNo > 0
            binding.novelSettingBottomPraise.isSelected = it.likeIt
            // The ids go as strings; each episode change reloads the comments, and totalCount then
            // updates the count below.
            tailViewModel.loadCommentList(it.novelId.toString(), it.novelEpisodeNo.toString())
        }
        // The selected state changes when a result is posted, not on the tap itself.
        tailViewModel.praiseResult.observe(viewLifecycleOwner) { binding.novelSettingBottomPraise.isSelected = true }
        tailViewModel.unPraiseResult.observe(viewLifecycleOwner) { binding.novelSettingBottomPraise.isSelected = false }
        tailViewModel.totalCount.observe(viewLifecycleOwner) { binding.novelSettingBottomCommentText.text = it.toString() }
        activity.viewModel.likeCount.observe(viewLifecycleOwner) {
            binding.novelSettingBottomPraiseText.text = it.count.toString()
        }
    }

    private fun showPanel(panel: Fragment) {
        // Replacing the fragment in the overlay's own container swaps this bar for the panel; the
        // back-stack entry brings the bar back when back is pressed.
        parentFragmentManager.beginTransaction().replace(R.id.novelSettingFragment, panel).addToBackStack(null).commit()
    }
}
