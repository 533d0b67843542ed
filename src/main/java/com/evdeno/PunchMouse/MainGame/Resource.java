package com.evdeno.PunchMouse.MainGame;

// 游戏内图片资源id
// 所有enum元素为资源名
public enum Resource {
	// 封面、背景
	White64,

	// info
	Pause, Return, ShadowCloud,

	// Mouse
	Mouse1, Mouse2, MouseBeHit, MouseBeLightning, MouseBeFire, MouseBeBomb,

	// Hedgehog
	Hedgehog1, Hedgehog2,

	// Mole
	Mole1, Mole2, MoleIn1, MoleIn2, MoleIn3, MoleIn4, MoleIn5, MoleUnder1, MoleUnder2, MoleOut1, MoleOut2, MoleOut3, MoleOut4, MoleOut5, MoleBeHit, MoleBeLightning, MoleBeFire, MoleBeBomb,

	// SpeedMouse
	SpeedMouse1, SpeedMouse2, SpeedMouseSpeedUp, SpeedMouseBeHit, SpeedMouseBeLightning, SpeedMouseBeFire, SpeedMouseBeBomb,

	// Squirrel
	Squirrel1, Squirrel2, Squirrel3, SquirrelBeHit, SquirrelBeLightning, SquirrelBeFire, SquirrelBeBomb,

	// FlySquirrel
	FlySquirrel, FlySquirrelBeHit, FlySquirrelBeHit2, FlySquirrelBeHit3, FlySquirrelBeHit4, FlySquirrelBeLightning, FlySquirrelBeFire, FlySquirrelBeBomb,

	// FatMouse
	FatMouse1, FatMouse2, FatMouseBeHit, FatMouseBeHit2, FatMouseBeHit3, FatMouseBeLightning, FatMouseBeFire, FatMouseBeBomb,

	// Tools
	Heart, Cheese, Bomb, Fire, Lightning, Burn, SelectTool, RateHead, String01,

	// Panel图片
	PanelPause_Img, PanelPause_List, PanelPause_Restart, PanelPause_Resume, PanelOver_Img, PanelOver_List, PanelOver_Restart, PanelClear_Img, PanelClear_List, PanelClear_Restart, PanelClear_NextLevel, PanelClear_Star, OnWorking,
	
	// 页面点
 	PageDot,
 	
	// 特效
	aLevelRect, aExplode, aLightning, aBurn, aBlood
}
