// A stand-in for the SberPay SDK's BNPL button model, not the real library: only the members
// app.spay calls.
package spay.sdk.domain.model.response.bnpl

class ButtonBnpl(val header: String?)
