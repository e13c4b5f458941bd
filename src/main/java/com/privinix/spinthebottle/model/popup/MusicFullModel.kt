/*
 * Runs the full-screen music popup: a ViewPager of four song lists, each a MediaAdapter fed from a
 * gameData key, with the last page holding search results. The selected tab and the list scroll
 * position are kept in musicTabsModel; onPrepareSuccess restores them and clear saves them.
 * currentPage and progressActive are shared by the two gameData subscriptions and the page
 * listener. Together they show the progress indicator only on the search page, between a
 * search-progress emission and the next search results.
 */
package com.privinix.spinthebottle.model.popup

import android.util.Log
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.privinix.spinthebottle.Bottle
import com.privinix.spinthebottle.R
import com.privinix.spinthebottle.adapter.MediaAdapter
import com.privinix.spinthebottle.adapter.MusicPagerAdapter
import com.privinix.spinthebottle.api.data.media.MediaInfo
import com.privinix.spinthebottle.databinding.PopupMusicFullBinding
import com.privinix.spinthebottle.model.NavigationModel
import com.privinix.spinthebottle.utils.getCurrentPage
import com.privinix.spinthebottle.utils.pages
import kotlinx.coroutines.CoroutineScope
import kotlin.math.roundToInt

class MusicFullModel(val bottle: Bottle) :
    BindingPopupViewModel<PopupMusicFullBinding>(bottle.popupModel) {
    override val popup = PopupModel.Popup.MUSIC_FULL

    override val layoutRes = R.layout.popup_music_full
    override val layoutId = R.id.music_full_popup

    private val assets = bottle.assets
    private val utils = bottle.utils
    private val gameData = bottle.gameData
    private val res = bottle.resources

    /**
     * Index of the page on screen, kept in step by onPageSelected. Page 3 is the search page.
     */
    private var currentPage = 0
    /**
     * Set by search-progress emissions and cleared when search results arrive. It is read when the
     * search page becomes selected.
     */
    private var progressActive = false

    val musicTabsModel = bottle.musicTabsModel

    /**
     * Detaches the page listeners and tells the three players that the music view closed. It then
     * saves the scroll state of the page on screen so the next prepare can restore it.
     */
    override fun clear() {
        bind?.musicPager?.clearOnPageChangeListeners()

        bottle.audioPlayer.onMusicClosed()
        bottle.videoPlayerManager.onMusicClosed()
        bottle.previewPlayer.onMusicClosed()

        val list = bind?.musicPager?.getCurrentPage() as RecyclerView?
        list?.layoutManager?.let {
            bottle.musicTabsModel.saveListState(it)
        }
    }

    override fun removeOnLeavingScreen(screen: NavigationModel.Screen): Boolean {
        return screen == NavigationModel.Screen.GAME
    }

    override fun onPrepareSuccess(bind: PopupMusicFullBinding, viewScope: CoroutineScope) {
        super.onPrepareSuccess(bind, viewScope)

        bind.title.text = assets.getText(MusicTabsModel.TITLES[bottle.musicTabsModel.tab])

        // Index i of this array is pager page i. Index 3 is the search page that the listeners
        // below check for.
        val dataIds = arrayOf(
            "default_songs",
            "app:favourites_songs",
            "app:history_songs",
            "search_songs"
        )

        val searching = gameData.observeDataNotEmpty<Any>("search_songs")
        val searchProgress = gameData.observeDataNotEmpty<Any>("music_search_progress")

        // The indicator appears at once only if the search page is showing. Otherwise
        // onPageSelected reads the flag later.
        searchProgress.subscribe {
            Log.i("test", "progress active $currentPage")
            progressActive = true
            if (currentPage == 3) {
                bind.progress.visibility = View.VISIBLE
            }
        }

        // Search results hide the indicator whatever page is current.
        searching.subscribe {
            Log.i("test", "progress inactive")
            progressActive = false
            bind.progress.visibility = View.GONE
        }

        val adapters = Array(dataIds.size) { position ->
            val music = if (dataIds[position] == "search_songs") {
                bottle.musicSearch
            } else null
            val observeData = gameData.observeDataNotEmpty<List<MediaInfo>>(dataIds[position])
            MediaAdapter(
                res,
                R.layout.song_item,
                281,
                music,
                bottle.previewPlayer,
                observeData,
                searchProgress
            )
        }

        val color = utils.getColor(R.color.dialog_header_delimiter_v2)
        val pagerAdapter = MusicPagerAdapter(adapters, color)

        bind.musicPager.adapter = pagerAdapter
        bind.musicPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                when (state) {
                    ViewPager.SCROLL_STATE_IDLE -> {
                        // Once scrolling settles, every page whose tag differs from currentItem is
                        // scrolled back to its top.
                        bind.musicPager.pages
                            .forEach { view ->
                                if (view.tag != bind.musicPager.currentItem) {
                                    (view as RecyclerView?)?.scrollToPosition(0)
                                }
                            }
                    }
                    ViewPager.SCROLL_STATE_DRAGGING -> {
                        // As a drag starts, pages other than the current one are refreshed with
                        // the latest data. An index whose data is null is skipped.
                        pagerAdapter.songAdapters.forEachIndexed { index, adapter ->
                            if (index != bind.musicPager.currentItem) {
                                adapter.update(
                                    bottle.gameData.getData(dataIds[index]) ?: return@forEachIndexed
                                )
                            }
                        }
                    }

                }
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // Rounding switches the title at the halfway point: position 1 with offset 0.6
                // gives tab 2. The tab is also stored while the user drags.
                val tab = (position + positionOffset).roundToInt()
                bottle.musicTabsModel.tab = tab
                bind.title.text = assets.getText(MusicTabsModel.TITLES[tab])
            }

            override fun onPageSelected(position: Int) {
                Log.i("test", "position $position")
                currentPage = position
                if (position == 3) {
                    bind.progress.visibility = if (progressActive) View.VISIBLE else View.GONE
                } else {
                    bind.progress.visibility = View.GONE
                }
                // If the selected page has no data, the bare return leaves onPageSelected, after
                // the indicator has already been set.
                pagerAdapter.songAdapters[position].update(
                    bottle.gameData.getData(dataIds[position]) ?: return
                )
            }
        })

        bind.model = this
        bind.musicPager.currentItem = bottle.musicTabsModel.tab
        // Set directly because setting currentItem to the page the pager already shows doesn't
        // call onPageSelected.
        currentPage = bottle.musicTabsModel.tab

        // Hands the layout manager to musicTabsModel so it can reapply the saved scroll state.
        fun restoreListState(manager: RecyclerView.LayoutManager) {
            bottle.musicTabsModel.restoreListState(manager)
        }

        // The current page may not be laid out yet; retry once the pager has posted its layout.
        (bind.musicPager.getCurrentPage() as RecyclerView?)?.layoutManager?.let {
            restoreListState(it)
        } ?: bind.musicPager.post {
            (bind.musicPager.getCurrentPage() as RecyclerView?)?.layoutManager?.let {
                restoreListState(it)
            }
        }
    }
}
