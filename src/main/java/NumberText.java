public final class NumberText {
    public int value;
    public byte tag;
    public StatType entry;

    public NumberText() {
    }

    public NumberText(final int index, final int value) {
        this.value = value;
        this.entry = StatTypes.types[index];
    }

    public final String toText() {
        if (this.entry.format == 9) {
            String s = formatHundredths(this.value);
            return TextUtil.replace(entry.template,
                                    TextUtil.decode(new byte[]{109}),
                                    s);
        }
        return TextUtil.replace(entry.template,
                                TextUtil.decode(new byte[]{109}),
                                String.valueOf(this.value));
    }

    // Writes an amount kept in hundredths as its whole part, a separator and only the fraction digits that are not trailing zeros.
    private static String formatHundredths(final int amount) {
        return amount % 100 == 0 ? String.valueOf(amount / 100) : (amount % 10 == 0 ? (new StringBuffer()).append(amount / 100).append(TextUtil.decode(new byte[]{96})).append(amount % 100 / 10).toString() : (new StringBuffer()).append(amount / 100).append(TextUtil.decode(new byte[]{96})).append(amount % 100 / 10).append(amount % 10).toString());
    }

    public final String toTextAlt() {
        String text;
        if (this.entry.category != 0 && this.entry.category != 1 && this.entry.category != 21 && this.entry.category != 22 && this.entry.category != 23 && this.entry.category != 24 && this.entry.category != 25 && this.entry.category != 26) {
            if (this.entry.category != 6 && this.entry.category != 7 && this.entry.category != 8 && this.entry.category != 9 && this.entry.category != 19) {
                if (this.entry.category != 2 && this.entry.category != 3 && this.entry.category != 4 && this.entry.category != 5 && this.entry.category != 10 && this.entry.category != 11 && this.entry.category != 12 && this.entry.category != 13 && this.entry.category != 14 && this.entry.category != 15 && this.entry.category != 17 && this.entry.category != 18 && this.entry.category != 20) {
                    if (this.entry.category == 16) {
                        int rangeStart = this.value - 3 + 1;
                        text = (new StringBuffer()).append(TextUtil.replace(entry.template, TextUtil.decode(new byte[]{109}), String.valueOf(this.value))).append(TextUtil.decode(new byte[]{})).append(rangeStart).append(TextUtil.decode(new byte[]{99})).append(this.value).append(TextUtil.decode(new byte[]{103})).toString();
                    } else if (this.entry.format == 9) {
                        String amount = formatHundredths(this.value);
                        text = TextUtil.replace(entry.template,
                                                TextUtil.decode(new byte[]{109}), amount);
                    } else {
                        text = TextUtil.replace(entry.template,
                                                TextUtil.decode(new byte[]{109}), String.valueOf(this.value));
                    }
                } else {
                    int rangeStart = this.value - 5 + 1;
                    text = (new StringBuffer()).append(TextUtil.replace(entry.template,
                                                TextUtil.decode(new byte[]{109}), String.valueOf(this.value))).append(TextUtil.decode(new byte[]{})).append(rangeStart).append(TextUtil.decode(new byte[]{99})).append(this.value).append(TextUtil.decode(new byte[]{103})).toString();
                }
            } else {
                int rangeStart = this.value - 10 + 1;
                text = (new StringBuffer()).append(TextUtil.replace(entry.template,
                                                TextUtil.decode(new byte[]{109}), String.valueOf(this.value))).append(TextUtil.decode(new byte[]{})).append(rangeStart).append(TextUtil.decode(new byte[]{99})).append(this.value).append(TextUtil.decode(new byte[]{103})).toString();
            }
        } else {
            int rangeStart = this.value - 50 + 1;
            text = (new StringBuffer()).append(TextUtil.replace(entry.template,
                                                TextUtil.decode(new byte[]{109}), String.valueOf(this.value))).append(TextUtil.decode(new byte[]{})).append(rangeStart).append(TextUtil.decode(new byte[]{99})).append(this.value).append(TextUtil.decode(new byte[]{103})).toString();
        }

        return text;
    }
}
