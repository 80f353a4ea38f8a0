/*
 * Room entity storing one translation, also a multi-item entity whose item type mirrors type.
 */
package com.quasalor.pt.bean

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.chad.library.adapter.base.entity.MultiItemEntity
import java.util.UUID

/**
 * Defaults give each new instance a random UUID key and the current time as timestamp.
 */
@Entity
data class TranslateBean(
    var fromText: String = "",
    var toText: String = "",
    var type: Int = 1,
    var fromLanguage: String = "",
    var toLanguage: String = "",
    var showIcon: Boolean = true,
    var showSpeech: Boolean = true,
    var timestamp: Long = System.currentTimeMillis(),
    @PrimaryKey var id:String = UUID.randomUUID().toString(),
    var speechLanguage: String = "",
    var isCustom: Boolean = false,
    var isFree: Boolean = false
) : MultiItemEntity {
    /**
     * Read-only view of type, so changing type changes the reported item type.
     */
    override val itemType: Int
        get() = type
}
