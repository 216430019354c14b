/** The stat kinds by index; the index is also the category. Format 9 is an amount in hundredths. */
public final class StatTypes {
    public static final StatType[] types = new StatType[27];

    static {
        for (int i = 0; i < types.length; i++) {
            types[i] = new StatType(TextUtil.decode(new byte[]{}), i == 9 ? 9 : 0, i);
        }
    }
}
