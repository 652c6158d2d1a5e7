package app.util;

import java.util.Random;

/**
 * Shared Random; randomInt returns 0 up to max exclusive and throws for max not positive.
 */
public class RandomUtil {
	
	public static Random random = new Random();
	
	public static int randomInt(int max) {
		return random.nextInt(max);
	}
}
