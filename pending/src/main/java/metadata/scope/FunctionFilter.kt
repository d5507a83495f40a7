package metadata.scope

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.p0_2

/**
 * 函数过滤器接口
 * 用于过滤函数描述符
 */
interface FunctionFilter {
    /**
     * 判断是否应该包含该函数
     */
    fun accept(classDescriptor: ClassDescriptor, functionDescriptor: p0_2): Boolean

    /**
     * 接受所有函数
     */
    object AcceptAllFunctions : FunctionFilter {
        override fun accept(
            classDescriptor: ClassDescriptor,
            functionDescriptor: p0_2
        ): Boolean {
            // Every function is kept, whatever its class or annotations.
            return true
        }
    }

    /**
     * 排除平台依赖函数
     */
    object ExcludePlatformDependentFunctions : FunctionFilter {
        override fun accept(
            classDescriptor: ClassDescriptor,
            functionDescriptor: p0_2
        ): Boolean {
            // A function is rejected only when it carries the kotlin.internal.PlatformDependent
            // annotation; one without annotations is kept.
            return !functionDescriptor.annotations.hasAnnotation(platformDependentClassId)
        }
    }
}
