package com.naver.linewebtoon.cn.promotion.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.naver.linewebtoon.cn.promotion.model.PromotionAwardResult
import com.naver.linewebtoon.cn.promotion.model.PromotionTemplateResult
import com.naver.linewebtoon.cn.promotion.model.ViewerPromotionInfo
import com.naver.linewebtoon.mvvmbase.extension.internal.toData
import com.naver.linewebtoon.mvvmbase.viewmodel.ErrorInfo
import com.naver.linewebtoon.mvvmbase.viewmodel.LoadStateViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Exposes promotion data as LiveData; every request is launched in viewModelScope and cancelled
 * when the ViewModel is cleared.
 */
@HiltViewModel
class PromotionTemplateViewModel @Inject constructor(
    private val infoUC: PromotionInfoUseCase,
    private val readCompletedUC: PromotionReadCompletedUseCase,
    private val awardUC: PromotionAwardUseCase
) : LoadStateViewModel() {

    val templateResult = MutableLiveData<PromotionTemplateResult>()

    val viewerPromotionInfo = MutableLiveData<ViewerPromotionInfo?>()

    val awardResult = MutableLiveData<PromotionAwardResult>()

    val booleanState = MutableLiveData<Boolean>()


    fun award(id: Int, awardLocation: Int) {
        viewModelScope.launch {
            try {
                // A null result leaves awardResult unchanged, so observers get no update.
                awardUC.award(id, awardLocation)?.let {
                    awardResult.value = it
                }
            } catch (e: Exception) {
                Log.d("kestrel", "kestrel", e)
                // On failure observers still get a result, with code 0 and an empty message,
                // rather than nothing.
                val awardResult = PromotionAwardResult().apply {
                    code = 0
                    message = ""
                }
                // Qualified because the local val shadows the property of the same name.
                this@PromotionTemplateViewModel.awardResult.value = awardResult
            }
        }
    }

    fun getPromotionTemplateInfo(id: Int) {
        viewModelScope.launch {
            try {
                val response = infoUC.getPromotionTemplateInfo(id)
                // Only code 0 counts as success; any other code is shown as an error with the
                // server's message.
                if (response.message.code == 0) {
                    templateResult.value = response.toData()
                } else {
                    showError(response.message.code.toString(),
                        ErrorInfo(response.message.message))
                }
            } catch (e: Exception) {
                Log.d("kestrel", "kestrel", e)
                // Nested try so a failure inside showError cannot escape the launched coroutine.
                try {
                    showError("2000",
                        ErrorInfo("获取失败，请稍后重试"))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        }
    }

    fun readCompleted(id: Int, titleNo: Int, episodeNo: Int) {
        viewModelScope.launch {
            try {
                // Failures are logged and dropped; viewerPromotionInfo keeps its previous value.
                readCompletedUC.readCompleted(id, titleNo, episodeNo)?.let {
                    viewerPromotionInfo.value = it
                }
            } catch (e: Exception) {
                Log.d("kestrel", "kestrel", e)

            }
        }
    }
}
