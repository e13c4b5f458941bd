/*
 * Builds payment and account-chooser intents for the JavaScript bridge, launches each through its
 * own launcher, and returns the raw ActivityResult as a CompletableDeferred.
 * js_createTokenizeIntent turns the caller's price and ids into checkout parameters and starts
 * tokenization. js_createConfirmationIntent takes a confirmation URL and a method type name for
 * the confirmation step. js_newChooseAccountIntent opens the Google account chooser.
 */
package com.privinix.spinthebottle.hosts

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.result.ActivityResult
import androidx.lifecycle.e1_2
import bridge.JsHost
import com.privinix.spinthebottle.activity.NavigationActivity
import java.io.Serializable
import java.math.BigDecimal
import java.util.Currency
import kotlinx.coroutines.CompletableDeferred
import org.json.JSONObject
import ru.evtatia.sdk.kassa.payments.Checkout
import ru.evtatia.sdk.kassa.payments.checkoutParameters.Amount
import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentMethodType
import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentParameters
import ru.evtatia.sdk.kassa.payments.checkoutParameters.SavePaymentMethod

class YKStoreHost(
    val activity: NavigationActivity
) : JsHost {

    /**
     * Launcher for create Tokenize Intent to obtain token and payment option id
     */
    val tokenizerLauncher = e1_2.l(activity, "YKStoreHost::tokenizer")

    /**
     * Launcher for Account picker.
     */
    val accountPickerLauncher = e1_2.l(activity, "YKStoreHost::accountPicker")

    /**
     * Launcher for Confirmation intent for payment confirmation after creating payment
     */
    val confirmationLauncher = e1_2.l(activity, "YKStoreHost::createConfirmation")

    /**
     * Always returns false, whatever the request code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        return false
    }

    /**
     * All five keys are required, and getString throws JSONException for any that is missing.
     */
    fun js_createTokenizeIntent(p: JSONObject): CompletableDeferred<ActivityResult> {
        val userId = p.getString("userId")
        val socialId = p.getString("socialId")

        val title = p.getString("title")
        val description = p.getString("description")
        val price = p.getString("price")

        val amount = Amount(
            BigDecimal.valueOf(price.toDouble()), Currency.getInstance("RUB")
        )
        // Saving the payment method is off, and only the BANK_CARD and SBERBANK method types are
        // offered.
        val savePaymentMethod = SavePaymentMethod.OFF
        val paymentMethodTypes = setOf(PaymentMethodType.BANK_CARD, PaymentMethodType.SBERBANK)
        // Joins the two ids with a slash, so socialId "s1" and userId "42" give "s1/42", which is
        // passed as customerId.
        val additionalCartData = "$socialId/$userId"

        val paymentParameters = PaymentParameters(
            amount,
            title,
            description,
            "YOUR_CLIENT_APPLICATION_KEY",
            "YOUR_SHOP_ID",
            savePaymentMethod,
            paymentMethodTypes,
            customReturnUrl = null,
            userPhoneNumber = null,
            authCenterClientId = null,
            gatewayId = null,
            customerId = additionalCartData,
        )
        val intent = Checkout.createTokenizeIntent(activity, paymentParameters)
        return tokenizerLauncher.launch(intent)
    }

    fun js_newChooseAccountIntent(): CompletableDeferred<ActivityResult> {
        // Limits the chooser to "com.google" account types, passed as a String array extra.
        val allowableAccountTypes: List<String> = listOf("com.google")
        val arrayList: ArrayList<String> = ArrayList<String>(allowableAccountTypes)
        val intent = Intent()
        intent.setAction("com.google.android.gms.common.account.CHOOSE_ACCOUNT")
        intent.setPackage("com.google.android.gms")
        intent.putExtra("allowableAccounts", null as Serializable?)
        intent.putExtra("allowableAccountTypes", arrayList.toTypedArray())
        intent.putExtra("addAccountOptions", null as Bundle?)
        intent.putExtra("selectedAccount", null as Parcelable?)
        intent.putExtra("selectedAccountIsNotClickable", false)
        intent.putExtra("alwaysPromptForAccount", false)
        // Every other extra is set to null, false or 0, so only the type filter and this prompt
        // text change the chooser.
        intent.putExtra("descriptionTextOverride", "Выбери почту для отправки чека")
        intent.putExtra("setGmsCoreAccount", false)
        intent.putExtra("realClientPackage", null as String?)
        intent.putExtra("overrideTheme", 0)
        intent.putExtra("overrideCustomTheme", 0)
        intent.putExtra("hostedDomainFilter", null as String?)
        val firstPartyOptionsBundle = Bundle()
        if (!firstPartyOptionsBundle.isEmpty) {
            intent.putExtra("first_party_options_bundle", firstPartyOptionsBundle)
        }

        return accountPickerLauncher.launch(intent)
    }

    fun js_createConfirmationIntent(p: JSONObject): CompletableDeferred<ActivityResult> {
        // Both keys are required, and getString throws JSONException if either is missing.
        val confirmationUrl = p.getString("url")
        val paymentMethodType = p.getString("paymentMethodType")

        // paymentMethodType must name a PaymentMethodType constant exactly, such as "BANK_CARD";
        // any other text makes valueOf throw IllegalArgumentException before anything is launched.
        val intent = Checkout.createConfirmationIntent(
            activity,
            confirmationUrl,
            PaymentMethodType.valueOf(paymentMethodType),
        )
        return confirmationLauncher.launch(intent)
    }

}
