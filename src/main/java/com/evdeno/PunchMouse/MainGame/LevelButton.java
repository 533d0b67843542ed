package com.evdeno.PunchMouse.MainGame;

import com.evdeno.util.ItemSize;
import com.evdeno.text.ShadowedText;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.util.HorizontalAlign;

/**
 * Level selector tile: an animated sprite plus a number label, slid toward targetX by GameContext.
 */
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
  int count;
  
  public LevelButton(GameContext paramGameContext, float paramFloat1, float paramFloat2)
  {
    game = paramGameContext;
    baseX = paramFloat1;
    baseY = paramFloat2;
    currentX = baseX;
    targetX = currentX;
    // Copied tiled region, so each button can show its own frame.
    TiledTextureRegion localTiledTextureRegion = game.textures.getTiledRegionCopy(Resource.aLevelRect.name());
    sprite = new AnimatedSprite(baseX, baseY, localTiledTextureRegion);
    game.scene.getChild(8).attachChild(sprite);
    Font localFont = game.fonts.getFont(ItemSize.Medium.name());
    // Capacity 2 limits the label to two characters, such as "00".
    label = new ShadowedText(baseX + labelOffsetX, baseY + labelOffsetY, localFont, "00", 2, HorizontalAlign.LEFT, 1.0F, 1.0F, game.scene, 9);
    
    label.setPosition(baseX + labelOffsetX, baseY + labelOffsetY);
    label.setText("00");
    label.setVisible(false);
  }
  
  /**
   * Moves the sprite and keeps the label at a fixed offset of (20, 33). The second parameter is
   * the y coordinate.
   */
  public final void setMarkerPosition(float targetX, float localTextureRegion)
  {
    sprite.setPosition(targetX, localTextureRegion);
    label.setPosition(labelOffsetX + targetX, labelOffsetY + localTextureRegion);
  }
}
