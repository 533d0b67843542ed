/*
 * Lists the sound effects by name, one constant per sound.
 */
package com.evdeno.PunchMouse.MainGame;

// 音效资源
public enum SoundEffect {

	FlyingFall, MoleDig, MoleBeHit, SpeedUp,

	BeHit01, BeHit02, BeHit03, BeHit04,

	GG01, GG02, GG03, GG04, GG05, GG06, GG07, GG08, GG09, GG10, GG11, GG12, GG13, GG14, GG15,

	// Menu buttons
	Click
}
