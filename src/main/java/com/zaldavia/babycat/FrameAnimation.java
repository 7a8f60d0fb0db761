package com.zaldavia.babycat;

import android.content.Context;

import com.badlogic.gdx.e.a.a.a;
import com.badlogic.gdx.graphics.n;
import com.badlogic.gdx.graphics.o;

public final class FrameAnimation {
	com.badlogic.gdx.e.a.e container;
	private n[] frames = null;
	com.badlogic.gdx.e.a.b.b[] frameImages = null;
	
	boolean looping = true;
	float width = 10000.0f;
	float height = 10000.0f;
	int currentIndex;
	private int lastIndex;

	/**
	 * Always loads 8 frames named root + index + ending; root "cat" and ending ".png" give
	 * "cat0.png" to "cat7.png".
	 */
	FrameAnimation(com.badlogic.gdx.e.a.e container, String root, String ending, Context context, int maxDimension) {
		this.frames = new n[8];
		this.frameImages = new com.badlogic.gdx.e.a.b.b[8];
		
		for (int index = 0; index < 8; ++index)
        {
			this.frames[index] = new n(new ScaledTextureData(root + index + ending, context, maxDimension));
			this.frames[index].a(o.Linear, o.Linear);
			this.frameImages[index] = new com.badlogic.gdx.e.a.b.b(this.frames[index]);
        }
		
		this.container = container;
	}
	
	public static float fitWidth(float width, float height) {
		float wRatio = com.badlogic.gdx.g.b.a()/width;
		float hRatio = com.badlogic.gdx.g.b.b()/height;
		// The larger ratio scales both sizes alike, keeping the aspect; ratios 2 and 1.5 on 100x50
		// give 200 here and 100 from fitHeight.
		return (wRatio > hRatio) ? wRatio*width : hRatio*width;
	}
	
	public static float fitHeight(float width, float height) {
		float wRatio = com.badlogic.gdx.g.b.a()/width;
		float hRatio = com.badlogic.gdx.g.b.b()/height;
		return (wRatio > hRatio) ? wRatio*height : hRatio*height;
	}
	
	/**
	 * frameNumber must be 0 to 7, or the array access throws.
	 */
	public final void showFrame(int frameNumber, boolean animating) {
		looping = animating;
		container.c();
		currentIndex = frameNumber;
		frameImages[frameNumber].b();
		
		for (int j = 0; j < frameImages.length; ++j)
        {
			if (j != currentIndex)
            {
				//Stop and hide every other frame image
				frameImages[j].b();
				frameImages[j].a(a.a(0f, 0f));
            }
        }
		
		//Show the frame in the arg, plus the one after it in the array
		if (frameNumber+1 == frameImages.length) {
			// After the last frame the next one wraps to 0, so frame 7 pairs with frame 0.
			frameImages[0].a(a.a(0f, 0f));
			container.b(frameImages[0]);
		}
		else {
			frameImages[frameNumber+1].a(a.a(0f, 0f));
			container.b(frameImages[frameNumber+1]);
		}
		frameImages[frameNumber].a(a.a(1f, 0f));
		container.b(frameImages[frameNumber]);
		
		//Start the cross-fade cycle from the chosen frame
		lastIndex = currentIndex;
		advance(looping);
	}
	
	
	public final void advance(boolean animating) {
		// With animating false nothing is scheduled, so the cycle ends here.
		if (animating && frames.length > 1) {
			// The three branches differ only in their timing numbers, picked by
			// BaseScene.maxDimension: above 1200, above 700, or anything else.
			if (BaseScene.maxDimension > 1200)
			{
				frameImages[currentIndex].a(a.a(a.a(9f), a.a(0f,4f))); //fade out actor currently on the screen
				lastIndex = currentIndex;
				currentIndex++;
				// Wraps 7 back to 0 so the cycle repeats.
				if (currentIndex == frameImages.length) {
					currentIndex = 0;
				}
				
				//Add the next one fully transparent
				frameImages[currentIndex].a(a.a(0f, 0f));
				container.a(frameImages[lastIndex], frameImages[currentIndex]);
				
				//Fade the next one in, then remove the previous actor and continue
				frameImages[currentIndex].a(a.a(a.a(9f), a.a(1f,4f), a.a(new Runnable() {
					@Override
					public void run() {
						// The index is read when the callback runs, not when it was scheduled;
						// currentIndex 0 wraps back to the last frame, 7.
						if (currentIndex != 0) {
							container.c(frameImages[currentIndex-1]);
						} else {
							container.c(frameImages[frameImages.length-1]);
						}
						BaseScene.isTouched = true;
						BaseScene.touchEnded = true;
						// This reads the field, so a later showFrame with animating false makes
						// this chain stop at the next callback.
						advance(looping);
					}})));
			}
			else if (BaseScene.maxDimension > 700)
			{
				frameImages[currentIndex].a(a.a(a.a(8f), a.a(0f,3f))); //fade out actor currently on the screen
				lastIndex = currentIndex;
				currentIndex++;
				if (currentIndex == frameImages.length) {
					currentIndex = 0;
				}
				
				//Add the next one fully transparent
				frameImages[currentIndex].a(a.a(0f, 0f));
				container.a(frameImages[lastIndex], frameImages[currentIndex]);
				
				//Fade the next one in, then remove the previous actor and continue
				frameImages[currentIndex].a(a.a(a.a(8f), a.a(1f,3f), a.a(new Runnable() {
					@Override
					public void run() {
						if (currentIndex != 0) {
							container.c(frameImages[currentIndex-1]);
						} else {
							container.c(frameImages[frameImages.length-1]);
						}
						BaseScene.isTouched = true;
						BaseScene.touchEnded = true;
						advance(looping);
					}})));
			}
			else
			{
				frameImages[currentIndex].a(a.a(a.a(7f), a.a(0f,2f))); //fade out actor currently on the screen
				lastIndex = currentIndex;
				currentIndex++;
				if (currentIndex == frameImages.length) {
					currentIndex = 0;
				}
				
				//Add the next one fully transparent
				frameImages[currentIndex].a(a.a(0f, 0f));
				container.a(frameImages[lastIndex], frameImages[currentIndex]);
				
				//Fade the next one in, then remove the previous actor and continue
				frameImages[currentIndex].a(a.a(a.a(7f), a.a(1f,2f), a.a(new Runnable() {
					@Override
					public void run() {
						if (currentIndex != 0) {
							container.c(frameImages[currentIndex-1]);
						} else {
							container.c(frameImages[frameImages.length-1]);
						}
						BaseScene.isTouched = true;
						BaseScene.touchEnded = true;
						advance(looping);
					}})));
			}
		}
	}


}
