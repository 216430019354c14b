import java.util.Calendar;
import java.util.Random;
import java.util.TimeZone;
import javax.microedition.lcdui.Graphics;

/**
 * Angles are whole degrees, and trig results are fixed point, with 1024 standing for 1.0.
 */
public final class MathUtil
{
    
    /** Table of sin values for 0 - 90 deg */
    private static short[] sineTable = 
        {   0,    18,   36,   54,   71,   89,  107,  125,
        143,  160,  178,  195,  213,  230,  248,  265,
        282,  299,  316,  333,  350,  367,  384,  400,
        416,  433,  449,  465,  481,  496,  512,  527,
        543,  558,  573,  587,  602,  616,  630,  644,
        658,  672,  685,  698,  711,  724,  737,  749,
        761,  773,  784,  796,  807,  818,  828,  839,
        849,  859,  868,  878,  887,  896,  904,  912,
        920,  928,  935,  943,  949,  956,  962,  968,
        974,  979,  984,  989,  994,  998,  1002, 1005,
        1008, 1011, 1014, 1016, 1018, 1020, 1022, 1023,
        1023, 1024, 1024, };

    /** Table of cos values for 0 - 90 deg */
    private static short[] cosineTable;
    
    /** Table of tan values for 0-90 deg scaled by 1024 */
    private static int[] tangentTable;
    
    /** Random number generator used by the random helpers. */
    private static Random random = new Random();
  
    /**
     * This method builds the cosine and tangent tables from the
     * sineTable array.
     */
    public static void initTables()
    {
        // This must run once before cos, atan2 or the scaleBy helpers. Both tables get 91 entries,
        // one per whole degree from 0 to 90 inclusive.
        cosineTable = new short[91];
        tangentTable = new int[91];
        
        for (int i = 0; i <= 90; ++i)
        {
                // cos(i) equals sin(90 - i), so the cosine table is the sine table read backwards.
                cosineTable[i] = sineTable[90 - i];
                
                // At 90 degrees the cosine is 0, so MAX_VALUE stands in for the tangent instead of
                // dividing by zero.
                if (cosineTable[i] == 0)
                {
                    tangentTable[i] = Integer.MAX_VALUE;
                }
                else
                {
                    // Shifting the sine left by 10 keeps the quotient scaled by 1024: at 30
                    // degrees, (512 << 10) / 887 = 591.
                    tangentTable[i] = (sineTable[i] << 10) / cosineTable[i];
                }
                
        }
    }

    /**
     * This method takes the angle argument which must be an integer
     * between 0-359 and returns the sine which is scaled 1/1024 sine value.
     * @param angle the angle to get the sine of
     * @return the sine of the angle
     */
    public static final int sin(int angle)
    {
        angle = normalizeAngle(angle);

        // hard coded angle section method
        if (angle >= 0 && angle < 90)
        {
            return sineTable[angle];
        }
        else if (angle >= 90 && angle < 180)
        {
            // 180 - angle runs from 90 down to 1, so index 90 (1024) is read at exactly 90
            // degrees.
            return sineTable[180 - angle];
        }
        else if (angle >= 180 && angle < 270)
        {
            return -sineTable[angle - 180];
        }
        else
        {
            return -sineTable[360 - angle];
        }

    }

    /**
     * This method takes the angle argument which must be an integer
     * between 0-359 and returns the cosine which is i/1024 cosine value.
     * @param angle the angle to get the cosine of
     * @return the cosine of the angle
     */
    public static final int cos(int angle)
    {
        // cosineTable stays null until initTables has run.
        angle = normalizeAngle(angle);

        // hard coded angle section method
        if (angle >= 0 && angle < 90)
        {
            return cosineTable[angle];
        }
        else if (angle >= 90 && angle < 180)
        {
            return -cosineTable[180 - angle];
        }
        else if (angle >= 180 && angle < 270)
        {
            return -cosineTable[angle - 180];
        }
        else
        {
            return cosineTable[360 - angle];
        }
    }

