package com.naver.linewebtoon.cn.promotion.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import analytics.AnalyticsTracker
import com.naver.linewebtoon.auth.LoginManager
import com.naver.linewebtoon.cn.R
import com.naver.linewebtoon.cn.promotion.viewmodel.PromotionTemplateViewModel
import com.naver.linewebtoon.databinding.PromotionTemplateFloatActivityBinding
import com.naver.linewebtoon.mvvmbase.extension.DimenUtils
import com.naver.linewebtoon.mvvmbase.extension.clearActions
import com.naver.linewebtoon.mvvmbase.extension.hide
import com.naver.linewebtoon.mvvmbase.extension.onSingleClick
import com.naver.linewebtoon.mvvmbase.extension.postAction
import com.naver.linewebtoon.mvvmbase.extension.removeActions
import com.naver.linewebtoon.mvvmbase.extension.show
import com.naver.linewebtoon.mvvmbase.extension.updateHeight
import com.naver.linewebtoon.mvvmbase.extension.updateMarginTop
import com.naver.linewebtoon.mvvmbase.module.AccompanyModule
import com.naver.linewebtoon.viewlayer.widget.PopViewerScrollView
import dagger.hilt.android.AndroidEntryPoint
import logging.Logger
import notch.NotchUtils
import screen.ScreenUtils
import statusbar.StatusBar

@AndroidEntryPoint
class PromotionTemplateFloatActivity : Hilt_PromotionTemplateFloatActivity<PromotionTemplateFloatActivityBinding>() {
    private lateinit var viewModel: PromotionTemplateViewModel

    override fun getLayoutId(): Int =
        R.layout.promotion_template_float_activity

    override fun getAccompanyModules(): MutableList<AccompanyModule>
        {
            val moduleList = mutableListOf<AccompanyModule>()
            moduleList.add(AccompanyModule.LOGIN)
            return moduleList
        }

    private var scrollListenerAdded = false

    override fun initView(binding: PromotionTemplateFloatActivityBinding) {
        // Runs after the root has been laid out, because activityRoot.height is still 0 before
        // layout. Insets and header height are set here for the same reason.
        postAction {
            // Let the scroll container fill the whole root once it has been laid out
            val layoutParams = binding.scrollContainer.layoutParams
            layoutParams.height = binding.activityRoot.height
            binding.scrollContainer.layoutParams = layoutParams
            updateInsets()
            binding.activityRoot.setScrollEnabled(false)
            binding.activityRoot.reset()
        }
        if (NotchUtils.hasNotch(this)) {
            NotchUtils.adjustForNotch(binding.scrollContainer)
        }
        viewModel = ViewModelProvider(this).get(PromotionTemplateViewModel::class.java)

        binding.activityRoot.setOnScrollListener(ScrollListener(binding, this))

        binding.promotionActivityCloseBtn.updateMarginTop( ScreenUtils.navigationBarHeight)


        binding.promotionActivityCloseBtn.onSingleClick(onClick = {
            if (intent != null && intent.getIntExtra("from", 1) == 3) {
                AnalyticsTracker.getInstance().trackClick("退出viewer活动弹窗_关闭")
            }
            onBackPressed()
        })

        intent?.let {
            val item: Fragment = PromotionTemplateFragment()
            val bundle = Bundle()
            // promotionId falls back to -1 when the extra is absent. It is forwarded to the
            // fragment unchanged.
            val promotionId = intent.getIntExtra("promotionId", -1)
            bundle.putInt("promotionId", promotionId)
            bundle.putBoolean("is_float", true)
            bundle.putInt("from", intent.getIntExtra("from", 1))
            item.arguments = bundle
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(
                R.id.scroll_container,
                item
            ).commitAllowingStateLoss()
        }
    }

    /**
     * Left empty on purpose, so this floating screen does nothing on stack push or pop.
     */
    override fun pushStack() {

    }

    override fun popStack() {

    }

    class ScrollListener(
        private val binding: PromotionTemplateFloatActivityBinding,
        private val activity: PromotionTemplateFloatActivity
    ) : PopViewerScrollView.OnScrollListener {
        override fun onScroll2(scrollValue: Int) {
            Logger.debug("alex: onScroll(): ${scrollValue}")
            // The close button shows once the content has scrolled at least 78dp. booleanState is
            // true while the scroll is below that threshold and false at or past it.
            val closeButtonThreshold = DimenUtils.dp(78)
            if (scrollValue >= closeButtonThreshold) {
                binding.promotionActivityCloseBtn.show()
                activity.viewModel.booleanState.value = false
            } else {
                binding.promotionActivityCloseBtn.hide()
                activity.viewModel.booleanState.value = true
            }

        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Leave when the login screen returns without success
        if (requestCode == 1002 && resultCode != Activity.RESULT_OK) {
            finish()
        }
    }
    override fun onBackPressed() {
        // Leaving with back always reports RESULT_OK to a caller that started this screen through
        // launchForResult with request code 1001.
        setResult(Activity.RESULT_OK)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Login is started without returning early, so the layout and fragment are still built
        // behind the login screen.
        if (!LoginManager.isLoggedIn()) {
            LoginManager.requestLogin(this, 1002)
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        scrollListenerAdded = false
        // Pending posted actions are dropped here so they don't run against views of a destroyed
        // activity.
        removeActions(activityBinding.activityRoot)
        clearActions()
    }

    override fun onResume() {
        super.onResume()
        postAction(activityBinding.activityRoot) {
            // The flag limits clearing the scroll animator to the first resume after creation.
            // onDestroy resets the flag.
            if (!scrollListenerAdded) {
                scrollListenerAdded = true
                activityBinding.activityRoot.setScrollAnimator(null)
            }
        }
    }

    private fun updateInsets(){
        var top = 0
        // On API 28 and above, the top inset comes from the display cutout. It is 0 if the window
        // has no insets yet or no cutout. Older versions use the status bar height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val root = window.decorView.rootWindowInsets
            val cut = root?.displayCutout
            top = cut?.safeInsetTop ?: 0
        } else {
            top = StatusBar.getStatusBarHeight(this@PromotionTemplateFloatActivity)
        }
        // Header height is 78dp plus the navigation bar height. For example, at density 2 with a
        // 48px navigation bar, that is 156 + 48 = 204px. setHeaderHeight must get the same value
        // so the spacer and the scroll header stay aligned.
        activityBinding.spaceView.updateHeight(
           DimenUtils.dp(78) + ScreenUtils.navigationBarHeight
        )
        activityBinding.spaceView.setPadding(0, top, 0, 0)
        activityBinding.activityRoot.setHeaderHeight(DimenUtils.dp(78) + ScreenUtils.navigationBarHeight)
    }

    companion object {
        @JvmStatic
        fun launchForResult(activity: Activity, promotionId: Int, from: Int) {
            val intent = Intent(activity, PromotionTemplateFloatActivity::class.java).apply {
                putExtra("promotionId", promotionId)
                putExtra("from", from)
            }
            activity.startActivityForResult(intent, 1001)
        }
        @JvmStatic
        fun startActivity(context: Context, promotionId: Int, from: Int) {
            val intent = Intent(context, PromotionTemplateFloatActivity::class.java).apply {
                putExtra("promotionId", promotionId)
                putExtra("from", from)
            }
            context.startActivity(intent)
        }
    }

}
