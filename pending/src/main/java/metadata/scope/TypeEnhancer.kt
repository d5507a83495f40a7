package metadata.scope

import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.types.i0_2

/**
 * 类型增强器接口
 * 用于根据类标识符转换计算出的类型
 */
interface TypeEnhancer {
    /**
     * 根据类标识符和计算出的类型，返回增强后的类型
     */
    fun enhance(classId: ClassId, computedType: i0_2): i0_2

    /**
     * 恒等增强器：不进行任何增强
     */
    object IdentityTypeEnhancer : TypeEnhancer {
        /**
         * Returns the computed type unchanged, whatever the class id.
         */
        override fun enhance(classId: ClassId, computedType: i0_2): i0_2 {
            return computedType
        }
    }
}
