/*
 * Contract for one GPP section: fields are read and written by string name, and encode turns the
 * section into a string, throwing encoding or field errors.
 */
package com.usercentrics.gpp.core

import com.usercentrics.gpp.core.errors.GppEncodingError
import com.usercentrics.gpp.core.errors.GppFieldError

public interface GppSection {
    public fun getName(): String

    public fun getSectionIds(): List<Int>

    public fun getSectionCount(): Int

    @Throws(GppFieldError::class)
    public fun getField(field: String): Any?

    @Throws(GppFieldError::class)
    public fun setField(value: Any, field: String)

    @Throws(GppEncodingError::class, GppFieldError::class)
    public fun encode(): String
}
