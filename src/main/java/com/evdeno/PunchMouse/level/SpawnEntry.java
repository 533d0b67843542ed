/*
 * One parsed level entry; LevelLoader sets active to 0 or 1.
 */
package com.evdeno.PunchMouse.level;

import com.evdeno.PunchMouse.MainGame.MonsterKind;

public final class SpawnEntry {
	public float time;
	public MonsterKind type;
	public int x;
	public int active;
	public String tag;
	public int randMax, randMin;// 对于velocity的随机范围
}
