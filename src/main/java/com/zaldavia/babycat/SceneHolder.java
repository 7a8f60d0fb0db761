/*
 * Holds the PauseResumable the engine calls; ParallaxScene stores itself here when constructed.
 */
package com.zaldavia.babycat;

public final class SceneHolder {
	public PauseResumable listener;
}
