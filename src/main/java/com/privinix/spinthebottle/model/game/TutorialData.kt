/*
 * Builds the fixed player roster for a tutorial game: the user's own entry comes first, followed
 * by eleven scripted players chosen by locale code. createUsers is the only public entry point. It
 * calls createTutorialUsers for the locale-specific roster and createUser for every entry, so all
 * players share the same field filling and photo-URL logic. The only shared state is the OWN_SEAT
 * constant, which decides both the user's seat and which photo scheme applies. Nothing is cached,
 * so each call builds fresh Player objects and draws a new random avatar number for the user.
 */
package com.privinix.spinthebottle.model.game

import com.privinix.spinthebottle.api.data.Player
import kotlin.random.Random

/**
 * Seat reserved for the user. The scripted players take seats 1 to 11, so this seat never collides
 * with them, and it is the only seat that gets a randomized default avatar.
 */
private const val OWN_SEAT = 0

/**
 * Stateless singleton whose functions depend only on their arguments and the random generator.
 */
object TutorialData {

    /**
     * Returns eleven players alternating male and female, with seats 1 through 11 in list order.
     * Each id string also serves as the photo file name. Any locale not matched here, including an
     * empty string, falls to the else branch. Those players carry "en" as their country, so they
     * load photos from the "en" folder whatever locale was passed in.
     */
    private fun createTutorialUsers(locale: String): List<Player> = when (locale) {
        "ru" -> listOf(
            createUser(true, "1.Ivan", "Иван", 1, locale),
            createUser(false, "2.Lisa", "Лиза", 2, locale),
            createUser(true, "3.Misha", "Миша", 3, locale),
            createUser(false, "4.Anastasia", "Анастасия", 4, locale),
            createUser(true, "5.Sergey", "Сергей", 5, locale),
            createUser(false, "6.Ekaterina", "Екатерина", 6, locale),
            createUser(true, "7.Timur", "Тимур", 7, locale),
            createUser(false, "8.Margarita", "Маргарита", 8, locale),
            createUser(true, "9.Lenya", "Лёня", 9, locale),
            createUser(false, "10.Natalia", "Наталия", 10, locale),
            createUser(true, "11.Grigoriy", "Григорий", 11, locale)
        )
        "in" -> listOf(
            createUser(true, "1m", "Rahul", 1, locale),
            createUser(false, "2w", "Jyotis", 2, locale),
            createUser(true, "3m", "Shubham", 3, locale),
            createUser(false, "4w", "Anjali", 4, locale),
            createUser(true, "5m", "Manish", 5, locale),
            createUser(false, "6w", "Priyanka", 6, locale),
            createUser(true, "7m", "Rohit", 7, locale),
            createUser(false, "8w", "Jyoti", 8, locale),
            createUser(true, "9m", "Amit", 9, locale),
            createUser(false, "10w", "Manisha", 10, locale),
            createUser(true, "11m", "Sandeep", 11, locale),
        )
        "th" -> listOf(
            createUser(true, "1m", "ศราวุฒิ", 1, locale),
            createUser(false, "2w", "นวพล", 2, locale),
            createUser(true, "3m", "สุชาติ", 3, locale),
            createUser(false, "4w", "ธนพงษ์", 4, locale),
            createUser(true, "5m", "อานัส", 5, locale),
            createUser(false, "6w", "พีท", 6, locale),
            createUser(true, "7m", "อาลีฟ", 7, locale),
            createUser(false, "8w", "ไตเติ้ล", 8, locale),
            createUser(true, "9m", "สมชาย", 9, locale),
            createUser(false, "10w", "บีม", 10, locale),
            createUser(true, "11m", "สุทธิพงศ์", 11, locale)
        )
        "id" -> listOf(
            createUser(true, "1m", "Agus", 1, locale),
            createUser(false, "2w", "Heri", 2, locale),
            createUser(true, "3m", "Andi", 3, locale),
            createUser(false, "4w", "Indra", 4, locale),
            createUser(true, "5m", "Yogi", 5, locale),
            createUser(false, "6w", "Rian", 6, locale),
            createUser(true, "7m", "Rudi", 7, locale),
            createUser(false, "8w", "Aldi", 8, locale),
            createUser(true, "9m", "Kevin", 9, locale),
            createUser(false, "10w", "Wahyu", 10, locale),
            createUser(true, "11m", "Hendri", 11, locale)
        )
        "tr" -> listOf(
            createUser(true, "1m", "Kıvanç", 1, locale),
            createUser(false, "2w", "Selin", 2, locale),
            createUser(true, "3m", "Mehmet", 3, locale),
            createUser(false, "4w", "Aleyna", 4, locale),
            createUser(true, "5m", "Ahmet", 5, locale),
            createUser(false, "6w", "Yağmur", 6, locale),
            createUser(true, "7m", "Burak", 7, locale),
            createUser(false, "8w", "Gizem", 8, locale),
            createUser(true, "9m", "Ömer", 9, locale),
            createUser(false, "10w", "Kübra", 10, locale),
            createUser(true, "11m", "Serkan", 11, locale)
        )
        "az" -> listOf(
            createUser(true, "1m", "Ruslan", 1, locale),
            createUser(false, "2w", "Elvira", 2, locale),
            createUser(true, "3m", "Elmir", 3, locale),
            createUser(false, "4w", "Çinare", 4, locale),
            createUser(true, "5m", "Rauf", 5, locale),
            createUser(false, "6w", "Aida", 6, locale),
            createUser(true, "7m", "Natiq", 7, locale),
            createUser(false, "8w", "Diana", 8, locale),
            createUser(true, "9m", "Fuad", 9, locale),
            createUser(false, "10w", "Sabine", 10, locale),
            createUser(true, "11m", "Marid", 11, locale)
        )
        "ua" -> listOf(
            createUser(true, "1m", "Андрій", 1, locale),
            createUser(false, "2w", "Яна", 2, locale),
            createUser(true, "3m", "Богдан", 3, locale),
            createUser(false, "4w", "Анна", 4, locale),
            createUser(true, "5m", "Максим", 5, locale),
            createUser(false, "6w", "Діана", 6, locale),
            createUser(true, "7m", "Вадим", 7, locale),
            createUser(false, "8w", "Юлія", 8, locale),
            createUser(true, "9m", "Сергій", 9, locale),
            createUser(false, "10w", "Оля", 10, locale),
            createUser(true, "11m", "Тарас", 11, locale)
        )
        "ge" -> listOf(
            createUser(true, "1m", "Amiran", 1, locale),
            createUser(false, "2w", "Guliko", 2, locale),
            createUser(true, "3m", "Levan", 3, locale),
            createUser(false, "4w", "Lela", 4, locale),
            createUser(true, "5m", "Vaso", 5, locale),
            createUser(false, "6w", "სოფიკო", 6, locale),
            createUser(true, "7m", "Gia", 7, locale),
            createUser(false, "8w", "Tinatin", 8, locale),
            createUser(true, "9m", "გურამი", 9, locale),
            createUser(false, "10w", "Eve", 10, locale),
            createUser(true, "11m", "დავით", 11, locale)
        )
        else -> listOf(
            createUser(true, "1.Jack", "Jack", 1, "en"),
            createUser(false, "2.Helena", "Helena", 2, "en"),
            createUser(true, "3.Nick", "Nick", 3, "en"),
            createUser(false, "4.Sara", "Sara", 4, "en"),
            createUser(true, "5.Daniel", "Daniel", 5, "en"),
            createUser(false, "6.Jojo", "Jojo", 6, "en"),
            createUser(true, "7.Martin", "Martin", 7, "en"),
            createUser(false, "8.Sophia", "Sophia", 8, "en"),
            createUser(true, "9.Omer", "Omer", 9, "en"),
            createUser(false, "10.Emma", "Emma", 10, "en"),
            createUser(true, "11.George", "George", 11, "en")
        )
    }

