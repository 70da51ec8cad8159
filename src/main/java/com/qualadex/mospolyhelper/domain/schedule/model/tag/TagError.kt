/*
 * Names the two reasons a tag may be refused.
 */
package com.qualadex.mospolyhelper.domain.schedule.model.tag

/**
 * Why a tag was not saved: its title is empty, or a tag has that title already.
 */
enum class TagError {
    EmptyTitle,
    AlreadyExist
}
