/*
 * Lets Room store a List<String> column as JSON text through Gson and rebuild the list when a row
 * is read.
 */
package com.quasalor.pt.db

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class ListTypeConverter {
    @TypeConverter
    fun fromList(list: List<String>): String {
        return Gson().toJson(list)
    }

    @TypeConverter
    fun toList(jsonString: String): List<String> {
        // The TypeToken keeps the String element type, which the erased List type would lose.
        val type: Type = object : TypeToken<List<String>>() {}.type
        return Gson().fromJson(jsonString, type)
    }
}
