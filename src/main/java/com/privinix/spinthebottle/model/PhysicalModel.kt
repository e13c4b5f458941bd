/*
 * Holds the layout of a square game table in a virtual space 375 units wide, centred on 0, and
 * converts those values to real sizes. Positions for the twelve seats, their small roll arrows and
 * texts are kept as enums in matching index order, and the rest of the layout is kept as
 * constants. initWithRealSize sets a shared scale that every getReal call reads, so it must run
 * before any conversion; until then every result is 0.
 */
package com.privinix.spinthebottle.model

class PhysicalModel {

    /**
     * The constructor takes each seat's top-left corner relative to the table centre, and init
     * stores the centre of the player box instead.
     */
    enum class VirtualCoordinates constructor(x: Float, y: Float) {

        PLAYER_0(9.5f, -173.5f),
        PLAYER_1(91.5f, -153.5f),
        PLAYER_2(106.5f, -71.5f),
        PLAYER_3(106.5f, 9.5f),
        PLAYER_4(91.5f, 91.5f),
        PLAYER_5(9.5f, 110.5f),
        PLAYER_6(-72.5f, 110.5f),
        PLAYER_7(-154.5f, 91.5f),
        PLAYER_8(-169.5f, 9.5f),
        PLAYER_9(-169.5f, -71.5f),
        PLAYER_10(-154.5f, -153.5f),
        PLAYER_11(-72.5f, -173.5f);

        val x: Float
        val y: Float

        /**
         * Adds half of PLAYER_WIDTH (33) and half of PLAYER_HEIGHT (36), so PLAYER_0 (9.5, -173.5)
         * is stored as (42.5, -137.5).
         */
        init {
            this.x = x + PLAYER_WIDTH / 2
            this.y = y + PLAYER_HEIGHT / 2
        }

        /**
         * Subtracts half the gap between player and photo height, (72 - 64) / 2 = 4, so PLAYER_0
         * gives -141.5; x is left unchanged.
         */
        fun photoY(): Float {
            return this.y - (PLAYER_HEIGHT - PHOTO_HEIGHT) / 2
        }
    }

    /**
     * One entry per seat in the same 0 to 11 order as VirtualCoordinates; unlike that enum, x and
     * y are stored as given, with no shift by a size.
     */
    enum class SmallRollArrow constructor(val x: Float, val y: Float, val rotation: Float) {
        SMALL_ROLL_ARROW_0(41f, -92.5f, 90f),
        SMALL_ROLL_ARROW_1(79.5f, -81.8f, 133f),
        SMALL_ROLL_ARROW_2(92.5f, -39f, 180f),
        SMALL_ROLL_ARROW_3(92.5f, 42f, 180f),
        SMALL_ROLL_ARROW_4(80.3f, 80.2f, -133f),
        SMALL_ROLL_ARROW_5(42.5f, 97f, -90f),
        SMALL_ROLL_ARROW_6(-39.5f, 97f, -90f),
        SMALL_ROLL_ARROW_7(-83.7f, 80f, -33f),
        SMALL_ROLL_ARROW_8(-91.5f, 44f, 0f),
        SMALL_ROLL_ARROW_9(-91.5f, -39f, 0f),
        SMALL_ROLL_ARROW_10(-82.7f, -80.3f, 33f),
        SMALL_ROLL_ARROW_11(-40f, -92.5f, 90f)
    }

    /**
     * Centre-relative x and y per seat in the same order as SmallRollArrow, stored without any
     * shift.
     */
    enum class SmallRollText constructor(val x: Float, val y: Float) {
        SMALL_ROLL_TXT_0(39f, -73.5f),
        SMALL_ROLL_TXT_1(67f, -63.5f),
        SMALL_ROLL_TXT_2(63f, -38.5f),
        SMALL_ROLL_TXT_3(63f, 42.5f),
        SMALL_ROLL_TXT_4(67f, 67.5f),
        SMALL_ROLL_TXT_5(40.5f, 80.5f),
        SMALL_ROLL_TXT_6(-41f, 80.5f),
        SMALL_ROLL_TXT_7(-64f, 67.5f),
        SMALL_ROLL_TXT_8(-62f, 44.5f),
        SMALL_ROLL_TXT_9(-62f, -38.5f),
        SMALL_ROLL_TXT_10(-64f, -62.5f),
        SMALL_ROLL_TXT_11(-42f, -73.5f)
    }