    /**
     * Returns the angle for the given x and y component based on the 
     * tangent table. Must be normalized in order to work correctly.
     * 
     * @param x the x component to find the angle for
     * @param y the y component to find the angle for
     *        
     * @return the angle for the x and y component.
     */
    public static final int atan2(int x, int y)
    {
        int result;
        
        // A zero x gives 90 for positive y and 270 otherwise, including y == 0.
        if (x == 0)
        {
            
            if (y > 0)
            {
                return 90;
            }
            else
            {
                return 270;
            }
            
        }
        else
        {
            // The ratio |y/x| is scaled by 1024 to match tangentTable. y << 10 fits in an int only
            // while |y| stays below 2097152, and initTables must have run first.
            int current = Math.abs((y << 10) / x);
            
            result = 0;
        
            // Iterates over the entire table. Very slow! 
            // Only works with normalized values -1024 to 1024.
            for (int i = 0; i <= 90; ++i)
            {
                // This picks the smallest angle whose tangent is at least the ratio, so results
                // round up to the next whole degree. Entry 90 holds Integer.MAX_VALUE, so the loop
                // always stops by then. For x = 1024 and y = 1024 the ratio is 1024, and index 45
                // matches because index 44 holds 987.
                if (tangentTable[i] >= current)
                {
                    result = i;
                    break;
                }
            }      
        
            // quadrant 2
            if (y >= 0 && x < 0)
            {
                // Up to here result is a first-quadrant angle from 0 to 90, and these steps mirror
                // it by the signs of x and y.
                result = 180 - result;
            }
        
            // quadrant 3
            if (y < 0 && x < 0)
            {
                result += 180; 
            }
        
            //  quadrant 4
            if (y < 0 && x >= 0)
            {
                result = 360 - result;
            }
            
        }

        return result;
    }
    
    /**
     * This method takes an angle and normalizes it so that it is in the range
     * 0 - 360 degrees.
     * 
     * @param angle the angle to get the normalized angle for
     * @return the normalized angle between 0 - 360 degrees
     */
    public static final int normalizeAngle(int angle)
    {

        /* Normalize the position angle */
        if (angle >= 360)
        {
            // Only one step of 360 is applied, so the result is in 0..359 only for inputs from
            // -360 to 719: 800 comes back as 440.
            angle -= 360;
        }
        if (angle < 0)
        {
            angle += 360;
        }

        return angle;
    }

    /**
     * Scales the given value by the cos of the given angle. The value
     * must be scaled to 1024 because it will be unscaled by dividing by
     * 1024.
     * 
     * @param angle  the angle to use for scaling the value
     * @param value The value to scale by the cos of the angle
     *        
     * @return the scaled value
     */
    public static int scaleByCos(int angle, int value)
    {
        angle = normalizeAngle(angle);

        // The right shift floors rather than truncates: angle 120 with value 3 gives -1536 >> 10 =
        // -2, while angle 60 with value 100 gives 50. The product overflows once |value| exceeds
        // 2097152.
        return ((cos(angle) * value) >> 10);
    }

    /**
     * Scales the given value by the sin of the given angle. The value
     * must be scaled to 1024 because it will be unscaled by dividing by
     * 1024.
     * 
     * @param angle  the angle to use for scaling the value
     * @param value the value to scale by the sin of the angle
     *        
     * @return the scaled value
     */
    public static int scaleBySin(int angle, int value)
    {
        angle = normalizeAngle(angle);

        // This uses the same scaling as scaleByCos: angle 30 with value 100 gives 512 * 100 >> 10
        // = 50.
        return ((sin(angle) * value) >> 10);
    }

    /**
     * Returns a random range between the min and max argument. The return
     * value is inclusive of the min argument and exclusive for the max 
     * argument.
     * 
     * @param min  The minimum value the returned number will be
     * @param max  The maximum value the returned number cannot be
     *        
     * @return The random number between the min and max.
     */
    public static int randomRange(int min, int max)
    {
        // nextInt throws IllegalArgumentException unless max is greater than min, so min == max is
        // rejected.
        return (min + random.nextInt(max - min));
        
    }
    
    /**
     * Gets the distance between the two points. Not the most efficient
     * algorithm in the world! 
     * 
     * @param x1 The first x 
     * @param y1 The first y
     * @param x2 The second x
     * @param y2 The second y
     * 
     * @return The approximate distance 
     */
    public static int distance(int x1, int y1, int x2, int y2)
    {
        // The sum of squares must stay below 2^31 to fit in an int.
        int length = (x1 - x2) * (x1 - x2) + (y1 - y2)  * (y1 - y2);
        
        // Equal points return here, which also keeps value at 1 or more, so the first division
        // never sees zero.
        if (length <= 0)
        {
            return 0;
        }
       
        int value = ((length + 1) / 2);
       
        // Newton's method starting at (n+1) / 2
        while (true) 
        {
            int aux = value;
        
            // The estimates fall until the integer square root is reached: distance(0, 0, 3, 4)
            // goes 13, 7, 5 and returns 5.
            value = (value + length / value) / 2;

            if (value >= aux)
            {
                value = aux;
                break;
            }
        }
 
        return value;
    }
    
    /**
     * Gets a random positive integer between 0 and param - 1
     * 
     * @param param  the upper bound
     * 
     * @return The random number
     */
    public static int randomInt(int param)
    {
        // param must be positive, or nextInt throws IllegalArgumentException.
        return (random.nextInt(param));
    }
    
