/*
 * Lets a screen declare its accompanying modules by overriding getAccompanyModules; the default is
 * none.
 */
package com.naver.linewebtoon.mvvmbase;

import androidx.databinding.ViewDataBinding;

import com.naver.linewebtoon.mvvmbase.module.AccompanyModule;

import java.util.Collections;
import java.util.List;

/** A data-bound screen that names the accompanying behaviours (AccompanyModule) it needs. */
public abstract class ModuleConfigVmActivity<T extends ViewDataBinding> extends BaseVmActivity<T> {

    public List<AccompanyModule> getAccompanyModules() {
        return Collections.emptyList();
    }

    public boolean hasModule(AccompanyModule module) {
        List<AccompanyModule> modules = getAccompanyModules();
        // getAccompanyModules is asked again on each call; a null list counts as none, and
        // contains compares modules with equals.
        return modules != null && modules.contains(module);
    }
}
