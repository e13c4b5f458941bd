/*
 * A bottle actor that draws with a lighting shader once its four textures and its shader are all
 * present; until then it draws only the base texture. Textures arrive through the set methods, and
 * the shader arrives through the loaded callback in shaderDescriptor. Each draw rotates the light
 * against the bottle's rotation, projects a shadow offset from the rotated light, and draws the
 * shadow. It then binds the normal, luminosity and base textures to units 2, 1 and 0 and sets
 * uniforms before drawing the base. A click inside the actor bounds posts the callback to the
 * Android main looper.
 */
package com.privinix.spinthebottle.game

import android.graphics.RectF
import android.os.Handler
import android.os.Looper
import com.badlogic.gdx.Gdx
import com.badlogic.gdx.assets.AssetDescriptor
import com.badlogic.gdx.assets.AssetLoaderParameters
import com.badlogic.gdx.graphics.Color
import com.badlogic.gdx.graphics.Texture
import com.badlogic.gdx.graphics.g2d.Batch
import com.badlogic.gdx.graphics.glutils.ShaderProgram
import com.badlogic.gdx.graphics.glutils.ShapeRenderer
import com.badlogic.gdx.math.Rectangle
import com.badlogic.gdx.math.Vector2
import com.badlogic.gdx.math.Vector3
import com.badlogic.gdx.utils.Disposable
import com.privinix.spinthebottle.game.assets.ShaderProgramParameterPrioritized
import kotlin.math.cos
import kotlin.math.sin
import ktx.math.div
import ktx.math.plus

