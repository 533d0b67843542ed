/*
 * Runs one level session on top of a timed scene. The constructor builds every HUD piece, panel
 * and tool, and startLevel loads a wave list and arms the flags. The medium tick spawns enemies as
 * their times come due. The fast tick moves enemies and animates the selector slide, the
 * clear-panel stars and the final-wave banner. The slow tick calls accumulate on the tools. The
 * running, paused and overlayShown flags gate the gameplay ticks, and the counters, timers and
 * panels call back into failLevel and completeLevel to end a level.
 */
package com.evdeno.PunchMouse.MainGame;

import android.os.Vibrator;
import android.view.View;

import com.evdeno.PunchMouse.MainGame.monster.Enemy;
import com.evdeno.PunchMouse.level.LevelList;
import com.evdeno.PunchMouse.level.LevelLoader;
import com.evdeno.PunchMouse.level.SpawnEntry;
import com.evdeno.PunchMouse.store.LevelStarStore;
import com.evdeno.PunchMouse.store.ProgressStore;
import com.evdeno.PunchMouse.store.ScoreStore;
import com.evdeno.util.random.RandomUtil;
import com.evdeno.util.DebugLog;
import com.evdeno.util.ItemSize;
import com.evdeno.util.ResourceIds;
import com.evdeno.cache.FontCache;
import com.evdeno.cache.SoundCache;
import com.evdeno.cache.TextureRegionCache;
import com.evdeno.engine.scene.TimedScene;
import com.evdeno.engine.setup.EngineColors;
import com.evdeno.engine.setup.TextureHolder;
import com.evdeno.text.ShadowedText;

import java.util.ArrayList;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.anddev.andengine.util.HorizontalAlign;

