package app.favorite2

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.android.volley.Response
import com.android.volley.VolleyError
import com.naver.linewebtoon.auth.LoginManager
import com.naver.linewebtoon.cn.R
import com.naver.linewebtoon.cn.push.SystemGuideDialogFragment
import com.naver.linewebtoon.cn.push.SystemGuideType
import com.naver.linewebtoon.common.network.ApiErrorListener
import com.naver.linewebtoon.common.network.ApiGetRequest
import com.naver.linewebtoon.common.network.AuthException
import com.naver.linewebtoon.common.network.UrlHelper
import com.naver.linewebtoon.promote.PromotionManager
import com.naver.linewebtoon.promote.PromotionType
import com.naver.linewebtoon.viewlayer.ViewerAssistantActivity
import com.naver.linewebtoon.common.volley.RequestQueueManager
import app.util.ActivityUtils

class FavoriteController(val context: Context, private val titleNo: Int) {

    // False while an add or remove request is in flight.
    private var ready = true

    private var favorited = false

    private var listener: FavoriteListener? = null

    interface FavoriteListener {

        fun onFavoriteChanged(favorited: Boolean)

        fun onStatusChanged(favorited: Boolean)
    }

    private fun addFavorite() {
        if (!LoginManager.isLoggedIn()) {
            if (context is ViewerAssistantActivity) {
                // Only a ViewerAssistantActivity gets a login prompt here; other contexts return
                // silently, unlike removeFavorite.
                LoginManager.requestLogin(context.getLoginActivity(), 340)
            }
            return
        }
        // Drops the call instead of queuing a second request while one is in flight.
        if (!ready) {
            return
        }
        val apiGetRequest = ApiGetRequest(
                getAddUrl(),
                Boolean::class.java,
                Response.Listener { response: Boolean? ->
                    ready = true
                    favorited = true
                    if (listener != null) {
                        listener!!.onFavoriteChanged(true)
                    }
                    val activity = ActivityUtils.getActivity(context)
                    if (activity != null) {
                        // Assumes the resolved activity is a FragmentActivity; any other activity
                        // type fails this cast.
                        SystemGuideDialogFragment.show(activity as FragmentActivity, SystemGuideType.SUBSCRIBE)
                    }
                },
                object : ApiErrorListener(context) {
                    override fun onErrorResponse(error: VolleyError) {
                        super.onErrorResponse(error)
                        // Error resets the flag but leaves favorited unchanged, so the next toggle
                        // retries the same action.
                        ready = true
                        if (error.cause is AuthException) {
                            val authException = error.cause as AuthException
                            // Login is prompted only for auth failures not flagged as log-off
                            // tips.
                            if (!authException.isWxLogOffTips) {
                                LoginManager.requestLogin(context)
                            }
                        }
                    }
                }
        )
        RequestQueueManager.getInstance().add(apiGetRequest)
        // Set after queuing so a second toggle is ignored until the success or error listener
        // resets the flag.
        ready = false
    }

    private fun removeFavorite() {
        if (!LoginManager.isLoggedIn()) {
            LoginManager.requestLogin(context)
            return
        }
        if (!ready) {
            return
        }
        val apiGetRequest = ApiGetRequest(
                getRemoveUrl(),
                Boolean::class.java,
                Response.Listener { response: Boolean? ->
                    ready = true
                    favorited = false
                    if (listener != null) {
                        listener!!.onFavoriteChanged(false)
                    }
                },
                object : ApiErrorListener(context) {
                    override fun onErrorResponse(error: VolleyError) {
                        super.onErrorResponse(error)
                        ready = true
                        if (error.cause is AuthException) {
                            val authException = error.cause as AuthException
                            if (!authException.isWxLogOffTips) {
                                LoginManager.requestLogin(context)
                            }
                        }
                    }
                }
        )
        RequestQueueManager.getInstance().add(apiGetRequest)
        ready = false
    }

    fun requestStatus() {
        if (!LoginManager.isLoggedIn()) {
            return
        }
        if (!ready) {
            return
        }
        val apiGetRequest = ApiGetRequest(
                getStatusUrl(),
                Boolean::class.java,
                Response.Listener { response: Boolean? ->
                    ready = true
                    // Throws if the server returns a null body.
                    favorited = response!!
                    if (listener != null) {
                        listener!!.onStatusChanged(response)
                    }
                },
                object : ApiErrorListener(context) {
                    override fun onErrorResponse(error: VolleyError) {
                        super.onErrorResponse(error)
                        ready = true
                    }
                }
        )
        // Unlike add and remove, ready is never cleared here, so status checks do not block
        // toggles and can overlap.
        RequestQueueManager.getInstance().add(apiGetRequest)
    }

    fun toggleFavorite() {
        // Chooses the action from the last known state, which is false until a status or toggle
        // response arrives.
        if (favorited) {
            removeFavorite()
        } else {
            addFavorite()
        }
    }

    private fun getAddUrl(): String {
        return UrlHelper.getApiUrl(
                R.id.api_favorite_item_add,
                titleNo,
                PromotionManager.getInstance().getPromotionParam(PromotionType.FAVORITE)
        )
    }

    private fun getRemoveUrl(): String {
        return UrlHelper.getApiUrl(
                R.id.api_favorite_item_remove,
                titleNo
        )
    }

    private fun getStatusUrl(): String {
        return UrlHelper.getApiUrl(R.id.api_favorite_get, titleNo)
    }

    fun isFavorited(): Boolean {
        return favorited
    }

    fun setListener(listener: FavoriteListener?) {
        this.listener = listener
    }
}