    /**
     * Returns the absolute value
     * 
     * @param param the param to get the absolute value for
     * 
     * @return the absolute value
     */
    public static int abs(int param)
    {
        if (param > 0)
        {
            return param;
        }
        else
        {
            return -param;
        }
    }
    
    /**
     * Moves the surface back to its origin and sets its clip to the
     * screen size.
     * 
     * @param point the surface to reset
     */
    public static void mirror(Graphics point)
    {
        point.translate(-point.getTranslateX(), -point.getTranslateY());
        point.setClip(0,
                      0,
                      Screen.screenWidth,
                      Screen.screenHeight);
    }
    
    /**
     * Recursively splits the string into parts. The parts are returned
     * as a String [] of the elements.
     * 
     * @param s the String to break into parts
     * @param delim the delimeter to use to separate the parts on
     * @param i the index at which the first part of s is stored
     * 
     * @return the String [] of each part
     */
    public static String[] splitParts(String s, String delim, int i)
    {
        String[] result;
        // Each call takes one part and recurses on the rest, so the deepest call knows the part
        // count and allocates the array, and each frame fills slot i on the way back. Call with i
        // = 0: "a,b,,c" split on "," gives {"a", "b", "", "c"}, and a trailing delimiter gives a
        // final empty part. delim must not be empty, since indexOf would find it at 0 every time
        // and the recursion would never end.
        int pos = s.indexOf(delim);

        if (pos >= 0)
        {
            result = splitParts(s.substring(pos+delim.length()), delim, i + 1);
        }
        else
        {
            result = new String[i + 1];
            pos = s.length();
        }

        result[i] = s.substring(0, pos);

        return result;
    }

    /**
     * This method formats the time left in seconds until the given end time.
     * 
     *  @param endTime The End time of the event
     *  @param slack extra time added to the end time of the event
     *         
     *  @return String representing the countdown till the end time  
     */    
    public static String formatCountdown(long endTime, int slack)
    {
        String result = StringDecoder.decode(new byte[0]);
        // endTime and slack are both in milliseconds. Integer division drops the partial second,
        // so 1999 ms left counts as 1, and under 1000 ms takes the early return.
        final long seconds = (endTime + slack - System.currentTimeMillis()) / 1000;
        if (seconds <= 0) return StringDecoder.decode(new byte[0]);

        // Only the two largest units are shown, and smaller ones are dropped, not rounded: 3 h 59
        // min 59 s shows hours 3 and minutes 59. In the day case minutes keeps the total count but
        // is never printed.
        long minutes = seconds/60;
        long hours = 0;
        long days = 0;
        long tempSeconds = seconds;
        if (seconds >= 3600 * 24)
        {
            days = seconds / (3600 * 24);
            hours = (seconds % (3600 * 24)) / 3600;
        }
        else if (seconds >= 3600)
        {
            hours = seconds / 3600;
            minutes = (seconds %3600) / 60;
        }
        else if (seconds >= 60)
        {
            tempSeconds = seconds % 60;
        }
        else
        {
            tempSeconds = seconds;
        }

        // Each unit value is followed by its own suffix piece. A second unit below 10 gets an
        // extra piece before it, and a second unit of zero hours or minutes is left off. For 125
        // seconds the output is 2, the minutes suffix, the extra piece, 5, then the seconds
        // suffix.
        if (days > 0)
        {
            if (days >= 10)
            {
                if (hours < 1)
                {
                    return new StringBuffer().append(days).append(StringDecoder.decode(new byte[]{42})).toString();
                }
                else if (hours < 10)
                {
                    return new StringBuffer().append(days).append(StringDecoder.decode(new byte[]{42})).append(StringDecoder.decode(new byte[]{126})).append(hours).append(StringDecoder.decode(new byte[]{38})).toString();
                }
                else
                {
                    return new StringBuffer().append(days).append(StringDecoder.decode(new byte[]{42})).append(hours).append(StringDecoder.decode(new byte[]{38})).toString();
                }
                
            }
            else
            {
                if (days >= 10)
                {
                    return result;
                }
                if (hours < 1)
                {
                    return new StringBuffer().append(days).append(StringDecoder.decode(new byte[]{42})).toString();
                }
                else if (hours < 10)
                {
                    return new StringBuffer().append(days).append(StringDecoder.decode(new byte[]{42})).append(StringDecoder.decode(new byte[]{126})).append(hours).append(StringDecoder.decode(new byte[]{38})).toString();
                }
                else
                {
                    return new StringBuffer().append(days).append(StringDecoder.decode(new byte[]{42})).append(hours).append(StringDecoder.decode(new byte[]{38})).toString();
                }
                
            }
        }
        else if (hours > 0)
        {
            if (hours >= 10)
            {
                if (minutes < 1)
                {
                    return new StringBuffer().append(hours).append(StringDecoder.decode(new byte[]{38})).toString();
                }
                else if (minutes < 10)
                {
                    return new StringBuffer().append(hours).append(StringDecoder.decode(new byte[]{38})).append(StringDecoder.decode(new byte[]{126})).append(minutes).append(StringDecoder.decode(new byte[]{35})).toString();
                }
                else
                {
                    return new StringBuffer().append(hours).append(StringDecoder.decode(new byte[]{38})).append(minutes).append(StringDecoder.decode(new byte[]{35})).toString();
                }
                
            }
            else
            {
                if (hours >= 10)
                {
                    return result;
                }
                
                if (minutes < 1)
                {
                    return new StringBuffer().append(hours).append(StringDecoder.decode(new byte[]{38})).toString();
                }
                else if (minutes < 10)
                {
                    return new StringBuffer().append(hours).append(StringDecoder.decode(new byte[]{38})).append(StringDecoder.decode(new byte[]{126})).append(minutes).append(StringDecoder.decode(new byte[]{35})).toString();
                }
                else
                {
                    return new StringBuffer().append(hours).append(StringDecoder.decode(new byte[]{38})).append(minutes).append(StringDecoder.decode(new byte[]{35})).toString();
                }
                
            }
        }
        else if (minutes > 0)
        {
            if (minutes >= 10)
            {
                if (tempSeconds >= 10)
                {
                    return new StringBuffer().append(minutes).append(StringDecoder.decode(new byte[]{35})).append(tempSeconds).append(StringDecoder.decode(new byte[]{61})).toString();
                }
                else if (tempSeconds < 10)
                {
                    return new StringBuffer().append(minutes).append(StringDecoder.decode(new byte[]{35})).append(StringDecoder.decode(new byte[]{126})).append(tempSeconds).append(StringDecoder.decode(new byte[]{61})).toString();
                }
                else
                {
                    return result;
                }
                
            }
            else if (minutes >= 10)
            {
                return result;
            }
            else
            {
                if (tempSeconds >= 10)
                {
                    return new StringBuffer().append(minutes).append(StringDecoder.decode(new byte[]{35})).append(tempSeconds).append(StringDecoder.decode(new byte[]{61})).toString();
                }
                else if (tempSeconds < 10)
                {
                    return new StringBuffer().append(minutes).append(StringDecoder.decode(new byte[]{35})).append(StringDecoder.decode(new byte[]{126})).append(tempSeconds).append(StringDecoder.decode(new byte[]{61})).toString();
                }
                else
                {
                    return result;
                }
                
            }
        }
        else if (tempSeconds < 10)
        {
            // Under a minute, a value below 10 also gets the extra piece before it.
            return new StringBuffer().append(StringDecoder.decode(new byte[]{126})).append(tempSeconds).append(StringDecoder.decode(new byte[]{61})).toString();
        }
        else
        {
            return new StringBuffer().append(tempSeconds).append(StringDecoder.decode(new byte[]{61})).toString();
        }
    }
    
