/*
 * Checks the wallpaper on a 1080x1920 screen at density 3. Each test starts LwpService through
 * WallpaperHost, sometimes with settings written first, then drives it with looper time, tilts,
 * touches, swipes, resizes and visibility changes, and reads the scene's fields. Settings go in as
 * name, value pairs, so a test names only the ones it changes. Looper time becomes a stub-engine
 * frame about every 16 ms, and some tests call the scene's render method b() directly to control
 * the exact frame count. Most expected numbers follow from the 160x120 default frames filling the
 * 1920 px height as 2560x1920.
 */
package com.zaldavia.babycat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.MotionEvent;

import com.badlogic.gdx.e.a.b.b;
import com.badlogic.gdx.graphics.g2d.e;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** The wallpaper's jobs on a 1080x1920 phone at density 3, started by LwpService as Android starts it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class WallpaperTest {
	static final float DELTA = 0.01f;

	@Test
	public void startFillsTheHomeSlotThenThePreviewSlot() throws Exception {
		WallpaperHost host = WallpaperHost.start();
		ParallaxScene scene = host.scene();
		assertSame(scene, LwpService.instances[0]);
		assertNotSame(scene, LwpService.instances[1]);
		assertSame(scene, LwpService.sceneHolder.listener);
		// The service keeps one scene, so attaching a preview engine on the same host puts that
		// same scene into the preview slot.
		host.attach(true);
		assertSame(scene, LwpService.instances[1]);
	}

	@Test
	public void settingsFallBackOneByOneAndTheFramesAreFittedZoomedAndCentred() throws Exception {
		ParallaxScene scene = WallpaperHost.start("settings_effect_quantity", "abc", "offset_mode_key", "4",
				"settings_effect_mode_key", "false").scene();
		// "abc" is not a number, so only the quantity falls back to 60 while the offset mode still
		// takes its 4. The back layer then holds one child per particle.
		assertEquals(60, scene.effectQuantity);
		assertEquals(4, scene.offsetMode);
		assertEquals(60, scene.backLayer.children.size());
		// The 3 is the display density that the xxhdpi qualifier gives.
		assertEquals(1.0f * 3 * 1.5f, scene.effectSize, DELTA);
		// 160x120 frames fill the 1920 px height: 2560x1920, zoomed by 1.15 for the parallax margins
		b frame = scene.backgroundLayer.frameImages[5];
		assertEquals(2560f * 1.15f, frame.g(), DELTA);
		assertEquals(1920f * 1.15f, frame.h(), DELTA);
		// The container is placed by the unzoomed 2560 px width: (1080 - 2560) / 2 = -740, which
		// centres the frame.
		assertEquals((1080 - 2560) / 2f, scene.container.e(), DELTA);
		// Each offset is half the 15 % zoom margin: 2560 × 0.15 / 2 = 192 and 1920 × 0.15 / 2 =
		// 144.
		assertEquals(2560f * 0.15f / 2, scene.offsetX, DELTA);
		assertEquals(1920f * 0.15f / 2, scene.offsetY, DELTA);
		// Integer division gives (2560 - 1080) / 4 = 370 px per scroll step.
		assertEquals((2560 - 1080) / 4, scene.scrollStep);
		// With settings_effect_mode_key false the back layer lies under the front layer, the
		// reverse of the default order checked in the next test.
		assertEquals(Arrays.asList(scene.container, scene.backLayer, scene.frontLayer), scene.stage.root.children);
	}

	@Test
	public void theKeyAndTheScreenPickTheBackgrounds() throws Exception {
		WallpaperHost host = WallpaperHost.start();
		ParallaxScene scene = host.scene();
		assertEquals(2560f, scene.backgroundLayer.width, DELTA);
		assertEquals(Arrays.asList(scene.container, scene.frontLayer, scene.backLayer), scene.stage.root.children);
		String key = "abcdefghijklmnopqrstuvwxyz0";
		// texture/abg*.jpg, 2400x1200 scaled to 1920x960, fill the height at 3840x1920
		ParallaxScene keyed = new ParallaxScene(host.service, key, scene.prefs);
		keyed.a();
		assertEquals(3840f, keyed.backgroundLayer.width, DELTA);
		// texture/bbg*.jpg, 120x100, fill a 480x640 screen at 768x640
		host.resize(480, 640);
		keyed = new ParallaxScene(host.service, key, scene.prefs);
		keyed.a();
		assertEquals(768f, keyed.backgroundLayer.width, DELTA);
	}

	@Test
	public void backgroundsAreScaledDownToTheLongerSideOnly() {
		Context context = RuntimeEnvironment.getApplication();
		// 1920 / 160 = 12 is not below 1, so the 160x120 image is kept as it is.
		ScaledTextureData small = new ScaledTextureData("bg0.jpg", context, 1920);
		assertEquals(160, small.a());
		assertEquals(120, small.b());
		// A 2400x1200 image gives scale 1920 / 2400 = 0.8, so 1920x960.
		ScaledTextureData large = new ScaledTextureData("texture/abg0.jpg", context, 1920);
		assertEquals(1920, large.a());
		assertEquals(960, large.b());
		// The IOException from a missing asset comes back as an IllegalStateException.
		assertThrows(IllegalStateException.class, () -> new ScaledTextureData("bg8.jpg", context, 1920));
	}

	@Test
	public void backgroundsCrossFadeFromTheChosenFrameAndWrapTo0() throws Exception {
		WallpaperHost host = WallpaperHost.start("settings_bg_select_key", "7");
		b[] frames = host.scene().backgroundLayer.frameImages;
		// After 100 ms of frames the chosen frame 7 is at full alpha and frame 0 is still hidden.
		host.run(100);
		assertEquals(1f, frames[7].alpha, 0f);
		assertEquals(0f, frames[0].alpha, 0f);
		// 9 s of looper time make 14 s of frames: the 9 s wait and the 4 s fade
		host.run(9000);
		// After the fade the old frame is taken out of the container, frame 0 after the wrap is
		// fully shown, and currentIndex already reads 1.
		assertNull(frames[7].parent);
		assertEquals(1f, frames[0].alpha, 0f);
		assertEquals(1, host.scene().backgroundLayer.currentIndex);
	}

	@Test
	public void withoutAutoTheChosenFrameStays() throws Exception {
		WallpaperHost host = WallpaperHost.start("settings_bg_select_key", "3", "settings_bg_auto_key", "false");
		b[] frames = host.scene().backgroundLayer.frameImages;
		// With auto off, 9 s pass while frame 3 stays shown and frame 4 never fades in.
		host.run(9000);
		assertEquals(1f, frames[3].alpha, 0f);
		assertEquals(0f, frames[4].alpha, 0f);
	}

	@Test
	public void tiltMovesTheLayersApartAndLandscapeSwapsTheAxes() throws Exception {
		WallpaperHost host = WallpaperHost.start();
		ParallaxScene scene = host.scene();
		host.tilt(5f, 0f);
		host.run(1000);
		// The layers rest at the container's position less the parallax offsets, so x and y are
		// that rest point. An x tilt moves the front layer one way and the back layer the other,
		// while y stays put.
		float x = scene.container.e() - scene.offsetX, y = scene.container.f() - scene.offsetY;
		assertTrue(scene.frontLayer.e() > x + 10 && scene.backLayer.e() < x - 10);
		assertEquals(y, scene.frontLayer.f(), DELTA);
		// On a 1920x1080 landscape surface the same x tilt moves the layers along y and leaves x
		// at rest.
		host.resize(1920, 1080);
		host.run(100);
		x = scene.container.e() - scene.offsetX;
		y = scene.container.f() - scene.offsetY;
		assertEquals(x, scene.frontLayer.e(), DELTA);
		assertTrue(scene.frontLayer.f() > y + 10 && scene.backLayer.f() < y - 10);
	}

	@Test
	public void withoutParallaxTheLayersStayPut() throws Exception {
		WallpaperHost host = WallpaperHost.start("settings_parallax_key", "false");
		ParallaxScene scene = host.scene();
		// The static tilt is written directly, so a tilt is present without any sensor event.
		ParallaxScene.tiltX = 5f;
		host.run(1000);
		// With parallax off both layers sit exactly at the container's x, without the offset shift
		// that the tilt test measures from.
		assertEquals(scene.container.e(), scene.frontLayer.e(), DELTA);
		assertEquals(scene.container.e(), scene.backLayer.e(), DELTA);
	}

	@Test
	public void particlesDriftAndThoseOutsideArePlacedBackOnThe41stFrame() throws Exception {
		ParallaxScene scene = WallpaperHost.start("settings_effect_quantity", "5").scene();
		// The default particle texture is the item image unless light mode is set, as the next
		// test shows.
		assertSame(scene.itemTexture, scene.particles.defaultTexture);
		assertEquals(5, scene.backLayer.children.size());
		b[] particles = scene.particles.particles;
		float right = scene.backgroundLayer.width;
		// Particle 0 is put beyond the right edge and below 0, and particle 1 inside the
		// background.
		particles[0].a(right + 500f, -100f);
		particles[1].a(100f, 500f);
		// Forty render calls are made directly, so the frame count does not depend on looper
		// timing.
		for (int frame = 1; frame <= 40; frame++) {
			scene.b();
		}
		// Through frame 40 both particles only drift, x growing and y falling, and the outside one
		// has not yet been moved back.
		assertTrue(particles[0].e() > right + 500f && particles[0].f() < -100f);
		assertTrue(particles[1].e() > 100f && particles[1].f() < 500f);
		scene.b();
		// On frame 41 the stray particle is placed back inside, with x at most the background
		// width and y at least 0.
		assertTrue(particles[0].e() <= right && particles[0].f() >= 0f);
	}

	@Test
	public void lightModeUsesTheLightImage() throws Exception {
		ParallaxScene scene = WallpaperHost.start("settings_effect_mode", "light").scene();
		assertSame(scene.lightTexture, scene.particles.defaultTexture);
	}

	@Test
	public void touchRepelsOnlyTheParticlesNearIt() throws Exception {
		// At speed 100 the push takes one frame and the drift all but stops.
		WallpaperHost host = WallpaperHost.start("settings_effect_quantity", "2", "settings_effect_speed", "100");
		ParallaxScene scene = host.scene();
		b[] particles = scene.particles.particles;
		// This converts the touch point to layer coordinates: screen x plus the offset less the
		// container's x, and screen y flipped against the 1920 px height before the same shift.
		float x = 540 + scene.offsetX - scene.container.e(), y = 1920 - 960 + scene.offsetY - scene.container.f();
		// Positions are lower-left corners, so half the width converts between the centre and the
		// corner.
		float half = particles[0].g() / 2f;
		particles[0].a(x + 100f - half, y - half);
		particles[1].a(x + 300f - half, y - half);
		host.touch(MotionEvent.ACTION_DOWN, 540, 960);
		host.run(50);
		// pushed out by 0.16 to 0.24 of the 1080 px short side
		float pushed = (float) Math.hypot(particles[0].e() + half - x, particles[0].f() + half - y);
		// The bounds around the starting 100 px come from 0.16 × 1080 ≈ 172.8 and 0.24 × 1080 ≈
		// 259.2.
		assertTrue(pushed > 100f + 172f && pushed < 100f + 260f);
		// The particle 300 px away keeps its distance to within 1 px.
		assertEquals(300f, (float) Math.hypot(particles[1].e() + half - x, particles[1].f() + half - y), 1f);
	}

	@Test
	public void aTapStartsAnEffectAtTheTouchPointAndFinishedOnesAreDropped() throws Exception {
		WallpaperHost host = WallpaperHost.start();
		ParallaxScene scene = host.scene();
		host.touch(MotionEvent.ACTION_DOWN, 300, 500);
		host.touch(MotionEvent.ACTION_UP, 300, 500);
		assertEquals(1, scene.activeEffects.size());
		com.badlogic.gdx.graphics.g2d.b first = scene.activeEffects.get(0);
		e emitter = (e) first.a.a(0);
		// The emitter sits at the touch x and at y flipped against the 1920 px height: 1920 - 500
		// = 1420.
		assertEquals(300f, emitter.g, 0f);
		assertEquals(1920f - 500f, emitter.h, 0f);
		host.run(2000);
		// After 2 s the first effect has finished. This touch down drops it and starts a new one,
		// so the list still holds one.
		host.touch(MotionEvent.ACTION_DOWN, 600, 800);
		assertEquals(1, scene.activeEffects.size());
		assertNotSame(first, scene.activeEffects.get(0));
	}

	@Test
	public void withoutTouchEffectsATapStartsNone() throws Exception {
		WallpaperHost host = WallpaperHost.start("settings_particle_key", "false");
		host.touch(MotionEvent.ACTION_DOWN, 300, 500);
		// With touch effects off the list is never made, so it stays null rather than empty.
		assertNull(host.scene().activeEffects);
	}

	@Test
	public void swipesScrollAStepAtATimeUpToHalfTheSteps() throws Exception {
		WallpaperHost host = WallpaperHost.start();
		ParallaxScene scene = host.scene();
		float start = scene.container.e();
		int step = scene.scrollStep;
		// A left-to-right swipe raises the index by one and moves the container right by one step.
		host.swipe(300, 600, 960);
		// This swipe comes before any looper time lets the first scroll finish, and the index
		// stays at 1.
		host.swipe(300, 600, 960);
		assertEquals(1, scene.scrollIndex);
		// Three more swipes, each after 600 ms, take the index only to 3, the highest value it
		// reaches here.
		for (int swipe = 0; swipe < 3; swipe++) {
			host.run(600);
			host.swipe(300, 600, 960);
		}
		host.run(600);
		assertEquals(3, scene.scrollIndex);
		assertEquals(start + 3 * step, scene.container.e(), DELTA);
		// A right-to-left swipe takes one step back.
		host.swipe(600, 300, 960);
		host.run(600);
		assertEquals(2, scene.scrollIndex);
		assertEquals(start + 2 * step, scene.container.e(), DELTA);
	}

	@Test
	public void nothingScrollsInLandscapeOrWithScrollingOff() throws Exception {
		WallpaperHost host = WallpaperHost.start("settings_scroll_key", "false");
		host.swipe(300, 600, 960);
		assertEquals(0, host.scene().scrollIndex);
		host = WallpaperHost.start("settings_scroll_key", "true");
		// In landscape a swipe does not scroll, even with scrolling on.
		host.resize(1920, 1080);
		host.swipe(300, 600, 540);
		assertEquals(0, host.scene().scrollIndex);
	}

	@Test
	public void sensorsFollowVisibility() throws Exception {
		WallpaperHost host = WallpaperHost.start();
		// The accelerometer listener is registered while the wallpaper is shown and removed when
		// it is hidden.
		assertTrue(host.listening());
		host.engine.onVisibilityChanged(false);
		assertFalse(host.listening());
		host.engine.onVisibilityChanged(true);
		assertTrue(host.listening());
	}

	@Test
	public void shownListensOnlyWhenParallaxOrMagicIsOn() throws Exception {
		for (String magic : new String[] {"true", "false"}) {
			WallpaperHost host = WallpaperHost.start("settings_parallax_key", "false", "settings_magic_key", magic);
			// Hiding and then showing again lets the show decide on the listener. With parallax
			// off, it is registered only when magic is on.
			host.engine.onVisibilityChanged(false);
			host.engine.onVisibilityChanged(true);
			assertEquals(Boolean.parseBoolean(magic), host.listening());
		}
	}

	@Test
	public void aNewSurfaceSizeLaysTheSceneOutAgainAndTheSameSizeDoesNothing() throws Exception {
		WallpaperHost host = WallpaperHost.start();
		ParallaxScene scene = host.scene();
		host.swipe(300, 600, 960);
		host.run(600);
		// A resize to the same 1080x1920 size keeps the scroll index from the swipe.
		host.resize(1080, 1920);
		assertEquals(1, scene.scrollIndex);
		// A new width lays the scene out again: the index goes back to 0 and the container
		// re-centres at (1200 - 2560) / 2 = -680.
		host.resize(1200, 1920);
		assertEquals(0, scene.scrollIndex);
		assertEquals((1200 - 2560) / 2f, scene.container.e(), DELTA);
	}
}
