/*
 * Runs the wallpaper for about 12 s of looper time through attach, show, tilt, tap, swipe and
 * hide, and prints a line of scene state after each step instead of asserting. It wraps the
 * service's app listener to count render calls, so the printed count shows whether frames keep
 * coming after the hide.
 */
package com.zaldavia.babycat;

import android.view.MotionEvent;

import com.badlogic.gdx.c_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Starts the wallpaper under Robolectric on a 1080x1920 phone, as its system would, and prints what it does. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class WallpaperRun {
	int frames;

	@Test
	public void run() throws Exception {
		WallpaperHost host = new WallpaperHost();
		// The wrapper replaces the listener after the service's onCreate has set it and before
		// attach. The stub engine's create, resize and render calls therefore pass through it, and
		// each render is counted.
		final c_2 scene = host.service.a;
		host.service.a = new c_2() {
			@Override
			public void a() {
				scene.a();
			}

			@Override
			public void a(int width, int height) {
				scene.a(width, height);
			}

			@Override
			public void b() {
				frames++;
				scene.b();
			}
		};
		host.attach(false);
		host.engine.onVisibilityChanged(true);
		host.run(9000);
		print("shown 9 s", host);
		host.tilt(6f, -3f);
		host.run(500);
		print("tilted", host);
		host.touch(MotionEvent.ACTION_DOWN, 540, 960);
		host.touch(MotionEvent.ACTION_UP, 540, 960);
		print("tapped", host);
		host.swipe(300, 700, 960);
		host.run(1000);
		print("swiped", host);
		host.engine.onVisibilityChanged(false);
		host.run(1000);
		print("hidden", host);
	}

	void print(String when, WallpaperHost host) {
		ParallaxScene scene = host.scene();
		FrameAnimation background = scene.backgroundLayer;
		// Picks the visible frame that lies highest in the container. A frame that is not in the
		// container gives index -1, so it never beats the starting top of -1.
		int shown = -1;
		for (int i = 0, top = -1; i < 8; i++) {
			int at = background.container.children.indexOf(background.frameImages[i]);
			if (background.frameImages[i].alpha > 0f && at > top) {
				top = at;
				shown = i;
			}
		}
		System.out.println(when + ": " + frames + " frames rendered on " + scene.screenWidth + "x" + scene.screenHeight
				+ ", background frame " + shown + ", container x " + scene.container.e()
				+ ", front layer " + scene.frontLayer.e() + "," + scene.frontLayer.f()
				+ ", back layer " + scene.backLayer.e() + "," + scene.backLayer.f()
				+ ", drifting particles " + scene.backLayer.children.size() + ", touch effects " + scene.activeEffects.size()
				+ ", scroll index " + scene.scrollIndex + ", accelerometer listener " + host.listening());
	}
}
