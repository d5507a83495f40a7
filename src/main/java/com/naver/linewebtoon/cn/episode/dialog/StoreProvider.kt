package com.naver.linewebtoon.cn.episode.dialog

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class StoreProvider(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // Reading value here first resolves the lazy owner, on first use rather than at
        // construction.
        return ownerDelegate.value.viewModelStore
    }
}