    /**
     * Carries only width and height; no position is kept here.
     */
    enum class TableNYDecor constructor(val width: Float, val height: Float) {
        CENTER(168f, 178.5f),
        BOTTOM_LEFT(67f, 65f),
        TOP_LEFT(70f, 65f),
        TOP_RIGHT(65f, 57f),
        BOTTOM_RIGHT(61f, 60f)
    }

    constructor()

    companion object {

        // Lives in the companion, so one value is shared by every use in the process, and only
        // initWithRealSize can change it.
        var size: Int = 0
            private set

        const val TABLE_SIZE = 375f
        // Real units per virtual unit; stays 0 until initWithRealSize runs, which makes
        // getRealCoordinate and getRealSize return 0 before then.
        private var virtualScale = 0f

        // Int divided by the Float TABLE_SIZE yields a Float scale; for example, a size of 750
        // gives a scale of 2. Calling it again replaces both the size and the scale.
        fun initWithRealSize(newSize: Int) {
            PhysicalModel.size = newSize
            virtualScale = size / TABLE_SIZE
        }

        //positions
        const val CENTER = 0f

        const val RIGHT_PLACE_X = 46.5f
        const val LEFT_PLACE_X = -47.5f
        const val LEFT_RIGHT_PLACE_Y = -0.5f

        const val KISS_PLAYER_SCALE = 1.06f

        const val NAME_WIDTH = 70f
        const val NAME_HEIGHT = 9f

        const val KISS_BUTTON_X = 42.5f
        const val KISS_BUTTON_Y = 67.5f

        const val REFUSE_BUTTON_X = -43.5f
        const val REFUSE_BUTTON_Y = 67.5f

        const val ANSWER_BUTTON_WIDTH = 75.8f
        const val ANSWER_BUTTON_HEIGHT = 35.8f
        const val ANSWER_BUTTON_ROUNDING = 8.4f
        const val ANSWER_BUTTON_BORDER = 1.05f
        const val ANSWER_BUTTON_TEXT_SIZE = 10f

        const val TOKEN_SIZE = 12f

        // sizes
        const val PLAYER_WIDTH = 66f
        const val PLAYER_HEIGHT = 72f
        const val PHOTO_WIDTH = 64f
        const val PHOTO_HEIGHT = 64f

        const val PLAYER_PHOTO_ROUNDING = 5.6f
        const val PLAYER_PHOTO_SHADOW_SHIFT = 2f
        const val PLAYER_PHOTO_SHADOW_BLUR = 2f

        const val BOOST_BUTTON_Y = 75f
        const val BOOST_BUTTON_PADDING_LEFT = 34f
        const val BOOST_BUTTON_SHADOW_BLUR = 4f
        const val BOOST_BUTTON_SHADOW_OFFSET_Y = 2f

        const val HIGHTLIGHT_BORDER_WIDTH = 4.1f
        const val SELECTION_BORDER_WIDTH = 2.1f

        const val NAME_SHADOW_BLUR = 0.5f

        const val KISSES_ENLARGED_SCALE = 1.2f
        const val KISSES_NARROWED_SCALE = 0.9f
        // Durations are kept as Long, while the scales and positions around them are Float.
        const val KISSES_ENLARGE_DURATION = 150.toLong()
        const val KISSES_NARROW_DURATION = 200.toLong()
        const val KISSES_NORMALIZE_DURATION = 150.toLong()

        const val BOTTOM_ARROW_X = -1.4f
        const val BOTTOM_ARROW_Y = 39f
        const val BOTTOM_ARROW_WIDTH = 85.8f
        const val BOTTOM_ARROW_HEIGHT = 33.2f

        const val TOP_ARROW_X = 1.6f
        const val TOP_ARROW_Y = -50f
        const val TOP_ARROW_WIDTH = 85.8f
        const val TOP_ARROW_HEIGHT = 33.2f

        const val SMALL_ROLL_ARROW_WIDTH = 15.8f
        const val SMALL_ROLL_ARROW_HEIGHT = 12.1f

        const val BIG_ROLL_ARROW_X = 43f
        const val BIG_ROLL_ARROW_Y = -24f
        const val BIG_ROLL_TEXT_X = 77.5f
        const val BIG_ROLL_TEXT_Y = -1f

        const val KICKOUT_SHIELD_WIDTH = 21f
        const val KICKOUT_SHIELD_HEIGHT = 25f
        const val KICKOUT_TIMER_WIDTH = 43f
        const val KICKOUT_TIMER_HEIGHT = 17f
        const val KICKOUT_FLASH_WIDTH = 35f
        const val KICKOUT_FLASH_HEIGHT = 36f
        const val KICKOUT_BOOT_WIDTH = 32f
        const val KICKOUT_BOOT_HEIGHT = 20f

        const val PLAYER_KISSES_X = 30f
        const val PLAYER_KISSES_Y = 22.4f

        const val GIFTS_SCALE_OF_SCALE = 0.6232244f
        const val UI_SPINES_SCALE = 0.1f
        const val SPINES_SCALE = 0.0627451f



        const val SELF_HEART_DISAPPEAR_DURATION = 300.toLong()

        const val VIRTUAL_KISS_QUESTION_SIZE = 15.8f
        const val VIRTUAL_KISS_TIMER_SIZE = 23.7f
        const val VIRTUAL_TIMER_X = 0f
        const val VIRTUAL_TIMER_Y = -3f
        const val VIRTUAL_WILLTHEYKISS_HINT_X = 0f
        const val VIRTUAL_WILLTHEYKISS_HINT_Y = -84f

        // The bottle spin and gift flight constants are set to equal numbers, and KISS_DURATION is
        // twice that number.
        const val BOTTLE_SPIN_DURATION = 5000.toLong()
        const val BOTTLE_ALPHA_DURATION = 300.toLong()
        const val TIMER_ALPHA_DURATION = 300.toLong()
        const val PLAYER_COMEBACK_DURATION = 500.toLong()
        const val PLAYER_ENTRANCE_DURATION = 1000.toLong()
        const val KISS_DURATION = 10000.toLong()
        const val HEART_FLOAT_UP_DURATION = 2000.toLong()
        const val GIFT_FADE_DURATION = 2000.toLong()
        const val GIFT_FLIGHT_DURATION = 5000.toLong()
        const val GIFT_NORMAL_SCALE = 1f
        const val GIFT_FLY_SCALE = 1.25f
        const val PLAYER_NORMAL_SCALE = 1f

        const val AVA_GIFTS_FADE_DELAY = 8000.toLong()

        const val TOKEN_FLOAT_COUNT_SIZE = 12f
        const val TOKEN_FLOAT_COUNT_STROKE_WIDTH = 2f
        const val PLAYER_SHAKE_ONE_DIRECTION_DURATION = 100.toLong()
        const val PLAYER_SHAKE_ANGLE = 10f
        const val ANSWER_APPEAR_DURATION = 210.toLong()

        // Moves the origin from the table centre to the table edge by adding 187.5, then scales.
        // With a size of 750, the centre 0 maps to 375 and PLAYER_0.x 42.5 maps to (187.5 + 42.5)
        // * 2 = 460.
        fun getRealCoordinate(virtualCoordinate: Float): Float {
            return (TABLE_SIZE / 2 + virtualCoordinate) * virtualScale
        }

        // Sizes are only scaled, with no origin shift, so PLAYER_WIDTH 66 becomes 132 at a scale
        // of 2.
        fun getRealSize(virtualSize: Float): Float {
            return virtualSize * virtualScale
        }

        /**
         * Player names are 90% of 17 virtual units, truncated toward zero.
         */
        fun getNameFontSize(): Int = (getRealSize(17f) * .9f).toInt()
    }
}
