package com.obnevik.kakaowebtoon.framework.repository.cache

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.obnevik.kakaowebtoon.framework.constants.BadgeType
import java.lang.reflect.Type

/**
 * BadgeType.Adult is an object: it has no fields to write, and reading must give back the one
 * instance (Gson would otherwise build a second one that fails `is`/`==` checks).
 */
class AdultBadgeTypeAdapter : JsonSerializer<BadgeType.Adult>, JsonDeserializer<BadgeType.Adult> {
    override fun serialize(src: BadgeType.Adult?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement =
        JsonObject()

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): BadgeType.Adult =
        BadgeType.Adult
}
