package app.tags

import com.qualadex.mospolyhelper.domain.schedule.model.tag.TagError

/**
 * A tag was not saved, for [reason].
 */
class TagSaveException(val reason: TagError) : Exception(reason.name)