public final class GameContext
  extends TimedScene
{
  /**
   * Enemies currently on the board. The fast tick updates each one, and resetBoard retreats them
   * and empties the list.
   */
  private ArrayList activeEnemies;
  private BackgroundLayer backgroundLayer;
  public FireTool fireTool;
  public BombTool bombTool;
  public LightningTool lightningTool;
  private Sprite pauseButton;
  public VibrationHelper vibrationHelper;
  private MonsterFactory enemyPool;
  /**
   * Play time since startLevel, in the same units as spawn entry times. It advances by 0.1 per
   * medium tick.
   */
  private float elapsedTime;
  /**
   * consumedCount rises by one per handled target. Once it reaches waveTotal, the sum of the
   * loaded entries' active counts, completion is scheduled.
   */
  private int consumedCount;
  private int waveTotal;
  LevelSelector levelSelector;
  ProgressStore settings;
  LevelStarStore levelStars;
  ScoreStore scores;
  TextureHolder overlayHolder;
  TextureHolder backgroundHolder;
  public BloodEffect bloodEffect;
  public HeartCounter heartBar;
  private CheeseCounter cheeseCounter;
  /**
   * running is true only between startLevel and a fail, completion or restart. Together with
   * paused and overlayShown, it gates the gameplay half of the ticks.
   */
  boolean running;
  boolean paused;
  /**
   * Set by failLevel so that reaching the consumed-target total cannot also schedule completion.
   */
  boolean failed;
  boolean overlayShown;
  Vibrator vibrator;
  private RatingBar progressBar;
  private GameOverPanel failPanel;
  private PausePanel pauseMenu;
  private ClearPanel clearPanel;
  private FinalWaveBanner finalWave;
  private OverlayPanel overlayPanel;
  LevelList waveQueue;
  LevelLoader levelLoader;
  ShadowedText levelLabel;
  ActivityMainGame gameActivity;
  
  public GameContext(ActivityMainGame gameActivity, BaseGameActivity baseActivity, Scene gameScene, TextureRegionCache textureCache, FontCache fontCache, SoundCache soundCache, TextureHolder backgroundHolder, TextureHolder overlayHolder)
  {
    super(baseActivity, gameScene);
    this.gameActivity = gameActivity;
    
    activeEnemies = new ArrayList();
    
    // The caches must be assigned before any component below is built, because each constructor
    // reads textures, fonts or sounds from this context.
    textures = textureCache;
    fonts = fontCache;
    sounds = soundCache;
    
    this.backgroundHolder = backgroundHolder;
    this.overlayHolder = overlayHolder;
    
    vibrator = ((Vibrator)activity.getSystemService("vibrator"));
    
    // The three stores are loaded here, before the level selector and the tools read their saved
    // fields further down.
    settings = new ProgressStore(activity);
    settings.loadFields();
    
    scores = new ScoreStore(activity);
    scores.loadFields();
    
    levelStars = new LevelStarStore(activity);
    levelStars.loadFields();
    
    levelLoader = new LevelLoader(activity);
    
    new GameConfig(this);
    
    vibrationHelper = new VibrationHelper(this);
    
    enemyPool = new MonsterFactory(this);
    
    new GameTouchLayer(this);
    
    backgroundLayer = new BackgroundLayer(this);
    
    levelSelector = new LevelSelector(this);
    levelSelector.refreshLevelStates();
    
    heartBar = new HeartCounter(this);
    cheeseCounter = new CheeseCounter(this);
    bloodEffect = new BloodEffect(this);
    
    failPanel = new GameOverPanel(this);
    pauseMenu = new PausePanel(this);
    clearPanel = new ClearPanel(this);
    
    progressBar = new RatingBar(this);
    finalWave = new FinalWaveBanner(this);
    
    overlayPanel = new OverlayPanel(this);
    
    fireTool = new FireTool(this, 530.0F);
    bombTool = new BombTool(this, 620.0F);
    lightningTool = new LightningTool(this, 710.0F);
    
    levelLabel = new ShadowedText(100.0F, 7.0F, fonts.getFont(ItemSize.Small.name()), "", 16, HorizontalAlign.LEFT, 2.0F, scene, ResourceIds.typeId9);
    
    levelLabel.setText("Level 1");
    levelLabel.setVisible(false);
    levelLabel.setScaleCenterZero(0.0F, 0.0F);
    levelLabel.setScale(1.5F);
    levelLabel.setColors(EngineColors.levelLabelColor, EngineColors.hudTextColor);
    
    // The pause button is built and its touch area registered up front, but it starts hidden.
    // startLevel shows it and resetBoard hides it again.
    pauseButton = new PauseButton(this, 4.0F, 4.0F, 60.0F, 60.0F, textures.getRegion(Resource.Pause.name()));
    

    // Layer typeId9 is the HUD layer that the counters and labels also attach to.
    scene.getChild(ResourceIds.typeId9).attachChild(pauseButton);
    scene.registerTouchArea(pauseButton, ResourceIds.typeId9);
    ShadowedText.setShapeVisible(pauseButton, false);
    
    // Each tool starts from two saved score fields and stays disabled until startLevel enables it.
    bombTool.setProgress(scores.coins, scores.hits);
    bombTool.setEnabled(false);
    
    fireTool.setProgress(scores.misses, scores.combo);
    fireTool.setEnabled(false);
    
    lightningTool.setProgress(scores.bestLevel, scores.stage);
    lightningTool.setEnabled(false);
  }
  
  /**
   * Must run right after a wave list is loaded, before the medium tick removes entries; an empty
   * list throws IndexOutOfBoundsException on the first get. The last entry's time goes to the
   * progress bar, and waveTotal becomes the sum of every entry's active count. For example,
   * entries with active counts 2, 3 and 1 give 6.
   */
  private void computeWaveTotals()
  {
    SpawnEntry lastSpawn = (SpawnEntry)waveQueue.get(waveQueue.size() - 1);
    progressBar.ratio = lastSpawn.time;
    
    consumedCount = 0;
    waveTotal = 0;
    for (int i = 0; i < waveQueue.size(); i++)
    {
      SpawnEntry entry = (SpawnEntry)waveQueue.get(i);
      waveTotal += entry.active;
    }
  }
  
  /**
   * Hides every panel and HUD element and disables the tools, leaving the board empty. startLevel,
   * restartLevel, completeLevel and initHud all begin from this state.
   */
  private void resetBoard()
  {
    failPanel.setPanelShown(false);
    pauseMenu.setPanelShown(false);
    clearPanel.hide();
    
    // The count is taken before the loop, and retreat is called on the head entry that many times.
    // The list is then cleared.
    int enemyCount = activeEnemies.size();
    for (int i = 0; i < enemyCount; i++) {
      ((Enemy)activeEnemies.get(0)).retreat();
    }
    activeEnemies.clear();
    
    ShadowedText.setShapeVisible(pauseButton, false);
    levelLabel.setVisible(false);
    cheeseCounter.setCheeseVisible(false);
    heartBar.setHeartsVisible(false);
    
    bombTool.setEnabled(false);
    fireTool.setEnabled(false);
    lightningTool.setEnabled(false);
    progressBar.setBarShown(false);
    
    finalWave.text.setVisible(false);
  }
  
  public final void removeActiveEnemy(Enemy enemy)
  {
    activeEnemies.remove(enemy);
  }
  
  public final void playEffect(GameEvent event)
  {
    sounds.playSound(event.name());
  }
  
  public final void playHitEffect(SoundEffect effect)
  {
    sounds.playSound(effect.name());
  }
  
  /**
   * The selector slide and clear-panel animation run on every fast tick, even while paused or
   * after a level ends. Only after them is the gameplay gate applied.
   */
  @Override
  protected final void onFastTick()
  {
    if (levelSelector.needsUpdate)
    {
      // Moves the coming-soon panel and each level button 25 units per tick toward their target x,
      // leftward for a negative swipe, and clamps so none overshoots. For example, a button at 120
      // heading left to 100 goes to 100, not 95.
      float deltaX = levelSelector.swipeDelta < 0 ? -25 : 25.0F;
      float newIconX = levelSelector.comingSoonPanel.icon.getX() + deltaX;
      if (deltaX < 0)
      {
        if (newIconX < levelSelector.comingSoonPanel.currentX) {
          newIconX = levelSelector.comingSoonPanel.currentX;
        }
      }
      else if (newIconX > levelSelector.comingSoonPanel.currentX) {
        newIconX = levelSelector.comingSoonPanel.currentX;
      }
      ComingSoonPanel comingSoon = levelSelector.comingSoonPanel;
      comingSoon.icon.setPosition(newIconX, comingSoon.icon.getY());
      comingSoon.label.setPosition(newIconX + comingSoon.labelOffset, comingSoon.label.getY());
      for (int i = 0; i < levelSelector.levelButtons.size(); i++)
      {
        LevelButton button = levelSelector.levelButtons.get(i);
        float newButtonX = button.sprite.getX() + deltaX;
        if (deltaX < 0)
        {
          if (newButtonX < button.targetX) {
            newButtonX = button.targetX;
          }
        }
        else if (newButtonX > button.targetX) {
          newButtonX = button.targetX;
        }
        button.setMarkerPosition(newButtonX, button.sprite.getY());
      }
      // The slide ends when the last button sits exactly on its target. Then the scroll area is
      // reset and touch is re-enabled.
      LevelButton lastButton = levelSelector.levelButtons.get(levelSelector.levelButtons.size() - 1);
      if (lastButton.sprite.getX() == lastButton.targetX)
      {
        levelSelector.scrollArea.setPosition(0.0F, 0.0F);
        levelSelector.needsUpdate = false;
        levelSelector.touchEnabled = true;
      }
    }
    // currentDelay counts fast ticks after completeLevel sets it to 0, and stops once it passes
    // defaultDelay. Each earned star flies from its start point to its slot during its window,
    // with progress rising 0.05 per tick and scale falling from 2. For example, 10 ticks into a
    // window the progress is 0.5, the scale is 1.5 and the star sits halfway. The GetStar sound
    // plays on the window's last tick.
    ClearPanel clear = clearPanel;
    if (clear.currentDelay <= clear.defaultDelay)
    {
      clear.currentDelay += 1;
      if ((clear.starCount > 0) && (clear.currentDelay > 0) && (clear.currentDelay <= clear.starDelay1))
      {
        clear.star1.setVisible(true);
        float progress = clear.currentDelay * 0.05F;
        float starX = clear.star1StartX + (clear.star1X - clear.star1StartX) * progress;
        float starY = clear.star1StartY + (clear.star1Y - clear.star1StartY) * progress;
        clear.star1.setScale(2.0F - progress);
        clear.star1.setPosition(starX, starY);
        if (clear.currentDelay == clear.starDelay1) {
          clear.gameContext.playEffect(GameEvent.GetStar);
        }
      }
      else if ((clear.starCount >= 2) && (clear.currentDelay > clear.starDelay1) && (clear.currentDelay <= clear.starDelay2))
      {
        clear.star2.setVisible(true);
        float progress = (clear.currentDelay - clear.starDelay1) * 0.05F;
        float starX = clear.star2StartX + (clear.star2X - clear.star2StartX) * progress;
        float starY = clear.star2StartY + (clear.star2Y - clear.star2StartY) * progress;
        clear.star2.setScale(2.0F - progress);
        clear.star2.setPosition(starX, starY);
        if (clear.currentDelay == clear.starDelay2) {
          clear.gameContext.playEffect(GameEvent.GetStar);
        }
      }
      else if ((clear.starCount >= 3) && (clear.currentDelay > clear.starDelay2) && (clear.currentDelay <= clear.starDelay3))
      {
        clear.star3.setVisible(true);
        float progress = (clear.currentDelay - clear.starDelay2) * 0.05F;
        float starX = clear.star3StartX + (clear.star3X - clear.star3StartX) * progress;
        float starY = clear.star3StartY + (clear.star3Y - clear.star3StartY) * progress;
        clear.star3.setScale(2.0F - progress);
        clear.star3.setPosition(starX, starY);
        if (clear.currentDelay == clear.starDelay3) {
          clear.gameContext.playEffect(GameEvent.GetStar);
        }
      }
      // The panel's buttons turn fully opaque and the panel becomes active only on the tick where
      // the count equals defaultDelay.
      if (clear.currentDelay == clear.defaultDelay)
      {
        clear.active = true;
        clear.listButton.setAlpha(1.0F);
        clear.restartButton.setAlpha(1.0F);
        clear.nextLevelButton.setAlpha(1.0F);
      }
    }
    // Gameplay below stops while no level is running, the pause menu is up or a tutorial overlay
    // is shown.
    if ((!running) || (paused) || (overlayShown)) {
      return;
    }
    FinalWaveBanner banner = finalWave;
    // The banner scale is 1.6 plus 0.8 times counter/50, so it is 2.0 at counter 25, and the
    // banner hides at 50. The counter then stays put until a LastWave entry resets it.
    if (banner.counter < banner.counterMax)
    {
      banner.counter += 1;
      
      float progress = (float)banner.counter / banner.counterMax;
      banner.text.setScale(banner.scaleBase + 0.8F * progress);
      if (banner.counter >= banner.counterMax) {
        banner.text.setVisible(false);
      }
    }
    for (int k = 0; k < activeEnemies.size(); k++)
    {
      Enemy monster = (Enemy)activeEnemies.get(k);
      
      monster.update();
      monster.checkCollision();
    }
  }
  
  /**
   * Advances play time by 0.1 and releases every spawn entry whose time has come, so several
   * entries can fire on one tick.
   */
  @Override
  protected final void onMediumTick()
  {
    if ((!running) || (paused) || (overlayShown)) {
      return;
    }
    elapsedTime += 0.1F;
    
    for (int i = 0; i < waveQueue.size(); i++)
    {
      SpawnEntry entry = (SpawnEntry)waveQueue.get(i);
      float entryTime = entry.time;
      if (elapsedTime >= entryTime)
      {
        progressBar.setValue(entryTime);
        
        // Removing the entry shifts later ones down, so i is stepped back to recheck the same
        // index.
        waveQueue.remove(i);
        i--;
        
        Enemy monster;
        // Entries with a type spawn an enemy from the pool. Untyped entries tagged LastWave show
        // the final-wave banner and reset its counter to 0, which restarts its growth in the fast
        // tick.
        if (entry.type != null)
        {
          DebugLog.log("mCachePool.size:" + enemyPool.monsters.size());
          monster = enemyPool.obtain(entry.type);
          monster.spawn(entry);
          activeEnemies.add(monster);
        }
        else if (entry.tag.equals("LastWave"))
        {
          FinalWaveBanner wave = finalWave;
          wave.game.playEffect(GameEvent.FinalWaveWarning);
          
          wave.text.setScale(wave.scaleBase);
          wave.text.setVisible(true);
          
          wave.counter = 0;
        }
      }
    }
  }
  
  /**
   * Calls accumulate on the three tools on every slow tick, whatever the running, paused or
   * overlay state.
   */
  @Override
  protected final void onSlowTick()
  {
    bombTool.accumulate();
    fireTool.accumulate();
    lightningTool.accumulate();
    if ((running) && (!paused) && (overlayShown)) {}
  }
  
  /**
   * Only the gameplay half of the ticks stops; the pause panel and an ad are shown.
   */
  public final void pauseGame()
  {
    paused = true;
    pauseMenu.setPanelShown(true);
    gameActivity.showAd();
  }
  
  /**
   * Also the last step of startLevel, so a new level starts unpaused with the pause and clear
   * panels hidden.
   */
  public final void resumeGame()
  {
    paused = false;
    pauseMenu.setPanelShown(false);
    clearPanel.hide();
    if (gameActivity.adView != null) {
      gameActivity.adView.setVisibility(View.INVISIBLE);
    }
  }
  
  /**
   * Order matters. resetBoard runs first, then the counters are reset and shown. The wave list for
   * the selected level is loaded before computeWaveTotals reads it, and the flags are armed last.
   */
  public final void startLevel()
  {
    resetBoard();
    
    ShadowedText.setShapeVisible(pauseButton, true);
    levelLabel.setVisible(true);
    cheeseCounter.remainingCheese = 3;
    cheeseCounter.setCheeseVisible(true);
    heartBar.remainingHearts = 2;
    heartBar.setHeartsVisible(true);
    
    bombTool.setEnabled(true);
    fireTool.setEnabled(true);
    lightningTool.setEnabled(true);
    
    LevelSelector selector = levelSelector;
    selector.game.waveQueue = selector.game.levelLoader.loadLevel(selector.currentLevel);
    
    levelLabel.setText("Level " + levelSelector.currentLevel);
    computeWaveTotals();
    
    progressBar.setValue(0.0F);
    progressBar.setBarShown(true);
    
    BackgroundLayer backgroundSwitcher = backgroundLayer;
    String backgroundName = null;
    // Levels 1-10, 11-20, 21-30 and 31-40 each get one background, then levels 41-60 reuse them in
    // blocks of five; for example, level 47 gets backgroundB01. Outside 1-60 the current
    // background stays, and a texture is reloaded only when its source differs.
    int levelNum = levelSelector.currentLevel;
    if ((levelNum > 0) && (levelNum <= 10)) {
      backgroundName = ImagePaths.backgroundA03;
    } else if ((levelNum >= 11) && (levelNum <= 20)) {
      backgroundName = ImagePaths.backgroundB01;
    } else if ((levelNum >= 21) && (levelNum <= 30)) {
      backgroundName = ImagePaths.backgroundD01;
    } else if ((levelNum >= 31) && (levelNum <= 40)) {
      backgroundName = ImagePaths.backgroundE01;
    } else if ((levelNum >= 41) && (levelNum <= 45)) {
      backgroundName = ImagePaths.backgroundA03;
    } else if ((levelNum >= 46) && (levelNum <= 50)) {
      backgroundName = ImagePaths.backgroundB01;
    } else if ((levelNum >= 51) && (levelNum <= 55)) {
      backgroundName = ImagePaths.backgroundD01;
    } else if ((levelNum >= 56) && (levelNum <= 60)) {
      backgroundName = ImagePaths.backgroundE01;
    }
    if ((backgroundName != null) && (!backgroundSwitcher.game.backgroundHolder.getSource().equals(backgroundName))) {
      backgroundSwitcher.game.backgroundHolder.loadTexture(backgroundName);
    }
    OverlayPanel overlay = overlayPanel;
    String imagePath = null;
    // Levels 1, 3, 5, 7, 9, 12, 15 and 18 open with a how-to image. Setting overlayShown holds the
    // gameplay ticks until the overlay is touched away.
    if (levelSelector.currentLevel == 1) {
      imagePath = ImagePaths.howTo01;
    } else if (levelSelector.currentLevel == 3) {
      imagePath = ImagePaths.howTo02;
    } else if (levelSelector.currentLevel == 5) {
      imagePath = ImagePaths.howTo03;
    } else if (levelSelector.currentLevel == 7) {
      imagePath = ImagePaths.howTo04;
    } else if (levelSelector.currentLevel == 9) {
      imagePath = ImagePaths.howTo05;
    } else if (levelSelector.currentLevel == 12) {
      imagePath = ImagePaths.howTo06;
    } else if (levelSelector.currentLevel == 15) {
      imagePath = ImagePaths.howTo07;
    } else if (levelSelector.currentLevel == 18) {
      imagePath = ImagePaths.howTo08;
    }
    if (imagePath != null)
    {
      if (!overlay.game.overlayHolder.getSource().equals(imagePath)) {
        overlay.game.overlayHolder.loadTexture(imagePath);
      }
      overlay.setPanelVisible(true);
      overlay.game.overlayShown = true;
    }
    elapsedTime = 0.0F;
    running = true;
    failed = false;
    resumeGame();
  }
  
  /**
   * Ends the level. Clearing running stops the gameplay ticks, and the fail panel appears with
   * half-faded, non-interactive buttons, with a callback scheduled after a delay of 1.0. Setting
   * failed blocks any pending completion.
   */
  public final void failLevel()
  {
    failed = true;
    running = false;
    
    ShadowedText.setShapeVisible(pauseButton, false);
    
    GameOverPanel fail = failPanel;
    fail.game.playEffect(GameEvent.Fail);
    fail.interactive = false;
    fail.listButton.setAlpha(0.5F);
    fail.restartButton.setAlpha(0.5F);
    fail.setPanelShown(true);
    fail.game.timerScheduler.scheduleCallback(1.0F, new OverlayEnableTimer(fail));
    
    // The ad call is posted to the activity's UI thread through runOnUiThread.
    activity.runOnUiThread(new ShowAdOnFail(this));
  }
  
  public final void restartLevel()
  {
    // Leaves the level for the selector, so the Back key no longer toggles pause there.
    running = false;
    resetBoard();
    levelSelector.setShown(true);
  }
  
  /**
   * The HUD starts hidden until a level starts.
   */
  public final void initHud()
  {
    resetBoard();
  }
  
  /**
   * Shows the level selector with the saved stars.
   */
  public final void initLevel()
  {
    levelSelector.setShown(true);
  }
  
  /**
   * Records the result and arms the clear panel's star animation, which onFastTick plays as
   * currentDelay counts up from 0.
   */
  public final void completeLevel()
  {
    running = false;
    
    int levelId = levelSelector.currentLevel;
    
    scores.updateHighScore(levelId);
    
    // Three stars need all three cheeses and both hearts, fewer than two cheeses gives one star,
    // and anything else gives two. For example, 3 cheeses with 1 heart gives 2 stars, and 1 cheese
    // gives 1 star.
    int starCount = 0;
    if ((cheeseCounter.remainingCheese == 3) && (heartBar.remainingHearts == 2)) {
      starCount = 3;
    } else if (cheeseCounter.remainingCheese < 2) {
      starCount = 1;
    } else {
      starCount = 2;
    }
    levelStars.setStars(levelId, starCount);
    
    // Also records zero stars for the next level id.
    levelStars.setStars(levelId + 1, 0);
    
    resetBoard();
    
    ClearPanel finish = clearPanel;
    finish.active = false;
    finish.listButton.setAlpha(0.5F);
    finish.restartButton.setAlpha(0.5F);
    finish.nextLevelButton.setAlpha(0.5F);
    finish.setPanelVisible(true);
    

    // Each star is reset, hidden, at its start point with scale 2, which matches progress 0 in the
    // fast-tick animation.
    finish.starCount = starCount;
    finish.star1.setVisible(false);
    finish.star1.setPosition(finish.star1StartX, finish.star1StartY);
    finish.star1.setScale(2.0F);
    finish.star2.setVisible(false);
    finish.star2.setPosition(finish.star2StartX, finish.star2StartY);
    finish.star2.setScale(2.0F);
    finish.star3.setVisible(false);
    finish.star3.setPosition(finish.star3StartX, finish.star3StartY);
    finish.star3.setScale(2.0F);
    finish.currentDelay = 0;
    
    activity.runOnUiThread(new ShowAdOnComplete(this));
  }
  
  /**
   * Called for each handled target, including misses through onHitMissed. Reaching waveTotal
   * without a fail schedules completeLevel 1.5 later through CompleteLevelCallback.
   */
  public final void onTargetConsumed()
  {
    consumedCount += 1;
    DebugLog.log("mConsumeMouse:" + consumedCount);
    if ((consumedCount >= waveTotal) && (!failed)) {
      timerScheduler.scheduleTimer(1.5F, false, new CompleteLevelCallback(this));
    }
  }
  
  /**
   * A miss costs a cheese. The miss that takes the last cheese has already run failLevel, so it
   * vibrates for 1200 instead of 300, and the failed flag keeps onTargetConsumed from scheduling
   * completion.
   */
  public final void onHitMissed()
  {
    if (cheeseCounter.consumeCheese()) {
      vibrationHelper.vibrate(1200L);
    } else {
      vibrationHelper.vibrate(300L);
    }
    onTargetConsumed();
  }
  
  public final void playBeHitSound()
  {
    // Picks one of two hit sounds from the random int's parity. Math.abs of Integer.MIN_VALUE
    // stays negative, but its remainder by 2 is 0, so the switch always lands on a case.
    int beHitState = Math.abs(RandomUtil.nextInt()) % 2;
    switch (beHitState)
    {
    case 0: 
      sounds.playSound(SoundEffect.BeHit01.name());
      break;
    case 1: 
      sounds.playSound(SoundEffect.BeHit02.name());
    }
  }
}
