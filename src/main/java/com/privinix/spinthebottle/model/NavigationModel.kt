/*
 * Holds the current screen and publishes each change. postInit wires game-data updates into screen
 * changes. The setter drops repeated values, so subscribers and the crash-tracker key see only
 * real transitions. The starting LOGIN value is set without the setter and so is never emitted;
 * observeScreen supplies it through startWith.
 */
package com.privinix.spinthebottle.model

import com.privinix.spinthebottle.GameData
import com.privinix.spinthebottle.fragment.LoginFragment
import com.privinix.spinthebottle.fragment.TableFragment
import com.privinix.spinthebottle.fragment.TutorialFragment
import com.privinix.spinthebottle.utils.MetaEmitter
import com.privinix.spinthebottle.utils.emittable
import com.privinix.spinthebottle.utils.statistics.crashtracker
import rx.Observable

class NavigationModel(val gameData: GameData) {

    /**
     * WAITING and GAME map to the same fragment class name, so they differ only in the screen
     * value.
     */
    enum class Screen(val fragmentName: String) {
        NONE(""),
        LOGIN(LoginFragment::class.java.name),
        WAITING(TableFragment::class.java.name),
        GAME(TableFragment::class.java.name),
        TUTORIAL(TutorialFragment::class.java.name),
    }

    var screen: Screen = Screen.LOGIN
        set(value) {
            if (value == field) return
            field = value
            // The change is emitted first, and the crash key is updated after it.
            screenEmitter.emit(value)
            crashtracker.setKey("screen", value.name)
        }

    private val screenEmitter = MetaEmitter<Screen>()
    val screenObservable: Observable<Screen> = screenEmitter.emittable()

    /**
     * Запросить текущий экран, с последующим подпиской на обновления
     */
    fun observeScreen(): Observable<Screen> = screenObservable.startWith(screen)

    fun postInit() {
        // Any of these three updates moves to WAITING. Repeats while already on WAITING do nothing
        // because of the setter check.
        Observable.merge(
            gameData.observeDataUpdates(13),
            gameData.observeDataUpdates("inactivity_shutdown"),
            gameData.observeDataUpdates("session_expired"),
        )
            .subscribe { screen = Screen.WAITING }
        // Entering a game switches to GAME.
        gameData.observeDataUpdates("game_enter")
            .subscribe { screen = Screen.GAME }
    }
}
