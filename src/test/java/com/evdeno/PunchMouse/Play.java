/*
 * Lets a person play the game on a Robolectric device from a terminal. main runs this class
 * through JUnitCore, so the Robolectric runner sets up Android before play() starts the launcher.
 * Each line of standard input is then turned into one Device call, until a quit line or the end of
 * input. The process exits with status 0 only if the run succeeded.
 */
package com.evdeno.PunchMouse;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The start: runs the game on a Robolectric device and reads what a person does from standard
 * input, one action a line. Run with: mvn -B -q test-compile exec:java
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class Play {
	private static final String USAGE = "tap X Y | swipe X1 Y1 X2 Y2 | back | menu | wait SECONDS | start | quit"
			+ "   (X 0-480, Y 0-800)";

	public static void main(String[] args) {
		// Running through JUnitCore, rather than calling play() directly, is what lets the
		// Robolectric runner build the Android environment first.
		Result result = new JUnitCore().run(Play.class);
		for (Failure failure : result.getFailures()) {
			System.err.println(failure.getTrace());
		}
		// Exits with an explicit status; any failure traces were printed to standard error first.
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void play() throws IOException {
		Device device = new Device(System.out);
		System.out.println(USAGE);
		device.start();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while ((line = in.readLine()) != null) {
			// After trimming, a blank line splits to a single empty word, which the empty case
			// skips.
			String[] words = line.trim().split("\\s+");
			try {
				switch (words[0]) {
				case "tap":
					device.tap(number(words[1]), number(words[2]));
					break;
				case "swipe":
					device.swipe(number(words[1]), number(words[2]), number(words[3]), number(words[4]));
					break;
				case "back":
					device.back();
					break;
				case "menu":
					device.menu();
					break;
				case "wait":
					device.elapse(number(words[1]));
					break;
				case "start":
					device.start();
					break;
				case "quit":
					return;
				case "":
					break;
				default:
					System.out.println(USAGE);
				}
			} catch (ArrayIndexOutOfBoundsException | NumberFormatException e) {
				// A missing word or a value that is not a number prints the usage and reading
				// continues.
				System.out.println(USAGE);
			}
		}
	}

	private static float number(String word) {
		// Accepts decimals such as 0.5 seconds; text that is not a number throws
		// NumberFormatException, which the loop catches.
		return Float.parseFloat(word);
	}
}
