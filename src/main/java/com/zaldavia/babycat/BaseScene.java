/*
 * Tracks screen metrics and touch state for a scene, and moves container one fixed step when a
 * horizontal swipe passes a threshold. a() records the size, makes this object the input
 * processor, then calls setupScene, onResize and onLayout in that order, so subclasses create
 * their objects before those objects are configured and laid out. a(int,int) sets the GL viewport
 * and calls onResize only while firstLayout is set. After that it skips onLayout when the size
 * matches the last one recorded. maxDimension, minDimension and the touch flags are static, so all
 * instances share them.
 */
package com.zaldavia.babycat;

import com.badlogic.gdx.c_2;
import com.badlogic.gdx.p;

public class BaseScene implements c_2, p {
	// Configuration
	public static boolean firstLayout = true;
	public boolean scrollEnabled;
	public final int sceneType = 1;

	// Layout
	public int screenWidth;
	public int screenHeight;
	/**
	 * Static and rewritten by each updateScreenSize call, so these hold the most recent size
	 * recorded by any instance.
	 */
	public static int maxDimension;
	public static int minDimension;
	public float screenDiagonal;
	public boolean landscape;
	public boolean portrait;
	
	// Components
	public com.badlogic.gdx.e.a.e container;
	public int offsetMode = 6;
	
	// Touch handling
	public static boolean isTouched;
	public boolean scrollReady = true;
	public static boolean touchEnded;
	public float touchDownX;
	public boolean scrolling = false;
	public int	touchCount;
	public float bounceFactor;
	public float targetX;
	public float targetY;
	public boolean particleHit;
	
	public int scrollStep;
	public int scrollIndex;
	
	// Sensor handling
	public static boolean	resumePending = false;
	public static long	lastActiveTime = 0;
	public static boolean sensorsWanted = false;
	
	public float[] accel = new float[3];
	public float[] smoothedAccel = new float[3];

	// Screen option
	public float density = 1f;
	private float designWidth = 1024;
	private float designHeight = 1024;
	public com.badlogic.gdx.e.a.b.b selectedActor = null;
	
	public void setupScene() {}
	public void onResize(int width, int height) {}
	public void onLayout(int width, int height) {}
	
	// Initialization
	@Override
	public final void a() {
		updateScreenSize(com.badlogic.gdx.g.b.a(), com.badlogic.gdx.g.b.b());
		density = com.badlogic.gdx.g.b.c();
		com.badlogic.gdx.g.d.setInputProcessor(this);
		setupScene();
		onResize(com.badlogic.gdx.g.b.a(), com.badlogic.gdx.g.b.b());
		onLayout(com.badlogic.gdx.g.b.a(), com.badlogic.gdx.g.b.b());
	}

	@Override
	public final void a(int width, int height) {
		com.badlogic.gdx.g.g.glViewport(0, 0, width, height);

		if (firstLayout) {
			// First layout: load settings and build the scene
			onResize(width, height);
		} else {
			// Skip the layout when the size did not change
			if ((screenWidth == width) && (screenHeight == height)) {
				return;
			}
		}
		onLayout(width, height);
	}
	
	@Override
	public void b() {}

	@Override
	public boolean a(int x, int y, int pointer, int button) {
		isTouched = true;
		touchDownX = x;
		return false;
	}

	@Override
	public final boolean a(int x, int y, int pointer) {
		touchCount = 0;
		// isTouched is cleared here only when touchEnded is also set, and both are reset together.
		if (isTouched && touchEnded) {
			isTouched = false;
			touchEnded = false;
		}
		return false;
	}

	@Override
	public boolean b(final int x, int y, int pointer) {
		// After six calls, isTouched is cleared on each further call until a(int,int,int) sets
		// touchCount back to 0.
		if (touchCount < 6) {
			touchCount += 1;
		} else {
			isTouched = false;
		}
		// Swipe scrolling works only in portrait. The threshold is 4% of the short side, 43.2 px
		// at 1080. scrollIndex stays within ±offsetMode/2 (−3 to 3 for 6 steps). scrollReady blocks new
		// swipes until the Runnable runs after the 0.5 s move.
		if (scrollEnabled && portrait && scrollReady) {
			if (Math.abs(x - touchDownX) > 0.04f * minDimension) {
				// Example with offsetMode 6: at scrollIndex 3 a rightward swipe fails the bound,
				// so scrolling becomes false and container stays put.
				if ((x > touchDownX) && (scrollIndex < offsetMode / 2)) {
					scrolling = true;
					// Only the sign of scrollStep changes here; its magnitude comes from onLayout.
					scrollStep = Math.abs(scrollStep);
					scrollIndex++;							
				} else if ((x < touchDownX) && (scrollIndex > -offsetMode / 2)) {
					scrolling = true;
					scrollStep = -1 * Math.abs(scrollStep);
					scrollIndex--;
				} else {
					scrolling = false;
				}
			} else {
				scrolling = false;
			}
			if (scrolling) {
				// touchDownX is not updated after a step, so once scrollReady returns, later calls
				// in the same gesture still measure from the original point.
				scrollReady = false;
				container.a(
					com.badlogic.gdx.e.a.a.a.a(
						com.badlogic.gdx.e.a.a.a.a(
								container.e() + scrollStep, container.f(), 0.5f, com.badlogic.gdx.math.b.w),
						com.badlogic.gdx.e.a.a.a.a(new Runnable() {
							@Override
							public void run() { scrollReady = true;}
						})
					)
				);
			}
		}
		return false;
	}

	@Override
	public final boolean a(int keycode) {
		return false;
	}

	@Override
	public final boolean b(int keycode) {
		return false;
	}
	
	@Override
	public final boolean a(char character) {
		return false;
	}
	
	// Layout
	public final void updateScreenSize(int width, int height) {
		screenWidth = width;
		screenHeight = height;
		maxDimension = Math.max(screenWidth, screenHeight);
		minDimension = Math.min(screenWidth, screenHeight);
		screenDiagonal = (float) Math.sqrt(screenWidth * screenWidth + screenHeight * screenHeight);
		// A square screen counts as landscape because portrait needs height strictly greater than
		// width. For example, 1080x1920 gives min 1080, max 1920, a diagonal of about 2202.9 and
		// portrait.
		if (screenHeight > screenWidth) {
			portrait = true;
			landscape = false;
		} else {
			landscape = true;
			portrait = false;
		}
	}
}
