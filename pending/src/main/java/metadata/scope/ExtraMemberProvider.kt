package metadata.scope

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.c_2
import kotlin.reflect.jvm.internal.impl.descriptors.p0_2
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.types.c0_2

/**
 * 额外成员提供器接口
 * 为类描述符提供额外的成员（构造函数、函数、超类型、名称等）
 */
interface ExtraMemberProvider {
    /**
     * 获取额外的函数成员
     * @param name 函数名称
     * @param classDescriptor 类描述符
     * @return 函数描述符集合
     */
    fun getFunctions(
        name: Name,
        classDescriptor: ClassDescriptor
    ): Collection<p0_2>

    /**
     * 获取额外的构造函数
     * @param classDescriptor 类描述符
     * @return 构造函数描述符集合
     */
    fun getConstructors(classDescriptor: ClassDescriptor): Collection<c_2>

    /**
     * 获取额外的超类型
     * @param classDescriptor 类描述符
     * @return 类型集合
     */
    fun getSupertypes(classDescriptor: ClassDescriptor): Collection<c0_2>

    /**
     * 获取额外的名称
     * @param classDescriptor 类描述符
     * @return 名称集合
     */
    fun getClassifierNames(classDescriptor: ClassDescriptor): Collection<Name>

    /**
     * 空实现：不提供任何额外成员
     */
    object EmptyMemberProvider : ExtraMemberProvider {
        // Returns an empty list for every name and class, never null, so callers may iterate the
        // result directly.
        override fun getFunctions(
            name: Name,
            classDescriptor: ClassDescriptor
        ): Collection<p0_2> =
            emptyList()

        // No constructors are added for any class descriptor.
        override fun getConstructors(classDescriptor: ClassDescriptor): Collection<c_2> =
            emptyList()

        // No supertypes are added, so the supertypes seen for the class come only from elsewhere.
        override fun getSupertypes(classDescriptor: ClassDescriptor): Collection<c0_2> =
            emptyList()

        // No classifier names are added; like the other members, the result is empty.
        override fun getClassifierNames(classDescriptor: ClassDescriptor): Collection<Name> =
            emptyList()
    }
}