class GdxBottle(
	private val bottleName: String,
	val props: BottleProps,
	private val onClickCb: (screenX: Int, screenY: Int) -> Unit,
) : ActorRequestingRendering(), IGdxClickable {

	/**
	 * These are the texture unit indexes passed to Texture.bind; units 1 and 2 match the
	 * uLuminosity and uNormal sampler uniforms set in onDraw.
	 */
	private companion object {
		const val GL_TEXTURE0 = 0
		const val GL_TEXTURE1 = 1
		const val GL_TEXTURE2 = 2
	}

	/**
	 * In size and shadowSize, left and top act as x and y. kd, ks and shininess are packed into
	 * uLight, and lightPos.z is the light height used by the shadow projection.
	 */
	class BottleProps(
		val size: RectF = RectF(),
		val kd: Float = 0f,
		val ks: Float = 0f,
		val shininess: Float = 0f,
		val lightPos: Vector3 = Vector3.Zero,
		val viewerPos: Vector3 = Vector3.Zero,
		val shadowH: Float = 0f,
		val shadowSize: RectF = RectF(),
	)

	/**
	 * The shaded path in onDraw is used only when all five of these fields are non-null.
	 */
	private var luminosity: Texture? = null
	private var normal: Texture? = null
	private var shader: ShaderProgram? = null
	private var texture: Texture? = null
	private var shadowTexture: Texture? = null

	init {
		setPosition(props.size.left, props.size.top)
		// The origin is placed at the parent's point 0,0, so rotation turns around that point; for
		// example, a left of -30 and a top of -100 give an origin of 30,100.
		setOrigin(-props.size.left, -props.size.top)
		setSize(props.size.width(), props.size.height())
	}

	private fun drawDebugShadow(shapes: ShapeRenderer) {
		if (!debug) {
			return
		}
		shapes.set(ShapeRenderer.ShapeType.Line)
		val scenePos = if (stage != null) {
			Vector2(stage.width, stage.height) / 2
		} else {
			Vector2.Zero
		}
		shapes.color = Color.RED
		shapes.line(scenePos, scenePos + Vector2(0f, 50f))
		shapes.color = Color.GREEN
		shapes.line(scenePos, scenePos + Vector2(50f, 0f))
		if (stage != null) {
			shapes.color = stage.debugColor
		}
	}

	private fun drawShadow(batch: Batch, light: Vector2) {
		val shadowTexture = shadowTexture ?: return
		val shadowPos = getShadowPos(light)
		val shadowX = shadowPos.x
		val shadowY = shadowPos.y
		// The shadow quad is offset by the projected shadow position, and its origin also sits at
		// the parent's 0,0, so it rotates with the bottle about the same point.
		batch.draw(
			shadowTexture,
			props.shadowSize.left + shadowX, props.shadowSize.top + shadowY,
			-(props.shadowSize.left + shadowX), -(props.shadowSize.top + shadowY),
			props.shadowSize.width(), props.shadowSize.height(),
			scaleX, scaleY, rotation,
			0, 0, shadowTexture.width, shadowTexture.height,
			false, true
		)
	}

	private fun drawTexture(batch: Batch) {
		val texture = texture ?: return
		batch.draw(
			texture,
			x, y,
			originX, originY,
			width, height,
			scaleX, scaleY, rotation,
			0, 0, texture.width, texture.height,
			false, true
		)
	}

	private val allAssets
		get() = arrayOf<Disposable?>(luminosity, normal, shader, texture, shadowTexture)

	private val lightPos: Vector2
		get() {
			// As a worked example, a rotation of 90 gives an angle of -π/2, which turns a light at
			// 10,0 into 0,-10 in the bottle's own frame.
			val rotationAngle = -Math.toRadians(rotation.toDouble()).toFloat()
			val rotatedLightX = cos(rotationAngle) * props.lightPos.x - sin(rotationAngle) * props.lightPos.y
			val rotatedLightY = sin(rotationAngle) * props.lightPos.x + cos(rotationAngle) * props.lightPos.y
			return Vector2(rotatedLightX, rotatedLightY)
		}

	private fun getShadowPos(light: Vector2): Vector2 {
		// This projection uses similar triangles and requires that lightPos.z differ from shadowH;
		// for example, with shadowH 20, a height of 100 and a light x of 40, it gives -20·40/80 =
		// -10.
		val shadowX = -props.shadowH * light.x / (props.lightPos.z - props.shadowH)
		val shadowY = -props.shadowH * light.y / (props.lightPos.z - props.shadowH)
		return Vector2(shadowX, shadowY)
	}

	override fun drawDebug(shapes: ShapeRenderer) {
		super.drawDebug(shapes)
		drawDebugShadow(shapes)
		// The shape color is saved and restored around a red circle of radius 5 drawn at the
		// unrotated light position.
		val color = shapes.color
		shapes.color = Color.RED
		shapes.circle(props.lightPos.x, props.lightPos.y, 5f)
		shapes.color = color
	}

	override fun getName() = bottleName

	override val isEnabled: Boolean
		get() = isVisible

	override fun onClick(clickX: Float, clickY: Float, screenX: Int, screenY: Int): Boolean {
		// The method returns true as soon as the point is inside the bounds, and the callback runs
		// later, after this method has returned.
		if (onTouchStart(clickX, clickY)) {
			// Invoke the callback on the Android main thread
			Handler(Looper.getMainLooper()).post {
				onClickCb(screenX, screenY)
			}
			return true
		}
		return false
	}

	override fun onDraw(batch: Batch, parentAlpha: Float) {
		// Until every asset is present, the bottle is drawn unshaded with whatever shader the
		// batch already has.
		if (allAssets.any { it == null }) {
			drawTexture(batch)
			return
		}
		val lightPos = lightPos
		drawShadow(batch, lightPos)
		// The batch shader is swapped only for this bottle and restored afterwards, so later
		// actors keep the previous shader.
		val prevShader = batch.shader
		batch.shader = shader
		normal?.bind(GL_TEXTURE2)
		luminosity?.bind(GL_TEXTURE1)
		// Binding unit 0 last leaves it as the active unit, where the batch binds the base texture
		// when drawing.
		texture?.bind(GL_TEXTURE0)
		shader?.apply {
			setUniformi("uLuminosity", 1)
			setUniformi("uNormal", 2)
			setUniformf("uAlpha", color.a)
			setUniform3fv("uLight", floatArrayOf(props.kd, props.ks, props.shininess), 0, 3)
			// The light position here is the rotated x and y combined with the unrotated height.
			setUniform3fv("uLightPos", floatArrayOf(lightPos.x, lightPos.y, props.lightPos.z), 0, 3)
			setUniform3fv("uViewerPos", floatArrayOf(props.viewerPos.x, props.viewerPos.y, props.viewerPos.z), 0, 3)
			// uSize packs left, top, width and height, in that order.
			props.size.also{setUniform4fv("uSize", floatArrayOf(it.left, it.top, it.width(), it.height()), 0, 4)}
		}
		drawTexture(batch)
		batch.shader = prevShader
	}

	/**
	 * This returns true when the point lies outside the actor bounds.
	 */
	override fun onTouchCancel(touchX: Float, touchY: Float) = !onTouchStart(touchX, touchY)

	override fun onTouchStart(touchX: Float, touchY: Float): Boolean {
		// The hit test uses the unrotated and unscaled rectangle at x and y.
		val hitArea = Rectangle(x, y, width, height)
		return hitArea.contains(touchX, touchY)
	}

	fun setBaseTexture(texture: Texture) {
		this.texture = texture
		// Position, origin and size are reapplied from props, which replaces any changes made to
		// them since init.
		setPosition(props.size.left, props.size.top)
		setOrigin(-props.size.left, -props.size.top)
		setSize(props.size.width(), props.size.height())
		Gdx.app.debug(name, ("${Thread.currentThread().name} loaded base ${texture.textureData.width}x${texture.textureData.height}"))
	}

	fun setLuminosityTexture(texture: Texture) {
		luminosity = texture
		Gdx.app.debug(name, ("${Thread.currentThread().name} loaded lum ${texture.textureData.width}x${texture.textureData.height}"))
	}

	fun setNormalTexture(texture: Texture) {
		normal = texture
		Gdx.app.debug(name, ("${Thread.currentThread().name} loaded normal ${texture.textureData.width}x${texture.textureData.height}"))
	}

	fun setShadowTexture(texture: Texture) {
		shadowTexture = texture
		Gdx.app.debug(name, ("${Thread.currentThread().name} loaded shadow ${texture.textureData.width}x${texture.textureData.height}"))
	}

	/**
	 * This descriptor is handed to an AssetManager; the shader field is set only when compilation
	 * succeeds, so a failed compile keeps the bottle on the unshaded path.
	 */
	val shaderDescriptor = AssetDescriptor(
		"bottle3d-shader.vert",
		ShaderProgram::class.java,
		ShaderProgramParameterPrioritized().apply {
			// The prepended code defines LOWP and gives a default mediump float precision on GL
			// ES, where fragment shaders have no default float precision.
			prependFragmentCode = """#ifdef GL_ES
    #define LOWP lowp
    precision mediump float;
#else
    #define LOWP
#endif
"""
			loadedCallback = AssetLoaderParameters.LoadedCallback { assetManager, fileName, _ ->
				assetManager.get(fileName, ShaderProgram::class.java).also {
					if (it.isCompiled) {
						shader = it
						Gdx.app.debug(
							name,
							"${Thread.currentThread().name} loaded shader $fileName as gl.program #${shader?.handle}",
						)
					} else {
						Gdx.app.error(name, "Could not load shader: ${it.log}")
					}
				}
			}
		},
	)
}
