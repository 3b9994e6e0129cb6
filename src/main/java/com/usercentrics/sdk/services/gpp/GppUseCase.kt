/*
 * Contract for holding the GPP string and model, moving them to and from storage, and setting one
 * field of a named section.
 */
package com.usercentrics.sdk.services.gpp

import com.usercentrics.gpp.core.errors.GppEncodingError
import com.usercentrics.gpp.core.errors.GppFieldError
import com.usercentrics.gpp.core.errors.GppUnsupportedSectionError
import com.usercentrics.sdk.errors.UsercentricsException
import unnamed.GppModel

internal interface GppUseCase {
    val gppString: String

    /**
     * Reading the model may throw, so callers must handle encoding and field errors.
     */
    @get:Throws(GppEncodingError::class, GppFieldError::class)
    val gppModel: GppModel

    val sectionIds: List<Int>

    fun reset()
    fun refresh()
    fun update()
    fun persist()
    fun restore()
    fun clear()
    fun onInitializationComplete()

    @Throws(GppFieldError::class, GppUnsupportedSectionError::class, UsercentricsException::class)
    fun setField(sectionName: String, fieldName: String, value: Any)
}
