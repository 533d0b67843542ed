/*
 * Timer callback that GameContext.onTargetConsumed schedules once every wave target has been
 * handled. When the timer fires, it runs the context's completeLevel.
 */
package com.evdeno.PunchMouse.MainGame;

import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;

final class CompleteLevelCallback
  implements ITimerCallback
{
  private GameContext owner;
  
  CompleteLevelCallback(GameContext gameContext)
  {
    owner = gameContext;
  }
  
  @Override
  public final void onTimePassed(TimerHandler timerHandler)
  {
    owner.completeLevel();
  }
}
