/*
 * Serializes YooColors as its type, background and theme groups in that order, at 10, 16 and 22
 * strings, so one YooColors takes 48 consecutive strings.
 */
package ru.evtatia.sdk.guiCompose.theme.style

import android.os.Parcel
import ru.evtatia.sdk.guiCompose.theme.YooColors

internal object YooColorsParceler {

    fun create(parcel: Parcel): YooColors =
        YooColors(
            type = TypeColorsParceler.create(parcel),
            background = BackgroundColorsParceler.create(parcel),
            theme = ThemeColorsParceler.create(parcel)
        )

    /**
     * Each with block brings that group's member-extension write into scope.
     */
    fun YooColors.write(parcel: Parcel, flags: Int) {
        with(TypeColorsParceler) {
            type.write(parcel, flags)
        }
        with(BackgroundColorsParceler) {
            background.write(parcel, flags)
        }
        with(ThemeColorsParceler) {
            theme.write(parcel, flags)
        }
    }
}
