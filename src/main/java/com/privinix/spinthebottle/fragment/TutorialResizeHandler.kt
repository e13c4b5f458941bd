/*
 * Recomputes the tutorial screen's view sizes and margins whenever the safe area or window size
 * changes. refreshLayouts sizes the table first and the root view second, then feeds both sizes to
 * the chat and content steps so the gifts panel takes whatever space the table leaves. Safe-area
 * insets push the text, buttons and message field clear of system bars and cutouts. The game
 * object receives the same insets after every table resize. The tutorial step decides whether the
 * table covers the whole window or a square-based area.
 */
package com.privinix.spinthebottle.fragment

import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Rect
import android.util.Size
import android.view.ViewGroup
import androidx.core.view.updatePadding

import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.databinding.FragmentTutorialBinding
import com.privinix.spinthebottle.game.GdxGame
import com.privinix.spinthebottle.model.PhysicalModel
import com.privinix.spinthebottle.model.game.TutorialModel

class TutorialResizeHandler(
    val resources: Resources,
    val tutorialModel: TutorialModel,
    val gdxGame: GdxGame,
    val binding: FragmentTutorialBinding
): ResizeHandler {

    /**
     * Order matters here: tableSize and appSize must exist before updateChatMargins and
     * resizeContent run, because both derive the gifts panel size from them. resizeContent runs
     * last, so its gifts sizes are the ones that stay.
     */
    override fun refreshLayouts(safeArea: ResizeManager.Companion.SafeArea, cachedSize: Size) {
        val displayCutoutInsets = safeArea.displayCutoutInsets
        val insetsRect = safeArea.insetsRect
        val tableSize = resizeTable(insetsRect, cachedSize)
        val appSize  = updateRootMargins(cachedSize, displayCutoutInsets)
        updateChatMargins(insetsRect, tableSize, appSize, displayCutoutInsets)
        updateDockMargins(insetsRect)
        resizeContent(appSize, tableSize)
    }

    /**
     * Returns the size assigned to the table view. From step 3.5 on, the side comes from the
     * window's shorter available axis. For example, a phone in portrait at 1080x2340 with
     * paddingTop 100 and a top inset of 80 gets a 1080x1260 table.
     */
    private fun resizeTable(insetsRectPx: Rect, windowSize: Size): Size {
        val windowWidth = windowSize.width
        val windowHeight = windowSize.height
        // Early tutorial steps stretch the table over the whole window
        if (tutorialModel.step < 3.5f) {
            return binding.table.apply {
                layoutParams = layoutParams.apply {
                    width = windowWidth
                    height = windowHeight
                }
            }.run {
                // The insets reach the game even when the table fills the window, so both branches
                // keep it in sync.
                gdxGame.updateInsets(insetsRectPx)
                Size(windowWidth, windowHeight)
            }
        }
        val paddingTop = resources.getDimensionPixelSize(R.dimen.table_padding_top)
        val paddingLeft = resources.getDimensionPixelSize(R.dimen.table_padding_left)
        val orientation = resources.configuration.orientation
        val isPortrait =  orientation == Configuration.ORIENTATION_PORTRAIT
        val isTablet = resources.getBoolean(R.bool.isTablet)
        // Only tablets subtract the padding, and only from the available space used for comparison
        // and for the physical model.
        val availableWidth = windowWidth - if (isTablet)  paddingLeft else 0
        val availableHeight = windowHeight - if (isTablet)  paddingTop else 0

        // The side is the window dimension on the shorter available axis, not the available value
        // itself. On tablets the table side therefore still includes the padding.
        var tableWidth = if (availableWidth < availableHeight) {
            windowWidth
        } else {
            windowHeight
        }
        var tableHeight = tableWidth
        // On phones the table grows along one axis by the padding plus the top or left inset, so
        // the square area can clear that inset.
        if (!isTablet){
            if (isPortrait) {
                tableHeight += paddingTop + insetsRectPx.top
            } else {
                tableWidth += paddingLeft + insetsRectPx.left
            }
        }

        // The physical model gets the smaller available side, which on tablets excludes padding
        // and so can differ from the table's own side.
        PhysicalModel.initWithRealSize(availableWidth.coerceAtMost(availableHeight))
        binding.table.apply {
            layoutParams = layoutParams.apply {
                width = tableWidth
                height = tableHeight
            }
        }
        gdxGame.updateInsets(insetsRectPx)
        return Size(tableWidth, tableHeight)
    }

    private fun updateChatMargins(
        insetsRect: Rect,
        tableSize: Size,
        appSize: Size,
        displayCutoutsInsets: Rect
    ) {
        val orientation = resources.configuration.orientation
        when (orientation) {
            Configuration.ORIENTATION_PORTRAIT,
            Configuration.ORIENTATION_UNDEFINED -> {
                binding.messageEditText.layoutParams =
                    (binding.messageEditText.layoutParams as ViewGroup.MarginLayoutParams).apply {
                        bottomMargin = insetsRect.bottom
                    }
                binding.gifts.apply {
                    layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                        // The gifts panel takes the height the table leaves. With appSize
                        // 1080x2340 and a 1080x1260 table, that is 1080 px.
                        height = appSize.height - tableSize.height
                        width = 0
                    }
                }
            }
            Configuration.ORIENTATION_LANDSCAPE,
            Configuration.ORIENTATION_SQUARE -> {
                binding.gifts.apply {
                    layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                        width = appSize.width - tableSize.width
                        height = 0
                    }
                }
                val rightPadding =
                    resources.getDimensionPixelSize(R.dimen.round_button)
                // A right cutout has already been removed from the root width in landscape, so no
                // right inset is added here. Without a cutout, the right inset goes into both the
                // field padding and the send button margin.
                if (displayCutoutsInsets.right > 0) {
                    binding.messageEditText.apply {
                        updatePadding(right = rightPadding)
                    }
                    binding.sendButton.apply {
                        layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                            rightMargin = 0
                        }
                    }
                } else {
                    binding.messageEditText.apply {
                        updatePadding(right = rightPadding + insetsRect.right)
                    }
                    binding.sendButton.apply {
                        layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                            rightMargin = insetsRect.right
                        }
                    }
                }
            }
        }
    }

    private fun updateDockMargins(insetsRectPx: Rect) {
        // Only the top and left margins include insets; the change-table button's right and bottom
        // margins come from dimension resources alone.
        binding.stepText.apply {
            layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                topMargin = insetsRectPx.top +
                        resources.getDimensionPixelSize(R.dimen.tutorial_text_top_margin)
                leftMargin = insetsRectPx.left +
                        resources.getDimensionPixelSize(R.dimen.tutorial_text_start_margin)
            }
        }
        binding.changeTableBtn.apply {
            layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                topMargin = insetsRectPx.top +
                        resources.getDimensionPixelSize(R.dimen.tutorial_change_table_top_margin)
                leftMargin = insetsRectPx.left +
                        resources.getDimensionPixelSize(R.dimen.tutorial_change_table_start_margin)
                rightMargin =
                    resources.getDimensionPixelSize(R.dimen.tutorial_change_table_end_margin)
                bottomMargin =
                    resources.getDimensionPixelSize(R.dimen.tutorial_change_table_bottom_margin)
            }
        }
    }

    /**
     * Returns the app area size matching the root view's new dimensions. In landscape or square
     * the right cutout is removed: 2340x1080 with a 90 px right cutout gives 2250x1080. Portrait
     * keeps the full window size.
     */
    private fun updateRootMargins(windowSize: Size, displayCutoutsInsets: Rect): Size {
        var windowWidth = windowSize.width
        var windowHeight = windowSize.height
        when (resources.configuration.orientation) {
            Configuration.ORIENTATION_PORTRAIT,
            Configuration.ORIENTATION_UNDEFINED -> {
                binding.root.apply {
                    layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                        width = windowWidth
                        height = windowHeight
                    }
                }
            }
            Configuration.ORIENTATION_LANDSCAPE,
            Configuration.ORIENTATION_SQUARE -> {
                windowWidth -= displayCutoutsInsets.right
                binding.root.apply {
                    layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                        width = windowSize.width - displayCutoutsInsets.right
                        height = windowSize.height
                    }
                }
            }
        }
        return Size(windowWidth, windowHeight)
    }

    /**
     * Applies the same gifts sizing as updateChatMargins, but through the plain layoutParams
     * without a margin cast. windowSize here is the appSize from updateRootMargins, and gameSize
     * is the table size.
     */
    private fun resizeContent(windowSize: Size, gameSize: Size) {
        binding.gifts.apply {
            layoutParams = layoutParams.apply {
                when (resources.configuration.orientation) {
                    Configuration.ORIENTATION_PORTRAIT,
                    Configuration.ORIENTATION_UNDEFINED -> {
                        width = 0
                        height = windowSize.height - gameSize.height
                    }
                    Configuration.ORIENTATION_LANDSCAPE,
                    Configuration.ORIENTATION_SQUARE -> {
                        width = windowSize.width - gameSize.width
                        height = 0
                    }
                }
            }
        }
    }

}
