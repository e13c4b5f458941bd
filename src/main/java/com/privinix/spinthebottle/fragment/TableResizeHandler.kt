/*
 * Lays out the table screen's views for the current screen size, safe-area insets and orientation.
 * refreshLayouts runs a fixed sequence. resizeTable sizes the table and returns its size, and
 * updateRootMargins returns the root size, narrowed in landscape by the right cutout. The chat and
 * dock margins then follow the insets, the content pane takes the space the table leaves, and the
 * headline is sized last. Portrait is handled like undefined orientation and landscape like
 * square, and the table size is also passed to PhysicalModel and the game.
 */
package com.privinix.spinthebottle.fragment

import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Rect
import android.util.Log
import android.util.Size
import android.view.ViewGroup.MarginLayoutParams
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.databinding.FragmentTableBinding
import com.privinix.spinthebottle.game.GdxGame
import com.privinix.spinthebottle.model.PhysicalModel
import com.privinix.spinthebottle.model.content.ContentModel
import kotlin.math.max
import kotlin.math.min

class TableResizeHandler(
    val resources: Resources,
    val contentModel: ContentModel,
    val gdxGame: GdxGame,
    val binding: FragmentTableBinding
) : ResizeHandler {

    /**
     * Content takes what the table leaves along the orientation's main axis, e.g. full 1080x2200
     * with table 1080x1280 gives a content height of 920 in portrait.
     */
    private fun resizeContent(fullSize: Size, gameSize: Size) {
        with(binding.content) {
            val params = layoutParams
            when (resources.configuration.orientation) {
                Configuration.ORIENTATION_PORTRAIT,
                Configuration.ORIENTATION_UNDEFINED -> {
                    params.width = 0
                    params.height = fullSize.height - gameSize.height
                }

                Configuration.ORIENTATION_LANDSCAPE,
                Configuration.ORIENTATION_SQUARE -> {
                    params.width = fullSize.width - gameSize.width
                    params.height = 0
                }
            }
            // Assigning layoutParams back makes the view request a new layout; changing the fields
            // alone would not.
            layoutParams = params
        }
    }

    private fun resizeHeadline(insets: Rect) {
        // The header grows by the top inset, so its content stays below the status area, e.g.
        // inset 80 plus header 120 gives 200.
        val containerHeight = insets.top + resources.getDimensionPixelSize(R.dimen.dialog_header_height)
        with(binding.headline.headlineRoot) {
            val params = layoutParams
            params.height = containerHeight
            layoutParams = params
        }
        // When the headline is fully moved away, it is shifted up by its new height, so a changed
        // inset does not leave part of it showing.
        if (contentModel.headlineMove == 1f) {
            binding.headline.headlineRoot.translationY = -containerHeight * 1f
        }
    }

    /**
     * The table side is the full screen width when the padded width is the shorter side, else the
     * full height. Padding is subtracted only on tablets for this comparison. E.g. phone portrait
     * 1080x2200 gives tableSize 1080.
     */
    private fun resizeTable(size: Size, insets: Rect): Size {
        val paddingTop = resources.getDimensionPixelSize(R.dimen.table_padding_top)
        val paddingLeft = resources.getDimensionPixelSize(R.dimen.table_padding_left)
        val screenWidth = size.width
        val screenHeight = size.height
        val isPortrait = resources.configuration.orientation.let { it == Configuration.ORIENTATION_PORTRAIT || it == Configuration.ORIENTATION_UNDEFINED }
        val isTablet = resources.getBoolean(R.bool.isTablet)
        val deviceWidth = screenWidth - if (isTablet) paddingLeft else 0
        val deviceHeight = screenHeight - if (isTablet) paddingTop else 0
        val tableSize = if (deviceWidth < deviceHeight) screenWidth else screenHeight

        // On phones the table grows by the padding and inset along the orientation's leading edge
        val width = if (isTablet) {
            tableSize
        } else {
            if (isPortrait) {
                tableSize
            } else {
                tableSize + paddingLeft + insets.left
            }
        }
        val height = if (isTablet) {
            tableSize
        } else {
            if (isPortrait) {
                tableSize + paddingTop + insets.top
            } else {
                tableSize
            }
        }
        // The model gets the smaller padded side, not tableSize; on phones both give the same
        // number.
        PhysicalModel.initWithRealSize(min(deviceWidth, deviceHeight))

        with(binding.table) {
            val params = layoutParams
            params.width = width
            params.height = height
            layoutParams = params
        }
        // The padding pushes the table's content past the inset and padding on the leading edges
        // only; right and bottom stay 0.
        binding.table.setPadding(insets.left + paddingLeft, insets.top + paddingTop, 0, 0)
        // The game receives the same insets so its drawing agrees with the view padding.
        gdxGame.updateInsets(insets)

        return Size(width, height)
    }

    /**
     * Portrait lifts the input above the bottom inset, while landscape keeps it at the bottom and
     * handles the right edge instead. The right padding always reserves room for the send button.
     */
    private fun updateChatMargins(insets: Rect, cutout: Rect) {
        val sendWidth = resources.getDimensionPixelSize(R.dimen.round_button)
        when (resources.configuration.orientation) {
            Configuration.ORIENTATION_PORTRAIT,
            Configuration.ORIENTATION_UNDEFINED -> {
                with(binding.messageEditText) {
                    val params = layoutParams as MarginLayoutParams
                    params.bottomMargin = insets.bottom
                    layoutParams = params
                }
                with(binding.messageEditText) {
                    setPadding(paddingLeft, paddingTop, sendWidth, paddingBottom)
                }
                with(binding.sendButton) {
                    val params = layoutParams as MarginLayoutParams
                    params.rightMargin = 0
                    layoutParams = params
                }
            }

            Configuration.ORIENTATION_LANDSCAPE,
            Configuration.ORIENTATION_SQUARE -> {
                with(binding.messageEditText) {
                    val params = layoutParams as MarginLayoutParams
                    params.bottomMargin = 0
                    layoutParams = params
                }
                // A right cutout already narrows the root in updateRootMargins, so the right inset
                // is not added again here.
                if (cutout.right > 0) {
                    with(binding.messageEditText) {
                        setPadding(paddingLeft, paddingTop, sendWidth, paddingBottom)
                    }
                    with(binding.sendButton) {
                        val params = layoutParams as MarginLayoutParams
                        params.rightMargin = 0
                        layoutParams = params
                    }
                } else {
                    with(binding.messageEditText) {
                        setPadding(paddingLeft, paddingTop, sendWidth + insets.right, paddingBottom)
                    }
                    with(binding.sendButton) {
                        val params = layoutParams as MarginLayoutParams
                        val padding = resources.getDimensionPixelSize(R.dimen.chat_send_padding)
                        // The button keeps at least the base padding, e.g. insets.right 120 and
                        // padding 16 gives 104, while insets.right 0 gives 16.
                        params.rightMargin = max(insets.right - padding, padding)
                        layoutParams = params
                    }
                }
            }
        }
    }

    /**
     * Both orientation branches currently assign the same margins.
     */
    private fun updateDockMargins(padding: Rect) {
        val extra = resources.getDimensionPixelSize(R.dimen.table_heart_store_margin_y)
        val posMarginEnd = resources.getDimensionPixelSize(R.dimen.dock_last_button_margin)
        when (resources.configuration.orientation) {
            Configuration.ORIENTATION_PORTRAIT, Configuration.ORIENTATION_UNDEFINED -> {
                with(binding.dockHelper) {
                    val params = layoutParams as MarginLayoutParams
                    // The heart-store offset is taken off the top inset and clamped at 0, e.g. 80
                    // - 24 = 56, while 10 - 24 gives 0.
                    params.topMargin = max(0, padding.top - extra)
                    params.marginEnd = padding.right + posMarginEnd
                    params.marginStart = padding.left
                    layoutParams = params
                }
            }

            Configuration.ORIENTATION_LANDSCAPE, Configuration.ORIENTATION_SQUARE -> {
                with(binding.dockHelper) {
                    val params = layoutParams as MarginLayoutParams
                    params.marginStart = padding.left
                    params.marginEnd = padding.right + posMarginEnd
                    params.topMargin = max(0, padding.top - extra)
                    layoutParams = params
                }
            }
        }
    }

    /**
     * In landscape the root loses the right cutout width, or nothing when insets is null. Portrait
     * keeps the full size, and the returned size is what resizeContent subtracts from.
     */
    private fun updateRootMargins(fullSize: Size, insets: Rect?): Size {
        val screenWidth = fullSize.width
        val screenHeight = fullSize.height

        when (resources.configuration.orientation) {
            Configuration.ORIENTATION_LANDSCAPE, Configuration.ORIENTATION_SQUARE -> {
                val width = screenWidth - (insets?.right ?: 0)
                Log.d("OLIVER", "Right: ${insets?.right}")
                with(binding.root) {
                    val params = layoutParams as MarginLayoutParams
                    params.width = width
                    params.height = screenHeight
                    layoutParams = params
                }
                return Size(width, screenHeight)
            }

            Configuration.ORIENTATION_PORTRAIT, Configuration.ORIENTATION_UNDEFINED -> {
                with(binding.root) {
                    val params = layoutParams as MarginLayoutParams
                    params.width = screenWidth
                    params.height = screenHeight
                    layoutParams = params
                }
                return Size(screenWidth, screenHeight)
            }
        }
        // Reached only when the orientation is none of the four listed values.
        return Size(screenWidth, screenHeight)
    }

    /**
     * resizeTable and updateRootMargins must run before resizeContent, which uses both sizes. The
     * chat input's right inset depends on whether displayCutoutInsets has a right edge.
     */
    override fun refreshLayouts(safeArea: ResizeManager.Companion.SafeArea, cachedSize: Size) {
        val insetsRect = safeArea.insetsRect
        val displayCutoutInsets = safeArea.displayCutoutInsets
        val realSize = resizeTable(cachedSize, insetsRect)
        val fullSize = updateRootMargins(cachedSize, displayCutoutInsets)
        updateChatMargins(insetsRect, displayCutoutInsets)
        updateDockMargins(insetsRect)
        resizeContent(fullSize, realSize)
        resizeHeadline(insetsRect)
    }
}
