/*
 * Shows layered background images with particle actors, touch-spawned particle effects and
 * tilt-driven parallax. setupScene picks the texture folder and creates the stage, layers,
 * textures and batch. onResize reads preferences, builds particles and effects, registers the
 * accelerometer and stacks the layers on the stage. onLayout sizes the layers from the frame
 * images and derives offsetX, offsetY and scrollStep, and b() then advances, shifts and draws each
 * frame. The accelerometer listener writes static tiltX and tiltY, which b() smooths into
 * smoothedAccel.
 */
package com.zaldavia.babycat;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.opengl.GLES20;

import com.badlogic.gdx.graphics.g2d.o;
import com.badlogic.gdx.graphics.n;
import com.badlogic.gdx.math.r;

import java.util.ArrayList;
import java.util.Random;

public final class ParallaxScene extends BaseScene implements PauseResumable {
	// Sensor handling
	SensorEventListener sensorListener = new SensorEventListener() {
		@Override
		public final void onSensorChanged(SensorEvent event) {
			if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
				tiltX = event.values[0];
				tiltY = event.values[1];
			}
		}

		@Override
		public final void onAccuracyChanged(Sensor sensor, int accuracy) {
		}
	};
	static float tiltX = 0f, tiltY = 0f, tiltZ = 0f;
	
	// Components
	com.badlogic.gdx.e.a.h stage;
	com.badlogic.gdx.e.a.e frontLayer;
	com.badlogic.gdx.e.a.e backLayer;
	
	n itemTexture;
	n lightTexture;
	String textureFolder = "texture"; 
	
	// Animation
	FrameAnimation backgroundLayer;
	ParticleSet particles;
	
	public int parallaxMode;
	public float effectSize;
	public float effectSpeed;
	public String effectMode;
	public int effectQuantity;
	public int bgSelect;
	public String soundSelect;
	public boolean soundEnabled;
	public boolean localImage;
	public boolean bgAuto;
	public boolean magicEnabled;
	public boolean parallaxEnabled;
	public boolean effectEnabled;
	public boolean particleEnabled;
	public boolean effectModeEnabled;
	/**
	 * Fixed step passed to stage.a and the effect draws in b(), so each frame advances by 0.025
	 * whatever time has actually passed.
	 */
	float stepDelta = 0.025f;
	/**
	 * Because frameCounter starts at 1 and must exceed this value, b() rechecks particle positions
	 * on every 41st frame.
	 */
	int	resetFrames = 40;
	int frameCounter = 1;
	/**
	 * Set in onLayout. Both the base placement of frontLayer and backLayer and the size of the
	 * tilt shift scale with these offsets.
	 */
	float offsetX = 0;
	float offsetY = 0;
	public float zoom = 1f;
	Random random = new Random();
	boolean dirty = false;
	boolean paused = false;
	
	// Particle effects
	o batch;
	com.badlogic.gdx.graphics.g2d.b itemEffect;
	com.badlogic.gdx.graphics.g2d.b currentEffect;
	com.badlogic.gdx.graphics.g2d.b newEffect;
	com.badlogic.gdx.graphics.g2d.c effectPool;
	ArrayList<com.badlogic.gdx.graphics.g2d.b> activeEffects;

	// Dependencies
	Context context;
	String appKey;
	SharedPreferences prefs;
	final SensorManager sensorManager;
	final Sensor accelerometer;

	/**
	 * Storing this scene as sceneHolder.listener lets WallpaperEngine call pauseSensors and
	 * resumeSensors on the most recently built scene.
	 */
	ParallaxScene(Context context, String appKey, SharedPreferences prefs) {
		this.context = context;
		this.appKey = appKey;
		this.prefs = prefs;
		this.sensorManager = (SensorManager)this.context.getSystemService(Context.SENSOR_SERVICE);
		this.accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		LwpService.sceneHolder.listener = this;
	}
	
	@Override
	public final void setupScene() {
		// Select response textures
		if (appKey.length() == 27) {
			// A value above 700 in either dimension selects folder a. For example, 480x800 gives
			// texture/a because 800 > 700, while 480x640 gives texture/b.
			if ((com.badlogic.gdx.g.b.b() > 700) || (com.badlogic.gdx.g.b.a() > 700)) {
				textureFolder = "texture/a"; 				
			} else {
				textureFolder = "texture/b";
			}
		} else {
			// With an empty folder, the background prefix passed to FrameAnimation is just "bg".
			textureFolder = "";
		}

		stage = new com.badlogic.gdx.e.a.h();
		
		container = new com.badlogic.gdx.e.a.e();
		frontLayer = new com.badlogic.gdx.e.a.e();
		backLayer = new com.badlogic.gdx.e.a.e();
		itemTexture = new n(com.badlogic.gdx.g.e.a("item/item.png"));
		lightTexture = new n(com.badlogic.gdx.g.e.a("texture/item.png"));
		// maxDimension is already set here, because a() calls updateScreenSize before setupScene.
		backgroundLayer = new FrameAnimation(frontLayer, textureFolder + "bg", ".jpg", context, maxDimension);

		batch = new o();
		itemEffect = new com.badlogic.gdx.graphics.g2d.b();
	}

	@Override
	public final void onResize(int width, int height) {
		updateScreenSize(width, height);
		
		stage.d();
		stage.c();
		container.c();
		frontLayer.c();
		backLayer.c();
		
		// Load preferences
		// Each setting is read in its own try block, so a wrongly typed or unparsable value falls
		// back to its default without resetting the others.
		try {
			scrollEnabled = prefs.getBoolean("settings_scroll_key", true);
		} catch (Exception e) {
			scrollEnabled = true;
		}
		try {
			offsetMode = Integer.parseInt(prefs.getString("offset_mode_key", "6"));
		} catch (Exception e) {
			offsetMode = 6;
		}
		try {
			parallaxEnabled = prefs.getBoolean("settings_parallax_key", true);
		} catch (Exception e) {
			parallaxEnabled = true;
		}
		try {
			parallaxMode = Integer.parseInt(prefs.getString("settings_parallax_mode", "1"));
		} catch (Exception e) {
			parallaxMode = 1;
		}
		try {
			localImage = prefs.getBoolean("settings_localimage_key", false); 
		} catch (Exception e) {
			localImage = false;
		}
		try {
			bgAuto = prefs.getBoolean("settings_bg_auto_key", true);
		} catch (Exception e) {
			bgAuto = true;
		}
		try {
			bgSelect = Integer.parseInt(prefs.getString("settings_bg_select_key", "0"));
		} catch (Exception e) {
			bgSelect = 0;
		}
		try {
			soundEnabled = prefs.getBoolean("settings_sound_key", false);
		} catch (Exception e) {
			soundEnabled = false;
		}
		try {
			soundSelect = prefs.getString("settings_sound_select_key", "tap");
		} catch (Exception e) {
			soundSelect = "tap";
		}
		try {
			effectEnabled = prefs.getBoolean("settings_effect_key", true);
		} catch (Exception e) {
			effectEnabled = true;
		}
		try {
			magicEnabled = prefs.getBoolean("settings_magic_key", false);
		} catch (Exception e) {
			magicEnabled = false;
		}
		try {
			effectMode	= prefs.getString("settings_effect_mode", "stars");
		} catch (Exception e) {
			effectMode = "stars";
		}
		try {
			effectQuantity = Integer.parseInt(prefs.getString("settings_effect_quantity", "60"));
		} catch (Exception e) {
			effectQuantity = 60;
		}
		try {
			// effectSize includes density and a factor of 1.5. With the default "1.0" and density
			// 2, effectSize is 3.0.
			effectSize = Float.parseFloat(prefs.getString("settings_effect_size", "1.0")) * density * 1.5f;
		} catch (Exception e) {
			effectSize = 1.0f * density * 1.5f;
		}
		try {
			effectSpeed = Float.parseFloat(prefs.getString("settings_effect_speed", "1.0"));
		} catch (Exception e) {
			effectSpeed = 1.0f;
		}
		try {
			particleEnabled = prefs.getBoolean("settings_particle_key", true); 
		} catch (Exception e) {
			particleEnabled = true;
		}
		try {
			effectModeEnabled = prefs.getBoolean("settings_effect_mode_key", true);
		} catch (Exception e) {
			effectModeEnabled = true;
		}
		// A zoom above 1 makes offsetX and offsetY nonzero in onLayout, and the tilt shifts in b()
		// are proportional to them.
		if (parallaxEnabled) {
			zoom = 1.15f;
		} else {
			zoom = 1.0f;	
		}
		
		// Set up particles
		if (effectEnabled) {
			// Any effectMode other than "light" uses itemTexture.
			if (effectMode.equals("light")) {
				particles = new ParticleSet(lightTexture);
			} else {
				particles = new ParticleSet(itemTexture);
			}
			// Continuing the density-2 example: size is 2.7, so every particle whose index is a
			// multiple of 3 gets a scale of 2.16.
			float size = effectSize * 0.9f;
			// effectQuantity sets the array length directly: 0 gives no particles, and a negative
			// value throws NegativeArraySizeException.
			particles.particles = new com.badlogic.gdx.e.a.b.b[effectQuantity];
			float scale = 1f;
			// Use the texture array, else the single region, else the default texture
			if (particles.textureArray != null) {
				for (int i = 0; i < effectQuantity; i++) {
					particles.particles[i] = new com.badlogic.gdx.e.a.b.b(particles.textureArray[r.a(particles.textureArray.length - 1)]);
				}
			} else if (particles.texture != null) {
				for (int i = 0; i < effectQuantity; i++) {
					particles.particles[i] = new com.badlogic.gdx.e.a.b.b(particles.texture);
				}
			} else if (particles.defaultTexture != null) {
				for (int i = 0; i < effectQuantity; i++) {
					particles.particles[i] = new com.badlogic.gdx.e.a.b.b(particles.defaultTexture);
				}
			}
			for (int i = 0; i < particles.particles.length; i++) {
				// Index mod 3 picks the scale rule. Case 0 fixes it at 0.8 × size, and the other
				// two cases pass r.a a range whose upper bound is size or 1.2 × size.
				switch (i % 3) {
					case 0:
						scale = 0.8f * size;
						break;
					case 1:
						scale = r.a(0.8f * size, 1f * size);
						break;
					case 2:
						scale = r.a(0.8f * size, 1.2f * size);
						break;
				}
				particles.particles[i].l();
				particles.particles[i].d(particles.particles[i].g() / 2f, particles.particles[i].h() / 2f);
				particles.particles[i].d(scale);
				// Every particle goes into backLayer, which b() shifts opposite to frontLayer
				// under tilt.
				backLayer.b(particles.particles[i]);
			}

			for (int i = 0; i < particles.particles.length; i++) {
				particles.particles[i].b();
				float flakeSpeed = r.a(2f, 3f);
				// Start positions use backgroundLayer.width and height as they stand before
				// onLayout recomputes them, because a() runs onResize first.
				particles.particles[i].a(r.a(0f, backgroundLayer.width), r.a(0f, backgroundLayer.height));

				float driftX = r.a(2f, 3f);
				float driftY = r.a(-1.5f, -2f);
				// With effectSpeed 1 and a flakeSpeed of 2.5, driftDuration is 0.025, equal to
				// stepDelta.
				float driftDuration = 0.01f * (effectSpeed * flakeSpeed);
				com.badlogic.gdx.e.a.a.e moveAction = com.badlogic.gdx.e.a.a.a.a(com.badlogic.gdx.e.a.a.e.class);
				moveAction.a(driftX, driftY);
				moveAction.c = driftDuration;
				moveAction.d = null;
				particles.particles[i].a(com.badlogic.gdx.e.a.a.a.a(moveAction));

				com.badlogic.gdx.e.a.a.j amountAction = com.badlogic.gdx.e.a.a.a.a(com.badlogic.gdx.e.a.a.j.class);
				amountAction.d(flakeSpeed * effectSpeed);
				amountAction.c = 0f;
				amountAction.d = null;
				particles.particles[i].a(com.badlogic.gdx.e.a.a.a.a(amountAction));

				particles.particles[i].a(
						com.badlogic.gdx.e.a.a.a.a(
								com.badlogic.gdx.e.a.a.a.a(
										com.badlogic.gdx.e.a.a.a.a(0.7f, 0.7f, effectSpeed * flakeSpeed),
										com.badlogic.gdx.e.a.a.a.a(particles.particles[i].j(), particles.particles[i].k(), effectSpeed * flakeSpeed)
								)
						));
				particles.particles[i].a(
						com.badlogic.gdx.e.a.a.a.a(
								com.badlogic.gdx.e.a.a.a.a(
										com.badlogic.gdx.e.a.a.a.a(0f, effectSpeed * flakeSpeed),
										com.badlogic.gdx.e.a.a.a.a(1f, flakeSpeed * effectSpeed)
								)
						));
			}
		}
		
		// Set up item effects
		if (particleEnabled) {
			// Both branches load the same texture/item.p file and differ only in the second
			// directory passed, "texture" or "item".
			if (effectMode.equals("light")) {
				itemEffect.a(com.badlogic.gdx.g.e.a("texture/item.p"), com.badlogic.gdx.g.e.a("texture"));
				// updateEffects takes new effects from this pool through b() and keeps them in
				// activeEffects.
				effectPool = new com.badlogic.gdx.graphics.g2d.c(itemEffect);
				activeEffects = new ArrayList<>();
			} else {
				itemEffect.a(com.badlogic.gdx.g.e.a("texture/item.p"), com.badlogic.gdx.g.e.a("item"));
				effectPool = new com.badlogic.gdx.graphics.g2d.c(itemEffect);
				activeEffects = new ArrayList<>();
			}
		}

		// Sensor handling
		sensorsWanted = parallaxEnabled || magicEnabled;
		if (sensorsWanted) {
			sensorManager.registerListener(sensorListener, accelerometer, SensorManager.SENSOR_DELAY_GAME);
		}
		
		// Show layers
		backgroundLayer.showFrame(bgSelect, bgAuto);
		stage.a(container);
		// The order of the stage.a calls depends on effectModeEnabled: backLayer is added after
		// frontLayer when it is true and before it otherwise.
		if (!effectModeEnabled) {
			stage.a(backLayer);
		}
		stage.a(frontLayer);
		if (effectModeEnabled) {
			stage.a(backLayer);
		}
		
		dirty = false;
		// Once this is cleared, later a(int,int) calls go straight to onLayout.
		firstLayout  = false;
	}

	@Override
	public final void onLayout(int width, int height) {
		updateScreenSize(width, height);
		
		// Normalize layers
		// 10000 is a starting value for the minimum search. With no frame images, both bounds stay
		// at 10000.
		backgroundLayer.width = 10000f;
		backgroundLayer.height = 10000f;
		float fittedWidth, fittedHeight;
		// The smallest fitted width and height become the layer size. Each image then gets an
		// offset of 0.5 × (smallest − fitted), which is zero or negative. For example, fitted
		// widths of 1200 and 1300 give a width of 1200 and an x offset of −50 for the second
		// image.
		for  (com.badlogic.gdx.e.a.b.b image: backgroundLayer.frameImages) { // Find smallest layers and normalize offset
			fittedWidth = FrameAnimation.fitWidth(image.g(), image.h());
			fittedHeight = FrameAnimation.fitHeight(image.g(), image.h());
			if (fittedWidth < backgroundLayer.width)
				backgroundLayer.width = fittedWidth;
			if (fittedHeight < backgroundLayer.height) 
				backgroundLayer.height = fittedHeight;
		}
		for (com.badlogic.gdx.e.a.b.b image: backgroundLayer.frameImages) {
			fittedWidth = FrameAnimation.fitWidth(image.g(), image.h());
			fittedHeight = FrameAnimation.fitHeight(image.g(), image.h());
			image.c(fittedWidth * zoom, fittedHeight * zoom);
			image.a(0.5f * (backgroundLayer.width - fittedWidth), 0.5f * (backgroundLayer.height - fittedHeight));
		}
		
		container.c(backgroundLayer.width, backgroundLayer.height);
		container.a((com.badlogic.gdx.g.b.a() - container.g()) / 2.0f, (com.badlogic.gdx.g.b.b() - container.h()) / 2.0f);
		
		// Calculate scroll and parallax offsets
		this.offsetX = (backgroundLayer.width * zoom - container.g()) / 2f;
		this.offsetY = (backgroundLayer.height * zoom - container.h()) / 2f;
		// This is the same placement b() uses when parallax is off, so the front layer starts
		// without any tilt shift.
		frontLayer.a(container.e() - this.offsetX, container.f() - this.offsetY);

		// Calculate scroll offsetX steps
		// The excess width is rounded down to a multiple of steps and then divided. For example,
		// an excess of 425 with 6 steps gives 420 / 6 = 70. With offsetMode 0, the integer
		// division throws ArithmeticException.
		scrollStep = (int) (backgroundLayer.width - screenWidth - (backgroundLayer.width - screenWidth) % offsetMode) / offsetMode;
		scrollIndex = 0;

		// Update stage and batch to the screen size
		stage.e().a((float) com.badlogic.gdx.g.b.a(), (float) com.badlogic.gdx.g.b.b());
		stage.e().a(com.badlogic.gdx.g.b.a(), com.badlogic.gdx.g.b.b());
		batch.a.a(com.badlogic.gdx.g.b.a(), com.badlogic.gdx.g.b.b());
	}
	
	// Spawns an item effect at the touch point and drops finished ones
	private void updateEffects(int x, int y, boolean effectEnabled) {
		if (effectEnabled) {
			newEffect = effectPool.b();
			// Move the new effect's emitters to the touch point
			float effectX = x;
			// y is flipped against the height value so the effect is placed in coordinates that
			// start at the bottom, as in the touch handler's actorY.
			float effectY = com.badlogic.gdx.g.b.b() - y;
			int emitterCount = newEffect.a.b;
			for (int emitterIndex = 0; emitterIndex < emitterCount; emitterIndex++) {
				com.badlogic.gdx.graphics.g2d.e emitter = (com.badlogic.gdx.graphics.g2d.e) newEffect.a.a(emitterIndex);
				if (emitter.u) {
					// When emitter.u is set, each particle flagged in emitter.k moves by the same
					// delta that carries emitter.g and emitter.h to the touch point.
					float deltaX = effectX - emitter.g;
					float deltaY = effectY - emitter.h;
					boolean[] active = emitter.k;
					int activeCount = active.length;
					for (int particleIndex = 0; particleIndex < activeCount; particleIndex++) {
						if (active[particleIndex]) {
							emitter.d[particleIndex].a(deltaX, deltaY);
						}
					}
				}
				emitter.g = effectX;
				emitter.h = effectY;
			}
			activeEffects.add(newEffect);
			for (int i = 0; i < activeEffects.size(); ++i) {
				currentEffect = activeEffects.get(i);
				// An effect is finished when all of its emitters are finished
				int count = currentEffect.a.b;
				boolean finished = true;
				for (int emitterIndex = 0; emitterIndex < count; emitterIndex++) {
					com.badlogic.gdx.graphics.g2d.e emitter = (com.badlogic.gdx.graphics.g2d.e) currentEffect.a.a(emitterIndex);
					// An emitter counts as finished when t is not below s, r_2 is at least q and j
					// is zero; any other emitter keeps the effect alive.
					if (!(!(emitter.t < emitter.s) && emitter.r_2 >= emitter.q && emitter.j == 0)) {
						finished = false;
						break;
					}
				}
				// The index is decremented after removal so the element that shifts into slot i is
				// checked next.
				if (finished) activeEffects.remove(i--);
			}
		}
	}

	@Override
	public final boolean a(int x, int y, int pointer, int button) {
		super.a(x, y, pointer, button);
		if (effectEnabled) {
			for (int i = 0; i < particles.particles.length; i++) {
				// This undoes backLayer's untilted placement, container.e() − offsetX, so the
				// touch point uses the same frame as the particle positions.
				float actorX = x + offsetX - container.e();
				float actorY = com.badlogic.gdx.g.b.b() - y + offsetY - container.f();
				float cartX = particles.particles[i].e() + particles.particles[i].g() / 2f;
				float cartY = particles.particles[i].f() + particles.particles[i].h() / 2f;

				// The constant is 0.2 squared, so the hit radius is 0.2 × minDimension, which is
				// 216 px when minDimension is 1080.
				if ((cartX - actorX) * (cartX - actorX) + (cartY - actorY) * (cartY - actorY) <= 0.040000003f * BaseScene.minDimension * BaseScene.minDimension) {
					particleHit = true;
					// The target lies on the line from the touch point through the particle, at (1
					// + bounceFactor) times the distance. For a distance of 100 and an r.a result
					// of 200, bounceFactor is 2 and the target is 300 away.
					bounceFactor = r.a(0.2f * BaseScene.minDimension * 0.8f, 0.2f * BaseScene.minDimension * 1.2f) / (float)Math.sqrt((cartX - actorX) * (cartX - actorX) + (cartY - actorY) * (cartY - actorY));
					targetX = (cartX - actorX) * (1f + bounceFactor) + actorX;
					targetY = (cartY - actorY) * (1f + bounceFactor) + actorY;
				} else {
					particleHit = false;
				}
				if (particleHit) {
					// The move lasts 1.5 / effectSpeed seconds, so an effectSpeed of 2 gives 0.75
					// s.
					particles.particles[i].a(
							com.badlogic.gdx.e.a.a.a.a(targetX - particles.particles[i].g() / 2f, targetY - particles.particles[i].h() / 2f, 1.5f / effectSpeed, com.badlogic.gdx.math.b.w)	
					);
				}
			}
		}
		updateEffects(x, y, particleEnabled);
		return false;
	}

	@Override
	public final boolean b(int x, int y, int pointer) {
		super.b(x, y, pointer);
		updateEffects(x, y, particleEnabled);
		return false;
	}

	@Override
	public final void b() {
		// Render
		com.badlogic.gdx.g.g.glClearColor(0f, 0f, 0f, 0f);
		com.badlogic.gdx.g.g.glClear(GLES20.GL_COLOR_BUFFER_BIT);
		
		// Act
		stage.a(stepDelta);

		// Raining particles
		if (effectEnabled) {
			if (frameCounter > resetFrames) {
				frameCounter = 1;
				for (int i = 0; i < particles.particles.length; i++) {
					// Only particles whose e() exceeds the layer width or whose f() is below zero
					// get a new start point inside the layer.
					if ((particles.particles[i].e() > backgroundLayer.width) || (particles.particles[i].f() < 0f)) {
						particles.particles[i].a(r.a(0f, backgroundLayer.width), r.a(0f, backgroundLayer.height));
					}
				}
			} else {
				frameCounter++;
			}
		}

		// React to device tilt
		if (parallaxEnabled) {
			accel[0] = tiltX;
			accel[1] = tiltY;
			accel[2] = tiltZ;

			for (int i=0; i<3; i++) {
				// This is an exponential moving average. A steady tilt of 5 from zero gives 0.5
				// after one frame, 0.95 after two, and approaches 5.
				smoothedAccel[i] = (float) (0.1 * accel[i] + 0.9 * smoothedAccel[i]);
			}
			// Portrait uses smoothedAccel[0] for x and [1] for y, while landscape swaps the axes
			// and flips the x sign. In both cases backLayer moves opposite to frontLayer, and
			// parallaxMode scales only the x shift. For example, offsetX 90, mode 1 and smoothed 2
			// shift x by 18.
			if (screenWidth < screenHeight) {
				// Portrait
				frontLayer.a(container.e() - this.offsetX + (this.parallaxMode * this.smoothedAccel[0] * this.offsetX * 0.1f), container.f() - this.offsetY + (this.smoothedAccel[1] * this.offsetY * 0.1f));
				backLayer.a(container.e() - this.offsetX - (this.smoothedAccel[0] * this.parallaxMode * this.offsetX * 0.1f), container.f() - this.offsetY - (this.smoothedAccel[1] * this.offsetY * 0.1f));				
			} else {
				// Landscape
				frontLayer.a(container.e() - this.offsetX - (this.parallaxMode * this.smoothedAccel[1] * this.offsetX * 0.1f), container.f() - this.offsetY + (this.smoothedAccel[0] * this.offsetY * 0.1f));
				backLayer.a(container.e() - this.offsetX + (this.parallaxMode * this.smoothedAccel[1] * this.offsetX * 0.1f), container.f() - this.offsetY - (this.smoothedAccel[0] * this.offsetY * 0.1f));				
			}
		} else {
			frontLayer.a(container.e() - this.offsetX, container.f() - this.offsetY);
			backLayer.a(container.e() - this.offsetX, container.f() - this.offsetY);
		}


		// Draw
		stage.a();
		
		// Draw item effects
		if (particleEnabled) {
			batch.a();
			// itemEffect itself is drawn in addition to every effect in activeEffects.
			itemEffect.a(batch, stepDelta);
			for (com.badlogic.gdx.graphics.g2d.b effect : activeEffects) {
				effect.a(batch, stepDelta);
			}
			batch.c();
		}
	}

	@Override
	public final void pauseSensors() {
		// The listener stays registered unless more than 2000 ms have passed since lastActiveTime.
		if ((System.currentTimeMillis() - lastActiveTime) > 2000) { 
			sensorManager.unregisterListener(sensorListener, accelerometer);
		}
	}

	@Override
	public final void resumeSensors() {
		if (sensorsWanted) {
			sensorManager.registerListener(sensorListener, accelerometer, SensorManager.SENSOR_DELAY_GAME);
		}
	}
}
