/*
 * Parcels a Palette as its light colors followed by its dark colors, each through
 * YooColorsParceler; create reads them back in the same order.
 */
package ru.evtatia.sdk.guiCompose.theme.style

import android.os.Parcel
import ru.evtatia.sdk.guiCompose.theme.Palette

internal object PaletteParceler {

    fun create(parcel: Parcel) =
        Palette(
            light = YooColorsParceler.create(parcel),
            dark = YooColorsParceler.create(parcel)
        )

    fun Palette.write(parcel: Parcel, flags: Int) {
        with(YooColorsParceler) {
            light.write(parcel, flags)
        }
        with(YooColorsParceler) {
            dark.write(parcel, flags)
        }
    }
}
