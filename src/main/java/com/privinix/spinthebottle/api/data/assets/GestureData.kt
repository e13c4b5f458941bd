package com.privinix.spinthebottle.api.data.assets

/**
 * Array-backed data class: equals and hashCode compare shade by reference, not by contents.
 */
data class GestureData(
    /**
     * Пиктограмма для store
     */
    val storeImage: String,

    /**
     * Имя "кости" в скелете к которой прикрепляется жест
     */
    val spine: String,

    /**
     * Цена для покупки в магазине
     */
    val storePrice: Int,

    /**
     * Шейдер для Alembic подключаемый к текстуре головы мальчика
     * (обязательно 3 цифры)
     */
    val shade: Array<Float>
)
