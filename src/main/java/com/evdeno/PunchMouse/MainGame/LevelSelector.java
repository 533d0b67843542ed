/*
 * Builds and drives the paged level-select screen: 60 level buttons in three pages of 20, page
 * dots, a back button and a full-screen SwipeArea. Drags from SwipeArea go to updateLayout, which
 * shifts the buttons by the area's x offset. Releases go to handleTouch for taps or to scrollPages
 * for swipes. refreshLevelStates turns each level's stars into a button tile and indexes
 * levelButtons by level, so it must follow createSprites.
 */
package com.evdeno.PunchMouse.MainGame;

import com.evdeno.util.ResourceIds;
import com.evdeno.util.ScreenConfig;
import com.evdeno.text.ShadowedText;

import java.util.ArrayList;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.sprite.Sprite;

public final class LevelSelector
{				
	Rectangle scrollArea;
	GameContext game;	
	ComingSoonPanel comingSoonPanel;
	private Sprite backButton;
	private Sprite pageDot1;
	private Sprite pageDot2;
	private Sprite pageDot3;
	/**
	 * Must equal the 60 buttons built in createSprites, because refreshLevelStates reads
	 * levelButtons.get(i - 1) for each level up to this count.
	 */
	private int levelCount = 60;
	ArrayList<LevelButton> levelButtons = new ArrayList<LevelButton>();
	/**
	 * Set by scrollPages together with needsUpdate; neither is read in this class.
	 */
	float swipeDelta;
	/**
	 * SwipeArea ignores all touches while this is false; scrollPages clears it.
	 */
	boolean touchEnabled = true;
	int currentLevel;
	boolean visible = true;
	private int currentPage = 0;
	private int maxPage = 2;
	boolean needsUpdate = false;
	
	public LevelSelector(GameContext game)
	{
		this.game = game;		
		this.createSprites();
		this.refreshLevelStates();
		this.updatePageDots();
	}
	
	private void createLevelButton(int level, int page)
	{		
		// Four columns 100 apart and five rows 110 apart per page. For level 27, (26 % 4) = 2 and
		// (26 % 20) / 4 = 1, so x = 250 + 480 = 730 on page 1 and y = 200.
		float x = 50 + ((level - 1) % 4) * 100;
		float y = 90 + 110 * (((level -1) % 20) / 4);
		LevelButton button = new LevelButton(this.game, x + page * 480, y); 
		button.level = level;				
		button.label.setText(ShadowedText.padZero("" + level, 2));	
		// startX is the position relative to the scroll area, so scrollArea must exist before any
		// button is created.
		button.startX = button.sprite.getX() - this.scrollArea.getX(); 
		levelButtons.add(button);
	}
	
	private void createSprites()
	{				
		this.comingSoonPanel = new ComingSoonPanel(this.game);
		
		//Return Button
		this.backButton = new BackButtonSprite(this, 4, 4, 60, 60, this.game.textures.getRegion(Resource.Return.name()));
		this.game.scene.getChild(ResourceIds.typeId13).attachChild(this.backButton);
		this.game.scene.registerTouchArea(this.backButton, ResourceIds.typeId13);
		
		//Page dots
		this.pageDot1 = new Sprite(0, 0, 10, 10, this.game.textures.getRegion(Resource.PageDot.name()));
		this.game.scene.getChild(ResourceIds.typeId13).attachChild(this.pageDot1);
		ShadowedText.centerShape(this.pageDot1, 200 - 10, 700 - 10);
		
		this.pageDot2 = new Sprite(0, 0, 10, 10, this.game.textures.getRegion(Resource.PageDot.name()));
		this.game.scene.getChild(ResourceIds.typeId13).attachChild(this.pageDot2);
		ShadowedText.centerShape(this.pageDot2, 250 - 10, 700 - 10);
		
		this.pageDot3 = new Sprite(0, 0, 10, 10, this.game.textures.getRegion(Resource.PageDot.name()));
		this.game.scene.getChild(ResourceIds.typeId13).attachChild(this.pageDot3);
		ShadowedText.centerShape(this.pageDot3, 300 - 10, 700 - 10);
		
		//Scroll Area
		this.scrollArea = new SwipeArea(this, 0, 0, ScreenConfig.screenWidth, ScreenConfig.screenHeight);
		scrollArea.setColor(1, 0, 0);
		this.game.scene.registerTouchArea(this.scrollArea, ResourceIds.typeId9);
		
		//create the level button objects
		for (int i=0; i<20; i++)
		{		
			this.createLevelButton(i + 1, 0);
		}
		for (int i=20; i<40; i++)
		{		
			this.createLevelButton(i + 1, 1);
		}
		for (int i=40; i<60; i++)
		{		
			this.createLevelButton(i + 1, 2);
		}
		
		//scroll offset for "coming soon"
		this.comingSoonPanel.scrollOffset = this.comingSoonPanel.icon.getX() - this.scrollArea.getX();
	}

	/**
	 * Resets all dots to scale 1 and doubles the dot of the current page; a page outside 0 to 2
	 * leaves all three small.
	 */
	private void updatePageDots()
	{
		//make them all small
		this.pageDot1.setScale(1);
		this.pageDot2.setScale(1);
		this.pageDot3.setScale(1);
		//make the current dot big
		if (this.currentPage == 0)
		{
			this.pageDot1.setScale(2);
		}
		if (this.currentPage == 1)
		{
			this.pageDot2.setScale(2);
		}
		if (this.currentPage == 2)
		{
			this.pageDot3.setScale(2);
		}
	}
	
