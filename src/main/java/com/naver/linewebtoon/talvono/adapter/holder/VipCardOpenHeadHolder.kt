package com.naver.linewebtoon.talvono.adapter.holder

import com.naver.linewebtoon.cn.R
import com.naver.linewebtoon.databinding.AdapterVipOpenHeadBinding
import com.naver.linewebtoon.mvvmbase.extension.loadRoundedImage
import com.naver.linewebtoon.mvvmbase.extension.withBaseUrl
import com.naver.linewebtoon.mvvmbase.recyclerview.adapter.holder.BaseRecyclerViewHolder
import com.naver.linewebtoon.talvono.repository.api.bean.VipInfo
import analytics.AnalyticsTracker
import java.util.Random
import org.json.JSONObject

/**
 *会员开通页
 *
 */
class VipCardOpenHeadHolder :
    BaseRecyclerViewHolder<AdapterVipOpenHeadBinding, VipInfo>() {

    override fun getInflateLayoutId(): Int {
        return R.layout.adapter_vip_open_head
    }

    override fun AdapterVipOpenHeadBinding.onBind(
        position: Int,
        size: Int,
        data: VipInfo
    ) {
        // itemData is set before the image branch so the binding holds this item even if image
        // loading fails.
        itemData = data
        if (data.headImage.isEmpty()) {
            // With no head image, one of the three default drawables is picked at random;
            // nextInt(3) gives 0 to 2, matching the size of profileImageIds.
            vipCardOpenHeadImage.setImageResource(profileImageIds[Random().nextInt(3)])
        } else {
            vipCardOpenHeadImage.loadRoundedImage(data.headImage.withBaseUrl())
        }

        // Tracking runs on every bind, so a rebound row sends the VIP state again.
        AnalyticsTracker.instance.track(
            JSONObject()
                .put("was_VIP", data.wasVip)
                .put("is_Automatic_Renew_VIP", data.continuousVip)
        )
    }

}
