/*
 * Builds the hidden, semi-transparent "Final Wave" text on the HUD layer. GameContext shows it
 * when a LastWave entry comes due, then grows it on each fast tick until the counter reaches its
 * maximum.
 */
package com.evdeno.PunchMouse.MainGame;

import com.evdeno.util.ItemSize;
import com.evdeno.util.ResourceIds;
import com.evdeno.engine.setup.EngineColors;
import com.evdeno.text.ShadowedText;

import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.util.HorizontalAlign;

public final class FinalWaveBanner
{
  GameContext game;
  ShadowedText text;
  /**
   * Counts fast ticks since the banner appeared. Along the way the scale rises from 1.6 to 2.4,
   * and at counterMax the text is hidden.
   */
  int counter;
  int counterMax = 50;
  float scaleBase = 1.6F;
  
  public FinalWaveBanner(GameContext gameContext)
  {
    game = gameContext;
    Font font = game.fonts.getFont(ItemSize.Medium.name());
    

    text = new ShadowedText(240.0F, 350.0F, font, "Final Wave", 20, HorizontalAlign.CENTER, 2.0F, 2.0F, game.scene, ResourceIds.typeId9);
    

    text.setColors(EngineColors.hudTextColor, EngineColors.finalWaveColor);
    

    text.applyBlend();
    text.setAlpha(0.7F);
    
    text.setScale(scaleBase);
    text.setVisible(false);
  }
}
