package metadata.scope

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name

/**
 * 类解析器接口
 * 用于解析类描述符
 */
interface ClassResolver {
    /**
     * 根据完全限定名获取类描述符集合
     */
    fun getClassesByClassId(fqName: FqName): Collection<ClassDescriptor>

    /**
     * 检查包中是否包含指定名称的成员
     */
    fun hasMember(packageFqName: FqName, name: Name): Boolean

    /**
     * 根据类标识符查找类描述符
     */
    fun findClass(classId: ClassId): ClassDescriptor?
}
