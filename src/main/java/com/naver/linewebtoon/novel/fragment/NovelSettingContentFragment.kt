/*
 * Binds the reader settings panel to the activity-scoped style model. The controls call the
 * model's setters, the observers copy its values back to the views, and onPause saves them.
 * initView has to run first, because initEvent and observeData use the lateinit model that
 * initView fetches.
 */
package com.naver.linewebtoon.novel.fragment

import android.view.View
import android.widget.SeekBar
import androidx.lifecycle.ViewModelProvider
import com.naver.linewebtoon.cn.R
import com.naver.linewebtoon.databinding.FragmentNovelSettingContentBinding
import com.naver.linewebtoon.novel.viewmodel.EpubViewStyleViewModel
import style.EpubStyleMapper

/**
 * The reader's settings panel: brightness, background, font, font size and line spacing, kept
 * through EpubViewStyleViewModel (shared with the reader screen) when the panel closes.
 */
class NovelSettingContentFragment : Hilt_NovelSettingContentFragment<FragmentNovelSettingContentBinding>() {

    private lateinit var viewModel: EpubViewStyleViewModel

    override fun getLayoutId(): Int = R.layout.fragment_novel_setting_content

    override fun initView(binding: FragmentNovelSettingContentBinding) {
        viewModel = ViewModelProvider(requireActivity()).get(EpubViewStyleViewModel::class.java)
        // The seek bar runs from 0 to 100, and that progress goes to setBrightness as it is.
        binding.novelSettingInsideSeekBar.max = 100
        val backgrounds = listOf(binding.novelViewerFontBgColor1, binding.novelViewerFontBgColor2,
            binding.novelViewerFontBgColor3, binding.novelViewerFontBgColor4, binding.novelViewerFontBgColor5,
            binding.novelViewerFontBgColor6, binding.novelViewerFontBgColor7)
        backgrounds.forEachIndexed { index, view ->
            // One background for each reader theme; the other swatches are not shown.
            val theme = EpubStyleMapper.themeColors.getOrNull(index)
            view.visibility = if (theme == null) View.GONE else View.VISIBLE
            // Swatch i selects themeColors[i]; a swatch with no theme gets no click listener.
            theme?.let { view.setOnClickListener { viewModel.setTheme(theme) } }
        }
        // The font index is the view's position in this list, so the third view (Style4) sets font
        // 2; observeData uses the same list in the same order to mark the selected view.
        listOf(binding.novelViewerFontStyle1, binding.novelViewerFontStyle2, binding.novelViewerFontStyle4)
            .forEachIndexed { font, view -> view.setOnClickListener { viewModel.setFont(font) } }
    }

    override fun initEvent() {
        val binding = mFragmentBinding
        binding.novelSettingInsideSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only drags by the user are sent on; the observer that sets progress also
                // triggers this callback with fromUser false, and without this check the value
                // would echo back into the model.
                if (fromUser) viewModel.setBrightness(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        binding.fontSizeIncreaseImg.setOnClickListener { changeFontSize(1) }
        binding.fontSizeDecreaseImg.setOnClickListener { changeFontSize(-1) }
        binding.fontSpaceIncreaseImg.setOnClickListener { changeLineSpacing(1) }
        binding.fontSpaceDecreaseImg.setOnClickListener { changeLineSpacing(-1) }
    }

    override fun observeData() {
        val binding = mFragmentBinding
        viewModel.brightness.observe(viewLifecycleOwner) { binding.novelSettingInsideSeekBar.progress = it }
        // Each level is a pair; the first element is both the number shown here and the value
        // changeFontSize counts from.
        viewModel.fontSizeLevel.observe(viewLifecycleOwner) { binding.fontSizeText.text = it.first.toString() }
        viewModel.lineSpacingLevel.observe(viewLifecycleOwner) { binding.fontSpaceText.text = it.first.toString() }
        viewModel.font.observe(viewLifecycleOwner) { font ->
            listOf(binding.novelViewerFontStyle1, binding.novelViewerFontStyle2, binding.novelViewerFontStyle4)
                .forEachIndexed { index, view -> view.isSelected = index == font }
        }
        // Fills the model with the stored style, which the observers above then show.
        viewModel.loadViewStyle()
    }

    override fun onPause() {
        super.onPause()
        // Saves whatever was changed in the panel when it leaves the foreground.
        viewModel.saveViewStyle()
    }

    private fun changeFontSize(step: Int) {
        // With no level yet, counting starts from 3, so a tap on increase sets 4. A step that
        // would leave 1..FONT_SIZE_LEVELS is dropped, so decrease at level 1 does nothing.
        val level = (viewModel.fontSizeLevel.value?.first ?: 3) + step
        if (level in 1..EpubStyleMapper.FONT_SIZE_LEVELS) viewModel.setFontSizeLevel(level)
    }

    private fun changeLineSpacing(step: Int) {
        // Same bounds rule, checked against LINE_SPACING_LEVELS, and it also starts from 3 when no
        // level is set.
        val level = (viewModel.lineSpacingLevel.value?.first ?: 3) + step
        if (level in 1..EpubStyleMapper.LINE_SPACING_LEVELS) viewModel.setLineSpacingLevel(level)
    }
}
