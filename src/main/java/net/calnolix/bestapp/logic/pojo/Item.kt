/*
 * Data classes that Gson fills from the bundled item data. Every constructor parameter has a
 * default, so an absent key leaves the default in place: null for most fields, an empty list for
 * imgs and false for userLike.
 */
package net.calnolix.bestapp.logic.pojo

/** One entry of the bundled items.json, as Gson reads it. */
class Item(
    var title: String? = null,
    var author: String? = null,
    var description: String? = null,
    var fields: List<Map<String, String>>? = null,
    var like: List<String>? = null,
    var fav: List<String>? = null,
    var dislike: List<String>? = null,
    var imgs: List<String> = emptyList(),
    var userLike: Boolean = false,
    var stats: ArrayList<Map<String, String>>? = null,
    var achievements: List<Achievements>? = null,
    var purchases: List<Purchases>? = null,
    var url: String? = null
)

/**
 * Each achievement and each purchase is a name plus one more line, which fits the two-line rows
 * that show them.
 */
class Achievements(var name: String? = null, var description: String? = null)

class Purchases(var name: String? = null, var price: String? = null)