	/**
	 * Called on each drag move. On a 480-wide screen, page 1 with the area dragged to -60 puts a
	 * button with startX 730 at -60 - 480 + 730 = 190.
	 */
	final void updateLayout()
	{
		//update level button markers
		for (int i=0; i < this.levelButtons.size(); i++)
		{
			LevelButton button = this.levelButtons.get(i);
			float x = this.scrollArea.getX() - this.currentPage * ScreenConfig.screenWidth + button.startX;			
			button.setMarkerPosition(x, button.sprite.getY());
		}
		//for "coming soon" panel
		float x = (this.scrollArea.getX() - this.currentPage * ScreenConfig.screenWidth ) + this.comingSoonPanel.scrollOffset;
		this.comingSoonPanel.icon.setPosition(x, this.comingSoonPanel.icon.getY());
		this.comingSoonPanel.label.setPosition(x + this.comingSoonPanel.labelOffset, this.comingSoonPanel.label.getY());
	}
	
	/**
	 * A negative diff (finger moved left) advances a page and a positive one goes back. At either
	 * end the page stays put and diff is negated. From page 0 with diff -120 on a 480 width, the
	 * page becomes 1, every targetX drops by 480 and swipeDelta is -120.
	 */
	final void scrollPages(float diff)
	{
		//page offset added to every target position
		float pageOffset = 0;
		// From here SwipeArea ignores touches until touchEnabled is true again.
		this.touchEnabled = false;
		if (diff < 0)
		{
			//will not go any further
			if (this.currentPage >= this.maxPage)
			{
				this.currentPage = this.maxPage;
				this.updatePageDots();
				pageOffset = 0;
				diff = -diff;
			}
			else
			{
				pageOffset = -1 * ScreenConfig.screenWidth;
				this.currentPage++;
				this.updatePageDots();
			}
		}
		else
		{
			//will not go any further
			if (this.currentPage <= 0)
			{
				this.currentPage = 0;
				this.updatePageDots();
				pageOffset = 0;
				diff = -diff;				
			}
			else
			{
				pageOffset = ScreenConfig.screenWidth;
				this.currentPage--;
				this.updatePageDots();
			}
		}
		//update level buttons
		for (int i=0; i < this.levelButtons.size(); i++)
		{
			LevelButton button = this.levelButtons.get(i);
			button.targetX += pageOffset;
		}
		//for "coming soon" panel
		this.comingSoonPanel.currentX += pageOffset;
		
		this.swipeDelta = diff;
		this.needsUpdate = true;
		
	}
	
	/**
	 * Checks every button that contains the point; tile index 0 marks a locked level, as
	 * refreshLevelStates sets it.
	 */
	final void handleTouch(float x, float y)
	{
		//determine which level select is pressed
		for (int i=0; i < this.levelButtons.size(); i++)
		{
			LevelButton button = this.levelButtons.get(i);
			if (button.sprite.contains(x, y))
			{
				boolean unlocked = button.sprite.getCurrentTileIndex() == 0 ? false : true;
				if (unlocked)
				{
					//load the selected level
					button.game.levelSelector.setShown(false);
					button.game.levelSelector.currentLevel = button.level;
					button.game.startLevel();			
				}
				else
				{
					this.game.activityHelper.showOnUi("this is locked!");
				}
			}
		}
	}
	
	final void setShown(boolean shown)
	{
		this.visible = shown;
		ShadowedText.setShapeVisible(this.backButton, shown);
		for (int i=0; i < this.levelButtons.size(); i++)
		{
			LevelButton button = this.levelButtons.get(i);
			ShadowedText.setShapeVisible(button.sprite, shown);
			button.label.setVisible(shown);
			
		}
		if (shown)
		{
			// Runs after every label was made visible, so it hides the labels of locked levels
			// again and brings the tiles up to the current stars.
			this.refreshLevelStates();
		}
		ShadowedText.setShapeVisible(this.scrollArea, shown);
		this.pageDot1.setVisible(shown);
		this.pageDot2.setVisible(shown);
		this.pageDot3.setVisible(shown);
	}
	
	/**
	 * State -1 means locked (tile 0, label hidden), and states 0 to 3 give tiles 1 to 4; any other
	 * value keeps the current tile but shows the label.
	 */
	final void refreshLevelStates()
	{
		for (int i=1; i <= this.levelCount; i++)
		{
			int state = this.game.levelStars.getStars(i);
			//-1 means locked and shows tile 0, the other states show tiles 1 to 4
			LevelButton button = this.levelButtons.get(i - 1);
			if (state == -1)
			{
				button.sprite.setCurrentTileIndex(0);
			}
			else if (state == 0)
			{
				button.sprite.setCurrentTileIndex(1);
			}
			else if (state == 1)
			{
				button.sprite.setCurrentTileIndex(2);
			}
			else if (state == 2)
			{
				button.sprite.setCurrentTileIndex(3);
			}
			else if (state == 3)
			{
				button.sprite.setCurrentTileIndex(4);
			}
			if (state == -1)
			{
				button.label.setVisible(false);
			}
			else
			{
				button.label.setVisible(true);
			}
		}
	}
}
