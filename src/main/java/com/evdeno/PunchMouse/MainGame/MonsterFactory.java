/*
 * Pools enemies. obtain reuses an enemy of the requested kind whose hasEscaped flag is set,
 * clearing the flag first. Otherwise it builds a new enemy of that kind and keeps it in monsters
 * for later reuse. Nothing is removed from the list here, so it only grows.
 */
package com.evdeno.PunchMouse.MainGame;

import com.evdeno.PunchMouse.MainGame.monster.Enemy;
import com.evdeno.PunchMouse.MainGame.monster.FatMouse;
import com.evdeno.PunchMouse.MainGame.monster.FlyingSquirrel;
import com.evdeno.PunchMouse.MainGame.monster.Hedgehog;
import com.evdeno.PunchMouse.MainGame.monster.Mole;
import com.evdeno.PunchMouse.MainGame.monster.Mouse;
import com.evdeno.PunchMouse.MainGame.monster.ObliqueMouse;
import com.evdeno.PunchMouse.MainGame.monster.SpeedMouse;
import com.evdeno.PunchMouse.MainGame.monster.Squirrel;
import com.evdeno.util.DebugLog;

import java.util.ArrayList;

/*
 * 怪物工厂类
 */
public final class MonsterFactory {
	private GameContext game;
	ArrayList monsters = new ArrayList();

	public MonsterFactory(GameContext gameContext) {
		this.game = gameContext;
	}

	public final Enemy obtain(MonsterKind pKind) {

		Enemy m;
		for (int i = 0; i < this.monsters.size(); i++) {
			m = (Enemy) this.monsters.get(i);
			// Matching is by name, so an enemy is reused only if its name equals the kind's
			// constant name, such as "Mouse" for MonsterKind.Mouse. The first free match in list
			// order is the one returned.
			if (m.name.equals(pKind.name()) && m.hasEscaped == true) {
				m.hasEscaped = false;
				return m;
			}
		}

		// 没有可复用的则创建新的
		if (pKind == MonsterKind.Hedgehog) {
			m = new Hedgehog(this.game);
			this.monsters.add(m);
			return m;
		} else if (pKind == MonsterKind.Mole) {
			m = new Mole(this.game);
			this.monsters.add(m);
			return m;
		} else if (pKind == MonsterKind.Mouse) {
			m = new Mouse(this.game);
			this.monsters.add(m);
			return m;
		} else if (pKind == MonsterKind.ObliqueMouse) {
			m = new ObliqueMouse(this.game);
			this.monsters.add(m);
			return m;
		} else if (pKind == MonsterKind.SpeedMouse) {
			m = new SpeedMouse(this.game);
			this.monsters.add(m);
			return m;
		} else if (pKind == MonsterKind.FatMouse) {
			m = new FatMouse(this.game);
			this.monsters.add(m);
			return m;
		} else if (pKind == MonsterKind.Squirrel) {
			m = new Squirrel(this.game);
			this.monsters.add(m);
			return m;
		} else if (pKind == MonsterKind.FlyingSquirrel) {
			m = new FlyingSquirrel(this.game);
			this.monsters.add(m);
			return m;
		} else {
			// Logs a fatal message and returns null for a kind that has no branch above.
			DebugLog.fatal("getByKind(" + pKind.name() + ") return null");
		}

		return null;
	}
}
