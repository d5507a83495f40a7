/*
 * Keeps three radio buttons in step with the reader's page mode. The activity-scoped style model
 * feeds its page mode into a fragment-scoped model, and that model checks the matching button. A
 * check by the user goes the other way: it reaches the style model and is saved only when it
 * really changes the mode.
 */
package com.naver.linewebtoon.novel.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.naver.linewebtoon.cn.R
import com.naver.linewebtoon.novel.repository.api.bean.EPubViewType
import com.naver.linewebtoon.novel.viewmodel.EpubViewStyleViewModel
import com.naver.linewebtoon.novel.viewmodel.NovelScrollTypeViewModel

/**
 * The reader's page mode panel: scroll, slide or curl, kept with the reader settings. Its layout
 * has no binding, so the views are looked up.
 */
class NovelScrollTypeContentFragment : Hilt_NovelScrollTypeContentFragment<ViewDataBinding>() {

    override fun getLayoutId(): Int = R.layout.fragment_novel_scroll_type_content

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(getLayoutId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Scoped to the activity, so every fragment of the same activity shares this one style
        // model.
        val styleViewModel = ViewModelProvider(requireActivity()).get(EpubViewStyleViewModel::class.java)
        val viewModel = ViewModelProvider(this).get(NovelScrollTypeViewModel::class.java)
        val group = view.findViewById<RadioGroup>(R.id.novelScrollTypeGroup)!!
        // Maps each page mode to its button id; the listener below reverses the map by searching
        // its entries.
        val buttons = mapOf(EPubViewType.SCROLL to R.id.novelScrollTypeScroll,
            EPubViewType.SLIDE to R.id.novelScrollTypeSlide, EPubViewType.CURL to R.id.novelScrollTypeCurl)
        styleViewModel.viewType.observe(viewLifecycleOwner) { viewModel.select(it) }
        viewModel.viewType.observe(viewLifecycleOwner) { type ->
            buttons[type]?.let { view.findViewById<RadioButton>(it)!!.isChecked = true }
        }
        group.setOnCheckedChangeListener { _, checkedId ->
            val type = buttons.entries.firstOrNull { it.value == checkedId }?.key ?: return@setOnCheckedChangeListener
            // Checks set by the observer above also reach this listener, but then select returns
            // false because the model already holds that type, so only changes made by the user
            // are stored.
            if (viewModel.select(type)) {
                styleViewModel.setViewType(type)
                styleViewModel.saveViewStyle()
            }
        }
    }
}
