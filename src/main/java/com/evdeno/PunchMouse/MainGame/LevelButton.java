/*
 * One level tile for the selector: an animated sprite on layer typeId8 plus a hidden number label
 * on the HUD layer that moves with it. GameContext's fast tick slides the tile toward targetX
 * through setMarkerPosition.
 */
package com.evdeno.PunchMouse.MainGame;

import com.evdeno.util.ItemSize;
import com.evdeno.util.ResourceIds;
import com.evdeno.text.ShadowedText;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.util.HorizontalAlign;

public final class LevelButton
{
  GameContext game;
  float startX;
  float targetX;
  AnimatedSprite sprite;
  ShadowedText label;
  private float currentX;
  private float baseX;
  private float baseY;
  private float labelOffsetX = 20.0F;
  private float labelOffsetY = 33.0F;
  int level;
  
  public LevelButton(GameContext gameContext, float x, float y)
  {
    game = gameContext;
    baseX = x;
    baseY = y;
    currentX = baseX;
    // targetX starts at the construction x, so a freshly built tile is already at rest.
    targetX = currentX;
    sprite = new AnimatedSprite(baseX, baseY, game.textures.getTiledRegionCopy(Resource.aLevelRect.name()));
    game.scene.getChild(ResourceIds.typeId8).attachChild(sprite);
    Font font = game.fonts.getFont(ItemSize.Medium.name());
    label = new ShadowedText(baseX + labelOffsetX, baseY + labelOffsetY, font, "00", 2, HorizontalAlign.LEFT, 1.0F, 1.0F, game.scene, ResourceIds.typeId9);
    
    label.setPosition(baseX + labelOffsetX, baseY + labelOffsetY);
    label.setText("00");
    label.setVisible(false);
  }
  
  /**
   * Keeps the label at offset (20, 33) from the sprite; for example, a tile moved to (100, 200)
   * puts its label at (120, 233).
   */
  public final void setMarkerPosition(float x, float y)
  {
    sprite.setPosition(x, y);
    label.setPosition(labelOffsetX + x, labelOffsetY + y);
  }
}
