/*
 * Builds EMOJIS, one regex source string of alternatives, each matching a single emoji char or
 * sequence. Symbols in the Basic Multilingual Plane appear as literal chars or bracket classes.
 * Code points above U+FFFF are spelled as UTF-16 surrogate pairs by the two private helpers,
 * because Kotlin strings hold UTF-16 chars. emojisFromCodePointRange expands a range into one
 * alternative per low surrogate. For 0x1F170 to 0x1F171, both bounds share high surrogate 0xD83C
 * and the lows run from 0xDD70 to 0xDD71, giving two pairs joined by a bar. If the second bound's
 * low surrogate is below the first's, the char range is empty and the helper returns an empty
 * string.
 */
package com.privinix.spinthebottle.utils

import kotlin.text.Regex

val EMOJIS = arrayOf(
        ('#'..'9').joinToString("|") { Regex.escape("$it\u20E3") }, // Combining Enclosing Keycap
        "\u00A9", // copyright
        "\u00AE", // registered trademark
        "\u203C", // double exclamation mark
        "\u2049", // exclamation question mark
        "\u2122", "\u2139", // letterlike symbols
        "[\u2194-\u2199]", "[\u21A9-\u21AA]",
        "[\u231A-\u231B]", "\u2328", "\u23CF", "[\u23E9-\u23F3]", "[\u23F8-\u23FA]", // technical symbols
        "\u24C2", // circled latin capital letter M
        "[\u25AA-\u25AB]", "\u25B6", "\u25C0", "[\u25FB-\u25FE]", // squares
        "[\u2600-\u2604]", "\u260E", "\u2611", "[\u2614-\u2615]", "\u2618", "\u261D", "\u2620",
        "[\u2622-\u2623]", "\u2626", "\u262A", "[\u262E-\u262F]", "[\u2638-\u263A]", // miscellaneous symbols
        "\u2640", "\u2642", "[\u2648-\u2653]", "\u2660", "\u2663", "[\u2665-\u2666]",
        "\u2668", "\u267B", "\u267F", "[\u2692-\u2697]", "\u2699", "[\u269B-\u269C]", "[\u26A0-\u26A1]",
        "[\u26AA-\u26AB]", "[\u26B0-\u26B1]", "[\u26BD-\u26BE]", "[\u26C4-\u26C5]", "\u26C8", "\u26CE",
        "\u26CF", "\u26D1", "[\u26D3-\u26D4]", "[\u26E9-\u26EA]", "[\u26F0-\u26F5]", "[\u26F7-\u26FA]",
        "\u26FD", "\u2702", "\u2705", "[\u2708-\u2709]", "[\u270A-\u270B]", "[\u270C-\u270D]",
        "\u270F", "\u2712", "\u2714", "\u2716", "\u271D", "\u2721", "\u2728", "[\u2733-\u2734]", "\u2744",
        "\u2747", "\u274C", "\u274E", "[\u2753-\u2755]", "\u2757", "[\u2763-\u2764]", "[\u2795-\u2797]",
        "\u27A1", "\u27B0", "\u27BF", "[\u2934-\u2935]", "[\u2B05-\u2B07]", "[\u2B1B-\u2B1C]",
        "\u2B50", "\u2B55", "\u3030", "\u303D", "\u3297", "\u3299", // arrows, black symbols, starred
        emojiFromCodePoint(0x1F004), // mahjong red dragon
        emojiFromCodePoint(0x1F0CF), // joker
        emojisFromCodePointRange(0x1F170, 0x1F171), // negative squared letters
        emojiFromCodePoint(0x1F17E), emojiFromCodePoint(0x1F17F),
        emojiFromCodePoint(0x1F18E),
        emojisFromCodePointRange(0x1F191, 0x1F19A), // squared cl to vs
        emojisFromCodePointRange(0x1F1E6, 0x1F1FF), // regional indicator symbols 🇦-🇿
        emojisFromCodePointRange(0x1F201, 0x1F202), // squared katakana
        emojiFromCodePoint(0x1F21A), emojiFromCodePoint(0x1F22F),
        emojisFromCodePointRange(0x1F232, 0x1F23A), // squared cjk unified ideographs
        emojisFromCodePointRange(0x1F250, 0x1F251),
        emojisFromCodePointRange(0x1F300, 0x1F320), // MISC PICTOGRAPHS
        emojiFromCodePoint(0x1F321),
        emojisFromCodePointRange(0x1F324, 0x1F32C),
        emojisFromCodePointRange(0x1F32D, 0x1F32F),
        emojisFromCodePointRange(0x1F330, 0x1F335),
        emojiFromCodePoint(0x1F336),
        emojisFromCodePointRange(0x1F337, 0x1F37C),
        emojiFromCodePoint(0x1F37D), // food and drink
        emojisFromCodePointRange(0x1F37E, 0x1F37F),
        emojisFromCodePointRange(0x1F380, 0x1F393),
        emojisFromCodePointRange(0x1F396, 0x1F397),
        emojisFromCodePointRange(0x1F399, 0x1F39B),
        emojisFromCodePointRange(0x1F39E, 0x1F39F),
        emojisFromCodePointRange(0x1F3A0, 0x1F3C4), // sports
        emojiFromCodePoint(0x1F3C5),
        emojisFromCodePointRange(0x1F3C6, 0x1F3CA),
        emojisFromCodePointRange(0x1F3CB, 0x1F3CE),
        emojisFromCodePointRange(0x1F3CF, 0x1F3D3),
        emojisFromCodePointRange(0x1F3D4, 0x1F3DF),
        emojisFromCodePointRange(0x1F3E0, 0x1F3F0), // buildings
        emojisFromCodePointRange(0x1F3F3, 0x1F3F5),
        emojiFromCodePoint(0x1F3F7),
        emojisFromCodePointRange(0x1F3F8, 0x1F3FF),
        emojisFromCodePointRange(0x1F400, 0x1F43E), // animals and nature
        emojiFromCodePoint(0x1F43F),
        emojiFromCodePoint(0x1F440),
        emojiFromCodePoint(0x1F441),
        emojisFromCodePointRange(0x1F442, 0x1F4F7), // BODY
        emojiFromCodePoint(0x1F4F8),
        emojisFromCodePointRange(0x1F4F9, 0x1F4FC),
        emojiFromCodePoint(0x1F4FD),
        emojiFromCodePoint(0x1F4FF),
        emojisFromCodePointRange(0x1F500, 0x1F53D),
        emojisFromCodePointRange(0x1F549, 0x1F54A),
        emojisFromCodePointRange(0x1F54B, 0x1F54E),
        emojisFromCodePointRange(0x1F550, 0x1F567),
        emojisFromCodePointRange(0x1F56F, 0x1F570),
        emojisFromCodePointRange(0x1F573, 0x1F579),
        emojiFromCodePoint(0x1F57A),
        emojiFromCodePoint(0x1F587),
        emojisFromCodePointRange(0x1F58A, 0x1F58D),
        emojiFromCodePoint(0x1F590),
        emojisFromCodePointRange(0x1F595, 0x1F596),
        emojiFromCodePoint(0x1F5A4),
        emojiFromCodePoint(0x1F5A5),
        emojiFromCodePoint(0x1F5A8),
        emojisFromCodePointRange(0x1F5B1, 0x1F5B2),
        emojiFromCodePoint(0x1F5BC),
        emojisFromCodePointRange(0x1F5C2, 0x1F5C4),
        emojisFromCodePointRange(0x1F5D1, 0x1F5D3),
        emojisFromCodePointRange(0x1F5DC, 0x1F5DE),
        emojiFromCodePoint(0x1F5E1),
        emojiFromCodePoint(0x1F5E3),
        emojiFromCodePoint(0x1F5E8),
        emojiFromCodePoint(0x1F5EF),
        emojiFromCodePoint(0x1F5F3),
        emojiFromCodePoint(0x1F5FA),
        emojisFromCodePointRange(0x1F5FB, 0x1F5FF),
        emojiFromCodePoint(0x1F600), // emoticons
        emojisFromCodePointRange(0x1F601, 0x1F610),
        emojiFromCodePoint(0x1F611),
        emojisFromCodePointRange(0x1F612, 0x1F614),
        emojiFromCodePoint(0x1F615),
        emojiFromCodePoint(0x1F616),
        emojiFromCodePoint(0x1F617),
        emojiFromCodePoint(0x1F618),
        emojiFromCodePoint(0x1F619),
        emojiFromCodePoint(0x1F61A),
        emojiFromCodePoint(0x1F61B),
        emojisFromCodePointRange(0x1F61C, 0x1F61E),
        emojiFromCodePoint(0x1F61F),
        emojisFromCodePointRange(0x1F620, 0x1F625),
        emojisFromCodePointRange(0x1F626, 0x1F627),
        emojisFromCodePointRange(0x1F628, 0x1F62B),
        emojiFromCodePoint(0x1F62C),
        emojiFromCodePoint(0x1F62D),
        emojisFromCodePointRange(0x1F62E, 0x1F62F),
        emojisFromCodePointRange(0x1F630, 0x1F633),
        emojiFromCodePoint(0x1F634),
        emojisFromCodePointRange(0x1F635, 0x1F640),
        emojisFromCodePointRange(0x1F641, 0x1F642),
        emojisFromCodePointRange(0x1F643, 0x1F644),
        emojisFromCodePointRange(0x1F645, 0x1F64F), // END EMOTICONS
        emojisFromCodePointRange(0x1F680, 0x1F6C5), // TRANSPORT AND MAP
        emojisFromCodePointRange(0x1F6CB, 0x1F6CF),
        emojiFromCodePoint(0x1F6D0),
        emojisFromCodePointRange(0x1F6D1, 0x1F6D2),
        emojisFromCodePointRange(0x1F6E0, 0x1F6E5),
        emojiFromCodePoint(0x1F6E9),
        emojisFromCodePointRange(0x1F6EB, 0x1F6EC),
        emojiFromCodePoint(0x1F6F0),
        emojiFromCodePoint(0x1F6F3),
        emojisFromCodePointRange(0x1F6F4, 0x1F6F6),
        emojisFromCodePointRange(0x1F6F7, 0x1F6F8),
        emojisFromCodePointRange(0x1F910, 0x1F918), // supplemental symbols and pictographs
        emojisFromCodePointRange(0x1F919, 0x1F91E),
        emojiFromCodePoint(0x1F91F),
        emojisFromCodePointRange(0x1F920, 0x1F927),
        emojisFromCodePointRange(0x1F928, 0x1F92F),
        emojiFromCodePoint(0x1F930),
        emojisFromCodePointRange(0x1F931, 0x1F932),
        emojisFromCodePointRange(0x1F933, 0x1F93A),
        emojisFromCodePointRange(0x1F93C, 0x1F93E),
        emojisFromCodePointRange(0x1F940, 0x1F945),
        emojisFromCodePointRange(0x1F947, 0x1F94B),
        emojiFromCodePoint(0x1F94C),
        emojisFromCodePointRange(0x1F950, 0x1F95E), // food
        emojisFromCodePointRange(0x1F95F, 0x1F96B),
        emojisFromCodePointRange(0x1F980, 0x1F984), // animals
        emojisFromCodePointRange(0x1F985, 0x1F991),
        emojisFromCodePointRange(0x1F992, 0x1F997),
        emojiFromCodePoint(0x1F9C0),
        emojisFromCodePointRange(0x1F9D0, 0x1F9E6) // END SUPPLEMENTAL
).joinToString("|")

/**
 * Character.toChars returns one char for a BMP code point and a high/low surrogate pair above
 * U+FFFF. Folding from an empty string joins those chars in order. For example, 0x1F600 minus
 * 0x10000 is 0xF600. Its top ten bits, 0x3D, give the high surrogate 0xD83D, and its low ten bits,
 * 0x200, give the low surrogate 0xDE00. The result is that two-char string.
 */
private fun emojiFromCodePoint(codePoint: Int): String {
    return Character.toChars(codePoint).fold(String(charArrayOf())) { previous, current -> previous + current }
}

// Both code points must share the same high surrogate; only the low surrogate varies across the range.
private fun emojisFromCodePointRange(codePoint: Int, otherCodePoint: Int): String =
        Character.toChars(codePoint).let { first ->
            Character.toChars(otherCodePoint).let { second ->
                first[1]..second[1]
            }.joinToString("|") { "${first[0]}$it" }
        }
