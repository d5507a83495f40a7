package com.naver.linewebtoon.cn.episode.dialog

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProvider(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        // Calls the producer on every invoke, so the owner is resolved late, not captured.
        return ownerProducer.invoke()
    }

}
