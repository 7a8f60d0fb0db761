package com.badlogic.gdx.backends.android;

import android.os.Handler;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.badlogic.gdx.f;
import com.badlogic.gdx.g;
import com.badlogic.gdx.i;
import com.badlogic.gdx.k;
import com.badlogic.gdx.p;

/**
 * Engine stand-in: the backend's wallpaper engine. It drives the service's app listener as the real
 * backend does on its render thread: create once per service, resize on every surface change, a frame
 * about every 16 ms while visible, and touches to the input processor.
 */
public class o extends WallpaperService.Engine {
	final s service;
	final Handler handler = new Handler(Looper.getMainLooper());
	final Runnable frame = new Runnable() {
		@Override
		public void run() {
			service.a.b();
			handler.postDelayed(this, 16);
		}
	};

	public o(s service) {
		service.super();
		this.service = service;
	}

	@Override
	public void onCreate(SurfaceHolder surfaceHolder) {
		super.onCreate(surfaceHolder);
		setTouchEventsEnabled(true);
	}

	@Override
	public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		super.onSurfaceChanged(holder, format, width, height);
		g.b = new i(width, height, service.getResources().getDisplayMetrics().density);
		g.d = service.input;
		g.e = new f(service.getAssets());
		g.g = new k();
		if (!service.created) {
			service.created = true;
			service.a.a();
		}
		service.a.a(width, height);
	}

	@Override
	public void onVisibilityChanged(boolean visible) {
		if (visible) {
			a();
		} else {
			b();
		}
	}

	/** Resume: starts the frame loop. */
	public void a() {
		handler.removeCallbacks(frame);
		handler.post(frame);
	}

	/** Pause: stops the frame loop. */
	public void b() {
		handler.removeCallbacks(frame);
	}

	@Override
	public void onTouchEvent(MotionEvent event) {
		p input = service.input.processor;
		int x = (int) event.getX(), y = (int) event.getY(), pointer = event.getPointerId(0);
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				input.a(x, y, pointer, 0);
				break;
			case MotionEvent.ACTION_MOVE:
				input.b(x, y, pointer);
				break;
			case MotionEvent.ACTION_UP:
				input.a(x, y, pointer);
				break;
		}
	}
}
