/*
 * Static numeric helpers: signed formatting to two decimals, clamping, truncation to hundredths,
 * and a table of Roman numeral units sorted by value.
 */
package app.util;

import java.util.TreeMap;

public class NumberUtil {
	public static String formatSigned(float value) {
		String res = "";
		
		// Zero gives an empty string; tiny magnitudes are pushed to plus or minus 0.01 so a sign
		// never precedes zero, e.g. 0.004 gives +0.01.
		if (value != 0) {
			
			/* So that the number will never be zero with a sign */
			if (value >= 0 && value < 0.01f)
				res = "+0.01";
			else if (value < 0 && value > -0.01f)
				res = "-0.01";		
			else if (value > 0)
				res = "+" + roundTwoDecimals(value);
			else if (value < 0)
				res = "" + roundTwoDecimals(value);
		}
		
		return res;
	}
	
	public static float clampFloat(float value, float min, float max) {
		// Assumes min is at most max; otherwise the result is always max.
		return Math.min(Math.max(value, min), max);
	}
	
	public static int clampInt(int value, int min, int max) {
		return Math.min(Math.max(value, min), max);
	}
	
	public static float roundTwoDecimals(float value) {
    	// The int cast truncates toward zero, e.g. 1.239 becomes 1.23 and -1.239 becomes -1.23.
    	int  hundredths = (int)(value*100);
    	return (float)hundredths/100;
	}

    //
    //  Roman numeral units by their integer value
    //
    public static final TreeMap<Integer, String> romanNumerals
    	= new TreeMap<Integer, String>();

    /**
     * Subtractive pairs such as 900 CM are included, so a greedy conversion needs no special
     * cases.
     */
    static
    {
    	romanNumerals.put(1000, "M");
    	romanNumerals.put(900, "CM");
    	romanNumerals.put(500, "D");
    	romanNumerals.put(400, "CD");
    	romanNumerals.put(100, "C");
    	romanNumerals.put(90, "XC");
    	romanNumerals.put(50, "L");
    	romanNumerals.put(40, "XL");
    	romanNumerals.put(10, "X");
    	romanNumerals.put(9, "IX");
    	romanNumerals.put(5, "V");
    	romanNumerals.put(4, "IV");
    	romanNumerals.put(1, "I");
    }
    	
}
