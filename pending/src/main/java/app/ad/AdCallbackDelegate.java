package app.ad;

import android.content.Context;

import com.meishu.sdk.core.ad.AdSlot;
import com.meishu.sdk.core.utils.e_2;
import com.meishu.sdk.core.utils.k0_2;
import com.meishu.sdk.platform.ms.c_2;

import java.util.List;

/**
 * Captures every argument of one call so it can be replayed once the callback reports its boolean;
 * nothing is computed or checked here.
 */
public final class AdCallbackDelegate implements k0_2.a {
    public final List adList;
    public final k0_2.a callback;
    public final c_2 loader;
    public final boolean firstOption;
    public final boolean secondOption;
    public final boolean thirdOption;
    public final Context context;
    public final AdSlot adSlot;

    public AdCallbackDelegate(List adList, k0_2.a callback, c_2 loader, boolean firstOption, boolean secondOption, boolean thirdOption, Context context, AdSlot adSlot) {
        this.adList = adList;
        this.callback = callback;
        this.loader = loader;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.thirdOption = thirdOption;
        this.context = context;
        this.adSlot = adSlot;
    }

    @Override
    public final void a(boolean value) {
        // Forwards all captured values unchanged, plus the reported value last, to e_2.a; argument
        // order must match that method exactly.
        e_2.a(this.adList, this.callback, this.loader, this.firstOption, this.secondOption, this.thirdOption, this.context, this.adSlot, value);
    }
}
