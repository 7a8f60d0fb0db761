/*
 * Lets the wallpaper engine stop and restart a scene's sensor listening.
 */
package com.zaldavia.babycat;

public interface PauseResumable {
	void pauseSensors();
	void resumeSensors();
}
