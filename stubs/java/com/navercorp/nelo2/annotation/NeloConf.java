// Stand-in for the NELO2 SDK's Application annotation carrying the crash dialog resources.
package com.navercorp.nelo2.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface NeloConf {
    int resDialogIcon() default 0;

    int resDialogTitle() default 0;

    int resDialogText() default 0;
}
