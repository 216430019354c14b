/**
 * Reads shape records from a byte stream into static keyed tables and answers which of three
 * tables a given shape sits in. load reads its sections in a fixed order, and because the stream
 * is sequential each section must be consumed in full before the next. The order is three record
 * sections sharing one count, a section of id/value pairs, three more record sections sharing a
 * second count, and a last section of six integer arrays per id. Each record becomes a Shape whose
 * start comes from the stream and whose table8 maps keys to child Shapes carrying from and to. The
 * static tables are created once and shared by every caller, so the isType checks reflect whatever
 * the last load left.
 */
public final class Shape {

    public static Table table1;
    public static Table table2;
    public static Table table3;
    public static Table table4;
    public static Table table5;
    public static Table table6;
    private static Table table7;
    /**
     * Per-shape map from key strings to child Shapes; only top-level records built by load get
     * entries, and the child Shapes leave theirs empty.
     */
    public Table table8 = new Table();
    public static Table table9;
    /**
     * from and to are set only on child Shapes, from the second and third values of each triple;
     * top-level records keep 0.
     */
    public int from = 0;
    public int to = 0;
    /**
     * Set from the stream for top-level records and for the id/value pairs stored in table7.
     */
    public int start;
    /** Index into the offset and mask tables of Tables. */
    public int kind;

    public boolean isTypeA() {
        // Looks this object up in table1's entries, which load fills from the first record
        // section; the other two checks do the same for the second and third sections.
        return table1.entries.contains(this);
    }

    public boolean isTypeB() {
        return table2.entries.contains(this);
    }

    public boolean isTypeC() {
        return table3.entries.contains(this);
    }

