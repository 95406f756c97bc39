package app.garsator

import app.model.Garsator

/**
 * One row of the keytalks list built from GarsatorMain (InquiryCheckFunctions kind 12): a section
 * header with its title, or a keytalk of that section with the section title and its own list.
 */
sealed class GarsatorListItem {
    data class Header(val title: String) : GarsatorListItem()

    data class Item(val garsator: Garsator, val sectionTitle: String, val children: MutableList<Any>) : GarsatorListItem()
}
