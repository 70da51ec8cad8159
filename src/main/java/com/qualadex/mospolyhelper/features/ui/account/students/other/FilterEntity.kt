/*
 * Carries three string-list filter selections and makes them Parcelable, writing and rebuilding
 * them in one fixed field order.
 */
package com.qualadex.mospolyhelper.features.ui.account.students.other

import android.os.Parcel
import android.os.Parcelable

data class FilterEntity(
    val courses: List<String>,
    val form: List<String>,
    val type: List<String>
): Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Order must match createFromParcel, which reads lists back by position; swapping lines
        // here would swap fields.
        out.writeStringList(courses)
        out.writeStringList(form)
        out.writeStringList(type)
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FilterEntity> = ParcelCreator()

        private class ParcelCreator : Parcelable.Creator<FilterEntity> {
            override fun createFromParcel(parcel: Parcel): FilterEntity {
                // Reads courses, form, type in written order; !! throws if a list was read back as
                // null.
                return FilterEntity(parcel.createStringArrayList()!!, parcel.createStringArrayList()!!, parcel.createStringArrayList()!!)
            }
            override fun newArray(size: Int): Array<FilterEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
    override fun describeContents(): Int {
        return 0
    }
}
