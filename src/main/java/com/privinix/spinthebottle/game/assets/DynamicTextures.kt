/*
 * Builds and owns the game's runtime textures in one map, keyed by drawable resource id or by
 * string name. loadTextures disposes and drops everything held, then loads the fixed-size
 * drawables and after them the textures sized by the scale factor. Calling it again replaces every
 * texture built with an older scale or translation. Until it runs, get returns null for every key.
 */
package com.privinix.spinthebottle.game.assets

import android.content.res.Resources
import com.badlogic.gdx.graphics.Texture
import com.badlogic.gdx.math.Vector2
import com.privinix.spinthebottle.game.R
import com.privinix.spinthebottle.graphics.AnswerButtonTextureData
import com.privinix.spinthebottle.graphics.BoostAnswerButtonTextureData
import com.privinix.spinthebottle.graphics.DrawableTextureData
import com.privinix.spinthebottle.graphics.DrawableVectorTextureData
import com.privinix.spinthebottle.kotlinx.color

class DynamicTextures {

	/**
	 * Keys mix Int resource ids and String names, hence the Any type; callers must look up with
	 * the same kind of key.
	 */
	private val textures = mutableMapOf<Any, Texture>()

	private fun loadDynamicTextures(
		res: Resources
	) {
		// These drawables keep their own size because no scale reaches DrawableTextureData; each
		// id becomes its own key.
		textures += arrayOf(
			R.drawable.table,
			R.drawable.ui_profile_kiss,
			R.drawable.ui_small_roll_arrow,
			R.drawable.ui_lucky_banner_heart,
			R.drawable.ui_lucky_banner_token,
			R.drawable.ny_central,
			R.drawable.ny_top_right,
			R.drawable.ny_bottom_right,
			R.drawable.ny_bottom_left,
			R.drawable.ny_top_left
		).map {
			it to Texture(DrawableTextureData(res, it))
		}
	}

	private fun loadResizableTextures(
			translate: (String) -> String,
			res: Resources,
			scale: Float
	) {
		// Button labels are translated once here and passed into the texture data, so new text
		// only appears after another loadTextures call.
		textures.put(
				"texture.answer_yes",
				Texture(AnswerButtonTextureData(scale, res.color(R.color.kiss_btn), translate("game:choose:btn_kiss"), res.color(R.color.answer_btn_outline)))
		)
		// The light variant differs only in passing 0 instead of the outline color.
		textures.put(
				"texture.answer_yes_light",
				Texture(AnswerButtonTextureData(scale, res.color(R.color.kiss_btn), translate("game:choose:btn_kiss"), 0))
		)
		textures.put(
				"texture.answer_no",
				Texture(AnswerButtonTextureData(scale, res.color(R.color.refuse_btn), translate("game:choose:btn_kiss_cancel"), res.color(R.color.answer_btn_outline)))
		)
		textures.put(
				"texture.answer_passion",
				Texture(BoostAnswerButtonTextureData(res, R.drawable.ic_hot_kiss, 18, 18, Vector2(20f, 25f), scale, res.color(R.color.kiss_btn), translate("game:choose:passion")))
		)
		textures.put(
				"texture.answer_slap",
				Texture(BoostAnswerButtonTextureData(res, R.drawable.ic_slap, 19, 19, Vector2(25f, 27f), scale, res.color(R.color.refuse_btn), translate("game:choose:slap")))
		)
		// Vector drawables are rasterized at a base size times scale; for example, 68.2 at scale 2
		// becomes 136.4.
		R.drawable.table_user_selectable.let {
			textures[it] = Texture(DrawableVectorTextureData(res, it, 68.2f * scale))
		}
		R.drawable.table_user_chat_highlight.let {
			textures[it] = Texture(DrawableVectorTextureData(res, it, 72.2f * scale))
		}

		R.drawable.table_user_selected.let {
			textures[it] = Texture(DrawableVectorTextureData(res, it, 64f * scale))
		}

		R.drawable.table_user_view_shadow.let {
			textures[it] = Texture(DrawableVectorTextureData(res, it, 64f * scale))
		}

		R.drawable.ic_token.let {
			textures[it] = Texture(DrawableVectorTextureData(res, it, 12f * scale))
		}

		R.drawable.img_booster_shadow.let {
			textures[it] = Texture(DrawableVectorTextureData(res, it, 64f * scale))
		}

		R.drawable.ic_kickout_table_boot.let {
			// From here on, the calls pass two scaled size values rather than one.
			textures[it] = Texture(DrawableVectorTextureData(res, it, 32f * scale, 20f * scale))
		}

		R.drawable.ic_kickout_table_flash.let {
			textures[it] = Texture(DrawableVectorTextureData(res, it, 35f * scale, 36f * scale))
		}

		R.drawable.ic_kickout_table_shield.let {
			textures[it] = Texture(DrawableVectorTextureData(res, it, 21f * scale, 25f * scale))
		}

		R.drawable.bg_kickout_table_timer.let {
			textures[it] = Texture(DrawableVectorTextureData(res, it, 43f * scale, 17f * scale))
		}
	}

	operator fun get(key: Any): Texture? {
		return textures[key]
	}

	fun loadTextures(
			translate: (String) -> String,
			res: Resources,
			scale: Float
	) {
		// Disposing before clear releases the old textures; clearing alone would only drop the
		// references to them.
		textures.values.forEach { it.dispose() }
		textures.clear()
		loadDynamicTextures(res)
		loadResizableTextures(translate, res, scale)
	}
}
