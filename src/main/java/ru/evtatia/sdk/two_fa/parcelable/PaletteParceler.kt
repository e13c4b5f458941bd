/*
 * Stores a Palette as two YooColors blocks, light first and then dark, by delegating each block to
 * YooColorsParceler.
 */
package ru.evtatia.sdk.two_fa.parcelable

import android.os.Parcel

import kotlinx.parcelize.Parceler

import ru.evtatia.sdk.guiCompose.theme.Palette
import ru.evtatia.sdk.guiCompose.theme.style.YooColorsParceler

internal object PaletteParceler : Parceler<Palette> {

    override fun create(parcel: Parcel) = Palette(
        light = YooColorsParceler.create(parcel),
        dark = YooColorsParceler.create(parcel)
    )

    /**
     * The outer with(parcel) adds nothing here. The inner with brings the write extension of
     * YooColorsParceler into scope.
     */
    override fun Palette.write(parcel: Parcel, flags: Int) = with(parcel) {
        with(YooColorsParceler) {
            light.write(parcel, flags)
            dark.write(parcel, flags)
        }
    }

}
