package com.quasalor.pt.cache

import com.google.gson.reflect.TypeToken
import com.quasalor.pt.utils.Preference
import kotlin.properties.ReadWriteProperty

/**
 * The property delegates of CacheStore: each value is stored under its property's name.
 */
object DataStoreConfig {

    fun <T> property(default: T): ReadWriteProperty<Any?, T> = Preference("", default)

    fun <T> jsonProperty(type: TypeToken<T>, default: T): ReadWriteProperty<Any?, T> =
        Preference("", default, type.type)
}
