/*
 * Records LwpService.instance in slot 1 of LwpService.instances for a preview surface and in slot
 * 0 otherwise. It forwards a() and b() to the scene in LwpService.sceneHolder as resumeSensors and
 * pauseSensors. Resuming happens after super.a(), and pausing happens before super.b().
 */
package com.zaldavia.babycat;

import android.view.SurfaceHolder;

import com.badlogic.gdx.backends.android.o;

final class WallpaperEngine extends o {
	final LwpService service;
	
	WallpaperEngine(LwpService service) {
		super(service);
		this.service = service;
	}
	
	@Override
	public final void onSurfaceCreated(SurfaceHolder holder) {
		super.onSurfaceCreated(holder);
		if (isPreview()) {
			LwpService.instances[1] = LwpService.instance;
		} else {
			LwpService.instances[0] = LwpService.instance;
		}
	}
	
	@Override
	public final void onCreate(SurfaceHolder surfaceHolder) {
		super.onCreate(surfaceHolder);
	}
	
	@Override
	public final void a() {
		super.a();

		// Request sensor access
		if (LwpService.sceneHolder.listener != null) {
			LwpService.sceneHolder.listener.resumeSensors();
		}
	}

	@Override
	public final void b() {
		// Clear sensor access
		if (LwpService.sceneHolder.listener != null) {
			LwpService.sceneHolder.listener.pauseSensors();
		}

		super.b();
	}	
}
