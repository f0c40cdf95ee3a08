package com.obnevik.kakaowebtoon.framework.repository.cache

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

/**
 * Gson adapter for a single sealed class value held inside a cached item (registered for the
 * sealed class's type, e.g. a field or list of BadgeType). Writes and reads the value's concrete
 * subclass in the same form as [SealedClassTypeAdapter].
 */
class InnerSealedClassTypeAdapter<T : Any> : JsonSerializer<T>, JsonDeserializer<T> {

    override fun serialize(src: T?, typeOfSrc: Type?, context: JsonSerializationContext): JsonElement =
        src?.let { SealedClassJson.write(it, context) } ?: JsonNull.INSTANCE

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext): T? {
        if (json == null || json.isJsonNull) return null
        return SealedClassJson.read(json, context) as T
    }
}

/**
 * For callers that don't name the value type.
 */
fun InnerSealedClassTypeAdapter(): InnerSealedClassTypeAdapter<Any> = InnerSealedClassTypeAdapter<Any>()
