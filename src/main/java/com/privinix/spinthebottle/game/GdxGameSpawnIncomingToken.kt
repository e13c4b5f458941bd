/*
 * Flies a token image to a player and then shows a "+amount" label rising and fading on that
 * player. The label's actions are set up first, but the label is only added to the player once the
 * token's flight ends. The function suspends for as long as that flight lasts.
 */
package com.privinix.spinthebottle.game

import com.badlogic.gdx.graphics.Texture
import com.badlogic.gdx.scenes.scene2d.Actor
import com.badlogic.gdx.scenes.scene2d.actions.Actions
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction
import com.badlogic.gdx.scenes.scene2d.actions.RemoveActorAction
import com.privinix.spinthebottle.game.actions.MoveByAction
import com.privinix.spinthebottle.game.actions.MoveToPlayer
import com.privinix.spinthebottle.game.actions.RunnableAction
import com.privinix.spinthebottle.game.actions.ToAlphaAction
import com.privinix.spinthebottle.game.scene.GdxImage
import com.privinix.spinthebottle.graphics.TextTexture
import com.privinix.spinthebottle.graphics.TextTextureData
import com.privinix.spinthebottle.loader.withDefault
import kotlinx.coroutines.delay

internal suspend fun spawnIncomingToken(amount: Int, game: GdxGame, toPlayer: GdxPlayer) {
    val s = "+$amount"
    val f = game.maxScale
    val t = TextTexture(
        TextTextureData(
            s, 12f, -228608,
            color = 0x66000000,
            round = 2f,
            scale = f
        )
    )
    t.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear)
    val text = GdxText(t, true)
    text.color.a = 0f
    // The label starts fully transparent, so the first ToAlphaAction fades it in. The fade
    // sequence lasts 0.208 + 0.833 + 0.208 = 1.249 s, just under the 1.25 s move, so the label is
    // removed only after it has faded out.
    text.addAction(
        Actions.parallel(
            Actions.sequence(
                ToAlphaAction(1f, 0.208f),
                DelayAction(0.833f),
                ToAlphaAction(0f, 0.208f)
            ),
            Actions.sequence(
                MoveByAction(0f, -21.333334f, 1.25f),
                RemoveActorAction()
            )
        )
    )
    val group = game.layerUI
    // If the token texture is absent, this throws. At that point the label exists but nothing has
    // been added to the scene.
    val tokenTexture = game.dynamicTextures[R.drawable.ic_token] ?: throw Exception("No token texture")
    val image: Actor = GdxImage(tokenTexture, 12f)
    image.run {
        addAction(
            Actions.sequence(
                MoveToPlayer(toPlayer, 2f),
                RunnableAction { toPlayer.addActor(text) },
                RemoveActorAction()
            )
        )
    }
    group.addActor(image)
    // The 2000 ms wait matches the 2 s MoveToPlayer flight, so the caller resumes as the label is
    // handed to the player, while the label's own 1.25 s animation continues.
    withDefault { delay(2000) }
}
