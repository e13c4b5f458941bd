package com.privinix.spinthebottle.api.data.assets

/**
 * @property id Achievement id.
 * @property image Images sources for several levels. Contains one or several elements.
 * @property image_male Images for sources for several levels for male player.
 * @property image_female Images for sources for several levels for female player.
 * @property counters An array with the current level counters or null.
 * @property vkMedia Image source for VK at different levels or null.
 * @property vkMediaFemale Image source for VK at different levels for female player or null.
 * @property vkMediaMale Image source for VK at different levels for male player or null.
 * @property name_depends_on_level True if achievement name is different for every level.
 * @property translate_counters True if counters values should be translated.
 * @property social Socials the achievement relates to, or null.
 * @property since_ms Timestamp when achievement can start
 */
data class AchievementData(
        var id: String? = null,
        var image: Array<String>? = null,
        var image_male: Array<String>? = null,
        var image_female: Array<String>? = null,
        var counters: Array<AchievementCounter?>? = null,
        var vkMedia: Array<String>? = null,
        var vkMediaFemale: Array<String>? = null,
        var vkMediaMale: Array<String>? = null,
        var name_depends_on_level: Boolean = false,
        var translate_counters: Boolean = false,
        var social: Array<String?>? = null,
        var since_ms: Long = 0
) {

    // Arrays are compared by content; since_ms takes no part in equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class match, so a subclass instance never equals an AchievementData.
        if (javaClass != other?.javaClass) return false

        other as AchievementData

        if (id != other.id) return false
        // contentEquals treats two null arrays as equal and a null versus an empty array as
        // unequal.
        if (!image.contentEquals(other.image)) return false
        if (!image_male.contentEquals(other.image_male)) return false
        if (!image_female.contentEquals(other.image_female)) return false
        // Elements are compared with AchievementCounter's data-class equals, so counters match by
        // value.
        if (!counters.contentEquals(other.counters)) return false
        if (!vkMedia.contentEquals(other.vkMedia)) return false
        if (!vkMediaFemale.contentEquals(other.vkMediaFemale)) return false
        if (!vkMediaMale.contentEquals(other.vkMediaMale)) return false
        if (name_depends_on_level != other.name_depends_on_level) return false
        if (translate_counters != other.translate_counters) return false
        if (!social.contentEquals(other.social)) return false

        return true
    }

    /**
     * Must stay in step with equals: since_ms is left out here too, so equal objects always share
     * a hash.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        // A null array contributes 0, the same as an empty array's content hash; for example, null
        // and emptyArray() hash alike but are unequal.
        result = 31 * result + (image?.contentHashCode() ?: 0)
        result = 31 * result + (image_male?.contentHashCode() ?: 0)
        result = 31 * result + (image_female?.contentHashCode() ?: 0)
        result = 31 * result + (counters?.contentHashCode() ?: 0)
        result = 31 * result + (vkMedia?.contentHashCode() ?: 0)
        result = 31 * result + (vkMediaFemale?.contentHashCode() ?: 0)
        result = 31 * result + (vkMediaMale?.contentHashCode() ?: 0)
        // Booleans follow the same 31-multiplier chain, so field order changes the result.
        result = 31 * result + name_depends_on_level.hashCode()
        result = 31 * result + translate_counters.hashCode()
        result = 31 * result + (social?.contentHashCode() ?: 0)
        return result
    }
}
