/*
 * Pairs each tag background colour resource with a text colour resource: dark text on the default,
 * orange and yellow, and light text on the others.
 */
package com.qualadex.mospolyhelper.features.ui.schedule.lesson_info.tag

import androidx.annotation.ColorRes
import com.qualadex.mospolyhelper.R

/**
 * The colours a lesson tag can have: its background and its text; a tag keeps the ordinal.
 */
enum class TagColor(@ColorRes val backgroundColor: Int, @ColorRes val textColor: Int) {
    /**
     * Order matters: tags store the ordinal and the swatches are laid out by position, so
     * reordering entries changes the colour of saved tags.
     */
    ColorDefault(R.color.tag_default, R.color.tag_text_dark),
    ColorRed(R.color.tag_red, R.color.tag_text_light),
    ColorOrange(R.color.tag_orange, R.color.tag_text_dark),
    ColorYellow(R.color.tag_yellow, R.color.tag_text_dark),
    ColorGreen(R.color.tag_green, R.color.tag_text_light),
    ColorBlue(R.color.tag_blue, R.color.tag_text_light),
    ColorPurple(R.color.tag_purple, R.color.tag_text_light)
}
