package com.privinix.spinthebottle.api.data.response;

/**
 * Timestamped "gold_music_revert" message with a gold change and a reason string; one reason value
 * is named as a constant.
 */
public class GoldMusicRevertMessage extends BaseGameMessage {

    public static final String VK_SECURITY_REASON = "vk_audio_security_settings";

    public int gold_diff;
    public String reason;

    public GoldMusicRevertMessage() {
        super("gold_music_revert");
    }
}
