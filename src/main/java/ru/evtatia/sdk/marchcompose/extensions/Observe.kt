package ru.evtatia.sdk.marchcompose.extensions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import kotlinx.coroutines.flow.Flow

/** Collects the flow while the caller is in composition and hands each value to [block]. */
@Composable
fun <T> Flow<T>.observe(block: suspend (T) -> Unit) {
    LaunchedEffect(this) {
        collect { block(it) }
    }
}

/**
 * The latest value converted by [convert], observed while the caller is in composition;
 * [initUiState] until the first value comes.
 */
@Composable
fun <T, UI> LiveData<T>.observeAsUiState(initUiState: UI, convert: (T) -> UI): State<UI> {
    val uiState = remember(this) { mutableStateOf(initUiState) }
    DisposableEffect(this) {
        val observer = Observer<T> { uiState.value = convert(it) }
        observeForever(observer)
        onDispose { removeObserver(observer) }
    }
    return uiState
}