    /**
     * Creates one Player and copies the arguments into its fields. The locale is stored as the
     * country and also picks the photo folder.
     */
    private fun createUser(male: Boolean, id: String, name: String, seat: Int, locale: String): Player {
        return Player().apply {
            this.id = id
            this.male = male
            this.name = name
            this.seat = seat
            this.country = locale
            // Only the user's seat uses the generic avatar set, picked by gender. Every scripted
            // seat maps to a fixed per-locale image named after its id. For example, with locale
            // "tr", seat 1 has id "1m" and points to 1m.jpg inside the folder suffixed with "tr".
            this.photo_url = if (seat == OWN_SEAT) {
                val sex = if (male) "m" else "f"
                // The upper bound of nextInt is exclusive, so the avatar number is 1, 2, 3 or 4,
                // giving four possible images per gender.
                val no = Random.nextInt(1, 5)
                "https://media.example/bottle/default_avatars/256_${sex}_${no}.jpg"
            } else {
                "https://media.example/bottle/tutorial/204x204_$locale/$id.jpg"
            }
        }
    }

    /**
     * Returns twelve players: the user at seat 0 followed by the locale's tutorial roster, so each
     * list index equals that player's seat number.
     */
    fun createUsers(male: Boolean, locale: String): List<Player> {
        val tutorialUsers = createTutorialUsers(locale)
        // The user's display name is localized only for "ru", and every other locale gets the
        // English label. The user keeps the requested locale as country, and therefore as photo
        // folder, even when the roster itself fell back to "en".
        return listOf(createUser(male, "0.Player", if (locale == "ru") "Игрок" else "Player", OWN_SEAT, locale)) + tutorialUsers
    }
}