    public static void load(Source source) {
        try {
            // Clearing first stops records from an earlier load from mixing with the new ones in
            // these tables.
            table3.entries.clear();
            table1.entries.clear();
            table2.entries.clear();
            table6.entries.clear();
            table4.entries.clear();
            table5.entries.clear();
            table9.entries.clear();
            // One unsigned count, 0 to 255, sizes all three of the following sections, so each
            // holds the same number of records.
            int count = source.input.readUnsignedByte();
            for (int i = 0; i < count; i++) {
                // Record layout: a size byte, an id, a start value, then triples of key, from and
                // to. The triple loop runs while j < size - 2, stepping by 3. So size 8 reads two
                // triples (j = 0, 3), size 5 reads one, and any size of 2 or less, including
                // negative bytes, reads none.
                byte size = source.input.readByte();
                short id = source.input.readShort();
                short from = source.input.readShort();
                Shape temp = new Shape();
                temp.start = from;
                for (int j = 0; j < size - 2; j += 3) {
                    short key = source.input.readShort();
                    short from1 = source.input.readShort();
                    short to1 = source.input.readShort();
                    Shape temp2 = new Shape();
                    temp2.from = from1;
                    temp2.to = to1;
                    // Keys and ids are stored as decimal strings, so lookups must use the same
                    // String form; key 12 is stored under "12".
                    temp.table8.put(String.valueOf(key), temp2);
                }
                table1.put(String.valueOf(id), temp);
            }
            for (int i = 0; i < count; i++) {
                byte size = source.input.readByte();
                short id = source.input.readShort();
                short from = source.input.readShort();
                Shape temp = new Shape();
                temp.start = from;
                for (int j = 0; j < size - 2; j += 3) {
                    short key = source.input.readShort();
                    short from1 = source.input.readShort();
                    short to1 = source.input.readShort();
                    Shape temp2 = new Shape();
                    temp2.from = from1;
                    temp2.to = to1;
                    temp.table8.put(String.valueOf(key), temp2);
                }
                table2.put(String.valueOf(id), temp);
            }
            for (int i = 0; i < count; i++) {
                byte size = source.input.readByte();
                short id = source.input.readShort();
                short from = source.input.readShort();
                Shape temp = new Shape();
                temp.start = from;
                for (int j = 0; j < size - 2; j += 3) {
                    short key = source.input.readShort();
                    short from1 = source.input.readShort();
                    short to1 = source.input.readShort();
                    Shape temp2 = new Shape();
                    temp2.from = from1;
                    temp2.to = to1;
                    temp.table8.put(String.valueOf(key), temp2);
                }
                table3.put(String.valueOf(id), temp);
            }
            // i steps by 2 per pair, so a count of 6 reads three id/value pairs and a count of 5
            // also reads three (i = 0, 2, 4).
            int size = source.input.readUnsignedByte();
            for (int i = 0; i < size; i += 2) {
                short id = source.input.readShort();
                short to = source.input.readShort();
                Shape temp = new Shape();
                temp.start = to;
                table7.put(String.valueOf(id), temp);
            }
            // A second unsigned count is shared by the table4, table5 and table6 sections, just as
            // the first count was.
            size = source.input.readUnsignedByte();
            for (int i = 0; i < size; i++) {
                byte size2 = source.input.readByte();
                short id = source.input.readShort();
                short from = source.input.readShort();
                Shape temp = new Shape();
                temp.start = from;
                for (int j = 0; j < size2 - 2; j += 3) {
                    short key = source.input.readShort();
                    short from1 = source.input.readShort();
                    short to1 = source.input.readShort();
                    Shape temp2 = new Shape();
                    temp2.from = from1;
                    temp2.to = to1;
                    temp.table8.put(String.valueOf(key), temp2);
                }
                table4.put(String.valueOf(id), temp);
            }
            for (int i = 0; i < size; i++) {
                byte size2 = source.input.readByte();
                short id = source.input.readShort();
                short from = source.input.readShort();
                Shape temp = new Shape();
                temp.start = from;
                for (int j = 0; j < size2 - 2; j += 3) {
                    short key = source.input.readShort();
                    short from1 = source.input.readShort();
                    short to1 = source.input.readShort();
                    Shape temp2 = new Shape();
                    temp2.from = from1;
                    temp2.to = to1;
                    temp.table8.put(String.valueOf(key), temp2);
                }
                table5.put(String.valueOf(id), temp);
            }
            for (int i = 0; i < size; i++) {
                byte size2 = source.input.readByte();
                short id = source.input.readShort();
                short from = source.input.readShort();
                Shape temp = new Shape();
                temp.start = from;
                for (int j = 0; j < size2 - 2; j += 3) {
                    short key = source.input.readShort();
                    short from1 = source.input.readShort();
                    short to1 = source.input.readShort();
                    Shape temp2 = new Shape();
                    temp2.from = from1;
                    temp2.to = to1;
                    temp.table8.put(String.valueOf(key), temp2);
                }
                table6.put(String.valueOf(id), temp);
            }
            // Read as a signed byte, so a stored value above 127 comes out negative and this
            // section reads nothing.
            size = source.input.readByte();
            for (int i = 0; i < size; i++) {
                short id = source.input.readShort();
                // Each id maps to six arrays, each prefixed by its own length byte; a negative
                // length makes the allocation throw, which ends the load in the catch below.
                int[][] temp1 = new int[6][];
                for (byte j = 0; j < 6; j++) {
                    byte length = source.input.readByte();
                    temp1[j] = new int[length];
                    for (byte k = 0; k < length; k++)
                        temp1[j][k] = source.input.readShort();
                }
                table9.put(String.valueOf(id), temp1);
            }
        } catch (Exception e) {
            // read errors leave the tables as far as they were filled
        }
    }

    static {
        // Runs once when the class is initialised, so the tables exist before any call to load or
        // the isType checks.
        table1 = new Table();
        table2 = new Table();
        table3 = new Table();
        table4 = new Table();
        table5 = new Table();
        table6 = new Table();
        table7 = new Table();
        table9 = new Table();
    }
}
