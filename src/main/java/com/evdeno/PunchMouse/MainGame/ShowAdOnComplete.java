/*
 * Runnable that completeLevel posts to the UI thread to show the activity's ad.
 */
package com.evdeno.PunchMouse.MainGame;

final class ShowAdOnComplete
  implements Runnable
{
  private GameContext owner;
  
  ShowAdOnComplete(GameContext gameContext)
  {
    owner = gameContext;
  }
  
  @Override
  public final void run()
  {
    owner.gameActivity.showAd();
  }
}
