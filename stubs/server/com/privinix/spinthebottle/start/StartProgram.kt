// The start command's runner (no stand-in of outside code; its name keeps it out of `mvn test`):
//   mvn -B test -Dtest=StartProgram -Dsurefire.failIfNoSpecifiedTests=false [-Dsocial=vk|gg|ok|fb|mm [-Daccount=new] [-Dpush='JSON|...']] [-Dtap='label|id:name#n|long:label|type:text|scroll:name#n|player:Name|gdx:actor|...']
// It starts the program under Robolectric against the local CDN and game-server stand-ins and writes
// target/screen.png and target/screen.txt; with a network given it signs in, keeps the login screen
// as target/screen-login.*, and goes on to the table. It sits under com/privinix, so the build's
// exclude list keeps it (and LocalRun, StartTest) out for as long as it keeps the game out.
package com.privinix.spinthebottle.start

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON) // Bottle is made once the stand-ins are up
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi",
    shadows = [ShadowGoogleApiAvailability::class, ShadowFirebaseMessaging::class, ShadowBillingClientBuilder::class,
        ShadowOkRequestUtil::class, ShadowGraphResponse::class])
class StartProgram {

    @Test
    fun start() = LocalRun().use { run ->
        run.launch()
        val loginShown = run.loginShown()
        val social = System.getProperty("social")?.takeIf { it.isNotBlank() }
        val taps = System.getProperty("tap")?.split('|')?.filter { it.isNotBlank() }.orEmpty()
        if (social == null && taps.isEmpty()) {
            run.writeScreen()
            assertTrue("the login screen did not come up (see target/screen.txt)", loginShown)
            return@use
        }
        run.writeScreen("screen-login")
        assertTrue("the login screen did not come up (see target/screen-login.txt)", loginShown)
        // -Daccount=new: the server takes the sign-in as a new account's and plays its tutorial first.
        val newAccount = System.getProperty("account") == "new"
        run.gameServer.newAccount = newAccount
        social?.let { run.signIn(it) }
        val atTable = social == null || if (newAccount) run.idleUntil(60) { run.bottle.navigationModel.screen.name == "TUTORIAL" } else run.tableShown()
        run.idleUntil(3) { false } // the players' pictures and the table settle
        // -Dpush='{"type":"gold_daily",...}|{...}': the game server sends those messages on its own, in turn; target/screen-pushN.* after each.
        System.getProperty("push")?.split('|')?.filter { it.isNotBlank() }?.forEachIndexed { i, json ->
            run.push(json); run.idleUntil(3) { false }; run.writeScreen("screen-push${i + 1}") }
        // -Dtap='label|id:name#n|long:label|type:text|scroll:name#n|player:Name|gdx:actor': taps the views a finger reaches showing those texts (or of that id; the n-th; long; types into a field; scrolls a list; a player's photo; a table actor) in turn, as a user would; target/screen-tapN.* and requests.txt after each, the activities started printed.
        // A table button that shows only for a moment (a booster offered after the answer) is tapped as soon as it shows.
        try {
            taps.forEachIndexed { i, label -> run.click(label)
                if (taps.getOrNull(i + 1)?.startsWith("gdx:") != true) run.idleUntil(3) { false }
                run.writeScreen("screen-tap${i + 1}")
                generateSequence { org.robolectric.Shadows.shadowOf(run.activity).nextStartedActivity }.forEach { println("tap ${i + 1} started $it") }
                java.io.File("target/requests.txt").writeText(run.gameServer.received.joinToString("\n")) }
            run.writeScreen()
        } finally {
            // What the app sent the game server, one message a line (also when a tap found nothing).
            java.io.File("target/requests.txt").writeText(run.gameServer.received.joinToString("\n"))
        }
        assertTrue("the table did not come up (see target/screen.txt)", atTable)
    }
}
