/*
 * Shows two heart icons at the top of the HUD and counts them down during a level. startLevel
 * resets the count to 2 and shows the hearts, loseHeart hides one per call, and the second loss
 * calls the context's failLevel.
 */
package com.evdeno.PunchMouse.MainGame;

import com.evdeno.util.ResourceIds;

import org.anddev.andengine.entity.sprite.Sprite;

public final class HeartCounter
{
  private GameContext game;
  private Sprite heartOne;
  private Sprite heartTwo;
  int remainingHearts = 2;
  
  public HeartCounter(GameContext gameContext)
  {
    game = gameContext;
    heartOne = new Sprite(376.0F, 2.0F, game.textures.getRegion(Resource.Heart.name()));
    game.scene.getChild(ResourceIds.typeId9).attachChild(heartOne);
    // Both hearts scale from their top-left corner, so shrinking keeps their position; the second
    // is slightly smaller.
    heartOne.setScaleCenter(0.0F, 0.0F);
    heartOne.setScale(0.9F);
    
    heartTwo = new Sprite(428.0F, 2.0F, game.textures.getRegion(Resource.Heart.name()));
    game.scene.getChild(ResourceIds.typeId9).attachChild(heartTwo);
    heartTwo.setScaleCenter(0.0F, 0.0F);
    heartTwo.setScale(0.85F);
    
    setHeartsVisible(false);
  }
  
  final void setHeartsVisible(boolean visible)
  {
    heartOne.setVisible(visible);
    heartTwo.setVisible(visible);
  }
  
  /**
   * Returns true only on the call that takes the count from 1 to 0, and only after failLevel has
   * run. At 0 it does nothing and returns false.
   */
  public final synchronized boolean loseHeart()
  {
    boolean levelFailed = false;
    if (remainingHearts == 2)
    {
      heartOne.setVisible(false);
      remainingHearts -= 1;
      levelFailed = false;
    }
    else if (remainingHearts == 1)
    {
      heartTwo.setVisible(false);
      remainingHearts -= 1;
      
      game.failLevel();
      levelFailed = true;
    }
    return levelFailed;
  }
}
