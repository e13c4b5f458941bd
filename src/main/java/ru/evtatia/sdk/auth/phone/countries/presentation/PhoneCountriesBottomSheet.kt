/*
 * Shows the country list in a bottom sheet, backed by a RuntimeViewModel got through the given
 * factory under FEATURE_NAME. A tapped country goes to the view model as PhoneCountrySelected, and
 * each CloseScreen effect hands the chosen country to selectNewCountry. Exceptions become an alert
 * Notice in a local channel. States are mapped to UI state against selectedCountry, starting from
 * content built from the passed list.
 */
package ru.evtatia.sdk.auth.phone.countries.presentation

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import kotlinx.coroutines.channels.Channel
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.model.CountryCallingCode
import ru.evtatia.sdk.auth.phone.countries.PhoneCountries
import ru.evtatia.sdk.auth.phone.countries.impl.PhoneCountriesViewModelFactory.Companion.FEATURE_NAME
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.marchcompose.extensions.observe
import ru.evtatia.sdk.marchcompose.extensions.observeAsUiState

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PhoneCountriesBottomSheet(
    viewModelFactory: ViewModelProvider.Factory,
    phoneCountries: List<CountryCallingCode>,
    selectedCountry: CountryCallingCode,
    selectNewCountry: (CountryCallingCode) -> Unit,
    sheetState: SheetState,
    onDismiss: () -> Unit
) {
    val context = LocalContext.current
    // remember keeps one channel across recompositions instead of creating a new one each time.
    val channel = remember { Channel<Notice>() }
    // Throws IllegalStateException when the composition has no view model store owner.
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) { "CompositionLocal LocalViewModelStoreOwner not present" }
    // Under a fixed key the provider returns the stored instance on later calls, so the factory
    // runs only once per store; the generic cast is unchecked because type arguments are erased.
    @Suppress("UNCHECKED_CAST")
    val viewModel = ViewModelProvider(viewModelStoreOwner.viewModelStore, viewModelFactory)
        .get(FEATURE_NAME, RuntimeViewModel::class.java)
        as RuntimeViewModel<PhoneCountries.State, PhoneCountries.Action, PhoneCountries.Effect>

    // Closing the sheet is left to the caller's selectNewCountry.
    viewModel.effects.observe { effect ->
        when (effect) {
            is PhoneCountries.Effect.CloseScreen -> selectNewCountry(effect.selected)
        }
    }

    viewModel.exceptions.observe {
        channel.trySend(Notice.alert(context.getString(R.string.auth_default_error)))
    }

    // The initial value shows before the first state arrives; the cast needs mapToUiState to
    // produce Content.
    PhoneCountriesScreen(
        uiState = viewModel.states.observeAsUiState(
            PhoneCountriesUiState.Content(
                phoneCountries = phoneCountries,
                selectedCountry = selectedCountry
            ),
            { it.mapToUiState(selectedCountry) }
        ).value as PhoneCountriesUiState.Content,
        sheetState = sheetState,
        selectNewCountry = { newSelectedCountry ->
            viewModel.handleAction(PhoneCountries.Action.PhoneCountrySelected(newSelectedCountry))
        },
        onDismiss = onDismiss
    )
}
