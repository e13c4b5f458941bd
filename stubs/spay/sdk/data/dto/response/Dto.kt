// A stand-in for the SberPay SDK's data and domain models (spay.sdk.data / spay.sdk.domain), not
// the real library: only the members app.spay calls.
package spay.sdk.data.dto.response

interface DataDtoInterface<T> {
    fun toModel(): T?
}

open class SPayErrorDto(val code: String? = null, val description: String? = null)
