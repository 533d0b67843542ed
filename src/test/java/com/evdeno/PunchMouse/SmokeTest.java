package com.evdeno.PunchMouse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class SmokeTest {
	@Test
	public void runs() {
		Device d = new Device(System.out);
		d.start();
		d.elapse(1);
		d.tap(200, 260); // play
		d.elapse(2);
		d.tap(90, 130); // level 1
		d.elapse(1);
		d.tap(240, 400); // dismiss how-to
		d.elapse(15);
		d.back();
		d.elapse(1);
		d.back();
		d.elapse(1);
	}
}