    /**
     * Returns true if the x and y coordinates are inside the rectangle
     * given by rx, ry, rw and rh.
     * 
     * @param x the x coordinate
     * @param y the y coordinate
     * @param rx the starting x of the rectangle
     * @param ry the starting y of the rectangle
     * @param rw the width of the rectangle
     * @param rh the height of the rectangle
     * 
     * @return true if the x and y are in the rectangle at rx, ry, rw, rh
     */
    public static boolean isInRect(int x, int y, int rx, int ry, int rw, int rh)
    {
        // The range is half-open, so rx = 10 with rw = 5 accepts x from 10 to 14. A zero or
        // negative width or height never matches.
        if (x >= rx && x <  rx + rw &&
            y >= ry && y <  ry + rh)
        {
            return true;
        }
        
        return false;
    }
    
    /**
     * Gets the int sqrt.
     * 
     * @param val The value to get the sqrt for
     *        
     * @return The square root 
     */
    public static int isqrt(int val) 
    {
        if (val <= 0)
            return 0;
       
        int g = (val + 1) / 2;
       
        //Newton's method starting at (n+1)/2
        while (true) 
        {
            int aux = g;
        
            // This is the same iteration as distance: isqrt(25) goes 13, 7, 5.
            g = (g + val / g) / 2;

            if (g >= aux)
            {
                g = aux;
                break;
            }
        }
 
        return g;
    }
    
    /**
     * Returns a calendar object for the current time in a fixed time zone.
     * 
     * @return the Calendar initialized to that time zone / current time.
     */
    public static Calendar getCalendar() 
    {
        // getInstance returns a new Calendar on each call.
        return Calendar.getInstance(TimeZone.getTimeZone(StringDecoder.decode(new byte[] {9, 
										    	   44, 
										    	   50, 
										    	   73, 
										    	   119})));
    }
}
