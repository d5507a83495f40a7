// Stand-in for the Meishu ad SDK (com.meishu.sdk), which is not rebuilt: feed load callbacks.
package com.meishu.sdk.core.ad.recycler;

import com.meishu.sdk.core.loader.AdLoadListener;

import java.util.List;

public interface RecyclerAdEventListener extends AdLoadListener<List<RecyclerAdData>> {
}
