package com.obnevik.kakaowebtoon.framework.repository.cache

import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

/**
 * Gson adapter for a list whose items are subclasses of a sealed class (registered for the
 * list's type). Plain Gson writes only the fields and cannot tell which subclass to build when
 * reading, so each item is written as {"type": concrete class name, "data": its fields} and read
 * back as that class. A Kotlin object is read back as its single instance.
 */
class SealedClassTypeAdapter<T : Any> : JsonSerializer<List<T>>, JsonDeserializer<List<T>> {

    override fun serialize(src: List<T>?, typeOfSrc: Type?, context: JsonSerializationContext): JsonElement {
        val array = JsonArray()
        src?.forEach { array.add(SealedClassJson.write(it, context)) }
        return array
    }

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext): List<T> {
        if (json == null || json.isJsonNull) return emptyList()
        if (!json.isJsonArray) throw JsonParseException("expected an array of sealed class items")
        @Suppress("UNCHECKED_CAST")
        return json.asJsonArray.map { SealedClassJson.read(it, context) as T }
    }
}

/**
 * For callers that don't name the item type.
 */
fun SealedClassTypeAdapter(): SealedClassTypeAdapter<Any> = SealedClassTypeAdapter<Any>()

/**
 * The item form that the sealed class adapters share.
 */
internal object SealedClassJson {
    private const val TYPE = "type"
    private const val DATA = "data"

    fun write(value: Any, context: JsonSerializationContext): JsonElement {
        val obj = JsonObject()
        obj.addProperty(TYPE, value.javaClass.name)
        obj.add(DATA, context.serialize(value, value.javaClass))
        return obj
    }

    fun read(json: JsonElement, context: JsonDeserializationContext): Any {
        if (!json.isJsonObject) throw JsonParseException("expected a sealed class item object")
        val obj = json.asJsonObject
        val typeName = obj.get(TYPE)?.takeIf { it.isJsonPrimitive }?.asString
            ?: throw JsonParseException("sealed class item without type")
        val clazz = try {
            Class.forName(typeName)
        } catch (e: ClassNotFoundException) {
            throw JsonParseException("unknown sealed class item type $typeName", e)
        }
        objectInstance(clazz)?.let { return it }
        return context.deserialize(obj.get(DATA) ?: JsonObject(), clazz)
            ?: throw JsonParseException("sealed class item $typeName without data")
    }

    /**
     * The INSTANCE of a Kotlin object, or null for other classes.
     */
    private fun objectInstance(clazz: Class<*>): Any? = try {
        val field = clazz.getDeclaredField("INSTANCE")
        if (java.lang.reflect.Modifier.isStatic(field.modifiers) && field.type == clazz) field.get(null) else null
    } catch (e: NoSuchFieldException) {
        null
    }
}
