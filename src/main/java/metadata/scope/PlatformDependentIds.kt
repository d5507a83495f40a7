@file:JvmName("PlatformDependentIds")

package metadata.scope

import kotlin.reflect.jvm.internal.impl.name.FqName

/**
 * 平台依赖标识符
 */
val platformDependentClassId = FqName("kotlin.internal.PlatformDependent")
