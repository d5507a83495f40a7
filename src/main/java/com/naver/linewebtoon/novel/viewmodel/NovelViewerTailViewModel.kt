package com.naver.linewebtoon.novel.viewmodel

import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.naver.linewebtoon.LineWebtoonApplication
import com.naver.linewebtoon.cn.comment.model.CommentData
import com.naver.linewebtoon.my.model.bean.GuessULikeBean
import com.naver.linewebtoon.mvvmbase.extension.deepCopy
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import repository.NovelFavoriteRepository
import repository.NovelViewerTailRepository
import app.request.CommentActionResult

@HiltViewModel
class NovelViewerTailViewModel @Inject constructor(
   private val viewerTailRepository: NovelViewerTailRepository,
   private val favoriteRepository: NovelFavoriteRepository
) : ViewModel() {
   private val recommendListData = MutableLiveData<List<GuessULikeBean>>()
   val recommendList: LiveData<List<GuessULikeBean>> = recommendListData

   private val commentListData = MutableLiveData<List<CommentData>>()
   val commentList: LiveData<List<CommentData>> = commentListData

   private val totalCountData = MutableLiveData<Int>()
   val totalCount: LiveData<Int> = totalCountData

   private val praiseResultData = MutableLiveData<CommentActionResult>()
   val praiseResult: LiveData<CommentActionResult> = praiseResultData

   private val unPraiseResultData = MutableLiveData<CommentActionResult>()
   val unPraiseResult: LiveData<CommentActionResult> = unPraiseResultData

   private val subscribeStateData = MutableLiveData<Pair<Boolean, Boolean>>()
   val subscribeState: LiveData<Pair<Boolean, Boolean>> = subscribeStateData

   private val reportResultData = MutableLiveData<CommentActionResult>()
   val reportResult: LiveData<CommentActionResult> = reportResultData
   /**
    * First is the subscribed state, second whether the UI should show its tip or animation.
    */
   fun updateSubscribeState(userAction: Boolean, showTips: Boolean) {
      subscribeStateData.value = userAction to showTips
   }

   fun praiseComment(position: Int, commentId: String, titleNo: String, episodeNo: String) {
      viewModelScope.launch {
         try {
            val result = viewerTailRepository.praiseComment(commentId, titleNo, episodeNo)
            when (result.code) {
               200 -> {
                  // Requires loadCommentList to have set the list already; a null list throws, the
                  // catch swallows it and nothing is emitted. apply mutates the existing item in
                  // place, so deepCopy is what gives observers new objects to compare.
                  commentListData.value = commentListData.value!!.mapIndexedNotNull { index, t ->
                     t.apply {
                        if (position == index) {
                           like = 1
                           likeCount += 1
                        }
                     }.deepCopy<CommentData>()
                  }
               }

               // Only this non-success code is surfaced to the user, using the server's message;
               // any other code is silently ignored.
               10084 -> {
                  Toast.makeText(LineWebtoonApplication.getContext(), result.message, Toast.LENGTH_SHORT).show()
               }
            }
         } catch (e: Exception) {
            e.printStackTrace()
         }
      }
   }

   fun unPraiseComment(position: Int, commentId: String, titleNo: String, episodeNo: String) {
      viewModelScope.launch {
         try {
            val result = viewerTailRepository.unPraiseComment(commentId, titleNo, episodeNo)
            when (result.code) {
               200 -> {
                  // Same in-place mutation then deepCopy as praiseComment. likeCount is
                  // decremented with no floor, so a repeated success on one item can drive it
                  // below zero.
                  commentListData.value = commentListData.value!!.mapIndexedNotNull { index, t ->
                     t.apply {
                        if (position == index) {
                           like = 0
                           likeCount -= 1
                        }
                     }.deepCopy<CommentData>()
                  }
               }
            }
         } catch (e: Exception) {
            e.printStackTrace()
         }
      }
   }

   fun loadCommentList(novelId: String, novelEpisodeNo: String) {
      viewModelScope.launch {
         try {
            val data = viewerTailRepository.getCommentList(novelId, novelEpisodeNo)
            val commentList = mutableListOf<CommentData>()
            commentList.addAll(data.bestList)
            commentList.addAll(data.commentList)
            // Best comments first, at most three shown in total
            commentListData.value = if (commentList.size >= 3) commentList.subList(0, 3) else commentList
            // Taken from the response rather than the list size, so it can exceed the three
            // comments shown.
            totalCountData.value = data.showTotalCount
         } catch (e: Exception) {
            e.printStackTrace()
         }
      }
   }

   fun loadRecommendList(novelId: Int) {
      viewModelScope.launch {
         try {
            val recommendList = viewerTailRepository.getNovelTailRecommendList(novelId)
            // A null response leaves the previous recommendations in place; a null inner list
            // instead publishes an empty list.
            if (recommendList != null) {
               this@NovelViewerTailViewModel.recommendListData.value = recommendList.recommendNovelList?.map {
                  GuessULikeBean().apply {
                     titleNo = it.novelId
                     title = it.novelName
                     thumbnail = it.thumbnailPhoneImg
                     shortSynopsis = it.shortSynopsis
                     // Mapped to the Y/N flag form GuessULikeBean uses; titleType 2 is set for
                     // every item built here.
                     newYn = if (it.isShowUpdateTag) "Y" else "N"
                     titleType = 2
                  }
               } ?: emptyList()
            }
         } catch (e: Exception) {
            e.printStackTrace()
         }
      }
   }

   fun reportComment(commentId: String) {
      viewModelScope.launch {
         try {
            val result = viewerTailRepository.complaintComment(commentId)
            // Published whatever the result code, unlike the praise calls, so observers must check
            // the code themselves.
            reportResultData.value = result
         } catch (e: Exception) {
            e.printStackTrace()
         }
      }
   }

   fun praiseNovel(novelId: Int, novelEpisodeNo: Int) {
      viewModelScope.launch {
         try {
            val result = viewerTailRepository.praise(novelId, novelEpisodeNo)
            // Failures are not emitted, so observers only ever see successful praise results.
            if (result.code == 200) {
               praiseResultData.value = result
            }
         } catch (e: Exception) {
            e.printStackTrace()
         }
      }
   }

   fun subscribeNovel(novelId: Int, animator: Boolean = true) {
      viewModelScope.launch {
         try {
            val result = favoriteRepository.addFavorite(novelId)
            // Only a successful subscribe is emitted, always as true; a false result leaves the
            // state unchanged.
            if (result) {
               subscribeStateData.value = result to animator
            }
         } catch (e: Exception) {
            e.printStackTrace()
         }
      }
   }

   fun unPraiseNovel(novelId: Int, novelEpisodeNo: Int) {
      viewModelScope.launch {
         try {
            val result = viewerTailRepository.unPraise(novelId, novelEpisodeNo)
            if (result.code == 200) {
               unPraiseResultData.value = result
            }
         } catch (e: Exception) {
            e.printStackTrace()
         }
      }
   }

   fun unSubscribeNovel(novelId: Int, animator: Boolean = true) {
      viewModelScope.launch {
         try {
            val result = favoriteRepository.removeFavorite(novelId)
            if (result) {
               // result is true here, so this always emits false, meaning unsubscribed.
               subscribeStateData.value = !result to animator
            }
         } catch (e: Exception) {
            e.printStackTrace()
         }
      }
   }
}
