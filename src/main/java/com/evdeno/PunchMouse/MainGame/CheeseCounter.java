/*
 * Shows three cheese icons on the HUD layer and counts how many remain during a level. GameContext
 * resets the count and shows the icons in startLevel, then calls consumeCheese through
 * onHitMissed. When the last cheese goes, this class calls the context's failLevel.
 */
package com.evdeno.PunchMouse.MainGame;

import com.evdeno.util.ResourceIds;

import org.anddev.andengine.entity.sprite.Sprite;

public final class CheeseCounter
{
  private GameContext game;
  private Sprite cheeseOne;
  private Sprite cheeseTwo;
  private Sprite cheeseThree;
  /**
   * Runs from 3 down to 0. Icons hide left to right as it drops, and GameContext reads the final
   * value to award stars.
   */
  int remainingCheese = 3;
  
  public CheeseCounter(GameContext gameContext)
  {
    game = gameContext;
    cheeseOne = new Sprite(0.0F, 746.0F, 48.0F, 48.0F, game.textures.getRegion(Resource.Cheese.name()));
    game.scene.getChild(ResourceIds.typeId9).attachChild(cheeseOne);
    
    cheeseTwo = new Sprite(40.0F, 746.0F, 48.0F, 48.0F, game.textures.getRegion(Resource.Cheese.name()));
    game.scene.getChild(ResourceIds.typeId9).attachChild(cheeseTwo);
    
    cheeseThree = new Sprite(80.0F, 746.0F, 48.0F, 48.0F, game.textures.getRegion(Resource.Cheese.name()));
    game.scene.getChild(ResourceIds.typeId9).attachChild(cheeseThree);
    
    setCheeseVisible(false);
  }
  
  final void setCheeseVisible(boolean visible)
  {
    cheeseOne.setVisible(visible);
    cheeseTwo.setVisible(visible);
    cheeseThree.setVisible(visible);
  }
  
  /**
   * Returns true only on the call that takes the count from 1 to 0, and only after failLevel has
   * run. At 0 it changes nothing and returns false.
   */
  public final synchronized boolean consumeCheese()
  {
    boolean levelFailed = false;
    if (remainingCheese == 3)
    {
      cheeseOne.setVisible(false);
      remainingCheese -= 1;
      levelFailed = false;
    }
    else if (remainingCheese == 2)
    {
      cheeseTwo.setVisible(false);
      remainingCheese -= 1;
      levelFailed = false;
    }
    else if (remainingCheese == 1)
    {
      cheeseThree.setVisible(false);
      remainingCheese -= 1;
      game.failLevel();
      levelFailed = true;
    }
    return levelFailed;
  }
}
