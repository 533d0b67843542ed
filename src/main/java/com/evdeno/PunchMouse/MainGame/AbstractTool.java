/*
 * Base for the bomb, fire and lightning tools: each has a button, a level label, a charge bar and
 * a selection frame on layer typeId10. A subclass sets resourceName and its hit offsets, calls
 * createSprites, then calls setEnabled. A press on the button selects the tool through
 * ToolSelectSprite. A touch on the play field then calls activate, which deselects the tool,
 * spends a level with consumeOne and sets playing until the effect's animation listener clears it.
 * accumulate charges the bar by one step per call.
 */
package com.evdeno.PunchMouse.MainGame;

import com.evdeno.util.ItemSize;
import com.evdeno.util.ResourceIds;
import com.evdeno.util.setup.Colors;
import com.evdeno.engine.setup.MusicHelper;
import com.evdeno.text.ShadowedText;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.util.HorizontalAlign;

/*
 * 道具父类
 */
public abstract class AbstractTool {
	/**
	 * Set to true by activate and cleared by the effect's animation listener when the animation
	 * ends.
	 */
	public boolean playing;
	public Rectangle areaRect;
	public AnimatedSprite effectSprite;

	//是否选中
	boolean selected;

	// Y坐标
	float y = 710;
	// X坐标
	float x = 422;

	float offsetX = 10;
	float offsetY = 10;

	// 最大等级
	private int maxLevel = 1;
	// 目前等级
	int level = 1;
	// 目前经验
	int count;
	// 最大经验
	private int maxCount = 210;
	// 经验条宽
	private float barWidth = 54;

	/**
	 * Texture region name for the button; it must be set before createSprites, which looks it up.
	 */
	String resourceName;

	// 进度条刷新
	private void refreshBar() {
		// Scales the fill to the charge fraction: count 105 of maxCount 210 gives 0.5 × 54 = 27
		// pixels wide. It needs barFill, so it only works after createSprites.
		barFill.setWidth((float) count / maxCount * barWidth);
	}

	// 等级标签
	private ShadowedText label;
	private Rectangle barBack;
	private Rectangle barFill;
	Sprite buttonSprite;
	Sprite selectIcon;
	GameContext game;

	// 标签刷新
	private void refreshLabel() {
		// 文本刷新
		label.setText(level + "/" + maxLevel);
		// 按钮暗化
		if (level <= 0) {
			buttonSprite.setAlpha(0.5f);
		} else {
			buttonSprite.setAlpha(1f);
		}
		// 进度条显隐
		if (level >= maxLevel) {
			// Because maxLevel is 1, the bar shows only while level is below 1, that is, while the
			// tool is recharging.
			barBack.setVisible(false);
			barFill.setVisible(false);
		} else {
			barBack.setVisible(true);
			barFill.setVisible(true);
		}
	}

	/**
	 * Only y comes from the caller; x stays at 422, so the tools share a column and differ only in
	 * height.
	 */
	public AbstractTool(GameContext game, float y) {
		this.game = game;
		this.y = y;
	}

	// 创建图像
	final void createSprites() {
		// 道具按钮
		buttonSprite = new ToolSelectSprite(this, x, y, game.textures
				.getRegion(resourceName));
		game.scene.getChild(ResourceIds.typeId10).attachChild(buttonSprite);
		game.scene.registerTouchArea(buttonSprite, ResourceIds.typeId10);
		ShadowedText.setStandardBlend(buttonSprite);
		buttonSprite.setScaleCenter(0, 0);
		buttonSprite.setScale(0.8f);

		// 进度条背景
		barBack = new Rectangle(x, y + 80, 56, 8);
		game.scene.getChild(ResourceIds.typeId10).attachChild(barBack);
		ShadowedText.setStandardBlend(barBack);
		MusicHelper.setEntityColor(barBack, Colors.barBackground);
		barBack.setAlpha(0.5f);
		barBack.setVisible(false);

		// 进度条
		barFill = new Rectangle(x + 1, y + 81, 54, 6);
		game.scene.getChild(ResourceIds.typeId10).attachChild(barFill);
		ShadowedText.setStandardBlend(barFill);
		MusicHelper.setEntityColor(barFill, Colors.barFill);
		barFill.setAlpha(0.5f);
		barFill.setVisible(false);

		// 等级标签
		label = new ShadowedText(x + 12, y + 55, game.fonts.getFont(ItemSize.Small.name()),
				level + "/" + maxLevel, 5, HorizontalAlign.LEFT, 1, 1,
				game.scene, ResourceIds.typeId10);
		label.setScaleCenterZero(0, 0);
		label.setScale(1.2f);

		// 选中图像
		selectIcon = new Sprite(x, y, game.textures.getRegion(Resource.SelectTool
				.name()));
		game.scene.getChild(ResourceIds.typeId10).attachChild(selectIcon);
		selectIcon.setScaleCenter(0, 0);
		selectIcon.setScale(0.75f, 0.8f);
		selectIcon.setVisible(false);

	}

	// 启用停用
	final void setEnabled(boolean value) {
		// Disabling hides the frame but keeps selected, so re-enabling shows the frame again for a
		// tool that is still selected.
		ShadowedText.setShapeVisible(buttonSprite, value);
		label.setVisible(value);
		if (value) {
			refreshLabel();
			if (this.selected) {
				selectIcon.setVisible(true);
			}
		} else {
			selectIcon.setVisible(false);
			this.barBack.setVisible(false);
			this.barFill.setVisible(false);
		}
	}

	final void deselect() {
		this.selected = false;
		selectIcon.setVisible(false);
	}

	final void setProgress(int level, int count) {
		this.level = level;
		this.count = count;
		refreshBar();
		refreshLabel();
	}

	final void consumeOne() {
		level--;
		refreshLabel();
	}

	final void accumulate() {
		// Charging stops at maxLevel. From level 0, the 210th call resets count to 0, raises level
		// to 1 and hides the bar.
		if (this.level < maxLevel) {
			count++;
			refreshBar();
			if (count >= maxCount) {
				count = 0;
				level++;
				refreshBar();
				refreshLabel();
			}
		}
	}

	abstract void activate(float x, float y);
}
