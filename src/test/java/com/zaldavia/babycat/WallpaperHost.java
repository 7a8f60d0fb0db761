package com.zaldavia.babycat;

import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Binder;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.service.wallpaper.IWallpaperConnection;
import android.service.wallpaper.IWallpaperEngine;
import android.service.wallpaper.IWallpaperService;
import android.service.wallpaper.WallpaperService;
import android.view.Display;
import android.view.MotionEvent;
import android.view.WindowManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/** Does the system's part for the wallpaper: creates and binds LwpService, attaches and shows its engines. */
final class WallpaperHost {
	final SensorManager sensors;
	final Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
	final LwpService service;
	IWallpaperEngine wrapper;
	WallpaperService.Engine engine;

	/**
	 * Writes the settings (name, value pairs; "true" and "false" as booleans), gives the phone its
	 * accelerometer, creates the service and binds it.
	 */
	WallpaperHost(String... settings) {
		Context app = RuntimeEnvironment.getApplication();
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(app).edit();
		for (int i = 0; i < settings.length; i += 2) {
			if (settings[i + 1].matches("true|false")) {
				editor.putBoolean(settings[i], Boolean.parseBoolean(settings[i + 1]));
			} else {
				editor.putString(settings[i], settings[i + 1]);
			}
		}
		editor.commit();
		sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
		shadowOf(sensors).addSensor(accelerometer);
		service = Robolectric.buildService(LwpService.class).create().get();
	}

	/** Attaches a home-screen or preview engine through IWallpaperService and brings up its surface. */
	WallpaperHost attach(boolean preview) throws Exception {
		Intent intent = new Intent(WallpaperService.SERVICE_INTERFACE).setPackage(service.getPackageName());
		WallpaperInfo info = new WallpaperInfo(service, service.getPackageManager().resolveService(intent, PackageManager.GET_META_DATA));
		IWallpaperService binder = IWallpaperService.Stub.asInterface(service.onBind(intent));
		binder.attach(new IWallpaperConnection.Default() {
			@Override
			public void attachEngine(IWallpaperEngine attached, int displayId) {
				wrapper = attached;
			}
		}, new Binder(), WindowManager.LayoutParams.TYPE_WALLPAPER, preview, 0, 0, new Rect(), Display.DEFAULT_DISPLAY,
				WallpaperManager.FLAG_SYSTEM, info);
		idle();
		engine = ReflectionHelpers.getField(wrapper, "mEngine");
		return this;
	}

	/** A home screen engine, attached and shown. */
	static WallpaperHost start(String... settings) throws Exception {
		WallpaperHost host = new WallpaperHost(settings).attach(false);
		host.engine.onVisibilityChanged(true);
		return host;
	}

	ParallaxScene scene() {
		return LwpService.instance;
	}

	/** Lets the main looper run for a while, a frame about every 16 ms. */
	void run(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	void tilt(float x, float y) {
		shadowOf(sensors).sendSensorEventToListeners(
				SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[] {x, y, 0f}).setTimestamp(1).build());
	}

	/** A touch event, as the system dispatches it to the wallpaper. */
	void touch(int action, float x, float y) throws Exception {
		long now = SystemClock.uptimeMillis();
		wrapper.dispatchPointer(MotionEvent.obtain(now, now, action, x, y, 0));
		idle();
	}

	void swipe(float fromX, float toX, float y) throws Exception {
		touch(MotionEvent.ACTION_DOWN, fromX, y);
		touch(MotionEvent.ACTION_MOVE, toX, y);
		touch(MotionEvent.ACTION_UP, toX, y);
	}

	/** The surface changes to another size. */
	void resize(int width, int height) {
		engine.onSurfaceChanged(engine.getSurfaceHolder(), PixelFormat.RGBX_8888, width, height);
	}

	boolean listening() {
		return shadowOf(sensors).hasListener(scene().sensorListener, accelerometer);
	}
}
