/*
 * Reads the Questionnaire passed by start, falling back to an empty one, and fires two
 * OnBoardingModel requests at once. subHobbyList posts the chosen genre keys and its answer is
 * ignored. getHobbyList asks by gender, and its result is drawn by showTitles. model.release is
 * called in onDestroy before super.
 */
package com.naver.linewebtoon.cn.recommend

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.naver.linewebtoon.base.BaseActivity
import com.naver.linewebtoon.cn.R
import com.naver.linewebtoon.cn.episode.EpisodeDetailActivity
import com.naver.linewebtoon.cn.onboarding.model.OnBoardingModel
import com.naver.linewebtoon.cn.onboarding.model.bean.OnBoardingData
import com.naver.linewebtoon.cn.onboarding.model.bean.ReceiveGenreBean
import com.naver.linewebtoon.cn.recommend.model.Questionnaire
import com.naver.linewebtoon.mvpbase.model.BaseRequestCallback

/**
 * The recommendations after the new-user questionnaire: sends the chosen genres to the server,
 * then lists the titles it recommends for the chosen gender; a tap opens the title.
 */
class NewRecommendActivity : BaseActivity() {

    private val model = OnBoardingModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.new_recommend_activity)
        val questionnaire = intent.getSerializableExtra(EXTRA_QUESTIONNAIRE) as? Questionnaire ?: Questionnaire()
        // Only genres flagged "1" are sent, joined by commas in the map's iteration order. For
        // example, {a=1, b=0, c=1} sends a and c, as "a,c" or "c,a". With no genres the empty
        // string is sent.
        val genres = questionnaire.genres?.filterValues { it == "1" }?.keys?.joinToString(",") ?: ""
        model.subHobbyList(BaseRequestCallback<ReceiveGenreBean> { }, genres)
        model.getHobbyList(BaseRequestCallback<List<OnBoardingData>> { showTitles(it) }, questionnaire.gender ?: "")
    }

    private fun showTitles(titles: List<OnBoardingData>?) {
        val list = findViewById<LinearLayout>(R.id.recommend_list)!!
        // Cleared first so a repeated delivery replaces the rows instead of adding to them. A null
        // or empty list shows only the empty view.
        list.removeAllViews()
        findViewById<View>(R.id.recommend_empty)!!.visibility = if (titles.isNullOrEmpty()) View.VISIBLE else View.GONE
        titles?.forEach { title ->
            val row = LayoutInflater.from(this).inflate(R.layout.new_recommend_item, list, false) as TextView
            row.text = title.tagName
            row.setOnClickListener { EpisodeDetailActivity.launch(this, title.titleNo) }
            list.addView(row)
        }
    }

    override fun onDestroy() {
        model.release()
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_QUESTIONNAIRE = "questionnaire"

        fun start(context: Context, questionnaire: Questionnaire) {
            context.startActivity(Intent(context, NewRecommendActivity::class.java)
                    .putExtra(EXTRA_QUESTIONNAIRE, questionnaire))
        }
    }
}
