/*
 * Turns layout values written in a fixed virtual space into real pixels and holds the layout
 * tables for twelve player seats and their small text and arrow marks. initWithRealSize must run
 * first to set the scale; the getters multiply by it, and getRealCoordinate also shifts centred
 * values so the middle lands at half the real size.
 */
package com.privinix.spinthebottle.model;

import javax.inject.Inject;

public class PhysicalModel {
    /**
     * Positions are given in a virtual space VIRTUAL_RESOLUTION units wide,
     * centred on the middle of the board; virtualScale maps them to real pixels.
     */

    private static final float VIRTUAL_RESOLUTION = 712f;

    @Inject
    public PhysicalModel() {
    }

    /**
     * Zero until initWithRealSize runs, so every size and coordinate computed before that comes
     * out as zero.
     */
    private float virtualScale;

    /**
     * Example: realSize 1424 gives a scale of 1424 / 712 = 2.0; a realSize of 0 makes every later
     * result zero.
     */
    public void initWithRealSize(int realSize) {
        virtualScale = realSize / VIRTUAL_RESOLUTION;
    }

    /**
     * Name text is 90% of 17 virtual units, truncated toward zero: at scale 2.0, 17 × 2.0 × 0.9 =
     * 30.6 becomes 30.
     */
    public int getNameFontSize() {
        return (int) (getRealSize(17) * .9f);
    }

    public float getRealSize(float coordinate) {
        return virtualScale * coordinate;
    }

    /**
     * Adds half the virtual width (356) before scaling, so centred values map into 0..realSize: at
     * scale 2.0, 0 becomes 712 and -356 becomes 0.
     */
    public float getRealCoordinate(float coordinate) {
        return virtualScale * (coordinate + VIRTUAL_RESOLUTION / 2);
    }

    public enum VirtualCoordinates {
        PLAYER_0( 18.0f, -329.4f),
        PLAYER_1( 173.7f, -291.4f),
        PLAYER_2( 202.2f, -135.8f),
        PLAYER_3( 202.2f, 18.0f),
        PLAYER_4( 173.7f, 173.7f),
        PLAYER_5( 18.0f, 209.8f),
        PLAYER_6( -137.7f, 209.8f),
        PLAYER_7( -293.3f, 173.7f),
        PLAYER_8( -321.8f, 18.0f),
        PLAYER_9( -321.8f, -135.8f),
        PLAYER_10( -293.3f, -291.4f),
        PLAYER_11( -137.7f, -329.4f);

        public final float x;
        public final float y;

        VirtualCoordinates(float x, float y) {
            // Each seat's listed position is moved by a fixed offset before it is stored, e.g.
            // PLAYER_0 (18.0, -329.4) is stored as (80.65, -261.05).
            x += 62.65f;
            y += 68.35f;
            this.x = x;
            this.y = y;
        }
    }

    public enum SmallRollText {
        SMALL_ROLL_TXT_0(74.1f, -139.5f, 0f),
        SMALL_ROLL_TXT_1(127.2f, -120.6f, 0.f),
        SMALL_ROLL_TXT_2(119.6f, -73.1f, 0f),
        SMALL_ROLL_TXT_3(119.6f, 80.7f, 0),
        SMALL_ROLL_TXT_4(127.2f, 128.2f, 0),
        SMALL_ROLL_TXT_5(76.9f, 152.8f, 0),
        SMALL_ROLL_TXT_6(-77.9f, 152.8f, 0),
        SMALL_ROLL_TXT_7(-121.5f, 128.2f, 0),
        SMALL_ROLL_TXT_8(-117.7f, 84.5f, 0),
        SMALL_ROLL_TXT_9(-117.7f, -73.1f, 0),
        SMALL_ROLL_TXT_10(-121.5f, -118.7f, 0),
        SMALL_ROLL_TXT_11(-79.7f, -139.5f, 0),;

        public final float x;
        public final float y;
        public final int rotation;

        /**
         * rotation is truncated to int; every entry passes 0.
         */
        SmallRollText(float x, float y, float rotation) {
            this.x = x;
            this.y = y;
            this.rotation = (int) rotation;
        }
    }

    public enum SmallRollArrow {
        SMALL_ROLL_ARROW_0(77.9f, -175.6f, 90.0f, 1f, 1f),
        SMALL_ROLL_ARROW_1(151.0f, -155.3f, 133.0f, 1f, 1f),
        SMALL_ROLL_ARROW_2(175.6f, -74.0f, 180.0f, 1f, 1f),
        SMALL_ROLL_ARROW_3(175.6f, 79.8f, 180.0f, 1f, 1f),
        SMALL_ROLL_ARROW_4(152.5f, 152.3f, -133.0f, 1f, 1f),
        SMALL_ROLL_ARROW_5(80.7f, 184.2f, -90.0f, 1f, 1f),
        SMALL_ROLL_ARROW_6(-75.0f, 184.2f, -90.0f, 1f, 1f),
        SMALL_ROLL_ARROW_7(-159.0f, 151.9f, -33.0f, 1f, 1f),
        SMALL_ROLL_ARROW_8(-173.7f, 83.5f, 0.0F, 1f, 1f),
        SMALL_ROLL_ARROW_9(-173.7f, -74.0f, 0.0F, 1f, 1f),
        SMALL_ROLL_ARROW_10(-157.1f, -152.5f, 33.0f, 1f, 1f),
        SMALL_ROLL_ARROW_11(-76.0f, -175.6f, 90.0f, 1f, 1f);

        public final float x;
        public final float y;
        public final int rotation;
        public final float scaleX;
        public final float scaleY;

        SmallRollArrow(float x, float y, float rotation, float scaleX, float scaleY) {
            this.x = x;
            this.y = y;
            // The listed angles are whole numbers, so the int cast loses nothing for these
            // entries; every scale is 1.
            this.rotation = (int) rotation;
            this.scaleX = scaleX;
            this.scaleY = scaleY;
        }
    }
}
