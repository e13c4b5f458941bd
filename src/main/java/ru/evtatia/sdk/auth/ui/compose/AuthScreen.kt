package ru.evtatia.sdk.auth.ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import org.threeten.bp.Duration
import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.guiCompose.views.notice.Notice

/**
 * The frame every auth screen shares: a top bar with [title] and a back action when [onBack] is
 * given, the notices of [notices] shown one after another at the bottom, a progress indicator in
 * place of the content while [progress] is set.
 */
@Composable
internal fun AuthScreen(
    title: String,
    notices: Channel<Notice>?,
    onBack: (() -> Unit)?,
    progress: Boolean = false,
    content: @Composable ColumnScope.() -> Unit,
) {
    val snackbars = remember { SnackbarHostState() }
    if (notices != null) {
        LaunchedEffect(notices) {
            for (notice in notices) snackbars.showSnackbar(notice.message)
        }
    }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(title) },
                navigationIcon = onBack?.let { back -> { TextButton(onClick = back) { Text("\u2190") } } },
            )
        },
        snackbarHost = { SnackbarHost(snackbars) },
    ) { padding ->
        if (progress) {
            Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
        } else {
            Column(Modifier.fillMaxWidth().padding(padding).padding(16.dp), content = content)
        }
    }
}

/**
 * Whether [time] has come: false while it lies ahead (or is null), and turns true, recomposing the
 * caller, once it passes, so a button that waits for it is enabled without another state change.
 */
@Composable
internal fun rememberTimeReached(time: OffsetDateTime?): Boolean {
    var reached by remember(time) { mutableStateOf(time != null && !time.isAfter(OffsetDateTime.now())) }
    LaunchedEffect(time) {
        if (time != null) {
            while (time.isAfter(OffsetDateTime.now())) {
                delay(Duration.between(OffsetDateTime.now(), time).toMillis().coerceAtLeast(1))
            }
            reached = true
        }
    }
    return reached
}
