/*
 * Abstract base for the falling monsters. It holds the game context, the isHidden and hasEscaped
 * flags, and the speed range and start x copied from a SpawnEntry by loadSpawnData. Subclasses
 * call loadSpawnData at the start of spawn. They then implement per-frame update, tool collision
 * in checkCollision, and retreat, which hides the monster and removes it from the active list.
 */
package com.evdeno.PunchMouse.MainGame.monster;

import com.evdeno.PunchMouse.MainGame.GameContext;
import com.evdeno.PunchMouse.MainGame.SoundEffect;
import com.evdeno.PunchMouse.level.SpawnEntry;
import com.evdeno.util.random.RandomUtil;

public abstract class Enemy {

	GameContext gameContext;
	public String name;

	public boolean isHidden;
	public boolean hasEscaped;
	int maxSpeed, minSpeed;
	int startX;
	
	public Enemy(GameContext gameContext, String name) {

		this.gameContext = gameContext;
		this.name = name;
	}
	
	public abstract void update();
	
	public abstract void spawn(SpawnEntry selectedData);
	
	public abstract void checkCollision();
	
	final void loadSpawnData(SpawnEntry selectedData) {
		
		// A range of 0 to 0 is treated by subclasses as "use the built-in default speed".
		this.maxSpeed = selectedData.randMax; 
		this.minSpeed = selectedData.randMin;
		this.startX = selectedData.x;
	}

	public abstract void retreat();

	final void playRandomSound() {
		
		int num = RandomUtil.nextIntInRange(0, 1000);
		
		// Only draws of 970 or more play a sound.
		if(num >= 970) {
			
			// pick always falls in 0..3. Even Integer.MIN_VALUE, whose abs stays negative, gives a
			// remainder of 0.
			int pick = Math.abs(RandomUtil.nextInt()) % 4;
			
			if(pick == 0) {
				gameContext.sounds.playSound(SoundEffect.GG08.name());
			}
			else if(pick == 1) {
				gameContext.sounds.playSound(SoundEffect.GG09.name());
			}
			else if(pick == 2) {
				gameContext.sounds.playSound(SoundEffect.GG10.name());
			}
			else if(pick == 3) {
				gameContext.sounds.playSound(SoundEffect.GG11.name());
			}
		}
	}
}
