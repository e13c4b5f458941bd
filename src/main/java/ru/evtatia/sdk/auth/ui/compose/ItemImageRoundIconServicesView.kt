/*
 * Draws one tappable list row for an account: a round avatar loaded from a URL on the left, a
 * one-line title filling the middle, and a stack of overlapping round service logos on the right.
 * The logo area's width cap is measured at runtime: the inner row writes half its own width, in
 * dp, into a remembered state, and the next composition limits the logo box to that value. Turning
 * off enabled blocks clicks and dims the title and logos to disabledAlpha. The avatar picks a
 * placeholder, the loaded image or an error icon based on Coil's painter state.
 */
package ru.evtatia.sdk.auth.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Error
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.account.model.Service
import ru.evtatia.sdk.auth.account.model.ServiceType
import ru.evtatia.sdk.guiCompose.theme.RippleTheme
import ru.evtatia.sdk.guiCompose.theme.RippleType
import ru.evtatia.sdk.guiCompose.theme.YooTheme

/**
 * Opacity for the title and logos when the row is disabled; 0.3 leaves them at 30% visibility.
 */
const val disabledAlpha = 0.3f
/**
 * Share of the inner row's measured width that the logo box may use. For example, a 720 px row at
 * density 2 gives 0.5 * 720 / 2 = 180 dp.
 */
const val rightElementWidthPercent = 0.5f

@Composable
fun ItemImageRoundIconServicesView(
    modifier: Modifier = Modifier,
    title: String,
    imageUrl: String?,
    services: List<Service>,
    onClick: () -> Unit = {},
    enabled: Boolean = true
) {
    RippleTheme(rippleType = RippleType.Colored) {
        val interactionSource = remember { MutableInteractionSource() }
        // Starts at Float.MAX_VALUE, so the first composition puts no real limit on the logos.
        // After the first layout, onGloballyPositioned replaces it with the measured cap. Because
        // this is state, the write triggers a recomposition that uses the real limit.
        val textMaxWidth = remember { mutableStateOf(Float.MAX_VALUE) }
        // Raw scale factor that turns measured pixels into dp (px / density) for the width cap.
        val density = LocalDensity.current.density

        // clickable comes before padding, so the click and ripple area includes the start padding.
        // When enabled is false, the row still draws but ignores taps.
        Row(
            modifier = modifier
                .testTag("ListItem.root")
                .fillMaxWidth()
                .clickable(
                    interactionSource = interactionSource,
                    indication = ripple(),
                    enabled = enabled,
                    onClick = onClick
                )
                .padding(start = YooTheme.dimens.spaceM)
                .requiredHeightIn(min = YooTheme.dimens.listItemDefaultSize),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The avatar comes first at its fixed size, and the Box after it fills the rest of the
            // row width.
            LeftImage(imageUrl = imageUrl)
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .requiredHeightIn(min = YooTheme.dimens.listItemDefaultSize),
                contentAlignment = Alignment.TopStart
            ) {
                Row(
                    modifier = Modifier
                        .padding(end = YooTheme.dimens.spaceM)
                        .fillMaxWidth()
                        .onGloballyPositioned {
                            // the services block may take at most this share of the row width, in dp
                            textMaxWidth.value =
                                (rightElementWidthPercent * it.size.width) / density
                        }
                        .align(Alignment.Center),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // With weight 1f, the title is measured after the logo box and takes only the
                    // space left over. A long title is cut to one line with an ellipsis.
                    Text(
                        text = title,
                        modifier = Modifier
                            .weight(weight = 1f)
                            .alpha(alpha = if (enabled) 1f else disabledAlpha),
                        color = YooTheme.colors.type.primary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = YooTheme.typography.bodyMedium
                    )
                    // This box has the same height as the avatar and is pinned to the top of the
                    // row. Its width can never exceed textMaxWidth, so many logos cannot push the
                    // title to zero width.
                    Box(
                        modifier = Modifier
                            .height(YooTheme.dimens.iconViewMediumSize)
                            .alpha(if (enabled) 1f else disabledAlpha)
                            .widthIn(max = textMaxWidth.value.dp)
                            .padding(start = YooTheme.dimens.spaceXS)
                            .align(Alignment.Top),
                        contentAlignment = Alignment.Center
                    ) {
                        // After reversing, the last service gets index 0 and no end padding. Each
                        // earlier service gets space2XL times its index as end padding, which
                        // moves its circle further left, so the logos form an overlapping row.
                        // Children are drawn in order, so the first service in the list is drawn
                        // last and sits on top.
                        services.asReversed().forEachIndexed { index, service ->
                            AsyncImage(
                                model = service.logoUrl,
                                contentDescription = null,
                                modifier = Modifier
                                    .padding(end = YooTheme.dimens.space2XL * index)
                                    .size(YooTheme.dimens.imageSizeS)
                                    .clip(CircleShape),
                                contentScale = ContentScale.Crop
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Fixed-size circular avatar aligned to the row's top. Its end padding reuses spaceM as the gap
 * before the title.
 */
@Composable
private fun RowScope.LeftImage(imageUrl: String?) {
    val startPadding = YooTheme.dimens.spaceM
    Box(
        modifier = Modifier
            .padding(
                top = YooTheme.dimens.spaceXS,
                end = startPadding,
                bottom = YooTheme.dimens.spaceXS
            )
            .size(YooTheme.dimens.iconViewMediumSize)
            .clip(CircleShape)
            .align(Alignment.Top),
        contentAlignment = Alignment.TopStart,
    ) {
        // The shown content depends on the painter state. Loading and Empty both show the bundled
        // default drawable, Success draws the loaded image, and Error shows an error icon.
        SubcomposeAsyncImage(
            model = imageUrl,
            contentDescription = null,
            content = {
                when (painter.state) {
                    is AsyncImagePainter.State.Loading -> {
                        Image(
                            modifier = Modifier.fillMaxSize(),
                            painter = painterResource(id = R.drawable.img_list_item_default),
                            contentDescription = null
                        )
                    }
                    is AsyncImagePainter.State.Empty -> {
                        Image(
                            modifier = Modifier.fillMaxSize(),
                            painter = painterResource(id = R.drawable.img_list_item_default),
                            contentDescription = null
                        )
                    }
                    is AsyncImagePainter.State.Success -> SubcomposeAsyncImageContent()
                    is AsyncImagePainter.State.Error -> {
                        // The error icon is tinted with the theme's critical color so a failed
                        // load stands out from the neutral placeholder.
                        Image(
                            modifier = Modifier.fillMaxSize(),
                            painter = rememberVectorPainter(image = Icons.Filled.Error),
                            contentDescription = null,
                            colorFilter = ColorFilter.tint(YooTheme.colors.functional.critical)
                        )
                    }
                }
            }
        )
    }
}

@Preview
@Composable
private fun ItemImageRoundIconServicesPreview(){
    // Two identical services, so the preview shows the overlap of two logos.
    val services = listOf(
        Service(ServiceType.WALLET, "dsd", "https://random.imagecdn.app/200/200"),
        Service(ServiceType.WALLET, "dsd", "https://random.imagecdn.app/200/200"),
        )
    // imageUrl is null and enabled keeps its default of true, so the preview shows an active row.
    ItemImageRoundIconServicesView(
        title = "user@mail.example",
        imageUrl = null,
        services = services,
        onClick = {},
    )
}
