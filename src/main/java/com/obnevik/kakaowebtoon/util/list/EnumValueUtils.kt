package com.obnevik.kakaowebtoon.util.list

/**
 * Enum의 values를 Map에 잘 담고 잘 꺼냄.
 */

@JvmField
val enumMap: MutableMap<Class<*>, Array<*>> = mutableMapOf()

/**
 * The map behind getEnumValues, read through a function (adapters also read enumMap directly).
 */
fun getEnumMap(): Map<Class<*>, Array<*>> {
    return enumMap
}

inline fun <reified T : Enum<T>> getEnumValues(): Array<T> {
    if(getEnumMap()[T::class.java] == null) {
        (getEnumMap() as MutableMap<Class<*>, Array<*>>)[T::class.java] = enumValues<T>()
    }
    return getEnumMap()[T::class.java] as Array<T>
}
