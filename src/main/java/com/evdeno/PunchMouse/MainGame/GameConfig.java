/*
 * Takes a GameContext in its constructor but keeps nothing and does nothing.
 */
package com.evdeno.PunchMouse.MainGame;

public final class GameConfig {
	public GameConfig(GameContext gameContext) {
	}
}
