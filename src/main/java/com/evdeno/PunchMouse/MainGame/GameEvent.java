/*
 * Names the sound events passed to game.playEffect.
 */
package com.evdeno.PunchMouse.MainGame;

// 音效事件对应资源
public enum GameEvent {
	ToolBomb, ToolBurn, ToolLightning, Select, GetStar, Fail, FinalWaveWarning
};
