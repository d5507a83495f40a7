package com.naver.linewebtoon.cn.episode.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.naver.linewebtoon.cn.episode.model.SubmitResult
import com.naver.linewebtoon.cn.episode.repository.BorrowUseCase
import com.naver.linewebtoon.cn.episode.repository.CouponUseCase
import com.naver.linewebtoon.cn.episode.repository.FreeUseCase
import com.naver.linewebtoon.cn.episode.repository.PayUseCase
import com.naver.linewebtoon.novel.repository.api.bean.PayResult
import com.naver.linewebtoon.novel.repository.usercase.NovelEpisodeBorrowUseCase
import com.naver.linewebtoon.novel.repository.usercase.NovelEpisodePayUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Each action runs in viewModelScope, so a request still in flight is cancelled when the dialog's
 * ViewModel is cleared; results reach the UI only through the LiveData fields.
 */
@HiltViewModel
class PayDialogViewModel @Inject constructor(
    private val comicBorrowUseCase: BorrowUseCase,
    private val comicFreeUseCase: FreeUseCase,
    private val comicBuyUseCase: PayUseCase,
    private val comicCouponUseCase: CouponUseCase,
    private val novelEpisodePayUseCase : NovelEpisodePayUseCase,
    private val novelEpisodeBorrowUseCase : NovelEpisodeBorrowUseCase
) : ViewModel() {
    val borrowResult = MutableLiveData<SubmitResult>()
    val freeResult = MutableLiveData<SubmitResult>()
    val buyResult = MutableLiveData<SubmitResult>()
    val couponResult = MutableLiveData<SubmitResult>()
    /**
     * Novel borrow and novel pay share this one LiveData, so an observer cannot tell which call
     * produced a given PayResult.
     */
    val novelPayResult = MutableLiveData<PayResult>()
    fun borrowComic(titleNo: Int, episodeNo: Int) {
        // Setting value directly requires the main thread; viewModelScope launches on the main
        // dispatcher, so the assignment after the suspend call is allowed.
        viewModelScope.launch {
            try {
                val result = comicBorrowUseCase.borrow(titleNo, episodeNo)
                // The !! turns a null result into a NullPointerException, which the catch below
                // swallows, so a null borrow result leaves borrowResult unchanged and observers
                // get no update.
                borrowResult.value = result!!
            } catch (e: Exception) {
                // failures are ignored
            }
        }
    }

    fun buyComic(titleNo: Int, episodeNo: Int, comboId:Int,forwardModule:String?, autoPay:Int?) {
        viewModelScope.launch {
            try {
                val result = comicBuyUseCase.pay(titleNo, episodeNo,comboId,forwardModule,autoPay)
                buyResult.value = result!!
            } catch (e: Exception) {
                // Buy failures are only logged; like the other actions, buyResult is not set on
                // error, so the UI sees no change.
                Log.d("morgan","morgan",e)
            }
        }
    }

    fun freeComic(titleNo: Int, episodeNo: Int,forwardModule:String?) {
        viewModelScope.launch {
            try {
                val result = comicFreeUseCase.free(titleNo, episodeNo,forwardModule)
                freeResult.value = result!!
            } catch (e: Exception) {
                // failures are ignored
            }
        }
    }

    fun borrowNovel(novelId: Int, episodeNo: Int) {
        viewModelScope.launch {
            try {
                novelPayResult.value = novelEpisodeBorrowUseCase.borrow(novelId, episodeNo)!!
            } catch (e: Exception) {
                // failures are ignored
            }
        }
    }

    fun payNovel(novelId: Int, episodeNo: Int,payTypeId:Int,fromRechargeModule:String?) {
        viewModelScope.launch {
            try {
                novelPayResult.value = novelEpisodePayUseCase.pay(novelId, episodeNo, payTypeId,fromRechargeModule)!!
            } catch (e: Exception) {
                // failures are ignored
            }
        }
    }

    /**
     * Unlike buyComic, comboId is a String here and autoPay is non-null.
     */
    fun useCoupon(titleNo: Int, episodeNo: Int, comboId: String, autoPay: Int, forwardModule: String?) {
        viewModelScope.launch {
            try {
                val result = comicCouponUseCase.useCoupon(titleNo, episodeNo, comboId, autoPay, forwardModule)
                couponResult.value = result!!
            } catch (e: Exception) {
                // failures are ignored
            }
        }

    }



}
