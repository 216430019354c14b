/**
 * Resolves the two offsets and the mask for a {@link Shape} from
 * {@link Tables}. Each of the three shape kinds (A, B, C) has its own
 * offset tables; any other shape gets zero offsets. The mask is always
 * taken from the shared mask table.
 */
public final class Lookup {

    int rowOffset;
    int colOffset;
    int mask;

    public Lookup(Shape shape) {
        // Branches are tested in order A, B, C, so a shape reporting several types takes the first
        // matching table.
        if (shape.isTypeA()) {
            rowOffset = Tables.rowsA[shape.kind];
            colOffset = Tables.colsA[shape.kind];
        } else if (shape.isTypeB()) {
            rowOffset = Tables.rowsB[shape.kind];
            colOffset = Tables.colsB[shape.kind];
        } else if (shape.isTypeC()) {
            rowOffset = Tables.rowsC[shape.kind];
            colOffset = Tables.colsC[shape.kind];
        } else {
            rowOffset = 0;
            colOffset = 0;
        }

        // Read for every shape, including zero-offset ones, so kind must be a valid masks index.
        mask = Tables.masks[shape.kind];
    }
}
