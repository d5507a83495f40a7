package app.core;

import androidx.annotation.Nullable;

import com.bytedance.xj.hf.w_2;

import java.util.Map;

/**
 * Returns extra params for a path, or null when it adds none.
 */
public interface ParamsInterceptor {
    @Nullable
    public Map<? extends String, ? extends String> provideParams(w_2 path);
}
