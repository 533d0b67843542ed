/*
 * Runnable that failLevel posts to the UI thread to show the activity's ad.
 */
package com.evdeno.PunchMouse.MainGame;

final class ShowAdOnFail
  implements Runnable
{
  private GameContext owner;
  
  ShowAdOnFail(GameContext gameContext)
  {
    owner = gameContext;
  }
  
  @Override
  public final void run()
  {
    owner.gameActivity.showAd();
  }
}
