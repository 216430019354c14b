/** Checks the limits typed into the settings form; -1 stands for "no limit". */
public final class Validator {

    public static boolean isSpecialValue(int value) {
        return value == -1;
    }

    public static boolean isValid(int value) {
        return value >= 0 || isSpecialValue(value);
    }
}
