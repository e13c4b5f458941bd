/*
 * Shows the country list in a modal bottom sheet, with one clickable row per country. The selected
 * country is not part of the domain state: mapToUiState takes it from the caller and pairs it with
 * the list.
 */
package ru.evtatia.sdk.auth.phone.countries.presentation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import ru.evtatia.sdk.auth.model.CountryCallingCode
import ru.evtatia.sdk.auth.phone.countries.PhoneCountries

internal sealed class PhoneCountriesUiState {
    data class Content(
        val phoneCountries: List<CountryCallingCode>,
        val selectedCountry: CountryCallingCode,
    ) : PhoneCountriesUiState()
}

internal fun PhoneCountries.State.mapToUiState(selectedCountry: CountryCallingCode): PhoneCountriesUiState = when (this) {
    is PhoneCountries.State.Content -> PhoneCountriesUiState.Content(data, selectedCountry)
}

/** One row per country, the selected one in bold. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun PhoneCountriesScreen(
    uiState: PhoneCountriesUiState.Content,
    sheetState: SheetState,
    selectNewCountry: (CountryCallingCode) -> Unit,
    onDismiss: () -> Unit,
) {
    // Dismissing the sheet only calls onDismiss. Picking a row calls selectNewCountry and does not
    // close the sheet here.
    ModalBottomSheet(onDismissRequest = onDismiss, sheetState = sheetState) {
        LazyColumn {
            // Each row shows the name, a space and the code. The bold row is the one equal (==) to
            // selectedCountry, so CountryCallingCode's equality decides the highlight, and no row
            // is bold when no entry matches.
            items(uiState.phoneCountries) { country ->
                Text(
                    text = "${country.name} ${country.code}",
                    fontWeight = if (country == uiState.selectedCountry) FontWeight.Bold else null,
                    modifier = Modifier.fillMaxWidth().clickable { selectNewCountry(country) }.padding(16.dp),
                )
            }
        }
    }
}
