/*
 * Only builds the fragment; PromotionTemplateFragment loads and shows the campaign from the
 * arguments copied here.
 */
package com.naver.linewebtoon.cn.promotion.view

import android.os.Bundle
import com.naver.linewebtoon.cn.R
import com.naver.linewebtoon.databinding.PromotionTemplateActivityBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * A promotion campaign's full page: PromotionTemplateFragment for the intent's "promotionId",
 * opened from "from" (0 the main pop-up, 3 the viewer's pop-up, else the page itself).
 */
@AndroidEntryPoint
class PromotionTemplateActivity : Hilt_PromotionTemplateActivity<PromotionTemplateActivityBinding>() {

    override fun getLayoutId() = R.layout.promotion_template_activity

    override fun initView(binding: PromotionTemplateActivityBinding) {
        // After recreation the fragment manager restores the fragment already in the container, so
        // this check keeps a second one from being added.
        if (supportFragmentManager.findFragmentById(R.id.promotion_container) != null) return
        val fragment = PromotionTemplateFragment()
        fragment.arguments = Bundle().apply {
            // A missing promotionId becomes 0, and a missing "from" defaults to 1, the page-itself
            // case.
            putInt("promotionId", intent.getIntExtra("promotionId", 0))
            putInt("from", intent.getIntExtra("from", 1))
        }
        supportFragmentManager.beginTransaction()
            .replace(R.id.promotion_container, fragment)
            .commitAllowingStateLoss()
    }
}
